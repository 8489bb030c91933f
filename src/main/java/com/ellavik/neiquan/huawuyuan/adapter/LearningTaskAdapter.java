/*
 * Lists learning tasks in a RecyclerView, one item_learning_tasks row per
 * TeamListInfo.ResponseInfoBean. Rows arrive through refresh or setDatas, and both replace
 * itemInfos and call notifyDataSetChanged. onBindViewHolder fills the name, start time, pass count
 * and progress, each only when its text is non-empty. isLeanr, set in the constructor, decides
 * whether the go-to button shows. That button opens MealDetailsActivity with the row's mealId and
 * name, while a tap elsewhere on the row goes to the OnItemClickListener with the position.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.MealDetailsActivity;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 学习任务adapter
 */

public class LearningTaskAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * When false, bound rows hide the go-to button; the constructor always overwrites this
     * default.
     */
    public boolean isLeanr = true;
    /**
     * Replaced as a whole by refresh or setDatas rather than copied into; getItemCount reads its
     * size.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;

    public LearningTaskAdapter(Context context, boolean isLeanr) {
        this.context = context;
        this.isLeanr = isLeanr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_learning_tasks, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Captures the bind-time position; the listener field itself is read when clicked, so it
        // may be set after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // Each field is written only when its text is non-empty, so for an empty field a
            // recycled row keeps the text it showed before.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).dtCreat)) {
                ((ViewHolder) holder).mTvLearningTime.setText("开始时间：" + itemInfos.get(position).dtCreat);
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).passNum)) {
                ((ViewHolder) holder).mTvNow.setText(itemInfos.get(position).passNum);
            }
            // schedule is parsed as an integer for both the label and the bar. For example, "45"
            // shows "45%" and sets the progress to 45, while a non-numeric value makes
            // Integer.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(itemInfos.get(position).schedule)) {
                //进度百分比
                if (itemInfos.get(position).schedule.equals("0")) {
                    ((ViewHolder) holder).mTvJd.setText(0 + "%");
                } else {
                    ((ViewHolder) holder).mTvJd.setText(Integer.valueOf(itemInfos.get(position).schedule) + "%");
                }
                ((ViewHolder) holder).mPbProgressBar.setProgress(Integer.valueOf(itemInfos.get(position).schedule));
            }
            // Both branches are needed because a recycled holder keeps whichever visibility it was
            // last given.
            if (!isLeanr) {
                ((ViewHolder) holder).mTvGoto.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).mTvGoto.setVisibility(View.VISIBLE);
            }

            ((ViewHolder) holder).mTvGoto.setOnClickListener(new View.OnClickListener() {
                // itemInfos is read when the button is clicked, using the position captured at
                // bind time, so a list swapped in after binding supplies the item at that index.
                @Override
                public void onClick(View v) {
                    MealDetailsActivity.startIntent(context, "1", itemInfos.get(position).mealId, itemInfos.get(position).name);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * Swaps in the new list and redraws every row; unlike setDatas, it leaves the base class's
     * data untouched.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        this.notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        // The base class receives the list first, then all rows are redrawn from itemInfos.
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        public void onViewClick(int position, int viewtype);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.learning_time)
        TextView mTvLearningTime;
        @BindView(R.id.progressBar)
        ProgressBar mPbProgressBar;
        @BindView(R.id.tv_jind)
        TextView mTvJd;
        @BindView(R.id.tv_goto)
        TextView mTvGoto;
        @BindView(R.id.learning_now)
        TextView mTvNow;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


}
