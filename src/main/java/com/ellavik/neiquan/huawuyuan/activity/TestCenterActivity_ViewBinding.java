/*
 * Fills TestCenterActivity's five view fields from views found by id under a source view. It wires
 * clicks on the back button to the activity's onClick. title_comlete, the tab layout and the pager
 * are bound without listeners. unbind nulls the fields, detaches the single listener and throws if
 * called a second time.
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

public class TestCenterActivity_ViewBinding implements Unbinder {
  private TestCenterActivity target;

  private View view2131821321;

  @UiThread
  public TestCenterActivity_ViewBinding(TestCenterActivity target) {
    // Looks views up under the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestCenterActivity_ViewBinding(final TestCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // This back-button listener is the only click path into the activity's onClick. The debouncing
    // drops repeat clicks that come before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.title_comlete = Utils.findRequiredViewAsType(source, R.id.title_complete, "field 'title_comlete'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCenterActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.title_comlete = null;
    target.mTabLayout = null;
    target.mViewpager = null;

    view2131821321.setOnClickListener(null);
    view2131821321 = null;
  }
}
