/*
 * Binds TracerToolsActivity's title bar, tab layout and ViewPager from the source view, which
 * defaults to the window's decor view. Back-icon clicks are debounced and forwarded to the
 * activity's onClick. unbind clears the five fields and the click listener. A second unbind call
 * throws IllegalStateException because target is already null.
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

public class TracerToolsActivity_ViewBinding implements Unbinder {
  private TracerToolsActivity target;

  /**
   * The back icon is kept here so its listener can be removed in unbind after the activity's field
   * is cleared.
   */
  private View titleBackView;

  @UiThread
  public TracerToolsActivity_ViewBinding(TracerToolsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TracerToolsActivity_ViewBinding(final TracerToolsActivity target, View source) {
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
    // The title, tab layout and pager have no click handlers, so each is found and cast in a
    // single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.title_comlete = Utils.findRequiredViewAsType(source, R.id.title_complete, "field 'title_comlete'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TracerToolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.title_comlete = null;
    target.mTabLayout = null;
    target.mViewpager = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
