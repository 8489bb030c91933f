/*
 * Looks up five views of a SetUpMealAdapter.ViewHolder in its item view by id and assigns them to
 * the holder's fields. Unbinding sets those fields back to null.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class SetUpMealAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetUpMealAdapter.ViewHolder target;

  @UiThread
  public SetUpMealAdapter$ViewHolder_ViewBinding(SetUpMealAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_seleposition_iv, "field 'icon'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_setupmeal_day, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.setupmeal_title, "field 'mTvTitle'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_setupmeal_tv, "field 'textView'", TextView.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.item_seleposition_mon, "field 'tvMon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpMealAdapter.ViewHolder target = this.target;
    // Unbinding works once only: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.mTvTime = null;
    target.mTvTitle = null;
    target.textView = null;
    target.tvMon = null;
  }
}
