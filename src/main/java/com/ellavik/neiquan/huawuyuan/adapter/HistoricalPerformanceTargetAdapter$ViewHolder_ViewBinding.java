/*
 * Binds the nineteen TextViews of a HistoricalPerformanceTargetAdapter.ViewHolder. The constructor
 * looks up each view by id in the row layout as a required TextView and assigns it to its field.
 * unbind clears every field and the holder, so a second call throws. Field names do not always
 * follow their ids, so changing a view means editing the ViewHolder's @BindView id and the lookup
 * here together.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.huawuyuan.R;

public class HistoricalPerformanceTargetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoricalPerformanceTargetAdapter.ViewHolder target;

  @UiThread
  public HistoricalPerformanceTargetAdapter$ViewHolder_ViewBinding(
      HistoricalPerformanceTargetAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds another view type under it, so the
    // row layout must contain all nineteen as TextViews.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mTvTime'", TextView.class);
    // mTvTc is the view with id item_userNum; the adapter writes userNum into it.
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.item_userNum, "field 'mTvTc'", TextView.class);
    target.mTvPlanPiece = Utils.findRequiredViewAsType(source, R.id.item_planpiece, "field 'mTvPlanPiece'", TextView.class);
    target.mTvFactpiece = Utils.findRequiredViewAsType(source, R.id.item_factpiece, "field 'mTvFactpiece'", TextView.class);
    target.mTvPlanMoney = Utils.findRequiredViewAsType(source, R.id.item_planmoney, "field 'mTvPlanMoney'", TextView.class);
    target.mTvPieceAchievingRate = Utils.findRequiredViewAsType(source, R.id.item_pieceAchievingRate, "field 'mTvPieceAchievingRate'", TextView.class);
    target.mTvProfoeManceAchieving = Utils.findRequiredViewAsType(source, R.id.item_profoemanceAchieving, "field 'mTvProfoeManceAchieving'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.item_content2, "field 'mTvContent2'", TextView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.item_content3, "field 'mTvContent3'", TextView.class);
    target.mTvContent4 = Utils.findRequiredViewAsType(source, R.id.item_content4, "field 'mTvContent4'", TextView.class);
    // mTvJieTongl does not show a raw field: the adapter fills it with content3 as a percentage of
    // content2.
    target.mTvJieTongl = Utils.findRequiredViewAsType(source, R.id.item_jietonglv, "field 'mTvJieTongl'", TextView.class);
    target.mTvContent9 = Utils.findRequiredViewAsType(source, R.id.item_content9, "field 'mTvContent9'", TextView.class);
    target.mTvContent10 = Utils.findRequiredViewAsType(source, R.id.item_content10, "field 'mTvContent10'", TextView.class);
    target.mTvContent5 = Utils.findRequiredViewAsType(source, R.id.item_content5, "field 'mTvContent5'", TextView.class);
    target.mTvContent6 = Utils.findRequiredViewAsType(source, R.id.item_content6, "field 'mTvContent6'", TextView.class);
    target.mTvContent11 = Utils.findRequiredViewAsType(source, R.id.item_content11, "field 'mTvContent11'", TextView.class);
    // mTvTuibaolv likewise gets a computed value, content11 as a percentage of content6.
    target.mTvTuibaolv = Utils.findRequiredViewAsType(source, R.id.item_tuibaolv, "field 'mTvTuibaolv'", TextView.class);
    target.mTvContent8 = Utils.findRequiredViewAsType(source, R.id.item_content8, "field 'mTvContent8'", TextView.class);
    target.mTvContent7 = Utils.findRequiredViewAsType(source, R.id.item_content7, "field 'mTvContent7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalPerformanceTargetAdapter.ViewHolder target = this.target;
    // A second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every reference set in the constructor is nulled here, one for one.
    target.mTvTime = null;
    target.mTvTc = null;
    target.mTvPlanPiece = null;
    target.mTvFactpiece = null;
    target.mTvPlanMoney = null;
    target.mTvPieceAchievingRate = null;
    target.mTvProfoeManceAchieving = null;
    target.mTvContent2 = null;
    target.mTvContent3 = null;
    target.mTvContent4 = null;
    target.mTvJieTongl = null;
    target.mTvContent9 = null;
    target.mTvContent10 = null;
    target.mTvContent5 = null;
    target.mTvContent6 = null;
    target.mTvContent11 = null;
    target.mTvTuibaolv = null;
    target.mTvContent8 = null;
    target.mTvContent7 = null;
  }
}
