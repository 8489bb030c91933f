/*
 * Shows HistoricalPerformanceTargetListInfo.ResponseInfoBean records in a RecyclerView, one
 * item_historicalperformacetarget row each, with nineteen text fields. onBindViewHolder copies
 * most bean strings straight into their views and formats dtCreat as year/month. It also derives
 * two percentages: content3 over content2 into mTvJieTongl, and content11 over content6 into
 * mTvTuibaolv. Unlike the calendar adapters, both the row count and the text come from itemInfos,
 * which refresh and setDatas replace before redrawing. Row clicks reach OnItemClickListener with
 * the position captured at bind time.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.HistoricalPerformanceTargetListInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoricalPerformanceTargetAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; refresh or setDatas with
     * null would make getItemCount throw.
     */
    private List<HistoricalPerformanceTargetListInfo.ResponseInfoBean> itemInfos = new ArrayList();
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM");
    public HistoricalPerformanceTargetAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historicalperformacetarget, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Registered anew on every bind; clicks are dropped while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // dtCreat must be a whole number of milliseconds since the epoch; Long.valueOf throws
            // NumberFormatException on anything else, and the month is taken in the default time
            // zone.
            if (!TextUtils.isEmpty(itemInfos.get(position).dtCreat)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
                Date  date = new Date(Long.valueOf(itemInfos.get(position).dtCreat));
                ((ViewHolder) holder).mTvTime.setText(sdf.format(date));
            }

            // Each field below is written only when present, so an absent value leaves the view
            // showing what a recycled holder last held.
            if (!TextUtils.isEmpty(itemInfos.get(position).content2))
                ((ViewHolder) holder).mTvContent2.setText(itemInfos.get(position).content2);

            if (!TextUtils.isEmpty(itemInfos.get(position).content3))
                ((ViewHolder) holder).mTvContent3.setText(itemInfos.get(position).content3);

            // Percent of content3 over content2, truncated toward zero: "45" and "60" give 0.75 ×
            // 100 = 75, shown as "75%". Only content3 is checked, so content2 must parse as a
            // number. A content2 of "0" gives Infinity, which casts to 2147483647, and 0 over 0
            // gives NaN, which casts to 0.
            if (!TextUtils.isEmpty(itemInfos.get(position).content3))
                ((ViewHolder) holder).mTvJieTongl.setText((int)((Double.valueOf(itemInfos.get(position).content3)/(Double.valueOf(itemInfos.get(position).content2))*100))+"%");

            // The value is reparsed as a double, so "12" shows as "12.0"; a non-numeric value
            // throws.
            if (!TextUtils.isEmpty(itemInfos.get(position).content4))
                ((ViewHolder) holder).mTvContent4.setText(""+Double.valueOf(itemInfos.get(position).content4));
            // content9, content10 and content11 are checked only for null, so an empty string
            // clears the view.
            if (itemInfos.get(position).content9 != null)
                ((ViewHolder) holder).mTvContent9.setText(itemInfos.get(position).content9);
            if (itemInfos.get(position).content10 != null)
            ((ViewHolder) holder).mTvContent10.setText(itemInfos.get(position).content10);
            if (!TextUtils.isEmpty(itemInfos.get(position).content5))
                ((ViewHolder) holder).mTvContent5.setText(itemInfos.get(position).content5);
            if (!TextUtils.isEmpty(itemInfos.get(position).content6))
                ((ViewHolder) holder).mTvContent6.setText(itemInfos.get(position).content6);
            if (itemInfos.get(position).content11 != null)
                ((ViewHolder) holder).mTvContent11.setText(itemInfos.get(position).content11);
            // Same rule as the rate above, with content11 over content6: "3" over "40" is about
            // 7.5, which truncates to "7%". content6 must parse as a number.
            if (!TextUtils.isEmpty(itemInfos.get(position).content11))
                ((ViewHolder) holder).mTvTuibaolv.setText((int)((Double.valueOf(itemInfos.get(position).content11)/(Double.valueOf(itemInfos.get(position).content6))*100))+"%");


            if (!TextUtils.isEmpty(itemInfos.get(position).content8))
            ((ViewHolder) holder).mTvContent8.setText(itemInfos.get(position).content8);

            if (!TextUtils.isEmpty( itemInfos.get(position).content7))
            ((ViewHolder) holder).mTvContent7.setText(itemInfos.get(position).content7);

            if (!TextUtils.isEmpty( itemInfos.get(position).userNum))
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).userNum);

            if (!TextUtils.isEmpty( itemInfos.get(position).planMoney))
                ((ViewHolder) holder).mTvPlanMoney.setText(itemInfos.get(position).planMoney);

            if (!TextUtils.isEmpty( itemInfos.get(position).planPiece))
                ((ViewHolder) holder).mTvPlanPiece.setText(itemInfos.get(position).planPiece);

            if (!TextUtils.isEmpty( itemInfos.get(position).factPiece))
                ((ViewHolder) holder).mTvFactpiece.setText(itemInfos.get(position).factPiece);

            if (!TextUtils.isEmpty( itemInfos.get(position).pieceAchievingRate))
                ((ViewHolder) holder).mTvPieceAchievingRate.setText(itemInfos.get(position).pieceAchievingRate);

            if (!TextUtils.isEmpty( itemInfos.get(position).profoemanceAchievingRate))
                ((ViewHolder) holder).mTvProfoeManceAchieving.setText(itemInfos.get(position).profoemanceAchievingRate);
        }else {
            Log.d("tag","item===null");
        }
    }

    @Override
    public int getItemCount() {
        // Counts itemInfos itself, so the count matches the list the rows read from.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 根据id设置点击事件
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Forwards the stored position and control index to onViewClick; the listener is called
     * unchecked, so it must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;//点击的条目
        int viewtype;//是第几个控件

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Replaces the list that supplies both count and text and redraws every row; the base class's
     * datas is left as it was.
     */
    public void refresh(List<HistoricalPerformanceTargetListInfo.ResponseInfoBean> infos) {
        this.itemInfos = infos;
        notifyDataSetChanged();
    }

    public static interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    /**
     * Hands the list to the base class as well; elements must be ResponseInfoBean, or the cast
     * fails when a row is bound.
     */
    @Override
    public void setDatas(List data) {
        super.setDatas(data);
        this.itemInfos = data;
        this.notifyDataSetChanged();
    }

    /**
     * Holds the nineteen row views, filled by ButterKnife.bind through the matching _ViewBinding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time)
        TextView mTvTime;
        @BindView(R.id.item_userNum)
        TextView mTvTc;
        @BindView(R.id.item_planpiece)
        TextView mTvPlanPiece;
        @BindView(R.id.item_factpiece)
        TextView mTvFactpiece;
        @BindView(R.id.item_planmoney)
        TextView mTvPlanMoney;
        @BindView(R.id.item_pieceAchievingRate)
        TextView mTvPieceAchievingRate;
        @BindView(R.id.item_profoemanceAchieving)
        TextView mTvProfoeManceAchieving;
        @BindView(R.id.item_content2)
        TextView mTvContent2;
        @BindView(R.id.item_content3)
        TextView mTvContent3;
        @BindView(R.id.item_content4)
        TextView mTvContent4;
        @BindView(R.id.item_jietonglv)
        TextView mTvJieTongl;
        @BindView(R.id.item_content9)
        TextView mTvContent9;
        @BindView(R.id.item_content10)
        TextView mTvContent10;
        @BindView(R.id.item_content5)
        TextView mTvContent5;
        @BindView(R.id.item_content6)
        TextView mTvContent6;
        @BindView(R.id.item_content11)
        TextView mTvContent11;
        @BindView(R.id.item_tuibaolv)
        TextView mTvTuibaolv;
        @BindView(R.id.item_content8)
        TextView mTvContent8;
        @BindView(R.id.item_content7)
        TextView mTvContent7;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
