/*
 * Connects a LearningTaskAdapter.ViewHolder to its six row views. The constructor finds the name,
 * start time, progress percent, go-to and pass-count TextViews and the ProgressBar by id, and it
 * fails if any is missing. unbind nulls every field and the stored holder. It may be called once
 * per binding.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class LearningTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LearningTaskAdapter.ViewHolder target;

    @UiThread
    public LearningTaskAdapter$ViewHolder_ViewBinding(LearningTaskAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvLearningTime = Utils.findRequiredViewAsType(source, R.id.learning_time, "field 'mTvLearningTime'", TextView.class);
        target.mPbProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mPbProgressBar'", ProgressBar.class);
        target.mTvJd = Utils.findRequiredViewAsType(source, R.id.tv_jind, "field 'mTvJd'", TextView.class);
        target.mTvGoto = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'mTvGoto'", TextView.class);
        target.mTvNow = Utils.findRequiredViewAsType(source, R.id.learning_now, "field 'mTvNow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearningTaskAdapter.ViewHolder target = this.target;
        // Clearing target before the fields means any later unbind hits this check and throws,
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvLearningTime = null;
        target.mPbProgressBar = null;
        target.mTvJd = null;
        target.mTvGoto = null;
        target.mTvNow = null;
    }
}
