/*
 * Connects the activity's annotated fields and click handler to views. The constructor looks up
 * each required id in the source view (the window's decor view by default), casts it to the
 * field's type and assigns it, and gives title_back and title_iv debouncing listeners that forward
 * to the activity's onClick. unbind reverses this by nulling the fields and detaching both
 * listeners, and a second call throws.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout;

public class TeacherPracticeAuditReviewedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private TeacherPracticeAuditReviewedActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target fields
   * are nulled.
   */
  private View backClickView;

  private View titleRightClickView;

  @UiThread
  public TeacherPracticeAuditReviewedActivity_ViewBinding(
      TeacherPracticeAuditReviewedActivity target) {
    // Uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherPracticeAuditReviewedActivity_ViewBinding(
      final TeacherPracticeAuditReviewedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'TitleRightIv' and method 'onClick'");
    target.TitleRightIv = Utils.castView(view, R.id.title_iv, "field 'TitleRightIv'", ImageView.class);
    titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherPracticeAuditReviewedActivity target = this.target;
    // Reads target into a local before clearing the field, so the fields can still be nulled after
    // the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.TitleRightIv = null;
    target.popLinear = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
  }
}
