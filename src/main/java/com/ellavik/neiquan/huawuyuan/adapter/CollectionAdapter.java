/*
 * Shows collected SaleItemInfo entries in rows that are SlidingButtonView instances, each with a
 * title, nickname, view count, rounded cover, edit icon and delete button. The isEdit and isDelete
 * flags are fixed at construction. isEdit chooses between the edit and arrow icons, and isDelete
 * decides whether delete is hidden. The adapter acts as every row's sliding listener and keeps
 * mMenu, the row whose menu is open. It closes that menu when another row is touched or any
 * content is tapped. Content, edit and delete clicks go to the IonSlidingViewClickListener with
 * the bound position.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.SlidingButtonView;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.ScreenUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.MyViewHolder>  implements SlidingButtonView.IonSlidingButtonListener{
    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    /**
     * The open row, or null when none is open; menuIsOpen checks only whether this is non-null.
     */
    private SlidingButtonView mMenu = null;       //记录侧滑打开的布局

    private boolean isEdit = false;
    private boolean isDelete = false;

    public CollectionAdapter(Context context, List<SaleItemInfo> saleItemInfos,boolean isEdit ,boolean isDelete) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isEdit = isEdit;
        this.isDelete = isDelete;
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Final copy of the position for the click listeners below, which report the index the row
        // had at its last bind.
        final int p = position;
        SaleItemInfo bean = saleItemInfos.get(position);

        holder.title.setText(ValidatorUtil.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        holder.des.setText(ValidatorUtil.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        // For example, a click count of 12 shows as "12人浏览".
        holder.visitor.setText(bean.getClickNum()+"人浏览");
        String icon_url = bean.getCover();
        GlideUtil.glideImgRoundInt(context, icon_url, holder.icon, 8);

        // Stretches the content part to the full screen width, e.g. 1080 on a 1080-pixel-wide
        // screen, so it alone fills the visible row.
        holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        // Exactly one of the edit and arrow icons is visible per row, and this runs on every bind,
        // so recycled holders follow isEdit.
        if (isEdit){
            holder.iv_edit.setVisibility(View.VISIBLE);
            holder.iv_go.setVisibility(View.GONE);
        }else {
            holder.iv_edit.setVisibility(View.GONE);
            holder.iv_go.setVisibility(View.VISIBLE);
        }

        ContextCompat.getDrawable(context,R.mipmap.edit_icon);
        holder.iv_edit.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_bianji));
        // Delete is only ever hidden here, never made visible; with isDelete true it keeps the
        // layout's own visibility.
        if (!isDelete){
            holder.delete.setVisibility(View.GONE);
        }


        //内容布局的点击事件
        holder.linear.setOnClickListener(new View.OnClickListener() {
            // While any row's menu is open, a content tap only closes that menu and is not passed
            // on; the next tap reaches the listener.
            @Override
            public void onClick(View v) {
                //如果有菜单打开，关闭
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(v, p);
                    }
                }
            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onEditBtnCilck(v, p);
                }
            }
        });

        //删除按钮的点击事件
        holder.delete.setOnClickListener(new View.OnClickListener() {
            // Delete clicks go straight to the listener without closing the open menu.
            @Override
            public void onClick(View v) {
                if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onDeleteBtnCilck(v, p);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_collection, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private LinearLayout linear;
        private TextView title;
        private TextView des;
        private TextView visitor;
        public TextView delete;
        public ViewGroup layout_content;
        private ImageView iv_edit;
        private ImageView iv_go;
        /**
         * The item layout's root must be a SlidingButtonView, because the constructor casts the
         * whole view to register this adapter as its sliding listener; any other root makes
         * creation throw ClassCastException.
         */
        public MyViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.icon);
            linear = (LinearLayout) view.findViewById(R.id.item_sale_linear);
            title = (TextView) view.findViewById(R.id.title);
            des = (TextView) view.findViewById(R.id.des);
            visitor = (TextView) view.findViewById(R.id.visitor);
            delete = (TextView) view.findViewById(R.id.delete);
            layout_content = (ViewGroup) view.findViewById(R.id.layout_content);

            iv_edit = (ImageView) view.findViewById(R.id.item_myspeech_edit);
            iv_go = (ImageView) view.findViewById(R.id.iv_go);
            //设置侧滑状态监听
            ((SlidingButtonView) view).setSlidingButtonListener(CollectionAdapter.this);
        }
    }

    public void refresh(List<SaleItemInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * 监听器。用于监听侧滑按钮的状态和点击事件
     * 点击内容区域的监听和点击删除按钮的监听
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onEditBtnCilck(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    private IonSlidingViewClickListener ionSlidingViewClickListener;

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }


    /**
     * Remembers the row whose menu just opened, replacing any earlier reference without closing
     * it.
     */
    @Override
    public void onMenuIsOpen(View view) {
        //如果有默认的有侧滑打开的menu，
        // 将此menu保存起来
        mMenu = (SlidingButtonView) view;
    }

    /**
     * On a touch down or move in a row, this closes an open menu that belongs to a different row;
     * the touched row's own menu is left alone.
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        //如果有菜单打开且不是当前的菜单则关闭
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Precondition: a menu is open. mMenu is dereferenced unchecked, so both callers here test
        // menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * @return 是否有Item已打开
     */
    public Boolean menuIsOpen() {
        // Returns a boxed Boolean; true means mMenu holds an open row.
        if (mMenu != null) {
            return true;
        }
        return false;
    }

}
