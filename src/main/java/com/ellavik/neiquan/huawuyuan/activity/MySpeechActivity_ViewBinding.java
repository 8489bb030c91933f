/*
 * Links MySpeechActivity's ten annotated fields to views in its layout. Six of those views also
 * get click listeners that call the activity's onClick. The clickable views are also stored in
 * this class's own fields, so unbind can remove their listeners after it nulls the activity's view
 * fields.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;

public class MySpeechActivity_ViewBinding implements Unbinder {
  private MySpeechActivity target;

  private View view2131821321;

  private View view2131821021;

  private View view2131821963;

  private View view2131821964;

  private View view2131821965;

  private View view2131821962;

  @UiThread
  public MySpeechActivity_ViewBinding(MySpeechActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpeechActivity_ViewBinding(final MySpeechActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the layout lacks this view. castView then checks that
    // the view is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131821321 = view;
    // Each clickable view gets a debouncing wrapper that filters rapid repeat clicks before
    // calling the activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler only need a lookup and type check, so no field is kept for
    // them here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view2131821021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager, chip list and tab layout are bound here, and all three are needed by initView and
    // initViewPager, which run right after binding.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_wentben, "field 'tvWenBen' and method 'onClick'");
    target.tvWenBen = Utils.castView(view, R.id.iv_wentben, "field 'tvWenBen'", TextView.class);
    view2131821963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tupian, "field 'tvImag' and method 'onClick'");
    target.tvImag = Utils.castView(view, R.id.iv_tupian, "field 'tvImag'", TextView.class);
    view2131821964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_luyin, "field 'tvLuYin' and method 'onClick'");
    target.tvLuYin = Utils.castView(view, R.id.iv_luyin, "field 'tvLuYin'", TextView.class);
    view2131821965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add button is bound last. onClick rotates it and shows or hides the three shortcut views
    // bound just above.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131821962 = view;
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
    MySpeechActivity target = this.target;
    // A second call throws because target is cleared on the first one. The activity's view fields
    // are nulled before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.viewpager = null;
    target.recyclerview = null;
    target.mTabLayout = null;
    target.tvWenBen = null;
    target.tvImag = null;
    target.tvLuYin = null;
    target.ivAdd = null;

    // Removing each listener drops the wrapper's reference to the activity, and clearing the field
    // releases the view.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821021.setOnClickListener(null);
    view2131821021 = null;
    view2131821963.setOnClickListener(null);
    view2131821963 = null;
    view2131821964.setOnClickListener(null);
    view2131821964 = null;
    view2131821965.setOnClickListener(null);
    view2131821965 = null;
    view2131821962.setOnClickListener(null);
    view2131821962 = null;
  }
}
