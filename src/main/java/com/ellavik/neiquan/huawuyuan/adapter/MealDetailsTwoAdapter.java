/*
 * Shows BuyMealInfo entries as one text row each and, on tap, opens one of three screens depending
 * on the entry. The checks run in a fixed order: a non-empty twoMenu opens the sub-menu screen,
 * otherwise a non-null cover opens the detail screen, otherwise the selection screen opens with
 * the entry's code. The type, id, statics and payType given to the constructor are passed
 * unchanged to the sub-menu and selection screens, never to the detail screen.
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
import com.ellavik.neiquan.huawuyuan.activity.AllChooseTapeActivity;
import com.ellavik.neiquan.huawuyuan.activity.DesActivity;
import com.ellavik.neiquan.huawuyuan.activity.MealDetailsSubMenuActivity;
import com.ellavik.neiquan.huawuyuan.info.BuyMealInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买套餐详情adapter
 */

public class MealDetailsTwoAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The empty list here is replaced by whatever the constructor receives, so getItemCount and
     * onBindViewHolder work on the caller's list.
     */
    private List<BuyMealInfo> saleListInfoList=new ArrayList<>();
    private String type;
    private String id;
    private String statics;
    private String payType;

    public MealDetailsTwoAdapter(Context context, List<BuyMealInfo> saleListInfoList,String type,String id,String statics,String payType) {
        this.context = context;
        this.saleListInfoList = saleListInfoList;
        this.type=type;
        this.id=id;
        this.statics=statics;
        this.payType=payType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mealdetails_two, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.tv.setText(saleListInfoList.get(position).title);
        // The listener captures position at bind time, so it reads saleListInfoList at that index
        // when tapped.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // twoMenu is checked first, so an entry that has both a non-empty twoMenu and a
                // cover opens the sub-menu screen. A null twoMenu and an empty one both fall
                // through.
                if(saleListInfoList.get(position).twoMenu!=null&&saleListInfoList.get(position).twoMenu.size()>0){
                    MealDetailsSubMenuActivity.startIntent(context,saleListInfoList.get(position).twoMenu,"2",type,saleListInfoList.get(position).title,id,statics,payType);
                }else if(saleListInfoList.get(position).cover!=null){
                    // The entry's own type is passed here, not the adapter's type field.
                    DesActivity.startIntent(context,false,saleListInfoList.get(position).dataId,saleListInfoList.get(position).title,saleListInfoList.get(position).type);
                }else {
                    // This is the fallback when twoMenu is null or empty and cover is null.
                    AllChooseTapeActivity.startIntent(context,type,saleListInfoList.get(position).code,"1",saleListInfoList.get(position).title,id,statics,payType);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return saleListInfoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv;
        private XRecyclerView xRecyclerView;
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.item_mealdetails_tv);
            imageView = (ImageView) itemView.findViewById(R.id.item_mealdetails_iv);
        }


        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
