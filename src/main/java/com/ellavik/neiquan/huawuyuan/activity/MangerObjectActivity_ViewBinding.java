/*
 * Connects MangerObjectActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each view by id, assigns it to the matching field, and attaches debounced
 * click listeners to four of them that forward to target.onClick. unbind clears every field,
 * detaches those listeners and drops the target, so a second call is rejected.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;

public class MangerObjectActivity_ViewBinding implements Unbinder {
  private MangerObjectActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View view7f110309;

  private View view7f1101dd;

  private View view7f110581;

  private View view7f110580;

  @UiThread
  public MangerObjectActivity_ViewBinding(MangerObjectActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view, so
    // setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MangerObjectActivity_ViewBinding(final MangerObjectActivity target, View source) {
    this.target = target;

    View view;
    // A required view must exist in the layout; a missing id makes the lookup fail instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f110309 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps cannot
    // start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title has no click handler, so it is bound by type without keeping a listener reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view7f1101dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calculation, "field 'btnCalculation' and method 'onClick'");
    target.btnCalculation = Utils.castView(view, R.id.btn_calculation, "field 'btnCalculation'", Button.class);
    view7f110581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onClick'");
    target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", Button.class);
    view7f110580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProformance = Utils.findRequiredViewAsType(source, R.id.tv_proformance, "field 'tvProformance'", TextView.class);
    target.tvShengWorkDays = Utils.findRequiredViewAsType(source, R.id.tv_shengworkdays, "field 'tvShengWorkDays'", TextView.class);
    target.tvDayFactProFormance = Utils.findRequiredViewAsType(source, R.id.tv_dayfactproformance, "field 'tvDayFactProFormance'", TextView.class);
    target.tvPastWorkDays = Utils.findRequiredViewAsType(source, R.id.tv_pastworkdays, "field 'tvPastWorkDays'", TextView.class);
    target.tvFactProFormance = Utils.findRequiredViewAsType(source, R.id.tv_factproformance, "field 'tvFactProFormance'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tbTime = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'tbTime'", ProgressBar.class);
    target.tbObject = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'tbObject'", ProgressBar.class);
    target.tvPb = Utils.findRequiredViewAsType(source, R.id.tv_pb1, "field 'tvPb'", TextView.class);
    target.tvPb2 = Utils.findRequiredViewAsType(source, R.id.tv_pb2, "field 'tvPb2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MangerObjectActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.btnCalculation = null;
    target.btnDetail = null;
    target.tvProformance = null;
    target.tvShengWorkDays = null;
    target.tvDayFactProFormance = null;
    target.tvPastWorkDays = null;
    target.tvFactProFormance = null;
    target.xrecyclerview = null;
    target.tbTime = null;
    target.tbObject = null;
    target.tvPb = null;
    target.tvPb2 = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through their click callbacks.
    view7f110309.setOnClickListener(null);
    view7f110309 = null;
    view7f1101dd.setOnClickListener(null);
    view7f1101dd = null;
    view7f110581.setOnClickListener(null);
    view7f110581 = null;
    view7f110580.setOnClickListener(null);
    view7f110580 = null;
  }
}
