/*
 * Shows a row of category tabs from TypeInfo entries, each tab showing the category name, with the
 * screen width shared equally among them. The checked entry is drawn red on white and the others
 * dark on the layout background. A tab click reports the tab and its position to the
 * OnItemClickListener, which is left to update the check flags and redraw.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.TypeInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.ScreenUtil;

import java.util.List;

public class CollectionTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TypeInfo> titles;
    private OnItemClickListener mOnItemClickListener;

    public CollectionTypeAdapter(Context context, List<TypeInfo> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_sale_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        // The listener is reattached on each bind, so the position it passes is the one from this
        // bind.
        vh.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(vh.type, position);
                }
            }
        });

        vh.type.setText(titles.get(position).getCname());

        // Both branches set the text and background colors, so a recycled tab always follows the
        // current isCheck value.
        if (titles.get(position).isCheck()){
            vh.type.setTextColor(context.getResources().getColor(R.color.red));
            vh.type.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            vh.type.setTextColor(context.getResources().getColor(R.color.dark_black));
            vh.type.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));

        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView type;

        public ViewHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.type);

            // Splits the screen width evenly among the tabs, e.g. 1080 pixels over 4 titles gives
            // 270 each; the size check skips this for an empty list, avoiding division by zero.
            // The width is set when the holder is created, so a later change in list size does not
            // resize existing tabs.
            if (titles.size() <= titles.size() && titles.size() != 0) {
                // The cast requires the tab's parent in me_item_sale_type to be a LinearLayout.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) type.getLayoutParams(); //取控件textView当前的布局参数
                linearParams.width = ScreenUtil.getScreenWidth(context) / titles.size();// 屏幕宽度按分类数平分
                type.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            }
        }
    }
}
