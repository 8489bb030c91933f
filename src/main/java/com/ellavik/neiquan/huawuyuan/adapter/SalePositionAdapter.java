/*
 * Shows SaleListInfo packages in a RecyclerView. Each row has a name, an image, the first
 * non-empty line of its HTML content, and either a price label or a purchased label. The list
 * arrives through setDatas, which also passes it to BaseRecycleViewAdapter, or through refresh.
 * onBindViewHolder reads it by position from itemInfos, while getItemCount reads the base class's
 * datas. The type string given at construction controls section layout: for type "0", fixed
 * positions get headings and bottom dividers, so that mode depends on the list arriving in a fixed
 * order.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.List;

/**
 * 课程适配器
 */
public class SalePositionAdapter extends BaseRecycleViewAdapter {
    //子点击监听事件
    public OnItemViewClickListener onItemViewClickListener;
    //监听点击事件
    public OnItemClickListener onItemClickListener;
    private List<SaleListInfo> itemInfos;
    /**
     * Compared with "0" in onBindViewHolder. An empty value or any other value skips headings and
     * dividers.
     */
    public String type = "";


    private Context context;

    public SalePositionAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selecposition, parent, false);

        return new ViewHolder(view);
    }

    //根据position做操作是否需要子点击事件
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //设置点击监听事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the listener may be set after binding. It reports the
                // position given to this bind.
                if (onItemClickListener != null) {
                    //触发点击监听事件
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.mTvTitle.setText(itemInfos.get(position).name);
            GlideUtil.glideImgRoundInt(context, itemInfos.get(position).mealImg, viewHolder.icon, 8);

            //根据状态显示价格：2 免费，3 敬请期待，其他显示价格
            if (itemInfos.get(position).status != null && itemInfos.get(position).status.equals("2")) {
                viewHolder.tvMon.setVisibility(View.GONE);
                viewHolder.mTvPreice.setText("免费");
                viewHolder.mTvPreice.setTextColor(context.getResources().getColor(R.color.btn_login_normal));
            } else if (itemInfos.get(position).status != null && itemInfos.get(position).status.equals("3")) {
                viewHolder.tvMon.setVisibility(View.GONE);
                viewHolder.mTvPreice.setText("敬请期待");
                viewHolder.mTvPreice.setTextColor(context.getResources().getColor(R.color.color_999));
            } else {
                viewHolder.tvMon.setVisibility(View.VISIBLE);
                viewHolder.mTvPreice.setText(itemInfos.get(position).price + "/30天");
                viewHolder.mTvPreice.setTextColor(context.getResources().getColor(R.color.red));
            }
            // isBuy "1" swaps the whole price block for the purchased label. Any other value,
            // empty or null, shows the price block again, which matters because holders are
            // reused.
            if (!TextUtils.isEmpty(itemInfos.get(position).isBuy) && itemInfos.get(position).isBuy.equals("1")) {
                viewHolder.tvisBuy.setVisibility(View.VISIBLE);
                viewHolder.mLLPrice.setVisibility(View.GONE);
            } else {
                viewHolder.tvisBuy.setVisibility(View.GONE);
                viewHolder.mLLPrice.setVisibility(View.VISIBLE);
            }

            // content must not be null, because split is called on it directly.
            String[] arr = itemInfos.get(position).content.split("\n");

            //取第一行非空内容显示
            String content = "";
            for (int i = 0; i < arr.length; i++) {
                if (!TextUtils.isEmpty(Html.fromHtml(arr[i]))) {
                    content = arr[i];
                    break;
                }
            }
            viewHolder.mTvContetn.setText(Html.fromHtml(content));
            GlideUtil.glideImgRoundInt(context, itemInfos.get(position).mealImg, viewHolder.icon, 8);
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("0")) {
                    // 标题部分
                    if (position == 0) {
                        viewHolder.tvTitle.setText("免费套餐");
                        viewHolder.tvTitle.setVisibility(View.VISIBLE);
                    } else if (position == 4) {
                        viewHolder.tvTitle.setText("综合训练套餐");
                        viewHolder.tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tvTitle.setVisibility(View.GONE);
                    }
                    // 灰色的底部
                    if (position == 3 || position == 6 || position == 11 || position == itemInfos.size() - 1) {
                        viewHolder.viewBtoom.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.viewBtoom.setVisibility(View.GONE);
                    }
                }
            }
        }


    }


    //获取数据的数量
    @Override
    public int getItemCount() {
        // Counts the datas held by BaseRecycleViewAdapter rather than itemInfos. setDatas also
        // passes its list to super.setDatas.
        return datas.size();
    }

    //暴露给类调用的监听事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //暴露给类调用的子监听事件
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    //注意：刷新调用这个
    public void refresh(List<SaleListInfo> items) {
        // Replaces only itemInfos, then redraws.
        this.itemInfos = items;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // Unchecked assignment: the list must hold SaleListInfo items, because onBindViewHolder
        // reads their fields.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Static holder filled by SalePositionAdapter$ViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_seleposition_iv)
        ImageView icon;
        @BindView(R.id.item_seleposition_price)
        TextView mTvPreice;
        @BindView(R.id.item_seleposition_title)
        TextView mTvTitle;
        @BindView(R.id.item_seleposition_mon)
        TextView tvMon;
        @BindView(R.id.item_sale_linear)
        LinearLayout mLLPrice;
        @BindView(R.id.item_seleposition_content)
        TextView mTvContetn;
        @BindView(R.id.tv_isbuy)
        TextView tvisBuy;
        @BindView(R.id.item_title_tv)
        TextView tvTitle;
        @BindView(R.id.item_btoom)
        View viewBtoom;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //触发子点击事件监听的类，构造时需要传进来一个观察者
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;


        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


    //一般将监听事件抽象成为接口是为了方便拓展；比如一个监听事件OnItemClickListener 不仅可以有点击事件还可以有长按事件
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Callback taking a position and a view type. setOnItemViewClickListener stores it.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }
}
