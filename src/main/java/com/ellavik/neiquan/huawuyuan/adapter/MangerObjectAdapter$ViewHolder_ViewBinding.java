/*
 * Binds the eight text views of a MangerObjectAdapter.ViewHolder row to the holder's fields by id
 * in the constructor and sets them all back to null in unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which fails if the id is absent from the row or the view is not a
 * TextView.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class MangerObjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MangerObjectAdapter.ViewHolder target;

  @UiThread
  public MangerObjectAdapter$ViewHolder_ViewBinding(MangerObjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the error message when a lookup fails.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_object_tc, "field 'mTvTc'", TextView.class);
    target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_object_ts, "field 'mTvTs'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_object_js, "field 'mTvJs'", TextView.class);
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_object_jj, "field 'mTvJj'", TextView.class);
    target.mTvDream = Utils.findRequiredViewAsType(source, R.id.tv_object_dram, "field 'mTvDream'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_object_add, "field 'mTvAdd'", TextView.class);
    target.mTvJsmb = Utils.findRequiredViewAsType(source, R.id.tv_object_jsmb, "field 'mTvJsmb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MangerObjectAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.mTvTs = null;
    target.mTvJs = null;
    target.mTvJj = null;
    target.mTvDream = null;
    target.mTvAdd = null;
    target.mTvJsmb = null;
  }
}
