/*
 * Shows a list of comments in a RecyclerView, one item_hot_commentlist row per TopicInfo.ListInfo.
 * setDatas stores the caller's list both in the base adapter, whose datas gives the row count, and
 * in commentList, which onBindViewHolder reads. Each bind fills the row's text and images and
 * attaches click listeners that report the row position. A tap on the whole row goes to
 * OnItemClickListener. Taps on the like icon, the content image or the avatar go to
 * OnItemViewClickListener with view ids 0, 1 and 2.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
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
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HotCpmmentListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts empty and is replaced by reference in setDatas, so it is the same list object the
     * caller passed in.
     */
    public List<TopicInfo.ListInfo> commentList = new ArrayList<>();
    /**
     * Row-tap callback, set after construction through setOnItemClickListener; it may stay null,
     * and each click checks for that.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private boolean mIsNOHead;

    public HotCpmmentListAdapter(Context context, OnItemViewClickListener onItemViewClickListener, boolean isNoHead) {
        this.context = context;
        this.onItemViewClickListener = onItemViewClickListener;
        this.mIsNOHead = isNoHead;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_hot_commentlist, parent, false);
        return new HotCpmmentListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Listeners are created again on every bind and capture the position passed to that bind,
        // so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        GlideUtil.glideImg(context, commentList.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
        ((ViewHolder) holder).mIvUserHead.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).mTvUserName.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).mTvUserName.setText(commentList.get(position).nickname);
        ((ViewHolder) holder).mTvContent.setText(commentList.get(position).commentText);
        ((ViewHolder) holder).mTvLike.setText(commentList.get(position).zanCount);
        ((ViewHolder) holder).mTvTime.setText(commentList.get(position).createTime);
        // replyCount is compared as text. "0" hides both the reply count and its icon, while any
        // other value, such as "3", shows them with that text. Both branches set visibility
        // because a recycled row may still carry the other state.
        if (commentList.get(position).replyCount.equals("0")) {
            ((ViewHolder) holder).mTvComment.setVisibility(View.GONE);
            ((ViewHolder) holder).mIvComment.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).mTvComment.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mIvComment.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mTvComment.setText(commentList.get(position).replyCount);
        }

        // Any isCommentZan value other than "0" shows the red like icon; "0" shows the gray one.
        if (commentList.get(position).isCommentZan.equals("0")) {
            ((ViewHolder) holder).mIvLike.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_gray_xihuan));
        } else {
            ((ViewHolder) holder).mIvLike.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_red_dianzan));
        }
        // Only a null imgurl hides the content image; an empty string still goes to GlideUtil and
        // leaves the view visible.
        if (commentList.get(position).imgurl != null) {
            GlideUtil.glideImg(context, commentList.get(position).imgurl, ((ViewHolder) holder).ivContent);
            ((ViewHolder) holder).ivContent.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).ivContent.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).mIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    // View id 0 marks a tap on the like icon. The icon is not changed here, so it
                    // changes only on a later bind.
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
        ((ViewHolder) holder).ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 1);
                }
            }
        });
        ((ViewHolder) holder).mIvUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the base class's datas, not from commentList. commentList must hold
        // at least that many items, or get(position) throws during binding.
        return datas.size();
    }


    @Override
    public void setDatas(List list) {
        // The base adapter receives the list first, then commentList is pointed at the same
        // object, so both views of the data stay in step.
        super.setDatas(list);
        this.commentList = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_head)
        RoundImageView mIvUserHead;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        @BindView(R.id.tv_commentlist_time)
        TextView mTvTime;
        @BindView(R.id.item_comment_like)
        ImageView mIvLike;
        @BindView(R.id.item_comment_comment)
        ImageView mIvComment;
        @BindView(R.id.iv_content)
        ImageView ivContent;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields below through
            // HotCpmmentListAdapter$ViewHolder_ViewBinding, looking each id up in the row view.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        /**
         * In this adapter viewid is 0, 1 or 2, as set in onBindViewHolder, and names the part of
         * the row that was tapped.
         */
        void onViewClick(int position, int viewid);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Forwards a fixed position and view type, given at construction, to the stored listener. A
     * null listener makes onClick throw, because there is no null check.
     */
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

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

}
