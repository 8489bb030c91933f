/*
 * Binds the three text views of a HistoricalCalendarDetailsAdapter.ViewHolder: the constructor
 * looks up item_testcenter_tv, tv_time and tv_week in the row view as required TextViews and
 * stores them in mTvTitle, mTvTime and mTvWeek, and unbind clears those references and the holder.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class HistoricalCalendarDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoricalCalendarDetailsAdapter.ViewHolder target;

  @UiThread
  public HistoricalCalendarDetailsAdapter$ViewHolder_ViewBinding(
      HistoricalCalendarDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_testcenter_tv, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalCalendarDetailsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvWeek = null;
  }
}
