/*
 * Binds the six TextView fields of an ADetailsAdapter.ViewHolder to views found by id under an
 * item view, and clears them again. The constructor fills the fields from the source view. unbind
 * drops the holder reference before nulling the fields, so each binding can be released once only.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class ADetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ADetailsAdapter.ViewHolder target;

  @UiThread
  public ADetailsAdapter$ViewHolder_ViewBinding(ADetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when a required view with this id is
    // absent from the source layout.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_object_tc, "field 'mTvTc'", TextView.class);
    target.mTvTs = Utils.findRequiredViewAsType(source, R.id.tv_object_ts, "field 'mTvTs'", TextView.class);
    target.mTvJs = Utils.findRequiredViewAsType(source, R.id.tv_object_js, "field 'mTvJs'", TextView.class);
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_object_jj, "field 'mTvJj'", TextView.class);
    target.mTvDream = Utils.findRequiredViewAsType(source, R.id.tv_object_dram, "field 'mTvDream'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
    target.mTvTs = null;
    target.mTvJs = null;
    target.mTvJj = null;
    target.mTvDream = null;
  }
}
