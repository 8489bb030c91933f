/*
 * Connects PersonCaculationActivity's annotated fields to views from its layout and routes four
 * views' clicks to its onClick. The constructor looks up each id under a root view, casts it to
 * the field's type and stores it. unbind later nulls those fields and removes the listeners it
 * set. ButterKnife.bind(this) in the activity's onCreate runs after setContentView, which this
 * lookup depends on.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PersonCaculationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PersonCaculationActivity target;

  /**
   * Holds the title_back view so unbind can detach its click listener; the next three fields do
   * the same for title_complete, btn_open and btn_save.
   */
  private View view7f110309;

  private View view7f1101dd;

  private View view7f1105c5;

  private View view7f110318;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * required lookups fail.
   */
  @UiThread
  public PersonCaculationActivity_ViewBinding(PersonCaculationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCaculationActivity_ViewBinding(final PersonCaculationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f110309 = view;
    // Clicks pass through DebouncingOnClickListener, which drops further clicks until the current
    // one has been handled, then into the shared onClick that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view7f1101dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click binding are looked up and cast in one expression; castView fails with
    // the quoted description if the view is not of the expected class.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title_title, "field 'title'"), R.id.title_title, "field 'title'", TextView.class);
    target.etTargeRevenues = Utils.castView(Utils.findRequiredView(source, R.id.et_target_revenues, "field 'etTargeRevenues'"), R.id.et_target_revenues, "field 'etTargeRevenues'", EditText.class);
    target.etPerformanceObject = Utils.castView(Utils.findRequiredView(source, R.id.et_performance_object, "field 'etPerformanceObject'"), R.id.et_performance_object, "field 'etPerformanceObject'", EditText.class);
    target.etWorkDays = Utils.castView(Utils.findRequiredView(source, R.id.et_workdays, "field 'etWorkDays'"), R.id.et_workdays, "field 'etWorkDays'", EditText.class);
    target.etPieceNum = Utils.castView(Utils.findRequiredView(source, R.id.et_piece_num, "field 'etPieceNum'"), R.id.et_piece_num, "field 'etPieceNum'", EditText.class);
    target.etCallComple = Utils.castView(Utils.findRequiredView(source, R.id.et_call_comple, "field 'etCallComple'"), R.id.et_call_comple, "field 'etCallComple'", EditText.class);
    target.etTurnoverRadio = Utils.castView(Utils.findRequiredView(source, R.id.et_turnover_ratio, "field 'etTurnoverRadio'"), R.id.et_turnover_ratio, "field 'etTurnoverRadio'", EditText.class);
    target.etEachTeleTime = Utils.castView(Utils.findRequiredView(source, R.id.et_each_tele_time, "field 'etEachTeleTime'"), R.id.et_each_tele_time, "field 'etEachTeleTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onClick'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    view7f1105c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMonthQuantity = Utils.castView(Utils.findRequiredView(source, R.id.tv_monthquantity, "field 'tvMonthQuantity'"), R.id.tv_monthquantity, "field 'tvMonthQuantity'", TextView.class);
    target.tvMonthAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_monthamout, "field 'tvMonthAmount'"), R.id.tv_monthamout, "field 'tvMonthAmount'", TextView.class);
    target.tvDayAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_dayamount, "field 'tvDayAmount'"), R.id.tv_dayamount, "field 'tvDayAmount'", TextView.class);
    target.tvDayNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_daycallnum, "field 'tvDayNum'"), R.id.tv_daycallnum, "field 'tvDayNum'", TextView.class);
    target.tvDayCallTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_daycalltime, "field 'tvDayCallTime'"), R.id.tv_daycalltime, "field 'tvDayCallTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f110318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatar = Utils.castView(Utils.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'", ImageView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'tvName'"), R.id.name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.castView(Utils.findRequiredView(source, R.id.level, "field 'tvLevel'"), R.id.level, "field 'tvLevel'", TextView.class);
    target.tvBaife1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_baifenh1, "field 'tvBaife1'"), R.id.tv_baifenh1, "field 'tvBaife1'", TextView.class);
    target.tvBaife2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_baifenh2, "field 'tvBaife2'"), R.id.tv_baifenh2, "field 'tvBaife2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCaculationActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the views.
    target.back = null;
    target.complete = null;
    target.title = null;
    target.etTargeRevenues = null;
    target.etPerformanceObject = null;
    target.etWorkDays = null;
    target.etPieceNum = null;
    target.etCallComple = null;
    target.etTurnoverRadio = null;
    target.etEachTeleTime = null;
    target.btnOpen = null;
    target.tvMonthQuantity = null;
    target.tvMonthAmount = null;
    target.tvDayAmount = null;
    target.tvDayNum = null;
    target.tvDayCallTime = null;
    target.btnSave = null;
    target.avatar = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvBaife1 = null;
    target.tvBaife2 = null;

    // Listeners are removed from the kept views so they no longer point back at the activity.
    view7f110309.setOnClickListener(null);
    view7f110309 = null;
    view7f1101dd.setOnClickListener(null);
    view7f1101dd = null;
    view7f1105c5.setOnClickListener(null);
    view7f1105c5 = null;
    view7f110318.setOnClickListener(null);
    view7f110318 = null;
  }
}
