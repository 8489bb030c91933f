/*
 * Shows a list of SaleItemInfo entries as RecyclerView rows, each row being a single title
 * TextView inflated from me_item_templet. The caller passes the list in the constructor and the
 * adapter reads it directly, so later changes to that list only appear after the caller notifies
 * the adapter. A click on a row's title is passed to the listener given to setOnItemClickListener,
 * together with that row's position.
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
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;

import java.util.List;

public class TempletConfirmAdapter extends RecyclerView.Adapter {
   private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<SaleItemInfo> saleItemInfos;
    /**
     * The list is kept by reference, not copied, and must not be null because getItemCount calls
     * size() on it.
     */
    public TempletConfirmAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos=saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.me_item_templet, viewGroup, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final ViewHolder vh = (ViewHolder) viewHolder;

        final SaleItemInfo saleItemInfo = saleItemInfos.get(i);
        // A title that ValidatorUtil.isEmptyIgnoreBlank reports as empty is shown as an empty
        // string, so every bind overwrites the text a recycled row had before.
        vh.type.setText(ValidatorUtil.isEmptyIgnoreBlank(saleItemInfo.getTitle()) ? "" : saleItemInfo.getTitle());
        vh.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is the i captured when the row was bound, so it stays fixed
                    // until the row is bound again.
                    mOnItemClickListener.onItemClick(vh.type,i);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;
        public ViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a view with id title, or type stays null and binding
            // fails.
            type= (TextView) itemView.findViewById(R.id.title);
        }

    }

}
