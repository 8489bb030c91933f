/*
 * Shows topic cards in a RecyclerView, one item_hot_topic row per TopicInfo.ListInfo. The list
 * arrives through setDatas, which also feeds the base adapter's datas used for the row count, or
 * through refresh, which replaces only the list read while binding. reFresh switches whether the
 * selection checkbox is shown. Binding fills the author, title, a cover sized from the first
 * image's dimensions and the screen width, the counts and the time. Row taps go to
 * OnItemClickListener; checkbox and avatar taps go to OnItemViewClickListener with view ids 0 and
 * 1.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.PixelUtil;

import java.util.List;

public class HotTopicAdapter extends BaseRecycleViewAdapter {
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Null until setDatas or refresh runs; while it is null, binding fills nothing in the row.
     */
    private List<TopicInfo.ListInfo> itemInfos;
    /**
     * When true the checkbox is shown, when false it is hidden. The avatar and name follow the
     * same rules in both modes.
     */
    private boolean mIsNOHead;

    public HotTopicAdapter(Context context, OnItemViewClickListener onItemViewClickListener, boolean isNoHead) {
        this.context = context;
        this.onItemViewClickListener = onItemViewClickListener;
        mIsNOHead = isNoHead;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_hot_topic, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // With no list yet, only the row click listener is set, and the views keep whatever the
        // layout or an earlier item left in them.
        if (itemInfos != null) {
            if (mIsNOHead) {
                ((ViewHolder) holder).mIvSelectall.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mIvUserHead.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mTvUserName.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mTvUserName.setText(itemInfos.get(position).nickname);
                // An empty or null headpic hides both the avatar and the name instead of loading
                // an image. Both are set visible first because the row may be recycled from an
                // item that hid them.
                if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                    GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
                } else {
                    ((ViewHolder) holder).mIvUserHead.setVisibility(View.GONE);
                    ((ViewHolder) holder).mTvUserName.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolder) holder).mIvUserHead.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mTvUserName.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mIvSelectall.setVisibility(View.GONE);
                ((ViewHolder) holder).mTvUserName.setText(itemInfos.get(position).nickname);
                if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                    GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
                } else {
                    ((ViewHolder) holder).mIvUserHead.setVisibility(View.GONE);
                    ((ViewHolder) holder).mTvUserName.setVisibility(View.GONE);
                }
            }

            // The checkbox icon is drawn from isSelect on every bind.
            if (itemInfos.get(position).isSelect) {
                ((ViewHolder) holder).mIvSelectall.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_yes));
            } else {
                ((ViewHolder) holder).mIvSelectall.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_no));

            }
            ((ViewHolder) holder).mIvSelectall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap flips only the icon, based on the current isSelect. The flag itself
                    // is not changed here, so the next bind draws from isSelect again.
                    if (itemInfos.get(position).isSelect) {
                        ((ViewHolder) holder).mIvSelectall.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_no));
                    } else {
                        ((ViewHolder) holder).mIvSelectall.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_yes));

                    }
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 0);
                    }
                }
            });

            ((ViewHolder) holder).mIvUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 1);
                    }
                }
            });

            ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).title);
            // Only the first entry of topicImg is used as the cover, and an empty topicImg list
            // hides the cover.
            if (itemInfos.get(position).topicImg.size() > 0) {
                if (itemInfos.get(position).topicImg.get(0).imgUrl.equals("")) {
                    ((ViewHolder) holder).mIvCover.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).mIvCover.setVisibility(View.VISIBLE);

                }

                // Width and height are read as doubles and truncated toward zero by the int cast;
                // for example, 600.7 becomes 600.
                int whith = (int) Double.valueOf(itemInfos.get(position).topicImg.get(0).width).doubleValue();
                int hight = (int) Double.valueOf(itemInfos.get(position).topicImg.get(0).height).doubleValue();

                WindowManager wm1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                // Square images load at three quarters of their own size; for example, 600 by 600
                // loads at 450 by 450.
                if (whith == hight) {
                    GlideUtil.glideImg2(context, itemInfos.get(position).topicImg.get(0).imgUrl, ((ViewHolder) holder).mIvCover, (int) (whith * 0.75), (int) (hight * 0.75));
                } else if (hight > whith) {
                    // Tall images get half of the screen width minus 40 pixels, and their height
                    // keeps the aspect ratio. On a 1080-pixel screen, a 400 by 800 image gets
                    // width 520 and height 800 * 520 / 400 = 1040, before the cap below.
                    int showWhith = (wm1.getDefaultDisplay().getWidth() - 40) / 2;
                    hight = hight * showWhith / whith;
                    // The height is capped at 335 dp, converted to pixels by PixelUtil. The width
                    // stays the same, so a capped cover is shown at a different aspect ratio than
                    // the source image.
                    if (hight > PixelUtil.dp2px(context, 335)) {
                        hight = PixelUtil.dp2px(context, 335);
                    }
                    LogUtil.i("whith===" + showWhith + "hight==" + hight + "position==" + position + "pingmukuan==" + wm1.getDefaultDisplay().getWidth());
                    GlideUtil.glideImg2(context, itemInfos.get(position).topicImg.get(0).imgUrl, ((ViewHolder) holder).mIvCover, showWhith, hight);
                } else if (whith > hight) {
                    // Wide images get three quarters of the screen width minus 40. On a 1080-pixel
                    // screen, an 800 by 400 image gets width (int)(1040 * 0.75) = 780.
                    int showWhith = (int) ((wm1.getDefaultDisplay().getWidth() - 40) * 0.75);
                    // Integer math keeps the ratio, truncating any remainder: 400 * 780 / 800 =
                    // 390.
                    hight = hight * showWhith / whith;
                    GlideUtil.glideImg2(context, itemInfos.get(position).topicImg.get(0).imgUrl, ((ViewHolder) holder).mIvCover, showWhith, hight);
                }
                ((ViewHolder) holder).mIvCover.setVisibility(View.VISIBLE);

            } else {
                ((ViewHolder) holder).mIvCover.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).mTvContent.setText(itemInfos.get(position).content);
            ((ViewHolder) holder).mTvLike.setText(itemInfos.get(position).zanCount);
            ((ViewHolder) holder).mTvComment.setText(itemInfos.get(position).commentCount);
            ((ViewHolder) holder).mTvTime.setText(itemInfos.get(position).createTime);
            ((ViewHolder) holder).mTvFocusTopic.setText(itemInfos.get(position).followCount);

        }

    }

    @Override
    public int getItemCount() {
        // The row count comes from the base class's datas. itemInfos must hold at least as many
        // items, or get(position) throws while binding.
        return datas.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_head)
        RoundImageView mIvUserHead;
        @BindView(R.id.iv_selectall)
        ImageView mIvSelectall;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        @BindView(R.id.tv_focus_topic)
        TextView mTvFocusTopic;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewid);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces only itemInfos and redraws every row; the base datas, and so the row count, stay as
     * they were.
     */
    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Switches checkbox display for every row and rebinds them so the new mode shows at once.
     */
    public void reFresh(boolean isNoHead) {
        this.mIsNOHead = isNoHead;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List list) {
        // After this call the base adapter and itemInfos share the same list object, and a full
        // redraw follows.
        super.setDatas(list);
        this.itemInfos = list;
        notifyDataSetChanged();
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
