/*
 * Connects the weekly-calendar screen's title bar, seven date labels and seven edit fields to a
 * TimeMangerActivity. It sends clicks on the back icon and the complete text to the activity's
 * onClick. The constructor finds and casts each view by id and keeps the two clickable views.
 * unbind nulls every activity field, then removes those two listeners, and can succeed only once.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class TimeMangerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind depends on this.
   */
  private TimeMangerActivity target;

  /**
   * Kept so unbind can still reach the clickable views after the activity fields are cleared.
   */
  private View viewBack;

  private View viewComplete;

  @UiThread
  public TimeMangerActivity_ViewBinding(TimeMangerActivity target) {
    // Searches the window's decor view, so the activity must call setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeMangerActivity_ViewBinding(final TimeMangerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if title_back is missing or is not an ImageView. The message names the field and the
    // handler that need it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debounced listener ignores repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // complete is a TextView but is clickable. onClick opens the history screen when it receives
    // this view's id.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each weekday has a date label (tv) and an edit field (et). The binding order differs from
    // the field order, but each lookup depends only on its own id.
    target.tvMo = Utils.findRequiredViewAsType(source, R.id.time_mo, "field 'tvMo'", TextView.class);
    target.etMo = Utils.findRequiredViewAsType(source, R.id.time_et_mo, "field 'etMo'", EditText.class);
    target.tvTu = Utils.findRequiredViewAsType(source, R.id.time_tu, "field 'tvTu'", TextView.class);
    target.etTu = Utils.findRequiredViewAsType(source, R.id.time_et_tu, "field 'etTu'", EditText.class);
    target.tvWe = Utils.findRequiredViewAsType(source, R.id.time_we, "field 'tvWe'", TextView.class);
    target.etWe = Utils.findRequiredViewAsType(source, R.id.time_et_we, "field 'etWe'", EditText.class);
    target.tvTh = Utils.findRequiredViewAsType(source, R.id.time_th, "field 'tvTh'", TextView.class);
    target.etTh = Utils.findRequiredViewAsType(source, R.id.time_et_th, "field 'etTh'", EditText.class);
    target.tvFr = Utils.findRequiredViewAsType(source, R.id.time_fr, "field 'tvFr'", TextView.class);
    target.etFr = Utils.findRequiredViewAsType(source, R.id.time_et_fr, "field 'etFr'", EditText.class);
    target.tvSun = Utils.findRequiredViewAsType(source, R.id.time_sun, "field 'tvSun'", TextView.class);
    target.etSta = Utils.findRequiredViewAsType(source, R.id.time_et_sta, "field 'etSta'", EditText.class);
    target.tvSta = Utils.findRequiredViewAsType(source, R.id.time_sta, "field 'tvSta'", TextView.class);
    target.etSun = Utils.findRequiredViewAsType(source, R.id.time_et_sun, "field 'etSun'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeMangerActivity target = this.target;
    // Throws on a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.tvMo = null;
    target.etMo = null;
    target.tvTu = null;
    target.etTu = null;
    target.tvWe = null;
    target.etWe = null;
    target.tvTh = null;
    target.etTh = null;
    target.tvFr = null;
    target.etFr = null;
    target.tvSun = null;
    target.etSta = null;
    target.tvSta = null;
    target.etSun = null;

    // The listeners capture the activity through target. Removing them releases that reference.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
