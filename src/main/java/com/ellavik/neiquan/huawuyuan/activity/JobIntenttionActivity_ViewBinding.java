/*
 * Connects JobIntenttionActivity to its layout. The constructor finds each required view under a
 * root view, fills the activity's seven view fields and attaches click listeners to eight views.
 * All eight listeners route to the activity's single onClick. The back icon and the salary text
 * view are both fields and click targets. The five row containers and the save button are click
 * targets only. unbind clears the fields and listeners and may be called once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class JobIntenttionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private JobIntenttionActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener, including views that are not
   * stored on the activity.
   */
  private View view2131821321;

  private View view2131821927;

  private View view2131821923;

  private View view2131821336;

  private View view2131821925;

  private View view2131821928;

  private View view2131821403;

  private View view2131821926;

  @UiThread
  public JobIntenttionActivity_ViewBinding(JobIntenttionActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobIntenttionActivity_ViewBinding(final JobIntenttionActivity target, View source) {
    this.target = target;

    View view;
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
    target.tvNatureWork = Utils.findRequiredViewAsType(source, R.id.tv_natureOfWork, "field 'tvNatureWork'", TextView.class);
    target.tvWorkingState = Utils.findRequiredViewAsType(source, R.id.tv_workingState, "field 'tvWorkingState'", TextView.class);
    // The salary text view is stored on the activity and also made clickable, so a tap on it opens
    // the salary picker just as a tap on its row does.
    view = Utils.findRequiredView(source, R.id.et_xinzi, "field 'tvXinzi' and method 'onClick'");
    target.tvXinzi = Utils.castView(view, R.id.et_xinzi, "field 'tvXinzi'", TextView.class);
    view2131821927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJobCategory = Utils.findRequiredViewAsType(source, R.id.tv_jobCategory, "field 'tvJobCategory'", TextView.class);
    // Click-only lookup: the view must exist, but its type is never checked because it is never
    // cast.
    view = Utils.findRequiredView(source, R.id.rl_natureOfWork, "method 'onClick'");
    view2131821923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button's taps reach onClick, which runs the validation and then posts the record.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131821336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_workingState, "method 'onClick'");
    view2131821925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jobCategory, "method 'onClick'");
    view2131821928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view2131821403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xinzi, "method 'onClick'");
    view2131821926 = view;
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
    JobIntenttionActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvNatureWork = null;
    target.tvWorkingState = null;
    target.tvXinzi = null;
    target.tvAddress = null;
    target.tvJobCategory = null;

    // Removing the listeners from all eight views drops their references to the activity.
    view2131821321.setOnClickListener(null);
    view2131821321 = null;
    view2131821927.setOnClickListener(null);
    view2131821927 = null;
    view2131821923.setOnClickListener(null);
    view2131821923 = null;
    view2131821336.setOnClickListener(null);
    view2131821336 = null;
    view2131821925.setOnClickListener(null);
    view2131821925 = null;
    view2131821928.setOnClickListener(null);
    view2131821928 = null;
    view2131821403.setOnClickListener(null);
    view2131821403 = null;
    view2131821926.setOnClickListener(null);
    view2131821926 = null;
  }
}
