/*
 * Lists SaleItemInfo entries with cover, title, nickname, click count and a toggle button. The
 * button reads "移出" with a remove icon when the entry is selected, and "加入" with an add icon
 * otherwise. Tapping it only reports the button and position to mOnItemClickListener. The adapter
 * never changes the selection itself. The caller must update the entries and call refresh, or
 * another notify method, for the label to change.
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
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.TextDrawableUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;

import java.util.List;

public class AddStudyTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;

    public AddStudyTypeAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_addstudytype, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        SaleItemInfo saleItemInfo = saleItemInfos.get(position);
        // A null entry skips every setter, including the click listener. The row keeps whatever a
        // recycled holder last showed.
        if (saleItemInfo != null) {

            // Null or empty titles and nicknames are shown as empty text.
            vh.title.setText(ValidatorUtil.isEmpty(saleItemInfo.getTitle()) ? "" : saleItemInfo.getTitle());
            vh.des.setText(ValidatorUtil.isEmpty(saleItemInfo.getNickname()) ? "" : saleItemInfo.getNickname());
            // The click count is suffixed with "人". For example, 12 shows as "12人".
            vh.visitor.setText(saleItemInfo.getClickNum() + "人");
            GlideUtil.glideImg(context, saleItemInfo.getCover(), vh.icon);
            // The label and its icon are switched together, so they always match the selected
            // state at bind time.
            if (saleItemInfo.isSelected()) {
                vh.add.setText("移出");
                TextDrawableUtil.settingTextDrawable(context, vh.add, R.mipmap.icon_remove, 1);
            } else {
                vh.add.setText("加入");
                TextDrawableUtil.settingTextDrawable(context, vh.add, R.mipmap.icon_add, 1);
            }
            // A new listener is set on every bind, replacing the previous one on a recycled view
            // so the reported position matches this bind.
            vh.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(vh.add,position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // No null check is made, so saleItemInfos must always hold a list.
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void refresh(List<SaleItemInfo> saleItemInfos) {
        // Keeps the caller's list itself and redraws every row from it.
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Looks up all views once per holder, so binding only sets their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear;
        private RoundImageView icon;
        private TextView title;
        private TextView des;
        private TextView visitor;
        private TextView add;

        public ViewHolder(View itemView) {
            super(itemView);
            linear = (LinearLayout) itemView.findViewById(R.id.linear);
            icon = (RoundImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            des = (TextView) itemView.findViewById(R.id.des);
            visitor = (TextView) itemView.findViewById(R.id.visitor);
            add = (TextView) itemView.findViewById(R.id.add);
        }

    }
}
