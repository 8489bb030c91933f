/*
 * Connects ReportDesActivity's annotated fields to views looked up by id under a source view. It
 * also routes clicks on the back and complete buttons to target.onClick. The one-argument
 * constructor uses the activity window's decor view as the source. unbind nulls the fields and
 * removes both click listeners; calling it a second time throws IllegalStateException.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.tencent.smtt.sdk.WebView;

public class ReportDesActivity_ViewBinding implements Unbinder {
  private ReportDesActivity target;

  /**
   * Kept so unbind can remove the listener from the back button; view2131297434 does the same for
   * the complete button.
   */
  private View view2131297436;

  private View view2131297434;

  @UiThread
  public ReportDesActivity_ViewBinding(ReportDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDesActivity_ViewBinding(final ReportDesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131297436 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one it has just handled,
    // so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", ImageView.class);
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDesActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.webview = null;
    target.popLinear = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
  }
}
