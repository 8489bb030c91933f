/*
 * Shows a selectable list of SaleItemInfo entries, each with a title, nickname, cover image and
 * check icon. The adapter only reads each item's selected flag. A click on a row's container
 * reports the row and its position to the OnItemClickListener, which must change the flag and call
 * refresh before the icon changes. refresh swaps in a new list and redraws every row.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;

import java.util.List;

public class ChooseTapeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference: the constructor and refresh both take the caller's list as is, and
     * getItemCount needs it non-null.
     */
    private List<SaleItemInfo> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;

    public ChooseTapeAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_choosetape, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        SaleItemInfo bean = saleItemInfos.get(position);
        // A blank title (whitespace only) shows as empty text, but the nickname is blanked only
        // when ValidatorUtil.isEmpty reports it empty.
        vh.type.setText(ValidatorUtil.isEmptyIgnoreBlank(bean.getTitle()) ? "" : bean.getTitle());
        vh.time.setText(ValidatorUtil.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        GlideUtil.glideImg(context, bean.getCover(), vh.item_sale_icon);

        // Both branches set the icon, so a recycled holder never keeps the previous row's check
        // state.
        if (bean.isSelected()){
            vh.check.setImageResource(R.mipmap.icon_check_yes);
        }else {
            vh.check.setImageResource(R.mipmap.icon_check_no);
        }

        vh.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // position is the value from this bind, and the view handed over is the row's
                    // LinearLayout, not the whole item view.
                    mOnItemClickListener.onItemClick(vh.linear, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView type;
        private TextView time;

        private ImageView check;
        private LinearLayout linear;
        private RoundImageView item_sale_icon;
        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder by id from me_item_choosetape; the title and
            // time ids map to the type and time fields.
            item_sale_icon = (RoundImageView) view.findViewById(R.id.item_sale_icon);
            linear = (LinearLayout) view.findViewById(R.id.linear);
            type = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            check = (ImageView) view.findViewById(R.id.check);
        }
    }

    public void refresh(List<SaleItemInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
}
