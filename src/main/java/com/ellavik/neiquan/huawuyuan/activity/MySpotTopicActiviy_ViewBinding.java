/*
 * Connects MySpotTopicActiviy's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * activity. For the five clickable views it also installs a listener that forwards to the
 * activity's onClick, and keeps the view in a field. unbind reverses this once: it clears the
 * activity's fields and removes those listeners, and a second call throws.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;

public class MySpotTopicActiviy_ViewBinding implements Unbinder {
  private MySpotTopicActiviy target;

  private View view2131820993;

  private View view2131820994;

  private View view2131820995;

  private View view2131821321;

  private View view2131821021;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  @UiThread
  public MySpotTopicActiviy_ViewBinding(MySpotTopicActiviy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpotTopicActiviy_ViewBinding(final MySpotTopicActiviy target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails with an exception when the id is absent, so every bound id must
    // exist in the act_myspottopic layout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // Views that both fill a field and receive clicks are found once, cast, and then kept in a
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'mIvSelectAll' and method 'onClick'");
    target.mIvSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    view2131820993 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding; all five listeners
    // route into the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onClick'");
    target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    view2131820994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'mTvSettlement' and method 'onClick'");
    target.mTvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
    view2131820995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onClick'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_title and rl_select only fill fields and get no listener.
    target.mTitleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'mTitleComplete' and method 'onClick'");
    target.mTitleComplete = Utils.castView(view, R.id.title_complete, "field 'mTitleComplete'", TextView.class);
    view2131821021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_eslect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_eslect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpotTopicActiviy target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
    target.mIvSelectAll = null;
    target.mTvSelectAll = null;
    target.mTvSettlement = null;
    target.mTitleBack = null;
    target.mTitleTitle = null;
    target.mTitleComplete = null;
    target.rl_eslect = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    view2131820993.setOnClickListener(null);
    view2131820993 = null;
    view2131820994.setOnClickListener(null);
    view2131820994 = null;
    view2131820995.setOnClickListener(null);
    view2131820995 = null;
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
  }
}
