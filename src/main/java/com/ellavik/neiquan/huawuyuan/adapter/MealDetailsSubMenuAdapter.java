/*
 * RecyclerView adapter for a flat list of BuyMealInfo titles, each in an item_mealdetailssubmenu
 * row. The list passed to the constructor is the data source. A tap on a row reports its position
 * to the listener installed through setOnItemClickListener, which uses this class's own nested
 * OnItemClickListener interface.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.BuyMealInfo;

import java.util.ArrayList;
import java.util.List;

public class MealDetailsSubMenuAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BuyMealInfo> saleListInfoList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private MealDetailsTwoAdapter mealDetailsTwoAdapter;
    public OnItemClickListener onItemClickListener;

    public MealDetailsSubMenuAdapter(Context context, List<BuyMealInfo> saleListInfoList) {
        this.context = context;
        this.saleListInfoList = saleListInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mealdetailssubmenu, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ((ViewHolder) holder).tv.setText(saleListInfoList.get(position).title);

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mOnItemClickListener, the field the setter fills, is read at click time, so a
                // listener set after binding still receives taps; with none set, taps are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return saleListInfoList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv;

        public ViewHolder(View view) {
            super(view);
            // The title view uses the same id, item_mealdetails_tv, that MealDetailsAdapter looks
            // up in its own row layout.
            tv = (TextView) view.findViewById(R.id.item_mealdetails_tv);
        }

        @Override
        public void onClick(View view) {

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
