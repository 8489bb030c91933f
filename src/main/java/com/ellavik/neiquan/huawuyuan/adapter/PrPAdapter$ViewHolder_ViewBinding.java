/*
 * Fills the five TextView fields of PrPAdapter.ViewHolder from a row view and clears them on
 * unbind; the constructor runs when ButterKnife.bind is called on the holder.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class PrPAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrPAdapter.ViewHolder target;

  @UiThread
  public PrPAdapter$ViewHolder_ViewBinding(PrPAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or is not a TextView, naming the field
    // in the message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mOverPrp = Utils.findRequiredViewAsType(source, R.id.tv_overprp, "field 'mOverPrp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrPAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a repeated unbind throws here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAge = null;
    target.mTvSex = null;
    target.mTvLevel = null;
    target.mOverPrp = null;
  }
}
