/*
 * Lists SaleListInfo items as single text rows showing each item's comment, and reports row taps.
 * setDatas must run before the list is laid out, because itemInfos is null until then and both
 * getItemCount and binding read it. A tap calls whichever of the two click listeners are set, this
 * class's own and one of SalePositionAdapter's type, then rebinds every row.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;

import java.util.List;

public class StringSteamAdapter extends BaseRecycleViewAdapter {
    private List<SaleListInfo> itemInfos;
    private Context context;

    public StringSteamAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the adapter's context rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_stringsteam, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        ((ViewHolder) holder).day.setText(itemInfos.get(position).comment);

        // Both listeners get the same position; either may be null and is then skipped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

                // Rebinds all rows after the callbacks, so any change they made to the data shows
                // at once.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return  itemInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView day;


        public ViewHolder(View view) {
            super(view);
            day = (TextView) view.findViewById(R.id.item_buymeal_day);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    /**
     * Separate slot for SalePositionAdapter's listener type. setOnItemClickListener is overloaded,
     * and the argument's static type picks which slot is set.
     */
    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;


    }

    @Override
    public void setDatas(List datas) {
        // Stores the list in the base class and as itemInfos, taken unchecked as
        // List<SaleListInfo>, then redraws.
        super.setDatas(datas);

        this.itemInfos = datas;
        notifyDataSetChanged();
    }

}
