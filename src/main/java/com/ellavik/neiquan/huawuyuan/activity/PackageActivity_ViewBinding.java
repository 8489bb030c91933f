/*
 * Binds PackageActivity's web view, title, back button and grid to its fields and sends
 * back-button clicks to its onClick. unbind nulls those fields, detaches the listener, and may run
 * only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.utils.X5WebView;

public class PackageActivity_ViewBinding implements Unbinder {
  private PackageActivity target;

  private View view2131821321;

  @UiThread
  public PackageActivity_ViewBinding(PackageActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageActivity_ViewBinding(final PackageActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks the id or the view found there is not an
    // X5WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // Debounced, so rapid repeat taps on back reach onClick only once before the listener
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.packageRecyclerview = Utils.findRequiredViewAsType(source, R.id.package_recyclerview, "field 'packageRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageActivity target = this.target;
    // Guards against a second unbind, whose view field would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.back = null;
    target.title = null;
    target.packageRecyclerview = null;

    view2131821321.setOnClickListener(null);
    view2131821321 = null;
  }
}
