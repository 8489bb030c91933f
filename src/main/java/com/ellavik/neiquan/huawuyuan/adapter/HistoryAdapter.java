/*
 * Binds recent-search BaseInfo rows into a RecyclerView, each showing getKeyword. Each row has two
 * click targets, and both forward to the one OnItemClickListener set by the host together with the
 * row's adapter position.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;

import java.util.List;

/**
 * Recent searches. A tap on the keyword reports history_name, a tap on the cross history_delete.
 * The list is the caller's own, so removals the caller makes show after it notifies.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied. The host may change the list, but it must then notify the
     * adapter before the RecyclerView next reads counts.
     */
    private List<BaseInfo> historyInfos;
    private OnItemClickListener mOnItemClickListener;

    public HistoryAdapter(Context context, List<BaseInfo> historyInfos) {
        this.context = context;
        this.historyInfos = historyInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_searchhistory, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).name.setText(historyInfos.get(position).getKeyword());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return historyInfos == null ? 0 : historyInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The name and the cross share this one listener, so the host tells them apart by the id of
     * the view it receives.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView name;
        private ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.history_name);
            delete = (ImageView) itemView.findViewById(R.id.history_delete);
            name.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while a row is being removed or before a data
            // change is laid out. Such taps are dropped so the host never gets an index of -1.
            int position = getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }
}
