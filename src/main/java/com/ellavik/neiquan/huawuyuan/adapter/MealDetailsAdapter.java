/*
 * RecyclerView adapter for a two-level menu of BuyMealInfo entries. Each item_mealdetails_one row
 * shows the entry's title and holds a nested XRecyclerView that lists its twoMenu children through
 * MealDetailsTwoAdapter. The nested list is hidden on every bind, and tapping the row toggles it
 * between hidden and visible while also flipping the entry's isOpen flag and swapping the arrow
 * icon. The list given to the constructor is used directly as the data source.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.BuyMealInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class MealDetailsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BuyMealInfo> saleListInfoList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private MealDetailsTwoAdapter mealDetailsTwoAdapter;
    private String[] typeImgs = new String[]{"", "", "", ""};

    private String[] types;

    public MealDetailsAdapter(Context context,List<BuyMealInfo> saleListInfoList) {
        this.context = context;
        this.saleListInfoList = saleListInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mealdetails_one, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tv.setText(saleListInfoList.get(position).title);
        ((ViewHolder) holder).xRecyclerView.setVisibility(View.GONE);
        // The nested list is set up as a linear list through XRecyclerUtil, with pull-to-refresh
        // and load-more both turned off, so it shows as a fixed sublist inside the row.
        XRecyclerUtil.initRecyclerViewLinear(context, ((ViewHolder) holder).xRecyclerView, 1);
        ((ViewHolder) holder).xRecyclerView.setLoadingMoreEnabled(false);
        ((ViewHolder) holder).xRecyclerView.setPullRefreshEnabled(false);
        ((ViewHolder) holder).xRecyclerView.noMoreLoading2();
        // A child adapter is attached only when twoMenu is non-null and non-empty; otherwise the
        // nested list keeps whatever adapter a recycled holder had, or none.
        if (saleListInfoList.get(position).twoMenu != null) {
            if (saleListInfoList.get(position).twoMenu.size() > 0) {
                mealDetailsTwoAdapter = new MealDetailsTwoAdapter(context, saleListInfoList.get(position).twoMenu, saleListInfoList.get(position).type, "", "", "");
                ((ViewHolder) holder).xRecyclerView.setAdapter(mealDetailsTwoAdapter);
            }
        }
        // 点击展开或收起子菜单
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The open state is kept in the data entry's isOpen field rather than in the
                // holder. Each tap flips it together with visibility and icon: open goes to GONE
                // with icon_into, and closed goes to VISIBLE with icon_down.
                if (saleListInfoList.get(position).isOpen) {
                    ((ViewHolder) holder).xRecyclerView.setVisibility(View.GONE);
                    ((ViewHolder) holder).imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_into));
                    saleListInfoList.get(position).isOpen = false;
                } else {
                    ((ViewHolder) holder).xRecyclerView.setVisibility(View.VISIBLE);
                    saleListInfoList.get(position).isOpen = true;
                    ((ViewHolder) holder).imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_down));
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

    /**
     * Looks up the title text, arrow image and nested list views once per holder by their ids in
     * item_mealdetails_one.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private TextView tv;
        private XRecyclerView xRecyclerView;

        public ViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.item_mealdetails_tv);
            imageView = (ImageView) view.findViewById(R.id.item_mealdetails_iv);
            xRecyclerView = (XRecyclerView) view.findViewById(R.id.mealdetails_rv);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
