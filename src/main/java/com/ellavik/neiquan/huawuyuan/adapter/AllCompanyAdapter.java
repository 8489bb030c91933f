/*
 * Shows company entries as RecyclerView rows, each row displaying a company name. A checked entry
 * gets a highlight text colour and a visible icon. setDatas swaps in the backing list and redraws
 * every row; onCreateViewHolder inflates item_allcompany and onBindViewHolder fills it from the
 * entry at that position. A tap on a row goes to the listener set through the OnItemClickListener
 * overload of setOnItemClickListener, together with the row position and the tag "1".
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class AllCompanyAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so getItemCount returns 0 before setDatas runs; setDatas then points this field
     * at the caller's list itself, so later changes to that list show up here.
     */
    private List<BaseInfo> itemInfos = new ArrayList<>();
    private Context context;
    private int type;

    public AllCompanyAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_allcompany, parent, false));
    }


    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Final copy of the position at bind time, because the anonymous click listener below can
        // only capture final locals.
        final int pos = position;

        if (itemInfos != null) {
            vh.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {//通过接口回调来实现项目点击
                    // The listener is read when the click happens, not when the row is bound, so a
                    // listener set after binding still gets taps on rows already on screen.
                    if (mOnItemClickListener != null) {
                        // The tag "1" marks a company row; AllProvinceAdapter sends "2" through a
                        // method with the same signature, so one receiver can tell the two lists
                        // apart.
                        mOnItemClickListener.onItemClick(pos, "1");
                    }
                }
            });
            // Both branches set the icon visibility and the text colour, because a recycled holder
            // keeps whatever state its previous row left behind.
            if (itemInfos.get(position).isCheck()) {
                vh.ivContent.setVisibility(View.VISIBLE);
                vh.textView.setTextColor(context.getResources().getColor(R.color.color_examlist));
            } else {
                vh.ivContent.setVisibility(View.GONE);
                vh.textView.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
            vh.textView.setText(itemInfos.get(position).getCompanyName());
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        private ImageView ivContent;


        public ViewHolder(View view){
            super(view);
            textView = (TextView)view.findViewById(R.id.tv_content);
            ivContent = (ImageView)view.findViewById(R.id.iv_content);
        }
    }

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * RecyclerView条目点击事件的回调接口
     */
    public interface OnItemClickListener {
        public void onItemClick(int position,String type);
    }

    private OnItemClickListener mOnItemClickListener;

    // 设置监听器，提供外部接口
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
