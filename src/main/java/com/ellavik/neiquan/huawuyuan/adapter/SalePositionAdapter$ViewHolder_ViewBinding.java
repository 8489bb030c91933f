/*
 * Wires each view field of SalePositionAdapter.ViewHolder to its widget in an item_selecposition
 * row, and clears them again on unbind. ButterKnife.bind(this, view) in the holder's constructor
 * finds this class by the holder's binary name and runs the constructor once per holder.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class SalePositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalePositionAdapter.ViewHolder target;

  @UiThread
  public SalePositionAdapter$ViewHolder_ViewBinding(SalePositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException naming the quoted field if the id is absent
    // or the widget has another class. A layout that loses one of these ids therefore fails as
    // soon as the holder is created.
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_seleposition_iv, "field 'icon'", ImageView.class);
    target.mTvPreice = Utils.findRequiredViewAsType(source, R.id.item_seleposition_price, "field 'mTvPreice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_seleposition_title, "field 'mTvTitle'", TextView.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.item_seleposition_mon, "field 'tvMon'", TextView.class);
    target.mLLPrice = Utils.findRequiredViewAsType(source, R.id.item_sale_linear, "field 'mLLPrice'", LinearLayout.class);
    target.mTvContetn = Utils.findRequiredViewAsType(source, R.id.item_seleposition_content, "field 'mTvContetn'", TextView.class);
    target.tvisBuy = Utils.findRequiredViewAsType(source, R.id.tv_isbuy, "field 'tvisBuy'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'tvTitle'", TextView.class);
    // viewBtoom is taken as a plain View, so a widget of any type with this id is accepted; only
    // its presence is required.
    target.viewBtoom = Utils.findRequiredView(source, R.id.item_btoom, "field 'viewBtoom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SalePositionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.mTvPreice = null;
    target.mTvTitle = null;
    target.tvMon = null;
    target.mLLPrice = null;
    target.mTvContetn = null;
    target.tvisBuy = null;
    target.tvTitle = null;
    target.viewBtoom = null;
  }
}
