/*
 * Connects a LearningPortfolioAdapter.ViewHolder to its row views. The constructor finds the title
 * and time TextViews and the CombinedChart by id and stores them in the holder's fields. unbind
 * nulls all three fields and its own reference to the holder. A second call throws instead of
 * clearing again.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.ellavik.neiquan.huawuyuan.R;

public class LearningPortfolioAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LearningPortfolioAdapter.ViewHolder target;

    @UiThread
    public LearningPortfolioAdapter$ViewHolder_ViewBinding(LearningPortfolioAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.combinedChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'combinedChart'", CombinedChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearningPortfolioAdapter.ViewHolder target = this.target;
        // target becomes null after the first unbind, so a repeated call reaches this check and
        // fails with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.combinedChart = null;
    }
}
