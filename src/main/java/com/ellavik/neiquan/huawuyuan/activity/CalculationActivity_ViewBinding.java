/*
 * Looks up CalculationActivity's views by id, stores them in its fields and sends clicks on back,
 * save, the date label and btn_object to its onClick. The one-argument constructor searches the
 * window's decor view, so it must run after setContentView. Each required lookup throws if the id
 * is missing or the view has the wrong type, naming the field in the message. unbind clears the
 * fields and listeners and may run only once.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class CalculationActivity_ViewBinding implements Unbinder {
  private CalculationActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; btn_object has no field in
   * the activity, so this is its only reference.
   */
  private View backView;
  private View completeView;
  private View startTimeView;
  private View btnObjectView;

  @UiThread
  public CalculationActivity_ViewBinding(CalculationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculationActivity_ViewBinding(final CalculationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etObject = Utils.findRequiredViewAsType(source, R.id.et_object, "field 'etObject'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYif = Utils.findRequiredViewAsType(source, R.id.tv_yifenpei, "field 'tvYif'", TextView.class);
    target.tvNoObject = Utils.findRequiredViewAsType(source, R.id.tv_noobject, "field 'tvNoObject'", TextView.class);
    target.tvSumDay = Utils.findRequiredViewAsType(source, R.id.tv_sumday, "field 'tvSumDay'", TextView.class);
    target.tvPing = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tvPing'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    // btn_object is bound only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_object, "method 'onClick'");
    btnObjectView = view;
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
    CalculationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.etObject = null;
    target.tvStartTime = null;
    target.tvYif = null;
    target.tvNoObject = null;
    target.tvSumDay = null;
    target.tvPing = null;
    target.xrecyclerview = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    btnObjectView.setOnClickListener(null);
    btnObjectView = null;
  }
}
