/*
 * Lists audio items as rows showing each title and its duration formatted as HH:mm:ss. Data
 * arrives through the constructor or setDatas and is read from commentList. getItemCount, however,
 * counts the base class's datas, which the constructor does not set and setDatas passes on. A row
 * tap sends its position to onItemClickListener, and ViewClikListener can relay taps on single
 * views with a view type.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.MediaEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class AudioListAdapter extends BaseRecycleViewAdapter {

    public List<MediaEntity> commentList = new ArrayList<>();
    private boolean mIsNOHead;


    private String username;
    private String commentId;
    public JSONObject myJsonObject;

    private Context context;

    public AudioListAdapter(Context context, List<MediaEntity> list) {
        this.context = context;
        // Sets only commentList; the row count reads the base class's datas, so setDatas must
        // supply the list before rows are counted.
        this.commentList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audiolist, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is final and captured here, so the tap reports the position this row had when
        // it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {//通过接口回调来实现项目点击
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.mTvUserName.setText(commentList.get(position).title);

        // The duration is turned into a string and parsed back to a long inside timedate, so it
        // must print as a plain whole number.
        String time = timedate(commentList.get(position).duration + "");

        viewHolder.mTvContent.setText(time + "");
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.audio_name)
        TextView mTvUserName;
        @BindView(R.id.audio_time)
        TextView mTvContent;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the two @BindView fields through AudioListAdapter$ViewHolder_ViewBinding,
            // which throws if either view is absent.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // Keeps both the base class's datas, through super, and commentList pointing at the same
        // list, so the row count and row contents agree.
        this.commentList = datas;
    }


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemViewClickListener {
        public void onViewClick(int position, int viewtype);
    }


    public OnItemViewClickListener onItemViewClickListener;

    /**
     * Sends a tap on one view to the given listener with the position and view type fixed at
     * construction.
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
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Reads the number as milliseconds and formats it as a time of day in GMT, so 0 gives 00:00:00
     * and 125000 gives 00:02:05. HH wraps at 24 hours, so 90000000 (25 hours) gives 01:00:00. Text
     * that is not a whole number makes Long.valueOf throw NumberFormatException.
     */
    public static String timedate(String time) {
        long timeS = Long.valueOf(time).longValue();
        SimpleDateFormat sdr = new SimpleDateFormat("HH:mm:ss");
        sdr.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));//时间戳转换时间需要时区
        String times = sdr.format(timeS);
        return times;
    }
}
