/*
 * Shows the purchase packages as rows, each with its day count followed by 天, its price, and a
 * checked or unchecked mark. setDatas must supply the list before the adapter is used, because
 * itemInfos starts null and getItemCount reads its size. Tapping a row notifies both listener
 * fields, then makes that row the only checked one and redraws the list, so exactly one row is
 * checked after any tap.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;

import java.util.List;

/**
 * 购买套餐
 */

public class BuyMealAdapter extends BaseRecycleViewAdapter {

    /**
     * Null until setDatas; after that it is the caller's list itself, so the isCheck changes made
     * on tap are written into the caller's objects.
     */
    private List<SaleListInfo> itemInfos;
    private Context context;

    public BuyMealAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buymeal, parent, false));
    }


    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        final int pos = position;
        // time is concatenated as is, so a value of 30 shows as "30天".
        vh.day.setText(itemInfos.get(position).time+"天");
        vh.tvPrice.setText(itemInfos.get(position).price);
        // Both branches set an image so a recycled holder never keeps the mark of an earlier row.
        if (itemInfos.get(position).isCheck){
            vh.check.setImageDrawable(context.getResources().getDrawable(R.mipmap.pay_check_yes));
        }else {
            vh.check.setImageDrawable(context.getResources().getDrawable(R.mipmap.pay_check_no));
        }
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners run before the selection is updated below, so inside the
                // callbacks isCheck still holds the previous choice.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(pos);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
                // 单选：只保留当前点击项为选中
                for (int i = 0; i < itemInfos.size(); i++) {
                    itemInfos.get(i).isCheck = false;
                }
                itemInfos.get(pos).isCheck = true;
                // A full refresh is needed because the previously checked row, possibly anywhere
                // in the list, must be redrawn with pay_check_no.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView day,tvPrice;
        private ImageView check;

        public ViewHolder(View view){
            super(view);
            day = (TextView) view.findViewById(R.id.item_buymeal_day);
            check = (ImageView) view.findViewById(R.id.item_buymeal_check);
            tvPrice = (TextView) view.findViewById(R.id.item_buymeal_preice);
        }
    }

    /**
     * Stores the SalePositionAdapter listener, which the tap handler above calls after
     * mOnItemClickListener.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    /**
     * RecyclerView条目点击事件的回调接口
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    // 设置监听器，提供外部接口
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
