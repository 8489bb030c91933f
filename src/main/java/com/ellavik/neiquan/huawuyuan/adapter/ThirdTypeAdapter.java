/*
 * Shows TypeInfo entries as RecyclerView rows from me_item_thirdtype. Each row is a text view
 * holding the entry's cname, red when the entry reports isCheck and colour 1d1d1d otherwise. A
 * null list is accepted: the row count is zero and binding does nothing. Clicks on the text go to
 * the listener from setOnItemClickListener with the bound position. A change in an entry's checked
 * state shows only after the caller notifies the adapter and the row is bound again.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.TypeInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;

import java.util.List;

public class ThirdTypeAdapter extends RecyclerView.Adapter {
   private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<TypeInfo> titles;
    public ThirdTypeAdapter(Context context,List<TypeInfo> strings) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to isCheck on these entries
        // are what a later rebind reads.
        this.titles=strings;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.me_item_thirdtype, viewGroup, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final ViewHolder vh = (ViewHolder) viewHolder;

        if (titles != null) {
            vh.type.setText(titles.get(i).getCname());
            // Both branches set a colour, so a recycled row never keeps the colour of the item it
            // showed before.
            if (titles.get(i).isCheck()) {
                vh.type.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                vh.type.setTextColor(context.getResources().getColor(R.color.color1d1d1d));
            }
            vh.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(vh.type, i);
                    }
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never binds while titles is null.
        return titles != null ? titles.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;
        public ViewHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.third_type);
        }

    }

}
