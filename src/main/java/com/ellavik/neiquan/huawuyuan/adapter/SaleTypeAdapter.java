/*
 * Renders a list of TypeInfo category names, drawing the checked one in red and the others in a
 * dark colour, and reports taps through the shared listener.OnItemClickListener. The check state
 * comes from each TypeInfo's isCheck flag, which this adapter only reads. To move the selection,
 * the caller must update the flags and then redraw.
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

public class SaleTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TypeInfo> titles;

    public SaleTypeAdapter(Context context, List<TypeInfo> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.me_item_sale_type, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // The listener is set before the clickable flag below because setOnClickListener makes the
        // view clickable again. In this order, setClickable(false) on the first item stays in
        // effect.
        vh.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(vh.type, position);
                }
            }
        });
        vh.type.setText(titles.get(position).getCname());
        if (titles.get(position).isCheck()) {
            vh.type.setTextColor(context.getResources().getColor(R.color.red));
            // Only a checked first item is made unclickable. A checked item at any other position
            // stays clickable, because setOnClickListener has just made it so.
            if (position == 0) {
                vh.type.setClickable(false);
            }
        } else {
            vh.type.setTextColor(context.getResources().getColor(R.color.color1d1d1d));
            // Restores clickability on reused holders that last showed a checked first item.
            vh.type.setClickable(true);
        }

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;

        public ViewHolder(View itemView) {
            super(itemView);
            this.type = (TextView) itemView.findViewById(R.id.type);
        }
    }

    /**
     * Shared listener type that receives the tapped TextView and the position. It is looked up at
     * click time, so it may be set after binding.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
