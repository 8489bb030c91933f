/*
 * Wires each view field of ReportRecordsAdapter.ViewHolder to its widget in an inflated
 * item_reportrecords row, and clears those fields again on unbind. The constructor runs once per
 * holder, when ButterKnife.bind(this, view) in the holder's constructor finds this class by the
 * holder's binary name. After that, unbind may run once.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class ReportRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private ReportRecordsAdapter.ViewHolder target;

  @UiThread
  public ReportRecordsAdapter$ViewHolder_ViewBinding(ReportRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view has a different class. A layout change that drops one of these ids
    // therefore fails when the holder is created, not on first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time2, "field 'mTvTime'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvFlowTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_flow, "field 'tvFlowTitle'", TextView.class);
    target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.testquesition_ll, "field 'rlQuestion'", RelativeLayout.class);
    target.tvYiYi = Utils.findRequiredViewAsType(source, R.id.tv_yiyi, "field 'tvYiYi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every widget field of the holder is null, so the holder must not be bound to
    // data again.
    target.mTvTitle = null;
    target.mTvContent = null;
    target.seekBar = null;
    target.mTvTime = null;
    target.ivPlay = null;
    target.rlTitle = null;
    target.tvFlowTitle = null;
    target.rlQuestion = null;
    target.tvYiYi = null;
  }
}
