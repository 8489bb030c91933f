/*
 * Looks up the two text views of an LvAdapter.ViewHolder row by id and stores them in the holder's
 * fields, then clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * checks that the view exists and is a TextView.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class LvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LvAdapter.ViewHolder target;

  @UiThread
  public LvAdapter$ViewHolder_ViewBinding(LvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_buymeal_day, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.item_buymeal_preice, "field 'mTvTc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LvAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
  }
}
