/*
 * Shows a RecyclerView list of SaleListInfo items, each with an image, a name and a progress label
 * worked out from the item's message and passNum. Data arrives through setDatas or refresh, and
 * each row click goes to the listener set with setOnItemClickListener. Every holder remembers the
 * price view's original colors so a recycled row can be returned to them.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TracerPositionAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before any data is given.
     */
    private List<SaleListInfo> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public TracerPositionAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tracerposition,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The click reports the position captured at bind time, and only when a listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos!=null){
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.mTvTitle.setText(itemInfos.get(position).name);
            // Loading of the item's mealImg into the icon is left to GlideUtil.
            GlideUtil.glideImg(context, itemInfos.get(position).mealImg, viewHolder.icon);
            // Message "0" shows "not started" in grey. Otherwise message and passNum are compared
            // as integers, so both must be decimal strings or Integer.valueOf throws
            // NumberFormatException. Message 6 with passNum 5 shows "completed", and message 3
            // with passNum 5 shows "in progress at stage 3" in red; a message equal to passNum
            // still counts as in progress.
            if (itemInfos.get(position).message.equals("0"))
            {
                viewHolder.mTvPreice.setText("未进行");
                viewHolder.mTvPreice.setTextColor(context.getResources().getColor(R.color.color_999));
            }else if (Integer.valueOf(itemInfos.get(position).message)>Integer.valueOf(itemInfos.get(position).passNum)){
                viewHolder.mTvPreice.setText("已完成");
                // Restores the colors the view had when inflated, because a recycled holder may
                // still carry grey or red from an earlier bind.
                viewHolder.mTvPreice.setTextColor(viewHolder.defaultPriceColors);
            }else {
                viewHolder.mTvPreice.setText("正在进行第"+itemInfos.get(position).message+"关");
                viewHolder.mTvPreice.setTextColor(context.getResources().getColor(R.color.red));
            }
        }
    }


    @Override
    public void setDatas(List itemInfo) {
        super.setDatas(itemInfo);
        this.itemInfos = itemInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count follows itemInfos, which both setDatas and refresh replace.
        return itemInfos.size();
    }
    /**
     * Forwards a position and view type fixed at construction to an OnItemViewClickListener, which
     * must not be null.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype){
            this.onItemViewClickListener = onItemViewClickListener;
            this.position =position;
            this.viewtype = viewtype;
        }
        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
    public interface OnItemViewClickListener{
        void onViewClick(int postion, int viewType);
    }
    public interface OnItemClickListener{
        void onItemClick(int postion);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener){
        this.onItemViewClickListener = onItemViewClickListener;
    }
    /**
     * Replaces the list and redraws every row.
     */
    public void refresh(List<SaleListInfo> itemInfo) {
        this.itemInfos = itemInfo;
        this.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_seleposition_iv)
        ImageView icon;
        @BindView(R.id.item_seleposition_price)
        TextView mTvPreice;
        @BindView(R.id.item_seleposition_title)
        TextView mTvTitle;
        /**
         * The price view's text colors as inflated, captured before any bind changes them.
         */
        ColorStateList defaultPriceColors;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            defaultPriceColors = mTvPreice.getTextColors();
        }
    }

}
