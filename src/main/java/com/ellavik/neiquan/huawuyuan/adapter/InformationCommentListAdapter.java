/*
 * Shows a list of comments, each row with its text, the author's avatar and nickname, the time, a
 * like count and a like icon. Rows are bound from itemInfos, and the row count comes from the base
 * adapter's datas. setDatas fills both lists, while refresh replaces only itemInfos. Two callbacks
 * leave the adapter: a tap on the row reports its position, and a tap on the like icon reports the
 * position with view id 1.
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
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.List;

/**
 * 资讯评论列表
 **/
public class InformationCommentListAdapter extends BaseRecycleViewAdapter {

    private List<TopicInfo.ListInfo> itemInfos;
    private Context context;

    public InformationCommentListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ins_commentlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // When itemInfos is null, only the row click listener is set and recycled rows keep their
        // old content.
        if (itemInfos != null) {
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.mTvTitle.setText(itemInfos.get(position).content);
            GlideUtil.glideImg(context, itemInfos.get(position).headpic, holder1.mIvCover);
            // The count is shown only when it is non-empty and not "0"; e.g. "3" shows 3, while ""
            // or "0" hides it. INVISIBLE keeps the view's space, so the row does not shift between
            // liked and unliked items.
            if(!TextUtils.isEmpty(itemInfos.get(position).zanNum)&&!itemInfos.get(position).zanNum.equals("0")){
                holder1.mTvLike.setText(itemInfos.get(position).zanNum);
                holder1.mTvLike.setVisibility(View.VISIBLE);
            }else{
                holder1.mTvLike.setVisibility(View.INVISIBLE);
            }
            holder1.mTvTime.setText(itemInfos.get(position).dtCreat);
            holder1.tvUserName.setText(itemInfos.get(position).nickname);
            // isFab equal to "1" selects the zan1_pl icon and any other value selects zan2_pl.
            // isFab must be non-null because equals is called on it.
            if(itemInfos.get(position).isFab.equals("1")){
                holder1.ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan1_pl));
            }else {
                holder1.ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan2_pl));
            }

            // A fresh listener is set on each bind and captures this bind's position. View id 1
            // lets the receiver tell a like-icon tap apart from a tap on the whole row.
            holder1.ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked at click time, so the listener can be registered after the rows are
                    // bound.
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 1);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count is taken from the base class's datas, so itemInfos must be at least this long
        // or binding reads past its end.
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    /**
     * Calls the stored listener with a fixed position and view type, without a null check.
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
     * Swaps in a new itemInfos and redraws, leaving the base datas and therefore the row count
     * unchanged.
     */
    public void refresh(final List<TopicInfo.ListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        this.notifyDataSetChanged();
    }
    /**
     * Redraws from the lists already held, e.g. after a like toggled isFab or zanNum in place.
     */
    public void reFresh() {
        this.notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        // One list backs both the count and the row contents, and it must hold TopicInfo.ListInfo
        // because the assignment to itemInfos is unchecked.
        super.setDatas(datas);
        this.itemInfos = datas;
        this.notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields from the inflated comment row when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView mTvTitle;
        @BindView(R.id.iv_user_head)
        ImageView mIvCover;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_commentlist_time)
        TextView mTvTime;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.item_comment_like)
        ImageView ivZan;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
