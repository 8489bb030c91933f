/*
 * Connects MeetingMangerActivity to its layout by filling back, title, tabLayout and viewPager
 * from the view tree. Back-button clicks are routed to the activity's onClick through a debouncing
 * listener. unbind clears those four fields, removes the one listener and drops the activity
 * reference, and it throws if called a second time.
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

public class MeetingMangerActivity_ViewBinding implements Unbinder {
  private MeetingMangerActivity target;

  /**
   * title_back is the only view given a listener, so it is the only view kept for unbind.
   */
  private View titleBackView;

  @UiThread
  public MeetingMangerActivity_ViewBinding(MeetingMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingMangerActivity_ViewBinding(final MeetingMangerActivity target, View source) {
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // Throws if the layout lacks tabLayout or that view is not a SlidingTabLayout, so the
    // activity's initView never receives a null or mistyped tab layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
