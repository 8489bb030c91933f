/*
 * Shows SaleItemInfo titles as rows with a selected or unselected icon beside the text, and
 * reports taps on the title to an OnItemClickListener. The row at position 0 is always drawn as
 * selected and made not clickable. The list passed to the constructor is read directly for each
 * bind and count, so the caller's changes to it show once the adapter is notified.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.TextDrawableUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;

import java.util.List;

public class TempletAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    public TempletAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_templet, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        SaleItemInfo saleItemInfo =  saleItemInfos.get(position);
        // A null item leaves the holder's previous text, icon and listener in place.
        if (saleItemInfo != null) {
            // Titles that ValidatorUtil.isEmptyIgnoreBlank judges blank are shown as an empty
            // string.
            vh.type.setText(ValidatorUtil.isEmptyIgnoreBlank(saleItemInfo.getTitle()) ? "" : saleItemInfo.getTitle());
            // setOnClickListener also makes the view clickable, so each bind re-enables clicks on
            // a recycled holder that last showed row 0.
            vh.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped when no listener is set. The listener gets the title view
                    // and this bind's position.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(vh.type, position);
                    }
                }
            });
            // The icon follows the item's selected flag; the last argument, 3, is passed to
            // TextDrawableUtil as given.
            if (saleItemInfo.isSelected()) {
                TextDrawableUtil.settingTextDrawable(context, vh.type, R.mipmap.icon_selected, 3);
            } else {
                TextDrawableUtil.settingTextDrawable(context, vh.type, R.mipmap.icon_check_no, 3);
            }

            // Position 0 overrides the flag above: it always shows icon_selected, and because
            // setClickable(false) comes after setOnClickListener, it ends up not clickable.
            if (position == 0) {
                TextDrawableUtil.settingTextDrawable(context, vh.type, R.mipmap.icon_selected, 3);
                vh.type.setClickable(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView type;


        public ViewHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.title);
        }
    }


    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {

        // Replaces any earlier listener; null turns tap reporting off.
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
