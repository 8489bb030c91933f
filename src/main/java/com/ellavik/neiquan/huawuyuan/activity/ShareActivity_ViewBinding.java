/*
 * Binds ShareActivity's title bar and share rows to its fields and routes taps on the back text,
 * the complete button and both share rows to its onClick. The constructor resolves each view from
 * the given root; the one-argument form uses the activity's decor view. It stores the four
 * clickable views so unbind can later remove their listeners. unbind clears the fields and
 * listeners, and a repeat call throws IllegalStateException.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View view2131822094;

  private View view2131821021;

  private View view2131821036;

  private View view2131821037;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // back and title are only cast and get no listener.
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClick'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    view2131822094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view2131821021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_friend, "field 'rlShareFeiend' and method 'onClick'");
    target.rlShareFeiend = Utils.castView(view, R.id.rl_share_friend, "field 'rlShareFeiend'", RelativeLayout.class);
    view2131821036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group row has no field in the activity; it is looked up only to receive a listener, so
    // the stored view is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.rl_share_group, "method 'onClick'");
    view2131821037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTitleBack = null;
    target.tvComplete = null;
    target.rlShareFeiend = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    view2131822094.setOnClickListener(null);
    view2131822094 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
    view2131821036.setOnClickListener(null);
    view2131821036 = null;
    view2131821037.setOnClickListener(null);
    view2131821037 = null;
  }
}
