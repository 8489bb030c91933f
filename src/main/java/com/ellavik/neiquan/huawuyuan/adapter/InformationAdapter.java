/*
 * Binds news rows to a RecyclerView, filling each row's title, read count, creation time and
 * comment count from a TopicInfo.ListInfo. It picks one of three cover layouts from the item's
 * type and image list: video, three images, or a single image. Data arrives through setDatas,
 * which fills both the base adapter's datas (read by getItemCount) and itemInfos (read while
 * binding), or through refresh, which sets only itemInfos. Row taps are passed to
 * onItemClickListener with the bound position.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 **/
public class InformationAdapter extends BaseRecycleViewAdapter {

    private GridViewStringAdapter gridViewAdapter;
    /**
     * Reassigned on every bind to the image list of the row being bound, so between binds it holds
     * only the last bound row's list.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Rows are read from this list while the row count comes from the base datas. While it is
     * null, binding sets only the click listener and recycled rows keep their old text and images.
     */
    private List<TopicInfo.ListInfo> itemInfos;
    private Context context;

    public InformationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tencent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each bind installs a fresh listener, replacing the one from the holder's previous
        // position, and the listener captures the position passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at click time, so a listener registered after the rows were bound still
                // receives taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.mTvTitle.setText(itemInfos.get(position).title);
            // Counts get fixed text suffixes appended, e.g. a readNum of 120 shows as "120阅读", and
            // a commentNum of 4 shows as "4评论".
            holder1.mTvLike.setText(itemInfos.get(position).readNum+"阅读");
            holder1.mTvTime.setText(itemInfos.get(position).dtCreat);
            holder1.tvComment.setText(itemInfos.get(position).commentNum+"评论");
            // For non-video items, the branches below call size() on this list, so imgList must be
            // non-null for them.
            stringList= itemInfos.get(position).imgList;
            // type "2" is a video item: show its cover with a play icon
            if(itemInfos.get(position).type.equals("2")){
                // Video rows take their single large cover from videoImg, not from imgList.
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).videoImg, holder1.mIvCover, 8);
                // Every branch sets the visibility of all six cover views because holders are
                // recycled, and a view left untouched would keep the state of the row it last
                // showed.
                holder1.mIvCover2.setVisibility(View.GONE);
                holder1.mIvCover3.setVisibility(View.GONE);
                holder1.mIvCover4.setVisibility(View.GONE);
                holder1.ivPlay.setVisibility(View.VISIBLE);
                holder1.mIvCover.setVisibility(View.VISIBLE);
                holder1.rlCover.setVisibility(View.VISIBLE);
            }else if(stringList.size()>=3){
                GlideUtil.glideImgRoundInt(context, stringList.get(0), holder1.mIvCover2, 8);
                GlideUtil.glideImgRoundInt(context, stringList.get(1), holder1.mIvCover3, 8);
                GlideUtil.glideImgRoundInt(context, stringList.get(2), holder1.mIvCover4, 8);
                holder1.mIvCover.setVisibility(View.GONE);
                holder1.mIvCover2.setVisibility(View.VISIBLE);
                holder1.mIvCover3.setVisibility(View.VISIBLE);
                holder1.mIvCover4.setVisibility(View.VISIBLE);
                holder1.ivPlay.setVisibility(View.GONE);
                holder1.rlCover.setVisibility(View.GONE);
            } else if(stringList.size()>0){
                GlideUtil.glideImgRoundInt(context, stringList.get(0), holder1.mIvCover, 8);
                holder1.mIvCover.setVisibility(View.VISIBLE);
                holder1.rlCover.setVisibility(View.VISIBLE);
                holder1.ivPlay.setVisibility(View.GONE);
                holder1.mIvCover2.setVisibility(View.GONE);
                holder1.mIvCover3.setVisibility(View.GONE);
                holder1.mIvCover4.setVisibility(View.GONE);
            }else if( !itemInfos.get(position).type.equals("2") &&stringList.size()==0){
                holder1.mIvCover2.setVisibility(View.GONE);
                holder1.mIvCover.setVisibility(View.GONE);
                holder1.mIvCover3.setVisibility(View.GONE);
                holder1.mIvCover4.setVisibility(View.GONE);
                holder1.ivPlay.setVisibility(View.GONE);
                holder1.rlCover.setVisibility(View.GONE);

            }

        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the base class's datas, not from itemInfos, so both must have the
        // same length for binding to stay in range.
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    /**
     * Forwards a click to the given listener with the position and view type fixed at
     * construction. It calls the listener without a null check.
     */
    class ViewClikListener implements View.OnClickListener
    {
        int position;
        OnItemViewClickListener onItemViewClickListener;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
    public OnItemViewClickListener onItemViewClickListener;

    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewid);

    }

    /**
     * Replaces only itemInfos before redrawing. The base datas, which sets the row count, is
     * unchanged, so the new list needs at least that many entries.
     */
    public void refresh(final List<TopicInfo.ListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        this.notifyDataSetChanged();
    }
    /**
     * Redraws from the current lists, for example after entries in itemInfos were changed in
     * place.
     */
    public void reFresh() {
        this.notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        // Stores one list as both the base datas and itemInfos so the count and the contents
        // match. The raw List goes into the typed field unchecked, so its elements must be
        // TopicInfo.ListInfo.
        super.setDatas(datas);
        this.itemInfos = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills by id from itemView when the holder is
     * constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.iv_cover2)
        ImageView mIvCover2;
        @BindView(R.id.iv_cover3)
        ImageView mIvCover3;
        @BindView(R.id.iv_cover4)
        ImageView mIvCover4;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.rl_cover)
        RelativeLayout rlCover;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
