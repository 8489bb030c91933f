/*
 * Shows a ranking list with each entry's name, message and avatar, and marks rank by list
 * position: the first three rows show medal images and later rows show the rank number as text.
 * The row whose user_id equals the account stored in MyApplication.spUtil gets a highlight
 * background. Data comes in through setDatas, and a tap reports the row position to the listener
 * set with the OnItemClickListener overload.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.List;

public class RankingAdapter extends BaseRecycleViewAdapter {
    private List<TeamListInfo.ResponseInfoBean> itemInfos;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    public SalePositionAdapter.OnItemClickListener onItemClickListener;


    public RankingAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holders = (ViewHolder) holder;
        // Both branches set the background, so a recycled row does not keep the highlight from a
        // previous binding.
        if (MyApplication.spUtil.get("account").equals(itemInfos.get(position).user_id)) {
            holders.itemView.setBackgroundColor(context.getResources().getColor(R.color.color_red_666));
        } else {

            holders.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holders.name.setText(itemInfos.get(position).name);
        holders.content.setText(itemInfos.get(position).messes);
        GlideUtil.glideImg(context, itemInfos.get(position).headpic, holders.avatar);
        // Every bind resets to the image view, so a recycled row that showed a text rank shows the
        // medal again when needed.
        holders.imageView.setVisibility(View.VISIBLE);
        holders.textView.setVisibility(View.GONE);
        // The list position, not a rank field, decides the medals, so the displayed rank follows
        // the list's order.
        if (position == 0) {
            holders.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_one));
        } else if (position == 1) {
            holders.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_tow));
        } else if (position == 2) {
            holders.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_three));
        } else {
            holders.imageView.setVisibility(View.GONE);
            holders.textView.setVisibility(View.VISIBLE);
            // Evaluation goes left to right, so position + 1 is an integer sum before the string
            // is added: position 3 shows "4", not "31".
            holders.textView.setText(position + 1 + "");
        }
        holders.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    //当前点击的位置
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // itemInfos is null until setDatas runs.
        return itemInfos.size();
    }

    /**
     * Stores a SalePositionAdapter listener in the public field; row taps use
     * mOnItemClickListener, which the overload below sets.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setDatas(List saleItemInfos) {
        super.setDatas(saleItemInfos);
        // Keeps a typed reference for binding, then redraws every row.
        this.itemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView avatar;
        private TextView content;
        private ImageView imageView;
        private TextView textView;


        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            avatar = view.findViewById(R.id.avatar);
            content = view.findViewById(R.id.content);
            imageView = view.findViewById(R.id.answer_item_iv);
            textView = view.findViewById(R.id.answer_item_tv);


        }
    }
}
