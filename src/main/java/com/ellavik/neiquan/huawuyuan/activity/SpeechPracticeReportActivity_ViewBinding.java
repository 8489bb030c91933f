/*
 * Connects the activity's four view fields to views looked up by id in a source view, and routes
 * back-button clicks to target.onClick. The one-argument constructor uses the window's decor view,
 * so it must run after setContentView. unbind clears the fields and the click listener, and it can
 * be called only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;

public class SpeechPracticeReportActivity_ViewBinding implements Unbinder {
  private SpeechPracticeReportActivity target;

  /**
   * Holds the back button so that unbind can detach its click listener.
   */
  private View view2131821321;

  @UiThread
  public SpeechPracticeReportActivity_ViewBinding(SpeechPracticeReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeechPracticeReportActivity_ViewBinding(final SpeechPracticeReportActivity target, View source) {
    this.target = target;

    View view;
    // The view is required, so a missing id throws, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechPracticeReportActivity target = this.target;
    // The second call fails because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mTabLayout = null;
    target.mViewpager = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
  }
}
