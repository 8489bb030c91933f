/*
 * Wires TracerCourseActivity's views to its fields. The constructor finds each required view in
 * the source view, which is the window's decor view by default, casts it and stores it in the
 * activity. Clicks on the back icon and on the button go through a debouncing listener to the
 * activity's onClick. unbind undoes all of this and may run once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class TracerCourseActivity_ViewBinding implements Unbinder {
  private TracerCourseActivity target;

  /**
   * These are kept apart from the activity's fields so that unbind can still clear the click
   * listeners after those fields are set to null.
   */
  private View titleBackView;
  private View trackBtnView;

  @UiThread
  public TracerCourseActivity_ViewBinding(TracerCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TracerCourseActivity_ViewBinding(final TracerCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call each.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvTirleWeo = Utils.findRequiredViewAsType(source, R.id.news_tirletwo, "field 'tvTirleWeo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tracktwo_btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.tracktwo_btn, "field 'btn'", Button.class);
    trackBtnView = view;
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
    TracerCourseActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTirleWeo = null;
    target.btn = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    trackBtnView.setOnClickListener(null);
    trackBtnView = null;
  }
}
