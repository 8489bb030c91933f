/*
 * Lists SaleItemInfo entries as swipeable rows, each showing a cover image, title, nickname and
 * view count, through the SwipeMenuAdapter base from the yanzhenjie swipe RecyclerView library.
 * The base class calls onCreateContentView to inflate the row content and onCompatCreateViewHolder
 * to build a holder on that content view. onBindViewHolder then fills the holder from
 * saleItemInfos. Taps on a row's linear layout go to the shared listener.OnItemClickListener with
 * that view and the position, and refresh swaps in a new list.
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
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class SaleAdapter extends SwipeMenuAdapter<SaleAdapter.DefaultViewHolder> {
    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    /**
     * When true, each holder hides its into image. The value is read once per holder at
     * construction. Only the three-argument constructor sets it; the others leave it false.
     */
    private boolean hideInto;

    public SaleAdapter(Context context, List<SaleItemInfo> saleItemInfos, boolean hideInto) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.hideInto = hideInto;
    }

    public SaleAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    /**
     * Leaves saleItemInfos null. getItemCount reads it without a check, so refresh must supply a
     * list before the RecyclerView asks for a count.
     */
    public SaleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int i) {
        return LayoutInflater.from(context).inflate(R.layout.me_item_sale, viewGroup, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at click time, so setOnItemClickListener can be called after rows are
                // bound. It reports the position given to this bind.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.linear, position);
                }
            }
        });
        if (null != saleItemInfos) {
            SaleItemInfo saleItemInfo = saleItemInfos.get(position);
            if (null != saleItemInfo) {
                // Missing nickname and title become "", so a reused row does not keep earlier
                // text.
                holder.des.setText(ValidatorUtil.isEmpty(saleItemInfo.getNickname()) ? "" : saleItemInfo.getNickname());
                holder.title.setText(ValidatorUtil.isEmpty(saleItemInfo.getTitle()) ? "" : saleItemInfo.getTitle());
                // clickNum is followed by 人浏览 (people viewed); for example, 12 shows as 12人浏览.
                holder.visitor.setText(saleItemInfo.getClickNum() + "人浏览");
                GlideUtil.glideImgRoundInt(context, saleItemInfo.getCover(), holder.icon, 10);
            }

        }

    }


    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    /**
     * Inner class so its constructor can read the adapter's hideInto. Views are looked up by id
     * once per holder, not on each bind.
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear;
        private ImageView icon;
        private ImageView into;

        private TextView title;
        private TextView visitor;
        private TextView des;

        public DefaultViewHolder(View rootView) {
            super(rootView);
            this.linear = (LinearLayout) rootView.findViewById(R.id.item_sale_linear);
            this.icon = (ImageView) rootView.findViewById(R.id.item_sale_icon);
            this.title = (TextView) rootView.findViewById(R.id.item_sale_title);
            this.des = (TextView) rootView.findViewById(R.id.item_sale_des);
            this.visitor = (TextView) rootView.findViewById(R.id.item_sale_visitor);
            this.into = (ImageView) rootView.findViewById(R.id.into);
            if (hideInto) {
                into.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Shared listener type that receives the tapped view as well as the position.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void refresh(List<SaleItemInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }


}
