/*
 * Shows a list of TeamInfo.Info titles and opens DesActivity for the tapped entry. The call passes
 * false, the entry's dataId, title and type. refresh(list) replaces the list and redraws it.
 * refresh() redraws the same list after it has been changed elsewhere. getItemCount reads the list
 * directly, so refresh(list) must run before the RecyclerView asks for items.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.DesActivity;
import com.ellavik.neiquan.huawuyuan.info.TeamInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;

import java.util.List;

public class WordsAnalyedAdapter extends RecyclerView.Adapter {

    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private List<TeamInfo.Info> saleItemInfos;

    public WordsAnalyedAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_courselist through the adapter's context without attaching it;
        // RecyclerView does the attaching.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_courselist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder parentHolder = (ViewHolder) holder;
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        // A null entry leaves the title view as it was.
        if (saleItemInfo != null) {
            parentHolder.groupName.setText(saleItemInfo.title);
        }

        // The listener captures this bind's entry, so a tap opens the item shown in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                DesActivity.startIntent(context,false,saleItemInfo.dataId,saleItemInfo.title,saleItemInfo.type);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list last given to refresh(list).
        return saleItemInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;

        public ViewHolder(View view) {
            super(view);

            // Finds tv_title once per holder, so binding only sets text.
            groupName = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws without replacing the list, for use after items in the current list have changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

}
