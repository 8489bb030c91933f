/*
 * Shows BaseInfo hot words, one getTitle per row, from a list the host owns. A tap on the word
 * text is forwarded with its position to the shared OnItemClickListener.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;

import java.util.List;

/**
 * Hot search words, one title per row. A tap reports the word's view and position.
 */
public class HotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list itself, not a copy. The host must notify after changing it.
     */
    private List<BaseInfo> hotInfos;
    private OnItemClickListener mOnItemClickListener;

    public HotAdapter(Context context, List<BaseInfo> hotInfos) {
        this.context = context;
        this.hotInfos = hotInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_hotword, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).hot.setText(hotInfos.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter shows no rows.
        return hotInfos == null ? 0 : hotInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView hot;

        public ViewHolder(View itemView) {
            super(itemView);
            hot = (TextView) itemView.findViewById(R.id.hot);
            // The text view, not the whole row, takes the tap and is the view reported.
            hot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps during removal or relayout carry NO_POSITION and are skipped.
            int position = getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }
}
