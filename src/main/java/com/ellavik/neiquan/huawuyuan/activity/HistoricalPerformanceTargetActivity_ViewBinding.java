/*
 * Connects the activity's annotated view fields and its onClick handler to views under a layout
 * root. The one-argument constructor uses the activity window's decor view as that root. Each view
 * is looked up by id; title_back is both stored in the back field and made clickable, while
 * sp_job, sp_time and btn_select get click listeners only, and all four forward to target.onClick.
 * unbind may run only once: it nulls the fields and detaches the listeners, and a second call
 * throws IllegalStateException.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class HistoricalPerformanceTargetActivity_ViewBinding implements Unbinder {
  private HistoricalPerformanceTargetActivity target;

  /**
   * These four views are kept only so that unbind can detach their click listeners.
   */
  private View viewTitleBack;

  private View viewSpJob;

  private View viewSpTime;

  private View viewBtnSelect;

  @UiThread
  public HistoricalPerformanceTargetActivity_ViewBinding(HistoricalPerformanceTargetActivity target) {
    // Binding against the decor view lets every id in the activity's content layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalPerformanceTargetActivity_ViewBinding(final HistoricalPerformanceTargetActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
    // passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.tvTotalHuman = Utils.findRequiredViewAsType(source, R.id.tv_totalHuman, "field 'tvTotalHuman'", TextView.class);
    // sp_job has no matching field; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.sp_job, "method 'onClick'");
    viewSpJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_time, "method 'onClick'");
    viewSpTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "method 'onClick'");
    viewBtnSelect = view;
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
    HistoricalPerformanceTargetActivity target = this.target;
    // target is cleared first, so any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvJob = null;
    target.tvTime = null;
    target.xrecyclerview = null;
    target.tvTotalHuman = null;

    // Detaching the listeners drops their references to the activity held through the captured
    // target.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewSpJob.setOnClickListener(null);
    viewSpJob = null;
    viewSpTime.setOnClickListener(null);
    viewSpTime = null;
    viewBtnSelect.setOnClickListener(null);
    viewBtnSelect = null;
  }
}
