/*
 * Binds and releases the eight row views of a statement-details list item for its view holder; the
 * holder's ButterKnife.bind call leads here. The constructor looks each view up by id in the
 * inflated row and stores it on the holder. unbind later sets the same fields back to null, and
 * the two are meant to run in that order, once each.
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

public class StatementDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, and that is how a second unbind is
   * detected.
   */
  private StatementDetailsAdapter.ViewHolder target;

  @UiThread
  public StatementDetailsAdapter$ViewHolder_ViewBinding(StatementDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // field name is only used in that error message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_seleposition_iv, "field 'icon'", ImageView.class);
    target.mTvPreice = Utils.findRequiredViewAsType(source, R.id.item_seleposition_price, "field 'mTvPreice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_seleposition_title, "field 'mTvTitle'", TextView.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.item_seleposition_mon, "field 'tvMon'", TextView.class);
    target.mLLPrice = Utils.findRequiredViewAsType(source, R.id.item_sale_linear, "field 'mLLPrice'", LinearLayout.class);
    target.mTvContetn = Utils.findRequiredViewAsType(source, R.id.item_seleposition_content, "field 'mTvContetn'", TextView.class);
    target.tvisBuy = Utils.findRequiredViewAsType(source, R.id.tv_isbuy, "field 'tvisBuy'", TextView.class);
    target.ivsele = Utils.findRequiredViewAsType(source, R.id.item_buymeal_check, "field 'ivsele'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementDetailsAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a repeated call fails at this check instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.mTvPreice = null;
    target.mTvTitle = null;
    target.tvMon = null;
    target.mLLPrice = null;
    target.mTvContetn = null;
    target.tvisBuy = null;
    target.ivsele = null;
  }
}
