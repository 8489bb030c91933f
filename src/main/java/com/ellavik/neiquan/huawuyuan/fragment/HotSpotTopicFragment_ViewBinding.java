/*
 * Binds a HotSpotTopicFragment's fields to views in its layout and routes clicks from six of them
 * to the fragment's onClick, which switches on the view ID. Each clickable view is found once,
 * cast into its fragment field, and kept in a field here so unbind can remove its listener. The
 * other views are only looked up and cast. The constructor needs the fragment's inflated root, and
 * unbind clears every field it set, throwing if it is called a second time.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;

public class HotSpotTopicFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, so a repeated unbind is detected.
   */
  private HotSpotTopicFragment target;

  /**
   * This field and the five below keep the clickable views so unbind can remove their listeners.
   * Each view is also held in one of the fragment's fields.
   */
  private View view2131821321;

  private View view2131821021;

  private View view2131821038;

  private View view2131821529;

  private View view2131821206;

  private View view2131821528;

  @UiThread
  public HotSpotTopicFragment_ViewBinding(final HotSpotTopicFragment target, View source) {
    this.target = target;

    View view;
    // title_back is both a field and a click target, so it is found once as a plain View and then
    // cast, letting one lookup serve both.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'mTvComplete' and method 'onClick'");
    target.mTvComplete = Utils.castView(view, R.id.title_complete, "field 'mTvComplete'", TextView.class);
    view2131821021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only located here; settingItem attaches the tag adapter to it later.
    target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagContainerLayout'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.home_linear_search, "field 'mHomeLinearSearch' and method 'onClick'");
    target.mHomeLinearSearch = Utils.castView(view, R.id.home_linear_search, "field 'mHomeLinearSearch'", LinearLayout.class);
    view2131821038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publish_topic, "field 'mRlPublishTopic' and method 'onClick'");
    target.mRlPublishTopic = Utils.castView(view, R.id.rl_publish_topic, "field 'mRlPublishTopic'", RelativeLayout.class);
    view2131821529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_message, "field 'll_message' and method 'onClick'");
    target.ll_message = Utils.castView(view, R.id.hot_message, "field 'll_message'", LinearLayout.class);
    view2131821528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlGows has its visibility switched by postHead.
    target.rlGows = Utils.findRequiredViewAsType(source, R.id.rl_gows, "field 'rlGows'", RelativeLayout.class);
    target.rlBlack = Utils.findRequiredViewAsType(source, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gowans, "field 'tvGowans' and method 'onClick'");
    target.tvGowans = Utils.castView(view, R.id.tv_gowans, "field 'tvGowans'", TextView.class);
    view2131821206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // postHead replaces this text in the blocked-account case.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the fragment's fields can still be
    // reached below.
    HotSpotTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to the layout's views.
    target.back = null;
    target.title = null;
    target.mTvComplete = null;
    target.tagContainerLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mHomeLinearSearch = null;
    target.mRlPublishTopic = null;
    target.ll_message = null;
    target.rlGows = null;
    target.rlBlack = null;
    target.tvGowans = null;
    target.tvMessage = null;
    target.appBarLayout = null;

    // Each listener is an inner class that holds the fragment, so it is taken off before the view
    // reference is dropped.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
    view2131821038.setOnClickListener(null);
    view2131821038 = null;
    view2131821529.setOnClickListener(null);
    view2131821529 = null;
    view2131821528.setOnClickListener(null);
    view2131821528 = null;
    view2131821206.setOnClickListener(null);
    view2131821206 = null;
  }
}
