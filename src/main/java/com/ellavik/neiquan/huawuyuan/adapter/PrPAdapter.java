/*
 * Lists team members, one row per TeamInfo.UserTarget, showing the name, the age, the birthday
 * field, a level label and the overPRP figure. A list set through refresh or setDatas replaces the
 * current one and redraws all rows. onBindViewHolder clears each text view and then fills only the
 * non-empty fields. Row taps report their bound position to the OnItemClickListener when one is
 * set.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class PrPAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Empty until data arrives, so getItemCount returns 0 and the list shows no rows.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public PrPAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prp_person, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.tv_sex)
        TextView mTvSex;
        @BindView(R.id.tv_level)
        TextView mTvLevel;
        @BindView(R.id.tv_overprp)
        TextView mOverPrp;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener is replaced on each bind and keeps the position from this call, not the
        // position at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos!=null) {
            // Views are cleared first, then each field updates its view only when non-empty.
            ((ViewHolder) holder).mTvName.setText("");
            ((ViewHolder) holder).mTvAge.setText("");
            ((ViewHolder) holder).mTvSex.setText("");
            ((ViewHolder) holder).mTvLevel.setText("");
            ((ViewHolder) holder).mOverPrp.setText("");
            if (!TextUtils.isEmpty(itemInfos.get(position).name)){
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).age)){
                ((ViewHolder) holder).mTvAge.setText(itemInfos.get(position).age);
            }
            // The view held in mTvSex receives the birthday field.
            if (!TextUtils.isEmpty(itemInfos.get(position).birthday)){
                ((ViewHolder) holder).mTvSex.setText(itemInfos.get(position).birthday);
            }
            // The level is compared with equals, so values such as "01" or " 1" match none of the
            // three codes.
            if (!TextUtils.isEmpty(itemInfos.get(position).level)){
                // Level codes "1", "2" and "3" map to three fixed labels. Other values leave the
                // text empty.
                if (itemInfos.get(position).level.equals("1")){
                    ((ViewHolder) holder).mTvLevel.setText("新人");
                }else if (itemInfos.get(position).level.equals("2")){
                    ((ViewHolder) holder).mTvLevel.setText("中产");
                }if (itemInfos.get(position).level.equals("3")){
                    ((ViewHolder) holder).mTvLevel.setText("绩优");
                }
            }
            // overPRP is shown exactly as received, with no formatting.
            if (!TextUtils.isEmpty(itemInfos.get(position).overPRP)){
                ((ViewHolder) holder).mOverPrp.setText(itemInfos.get(position).overPRP);
            }

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Swaps in the new list reference without passing it to the base class, then redraws every
     * row.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos){
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Passes the list to BaseRecycleViewAdapter, then stores the same reference unchecked. Its
     * elements must be TeamInfo.UserTarget, or reading their fields in onBindViewHolder throws
     * ClassCastException.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos =itemInfos;
        notifyDataSetChanged();
    }


    /**
     * Fixes a position and a view type when built and forwards both to onViewClick on each click.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, final int position, int viewtype) {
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
     * Callback for whole-row taps, given the position captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Callback for a position plus a view type code, as forwarded by ViewClikListener.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }
}
