/*
 * Shows stored search terms as one text per row and reports a row tap by position only, through
 * its own OnItemClickListener. refresh replaces the contents and clearAndAddAll empties them, and
 * both redraw the whole list.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored topic searches, one per row. The adapter keeps its own copy of the terms.
 */
public class HistorySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Never null: the constructor and refresh only add to or clear this list and never replace it,
     * so getItemCount needs no null check.
     */
    private List<String> histories = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public HistorySearchAdapter(Context context, List<String> histories) {
        this.context = context;
        // A null argument leaves the list empty.
        if (histories != null) {
            this.histories.addAll(histories);
        }
    }

    /**
     * Shows the given terms instead of the current ones.
     */
    public void refresh(List<String> list) {
        // The copy is taken before clearing. If the caller passed this adapter's own list,
        // clearing first would empty the source and leave nothing to add back.
        List<String> copy = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        histories.clear();
        histories.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * Empties the list.
     */
    public void clearAndAddAll() {
        // The list is only cleared and nothing is added back.
        histories.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_historysearch, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).name.setText(histories.get(position));
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Unlike the shared listener type, this one gets only the position and no view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.history_name);
            // The whole row view takes the tap, not just the text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap on a row that is leaving the list gives NO_POSITION and is ignored.
            int position = getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(position);
            }
        }
    }
}
