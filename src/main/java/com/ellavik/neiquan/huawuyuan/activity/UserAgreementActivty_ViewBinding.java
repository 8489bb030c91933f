/*
 * Binds UserAgreementActivty's web view, back button and title from a source view, by default the
 * window's decor view, and forwards back-button clicks through a DebouncingOnClickListener to
 * target.onClick. Only the back view is kept, so unbind can remove its listener after clearing the
 * three fields; calling unbind twice throws IllegalStateException.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.utils.X5WebView;

public class UserAgreementActivty_ViewBinding implements Unbinder {
  private UserAgreementActivty target;

  private View view2131821336;

  @UiThread
  public UserAgreementActivty_ViewBinding(UserAgreementActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivty_ViewBinding(final UserAgreementActivty target, View source) {
    this.target = target;

    View view;
    // The lookup casts to X5WebView, so the view with this id in the layout must be of that type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.user_agressment_webview, "field 'webView'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.back = null;
    target.title = null;

    view2131821336.setOnClickListener(null);
    view2131821336 = null;
  }
}
