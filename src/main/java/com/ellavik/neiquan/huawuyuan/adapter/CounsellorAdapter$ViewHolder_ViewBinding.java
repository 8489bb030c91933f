/*
 * Binds the seven TextView fields of CounsellorAdapter.ViewHolder to views found by id inside an
 * inflated row, and clears them again on unbind. The constructor looks up each required view and
 * casts it to TextView. unbind nulls the target reference first and then every field, so a second
 * unbind call throws instead of silently running again.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class CounsellorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CounsellorAdapter.ViewHolder target;

  @UiThread
  public CounsellorAdapter$ViewHolder_ViewBinding(CounsellorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view found is not a
    // TextView, and the quoted field name appears in that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_object_ts, "field 'mTvTs'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_object_tc, "field 'mTvTc'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_object_js, "field 'mTvJs'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_object_add, "field 'mTvAdd'", TextView.class);
    target.mTvDream = Utils.findRequiredViewAsType(source, R.id.tv_object_dram, "field 'mTvDream'", TextView.class);
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_object_jj, "field 'mTvJj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounsellorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTs = null;
    target.mTvTc = null;
    target.mTvJs = null;
    target.mTvAdd = null;
    target.mTvDream = null;
    target.mTvJj = null;
  }
}
