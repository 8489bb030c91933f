/*
 * Lists TypeInfo entries by city name. A checked entry shows the ivContent icon and text in
 * color_examlist. Unchecked entries hide the icon and use dark black. A tapped row reports its
 * position and the fixed tag "3" to mOnItemClickListener. Only the listener set through the
 * AllCityAdapter.OnItemClickListener overload receives row taps. Data arrives through setDatas,
 * which replaces itemInfos and redraws all rows.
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
import com.ellavik.neiquan.huawuyuan.info.TypeInfo;

import java.util.ArrayList;
import java.util.List;

public class AllCityAdapter extends BaseRecycleViewAdapter {

    private Context context;
    private List<TypeInfo> itemInfos = new ArrayList<>();
    private int type;
    /**
     * Holds a listener of SalePositionAdapter's type. The row click code here calls only
     * mOnItemClickListener.
     */
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    /**
     * Set by the overload that takes this class's own interface. While it is null, row taps do
     * nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public AllCityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_allcompany, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder vh = (ViewHolder) holder;

        if (itemInfos != null){

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(mOnItemClickListener != null){
                        // The tag passed on every tap is the constant "3".
                        mOnItemClickListener.onItemClick(position,"3");
                    }

                }
            });

            // The check flag drives the icon's visibility and the text colour together. A recycled
            // row never keeps the previous entry's state.
            if (itemInfos.get(position).isCheck()){
                ((ViewHolder) holder).ivContent.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).textView.setTextColor(context.getResources().getColor(R.color.color_examlist));
            }else{
                ((ViewHolder) holder).ivContent.setVisibility(View.GONE);
                ((ViewHolder) holder).textView.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
            ((ViewHolder) holder).textView.setText(itemInfos.get(position).getCity());
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list size, so itemInfos must hold a list.
        return itemInfos.size();
    }

    /**
     * Both overloads share a name, so which field gets set depends only on the static type of the
     * argument.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView ivContent;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_content);
            ivContent = (ImageView) itemView.findViewById(R.id.iv_content);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped position and a string tag.
         */
        void onItemClick(int position,String tag);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setDatas(List itemInfos) {
        // The raw List is stored as a list of TypeInfo. Its elements must be of that type, or the
        // bind step fails when it reads them.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }
}
