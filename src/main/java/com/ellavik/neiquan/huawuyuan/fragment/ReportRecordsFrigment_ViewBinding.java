/*
 * Copies the views of a ReportRecordsFrigment layout into the fragment's fields and later clears
 * them. The constructor finds each required view by id in the source view and casts it to the
 * field's type. The rl_playAll view also gets a click listener that passes clicks to the
 * fragment's onClick. unbind works only once: it takes and nulls the target, then nulls every
 * field, then removes the listener.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.ellavik.neiquan.huawuyuan.R;

public class ReportRecordsFrigment_ViewBinding implements Unbinder {
  private ReportRecordsFrigment target;

  /**
   * Holds the rl_playAll view separately so that unbind can still remove its listener after the
   * fragment's own rlPlayAll field has been nulled.
   */
  private View rlPlayAllView;

  @UiThread
  public ReportRecordsFrigment_ViewBinding(final ReportRecordsFrigment target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topicName, "field 'tvTopicName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    // The view is found once and used twice, for the typed field and for the click listener; the
    // message string names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_playAll, "field 'rlPlayAll' and method 'onClick'");
    target.rlPlayAll = Utils.castView(view, R.id.rl_playAll, "field 'rlPlayAll'", RelativeLayout.class);
    rlPlayAllView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before they reach the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPlayAll = Utils.findRequiredViewAsType(source, R.id.iv_playAll, "field 'ivPlayAll'", ImageView.class);
    target.llLianximoshi = Utils.findRequiredViewAsType(source, R.id.ll_lianximoshi, "field 'llLianximoshi'", RelativeLayout.class);
    target.tvMoshhi = Utils.findRequiredViewAsType(source, R.id.tv_moshi, "field 'tvMoshhi'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecordsFrigment target = this.target;
    // A second call fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.tvTopicName = null;
    target.tvTime = null;
    target.tvName = null;
    target.pieChart = null;
    target.rlPlayAll = null;
    target.ivPlayAll = null;
    target.llLianximoshi = null;
    target.tvMoshhi = null;
    target.tvCenter = null;

    rlPlayAllView.setOnClickListener(null);
    rlPlayAllView = null;
  }
}
