/*
 * Shows meal packages from SaleListInfo entries, each row with a name, an image loaded through
 * GlideUtil, and either a remaining-days count or an expired label. Data arrives through refresh
 * or setDatas, and each of them swaps the list reference and rebinds every row. Until then the
 * list is null and getItemCount reports zero. Tapping anywhere on a row reports its position to
 * OnItemClickListener.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.util.List;

/***
 * 定制套餐适配器
 *
 */
public class SetUpMealAdapter extends BaseRecycleViewAdapter {
    private Context context;

    /**
     * Null until refresh or setDatas runs; binding and counting both treat null as an empty list.
     */
    private List<SaleListInfo> itemInfos;
    public SetUpMealAdapter.OnItemViewClickListener onItemViewClickListener;
    public OnItemClickListener onItemClickListener;


    public SetUpMealAdapter(Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_setupmeal, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // Set on the whole row view, capturing the position from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.mTvTitle.setText(itemInfos.get(position).name);

            GlideUtil.glideImg(context,itemInfos.get(position).mealImg,holder1.icon);
            // A day of "0" marks the package expired: "已过期" is shown and tvMon and mTvTime are
            // hidden. Any other value, e.g. "12", shows "剩余" with both views visible and mTvTime
            // set to "12". A null or empty day also takes that branch.
            if (!TextUtils.isEmpty(itemInfos.get(position).day) && itemInfos.get(position).day.equals("0")){
                holder1.textView.setText("已过期");
                holder1.tvMon.setVisibility(View.GONE);
                holder1.mTvTime.setVisibility(View.GONE);
            }else {
                holder1.textView.setText("剩余");
                // Visibility is restored here because the holder may last have shown an expired
                // row with these views gone.
                holder1.tvMon.setVisibility(View.VISIBLE);
                holder1.mTvTime.setVisibility(View.VISIBLE);
                holder1.mTvTime.setText(itemInfos.get(position).day);
            }


        }

    }
    @Override
    public int getItemCount() {
        return itemInfos == null ? 0 : itemInfos.size();
    }



    public interface OnItemViewClickListener {
        public void onViewClick(int postion, int viewtype);

    }

    public interface OnItemClickListener {
        public void onItemClick(int postion);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(SetUpMealAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<SaleListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

        /**
         * Forwards the position and viewtype fixed at construction. The listener is called without
         * a null check, so it must be non-null.
         */
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.setupmeal_title)
        TextView mTvTitle;
        @BindView(R.id.item_setupmeal_day)
        TextView mTvTime;
        @BindView(R.id.item_seleposition_mon)
        TextView tvMon;
        @BindView(R.id.item_setupmeal_tv)
        TextView textView;

        @BindView(R.id.item_seleposition_iv)
        ImageView icon;
        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through
            // SetUpMealAdapter$ViewHolder_ViewBinding, whose ids match the annotations here.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The raw list is also kept as this adapter's typed list, so its elements must be SaleListInfo
     * or binding fails with a ClassCastException.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
