/*
 * Shows TeamListInfo.ResponseInfoBean records in a RecyclerView. A record with a flowTitle renders
 * as a section heading, and any other record renders as a question row with title, topic, audio
 * length and a play button. The list comes in through refresh or setDatas; both replace itemInfos
 * and redraw everything, and onBindViewHolder then reads itemInfos by position. Row taps go to
 * OnItemClickListener with the position. Play-icon taps go to OnItemViewClickListener together
 * with that row's play icon, seek bar and time label, so the caller can drive playback inside the
 * row.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 训练记录适配器
 */
public class ReportRecordsAdapter extends BaseRecycleViewAdapter {
    //子点击监听事件
    public OnItemViewClickListener onItemViewClickListener;
    //监听点击事件
    public OnItemClickListener onItemClickListener;
    public JSONObject myJsonObject;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives. refresh and setDatas replace
     * this reference with the caller's list.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;

    public ReportRecordsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reportrecords, parent, false);

        return new ViewHolder(view);
    }

    //根据position做操作是否需要子点击事件
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //设置点击监听事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each click rather than at bind time, so a listener set after binding
                // still gets clicks. The reported position is the one passed to this bind.
                if (onItemClickListener != null) {
                    //触发点击监听事件
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {
            // A non-empty flowTitle marks a heading record: only the heading block is shown and
            // the question block is hidden, so the question widgets are not filled for it.
            if (!TextUtils.isEmpty(itemInfos.get(position).flowTitle)) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.rlTitle.setVisibility(View.VISIBLE);
                viewHolder.rlQuestion.setVisibility(View.GONE);
                viewHolder.tvFlowTitle.setText(itemInfos.get(position).flowTitle);
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.rlTitle.setVisibility(View.GONE);
                viewHolder.rlQuestion.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(itemInfos.get(position).sceneContentTitle)) {
                    viewHolder.mTvTitle.setText(itemInfos.get(position).sceneContentTitle);
                } else {
                    // Empty values are written as "" explicitly because holders are reused and
                    // would otherwise keep text from an earlier row.
                    viewHolder.mTvTitle.setText("");
                }
                // audioTime must be a whole number of seconds in decimal form, or Integer.valueOf
                // throws NumberFormatException. For example, "125" is shown as 2:05.
                if (!TextUtils.isEmpty(itemInfos.get(position).audioTime)) {
                    viewHolder.mTvTime.setText(formatTime(Integer.valueOf(itemInfos.get(position).audioTime)));
                } else {
                    viewHolder.mTvTime.setText("");
                }
                // A row with a topicTitle shows the play icon and time and hides tvYiYi. A row
                // without one does the reverse, so play is offered only where there is a topic.
                if (!TextUtils.isEmpty(itemInfos.get(position).topicTitle)) {
                    viewHolder.mTvContent.setText(itemInfos.get(position).topicTitle);
                    viewHolder.ivPlay.setVisibility(View.VISIBLE);
                    viewHolder.mTvTime.setVisibility(View.VISIBLE);
                    viewHolder.tvYiYi.setVisibility(View.GONE);
                } else {
                    viewHolder.mTvContent.setText("");
                    viewHolder.ivPlay.setVisibility(View.GONE);
                    viewHolder.mTvTime.setVisibility(View.GONE);
                    viewHolder.tvYiYi.setVisibility(View.VISIBLE);
                }


                // The seek bar is display-only: it is disabled so the user cannot drag it, and its
                // padding is set to zero. The play listener hands it to the caller to update.
                viewHolder.seekBar.setEnabled(false);
                viewHolder.seekBar.setPadding(0, 0, 0, 0);
                viewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemViewClickListener != null) {
                            // viewType is always 0 here. The caller receives this row's own
                            // widgets instead of looking them up by position.
                            onItemViewClickListener.onViewClick(position, 0, viewHolder.ivPlay, viewHolder.seekBar, viewHolder.mTvTime);
                        }
                    }
                });
            }
        }

    }

    /**
     * Formats a count of seconds as minutes:seconds, with minutes unpadded and seconds padded to
     * two digits. For example, 125 gives 2:05, 600 gives 10:00 and 59 gives 0:59.
     */
    public static String formatTime(int time) {
        String min = time / 60 + "";
        String sec = time % 60 + "";
        if (time % 60 < 10) {
            sec = "0" + time % 60;
        }
        return min + ":" + sec;
    }


    //获取数据的数量
    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    //暴露给类调用的监听事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //暴露给类调用的子监听事件
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    //注意：刷新调用这个
    public void refresh(List<TeamListInfo.ResponseInfoBean> items) {
        // Keeps a reference to the caller's list, not a copy. Later changes to that list need
        // another notify call to be redrawn.
        this.itemInfos = items;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        // Also passes the list to the base class. The unchecked assignment requires
        // TeamListInfo.ResponseInfoBean items, since onBindViewHolder reads their fields.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Inner holder whose annotated fields are filled by
     * ReportRecordsAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.seekbar)
        SeekBar seekBar;
        @BindView(R.id.time2)
        TextView mTvTime;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.tv_title_flow)
        TextView tvFlowTitle;
        @BindView(R.id.testquesition_ll)
        RelativeLayout rlQuestion;
        @BindView(R.id.tv_yiyi)
        TextView tvYiYi;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //触发子点击事件监听的类，构造时需要传进来一个观察者
    class ViewClikListener implements View.OnClickListener {
        TextView tvYiYi;
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;
        ImageView ivPlay;
        SeekBar seekBar;
        TextView tvTime;


        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype, ImageView ivPlay, SeekBar seekBar, TextView tvTime) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.ivPlay = ivPlay;
            this.seekBar = seekBar;
            this.tvTime = tvTime;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype, ivPlay, seekBar, tvTime);
        }
    }



    /**
     * Callback for play-icon taps. It receives the row position, a view type, and the row's own
     * play icon, seek bar and time label.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType, ImageView ivPlay, SeekBar seekBar, TextView tvTime);
    }

    //一般将监听事件抽象成为接口是为了方便拓展；比如一个监听事件OnItemClickListener 不仅可以有点击事件还可以有长按事件
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
