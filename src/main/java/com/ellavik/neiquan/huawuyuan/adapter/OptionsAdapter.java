/*
 * Shows SaleListInfo answer options as rows, each with a label (op) and text. Checked options are
 * drawn in red with the test_option_pre badge, and the rest in color_666 with test_option. The an
 * string given at construction decides whether rows respond to taps: with "an" they only display
 * state, otherwise a tap reports its position to mOnItemClickListener. Items arrive only through
 * setDatas, which also passes them to the base adapter and triggers a full rebind.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;

import java.util.List;

public class OptionsAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Null until setDatas runs, and getItemCount dereferences it, so setDatas must be called
     * before the adapter is attached.
     */
    private List<SaleListInfo> itemInfos;
    private OnItemClickListener mOnItemClickListener;
    private String type;
    /**
     * Compared with equals on every bind, so it must not be null.
     */
    private String an;//为"an"时只显示选中状态，不响应点击
    /**
     * Set only by the overload taking SalePositionAdapter.OnItemClickListener. Binding in this
     * class calls mOnItemClickListener instead.
     */
    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    public OptionsAdapter(Context context, String type, String an) {
        this.context = context;
        this.type = type;
        this.an = an;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_options, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final ViewHolder holder = (ViewHolder) holder1;
        if (itemInfos != null) {

            holder.num.setText(itemInfos.get(position).op);
            holder.content.setText(itemInfos.get(position).content);

            itemInfos.get(position).type.equals("1");


            // Both branches set colour and badge on every bind, so a recycled row never keeps the
            // checked look of an earlier item.
            if (itemInfos.get(position).isCheck) {
                holder.content.setTextColor(context.getResources().getColor(R.color.red));
                holder.num.setTextColor(context.getResources().getColor(R.color.white));
                holder.num.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_option_pre));
            } else {
                holder.content.setTextColor(context.getResources().getColor(R.color.color_666));
                holder.num.setTextColor(context.getResources().getColor(R.color.color_666));
                holder.num.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_option));
            }

            if (an.equals("an")) {
                if (itemInfos.get(position).isCheck) {
                    holder.content.setTextColor(context.getResources().getColor(R.color.red));
                    holder.num.setTextColor(context.getResources().getColor(R.color.white));
                    holder.num.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_option_pre));
                } else {
                    holder.content.setTextColor(context.getResources().getColor(R.color.color_666));
                    holder.num.setTextColor(context.getResources().getColor(R.color.color_666));
                    holder.num.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.test_option));
                }
            } else {
                // Only this branch attaches a listener. The position passed back is the one
                // captured at bind time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }

                    }
                });
            }


        }


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView num, content;

        public ViewHolder(View view) {
            super(view);
            num = (TextView) view.findViewById(R.id.item_options_num);
            content = (TextView) view.findViewById(R.id.item_options_content);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Overload that fills the public SalePositionAdapter-typed field, not the one used by row
     * taps.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Sets the listener that row taps call when an is not "an".
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
