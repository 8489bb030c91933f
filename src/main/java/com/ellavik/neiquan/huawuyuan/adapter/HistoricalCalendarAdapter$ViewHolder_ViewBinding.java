/*
 * Wires the single title view of a HistoricalCalendarAdapter.ViewHolder to its row layout: the
 * constructor looks up the required TextView with id item_testcenter_tv inside the row view and
 * stores it in mTvTitle, and unbind drops both that reference and the holder.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class HistoricalCalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoricalCalendarAdapter.ViewHolder target;

  @UiThread
  public HistoricalCalendarAdapter$ViewHolder_ViewBinding(HistoricalCalendarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_testcenter_tv, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalCalendarAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
