/*
 * Shows one row per TeamListInfo.ResponseInfoBean: a nickname and five figures (teleNum, teleTime,
 * pieceNum, TurnoverPiece, ProformanceObjextives). Rows arrive through refresh or setDatas. Both
 * replace itemInfos and redraw every row. getItemCount reads the size of that list. While binding,
 * each figure is coloured by its matching fact flag: dark black when the flag is true, red when
 * false. An empty figure becomes a red "0". A tap on a row reports its position to
 * onItemClickListener, if one is set.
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
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class ADetailsAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data has been set.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public ADetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_object, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The anonymous listener captures the position given at bind time. A fresh listener
        // replaces the old one each time the row is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if(itemInfos != null) {
            if(!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname);
            }

            // Example: teleNum "12" with factNum false shows "12" in red. With factNum true it
            // shows in dark black. An empty or null teleNum shows "0" in red whatever the flag.
            if(!TextUtils.isEmpty(itemInfos.get(position).teleNum)) {
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).teleNum);
                if(itemInfos.get(position).factNum){
                    ((ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.dark_black));
                }else{
                    ((ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.red));
                }
            }else{
                ((ViewHolder) holder).mTvTc.setText("0");
                ((ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.red));
            }

            // Same rule for the duration figure, using teleTime and its factTeleTime flag.
            if(!TextUtils.isEmpty(itemInfos.get(position).teleTime)) {

                ((ViewHolder) holder).mTvTs.setText(itemInfos.get(position).teleTime);
                if(itemInfos.get(position).factTeleTime){
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }else{
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.red));
                }

            }else{

                ((ViewHolder) holder).mTvTs.setText("0");
                ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.red));
            }

            // Same rule for pieceNum, coloured by factPieceNum.
            if(!TextUtils.isEmpty(itemInfos.get(position).pieceNum)) {
                ((ViewHolder) holder).mTvJs.setText(itemInfos.get(position).pieceNum);
                if(itemInfos.get(position).factPieceNum){
                    ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }else{
                    ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.red));
                }

            }else {

                ((ViewHolder) holder).mTvJs.setText("0");
                ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.red));
            }

            // Same rule for TurnoverPiece, coloured by factTurnoverPiece.
            if(!TextUtils.isEmpty(itemInfos.get(position).TurnoverPiece)) {
                ((ViewHolder) holder).mTvJj.setText(itemInfos.get(position).TurnoverPiece);
                if(itemInfos.get(position).factTurnoverPiece){
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.dark_black));
                }else{
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.red));
                }

            } else {

                ((ViewHolder) holder).mTvJj.setText("0");
                ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.red));
            }

            // Same rule for ProformanceObjextives, coloured by factProformanceObjextives. The
            // result goes into the mTvDream view.
            if(!TextUtils.isEmpty(itemInfos.get(position).ProformanceObjextives)) {
                ((ViewHolder) holder).mTvDream.setText(itemInfos.get(position).ProformanceObjextives);
                if(itemInfos.get(position).factProformanceObjextives){
                    ((ViewHolder) holder).mTvDream.setTextColor(context.getResources().getColor(R.color.dark_black));
                }else{
                    ((ViewHolder) holder).mTvDream.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {

                ((ViewHolder) holder).mTvDream.setText("0");
                ((ViewHolder) holder).mTvDream.setTextColor(context.getResources().getColor(R.color.red));
            }


        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list size, so itemInfos must hold a list when the
        // RecyclerView asks.
        return itemInfos.size();
    }

    /**
     * Read by the row click listener on every tap. While it is null, taps are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives a position plus a caller-chosen view type, both passed through from
     * ViewClikListener.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Forwards a click to the listener it was built with, along with the position and viewtype
     * fixed at construction.
     */
    class ViewClikListener implements View.OnClickListener {
        ADetailsAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(ADetailsAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            // There is no null check here, so the listener handed to the constructor must be
            // non-null.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Its fields are filled by ButterKnife using the ids in the annotations. The companion binding
     * class does the lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_object_tc)
        TextView mTvTc;
        @BindView(R.id.tv_object_ts)
        TextView mTvTs;
        @BindView(R.id.tv_object_js)
        TextView mTvJs;
        @BindView(R.id.tv_object_jj)
        TextView mTvJj;
        @BindView(R.id.tv_object_dram)
        TextView mTvDream;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor means all six fields are set before onBindViewHolder
            // first touches them.
            ButterKnife.bind(this,view);
        }
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemsInfo) {
        // Keeps the caller's list itself, so later changes to that list show up on the next
        // rebind.
        this.itemInfos = itemsInfo;
        notifyDataSetChanged();
    }


    @Override
    public void setDatas(List itemsInfo) {
        super.setDatas(itemsInfo);
        this.itemInfos = itemsInfo;
        notifyDataSetChanged();
    }
}
