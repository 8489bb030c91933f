/*
 * Shows TeamInfo.UserTarget entries as item_prp rows, each with a title, content and creation
 * date. Binding copies each non-empty text field into the ButterKnife-bound holder and turns
 * dtCreat, a millisecond timestamp string, into a yyyy-MM-dd date through timedate. Lists arrive
 * through refresh or setDatas, and a row tap reports its bound position to onItemClickListener.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PRPOutLineAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so getItemCount returns 0 before any data is set.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public PRPOutLineAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prp, parent, false);
        PRPOutLineAdapter.ViewHolder gvh = new PRPOutLineAdapter.ViewHolder(view);
        return gvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final copy for the anonymous listener. It holds the position from this bind, not a live
        // one.
        final int clickedPosition = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(clickedPosition);
                }
            }
        });

        if (itemInfos != null) {

            // An empty or null value skips setText, so the view keeps whatever it showed before.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)){
                ((PRPOutLineAdapter.ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                ((PRPOutLineAdapter.ViewHolder) holder).mTvTc.setText(itemInfos.get(position).content);
            }
            // dtCreat must be a decimal string of milliseconds since the epoch, or timedate's
            // parse fails.
            if (!TextUtils.isEmpty(itemInfos.get(position).dtCreat)) {
                ((PRPOutLineAdapter.ViewHolder) holder).tvTime.setText(timedate(itemInfos.get(position).dtCreat));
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


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Keeps the caller's list itself, then rebinds every row.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvTc;
        @BindView(R.id.tv_time)
        TextView tvTime;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a fixed position and viewtype and forwards both to OnItemViewClickListener, with no
     * null check on it.
     */
    class ViewClikListener implements View.OnClickListener {
        PRPOutLineAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(PRPOutLineAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /***
     * 毫秒时间戳格式化为 yyyy-MM-dd
     */
    public static String timedate(String time) {
        // Long.valueOf throws NumberFormatException on non-numeric input. The formatter uses the
        // device's default time zone, so one value can give different dates on different devices.
        // For example, "86400000" is 1970-01-02 in UTC but 1970-01-01 in zones west of UTC.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long millis = Long.valueOf(time);
        return sdr.format(new Date(millis));
    }
}
