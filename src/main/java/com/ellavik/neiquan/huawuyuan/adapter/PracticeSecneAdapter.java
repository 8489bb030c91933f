/*
 * Lists practice templates, one item_practicesecne row per PracticeTemplateInfo.Info, each showing
 * only its title. refresh or setDatas replace the list and redraw all rows. A row tap passes its
 * bound position to the OnItemClickListener when one is set.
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
import com.ellavik.neiquan.huawuyuan.info.PracticeTemplateInfo;

import java.util.ArrayList;
import java.util.List;

public class PracticeSecneAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Begins empty so getItemCount is 0 until a list arrives.
     */
    private List<PracticeTemplateInfo.Info> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public PracticeSecneAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_practicesecne, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Set anew on each bind; the captured position is the one from this call, not the position
        // at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos!=null) {
            // Only a non-empty title is written to the view during bind.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)){
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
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
     * Replaces the list reference without passing it to the base class, then redraws every row.
     */
    public void refresh(List<PracticeTemplateInfo.Info> itemInfos){
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Passes the list to BaseRecycleViewAdapter, then keeps the same reference unchecked. Reading
     * title throws ClassCastException if an element is not a PracticeTemplateInfo.Info.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos =itemInfos;
        notifyDataSetChanged();
    }


    /**
     * Fixes a position and a view type at construction and forwards both to onViewClick on every
     * click.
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
     * Callback for whole-row taps, given the position captured when the row was bound.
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
