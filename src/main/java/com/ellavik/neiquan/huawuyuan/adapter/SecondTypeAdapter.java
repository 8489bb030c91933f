/*
 * Renders a list of TypeInfo entries as single text rows showing each cname. The entry whose
 * isCheck is true is tinted with the red color resource and all others with color1d1d1d. The list
 * reference is read on every bind and count, and a tap on a row's text is handed to an
 * OnItemClickListener together with the position.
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

public class SecondTypeAdapter extends RecyclerView.Adapter {
    private List<TypeInfo> titles;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's list reference, so later changes to that list show up only after the
     * caller notifies the adapter.
     */
    public SecondTypeAdapter(Context context, List<TypeInfo> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_secondtype, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;

        //根据数据赋值
        vh.type.setText(titles.get(position).getCname());
        //设置是否选中;
        if (titles.get(position).isCheck()){
            // Both branches set a color because a recycled holder still carries the color of the
            // row it showed before.
            vh.type.setTextColor(context.getResources().getColor(R.color.red));
        }else {
            vh.type.setTextColor(context.getResources().getColor(R.color.color1d1d1d));
        }

        // Only the text view is clickable, and the position reported is the one captured at this
        // bind.
        vh.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(vh.type, position);
                }
            }
        });
    }


    private void setChecked(){
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;

        public ViewHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.second_type);
        }
    }
}
