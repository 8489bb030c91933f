/*
 * Shows a list of BaseInfo items as rows of the me_item_package_ layout, each with a title, a
 * description, a price and an image. onCreateViewHolder inflates a row, and ViewHolder looks up
 * its views once; onBindViewHolder then fills those views from the item at that position. Only the
 * view with id now reacts to taps. Its handler reports the holder's current adapter position to
 * the listener set through setOnItemClickListener.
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
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.listener.OnItemClickListener;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;

import java.util.List;

public class PackageAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, so after changing it the caller must call one of the
     * adapter's notify methods for rows to update; getItemCount reads its size on every call.
     */
    private List<BaseInfo> packageInfos;
    private Context context;

    private OnItemClickListener mOnItemClickListener;

    public PackageAdapter(Context context, List<BaseInfo> packageInfos){
        this.context = context;
        this.packageInfos = packageInfos;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.me_item_package_, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BaseInfo item = packageInfos.get(position);

        // Content and title fall back to an empty string when ValidatorUtil reports them empty, so
        // a recycled row does not keep the previous item's text in these two views.
        viewHolder.des.setText(ValidatorUtil.isEmpty(item.getContent()) ? "" : item.getContent());
        viewHolder.name.setText(ValidatorUtil.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // The price is joined to the currency sign by string concatenation, so it shows whatever
        // string form getPrice() yields.
        viewHolder.price.setText("￥" + item.getPrice());
        GlideUtil.glideImg(context, item.getOnPic(), viewHolder.iv_bg);
    }

    @Override
    public int getItemCount() {
        return packageInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private LinearLayout bg;
        private TextView des;
        private TextView name;
        private TextView price;
        private TextView opennow;
        private ImageView iv_bg;
        private LinearLayout linear;

        public ViewHolder(View view) {
            super(view);
            bg = (LinearLayout) view.findViewById(R.id.item_package_bg);
            des = (TextView) view.findViewById(R.id.des);
            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.price);
            opennow = (TextView) view.findViewById(R.id.now);
            // Only this view gets a click listener; taps elsewhere on the row are not handled by
            // this holder.
            opennow.setOnClickListener(this);
            iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
            linear = (LinearLayout) view.findViewById(R.id.item_package_linear);
        }

        @Override
        public void onClick(View v) {
            if(mOnItemClickListener != null){
                // getAdapterPosition is read at tap time rather than captured at bind time, so the
                // reported index follows later inserts and removals; it can be
                // RecyclerView.NO_POSITION while a change is still pending.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

}
