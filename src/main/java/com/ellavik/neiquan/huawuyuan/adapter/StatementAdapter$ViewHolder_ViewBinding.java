/*
 * Wires the thirteen TextViews of a StatementAdapter.ViewHolder to views in its row, then clears
 * them on unbind. Each lookup is required, so a missing id makes the constructor throw with the
 * field name in the message.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class StatementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatementAdapter.ViewHolder target;

  @UiThread
  public StatementAdapter$ViewHolder_ViewBinding(StatementAdapter.ViewHolder target, View source) {
    this.target = target;

    // Field names do not match the ids: mTvTc holds tv_call_num, mTvTs holds tv_call_ok_num, mTvJs
    // holds tv_call_lv, mTvJj holds tv_call_time, mTvDream holds tv_new_person, mTvAdd holds
    // tv_go_to and mTvJcggf holds tv_jcbbf. Keep this list in step with the @BindView ids in
    // StatementAdapter.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_call_num, "field 'mTvTc'", TextView.class);
    target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_call_ok_num, "field 'mTvTs'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_call_lv, "field 'mTvJs'", TextView.class);
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'mTvJj'", TextView.class);
    target.mTvDream = Utils.findRequiredViewAsType(source, R.id.tv_new_person, "field 'mTvDream'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_go_to, "field 'mTvAdd'", TextView.class);
    target.mTvOkPerson = Utils.findRequiredViewAsType(source, R.id.tv_ok_person, "field 'mTvOkPerson'", TextView.class);
    target.mTvCbjs = Utils.findRequiredViewAsType(source, R.id.tv_cbjs, "field 'mTvCbjs'", TextView.class);
    target.mTvTbjs = Utils.findRequiredViewAsType(source, R.id.tv_tbjs, "field 'mTvTbjs'", TextView.class);
    target.mTvTbl = Utils.findRequiredViewAsType(source, R.id.tv_tbl, "field 'mTvTbl'", TextView.class);
    target.mTvCbjj = Utils.findRequiredViewAsType(source, R.id.tv_cbjj, "field 'mTvCbjj'", TextView.class);
    target.mTvJcggf = Utils.findRequiredViewAsType(source, R.id.tv_jcbbf, "field 'mTvJcggf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled, so the holder stops referring to the row's views after unbind.
    target.mTvName = null;
    target.mTvTc = null;
    target.mTvTs = null;
    target.mTvJs = null;
    target.mTvJj = null;
    target.mTvDream = null;
    target.mTvAdd = null;
    target.mTvOkPerson = null;
    target.mTvCbjs = null;
    target.mTvTbjs = null;
    target.mTvTbl = null;
    target.mTvCbjj = null;
    target.mTvJcggf = null;
  }
}
