/*
 * Butter Knife binding for WordsAnalyzedFrigment. The constructor looks up each annotated view in
 * the root by id, checks its type and writes it into the fragment field, failing if any view is
 * missing. The ll_open view is also wired to the fragment's onClick through a debouncing listener
 * and kept in llOpenView. unbind() nulls every field and removes that listener; a second call
 * throws.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.ellavik.neiquan.huawuyuan.R;

public class WordsAnalyzedFrigment_ViewBinding implements Unbinder {
    private WordsAnalyzedFrigment target;

    private View llOpenView;

    @UiThread
    public WordsAnalyzedFrigment_ViewBinding(final WordsAnalyzedFrigment target, View source) {
        this.target = target;

        View view;
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
        target.radarChart = Utils.findRequiredViewAsType(source, R.id.radarchart, "field 'radarChart'", RadarChart.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topictitle, "field 'tvTopicTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTeachName = Utils.findRequiredViewAsType(source, R.id.tv_teachName, "field 'tvTeachName'", TextView.class);
        target.tvPingYu = Utils.findRequiredViewAsType(source, R.id.tv_pingyu, "field 'tvPingYu'", TextView.class);
        target.tvMentorComment = Utils.findRequiredViewAsType(source, R.id.tv_mentorcomment, "field 'tvMentorComment'", TextView.class);
        target.recyclerViewHead = Utils.findRequiredViewAsType(source, R.id.recycle_head, "field 'recyclerViewHead'", RecyclerView.class);
        target.tvZhankai = Utils.findRequiredViewAsType(source, R.id.tv_zhankai, "field 'tvZhankai'", TextView.class);
        target.ivZhankai = Utils.findRequiredViewAsType(source, R.id.iv_zhankai, "field 'ivZhankai'", ImageView.class);
        // The view is looked up untyped first so that the same view can serve both as the typed
        // field and as the click source kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_open, "field 'llOpen' and method 'onClick'");
        target.llOpen = Utils.castView(view, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
        llOpenView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // next main-thread pass, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordsAnalyzedFrigment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind fail fast with IllegalStateException.
        this.target = null;

        target.xrecyclerview = null;
        target.radarChart = null;
        target.tvTopicTitle = null;
        target.tvTime = null;
        target.tvName = null;
        target.tvTeachName = null;
        target.tvPingYu = null;
        target.tvMentorComment = null;
        target.recyclerViewHead = null;
        target.tvZhankai = null;
        target.ivZhankai = null;
        target.llOpen = null;
        target.recyclerView_list = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        llOpenView.setOnClickListener(null);
        llOpenView = null;
    }
}
