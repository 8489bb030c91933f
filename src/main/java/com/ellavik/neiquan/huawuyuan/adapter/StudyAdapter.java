/*
 * Shows SaleItemInfo titles in rows whose root is a SlidingButtonView with a delete button, and
 * closes an open row menu when another row is touched. Each row view registers this adapter as its
 * sliding listener. Rows report an opened menu through onMenuIsOpen and a touch through
 * onDownOrMove, and the adapter tracks the open one in mMenu. Title and delete taps go to the
 * hosting context, which must implement IonSlidingViewClickListener.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.SlidingButtonView;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.ScreenUtil;

import java.util.List;

public class StudyAdapter extends RecyclerView.Adapter<StudyAdapter.MyViewHolder> implements SlidingButtonView.IonSlidingButtonListener {

    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    private Context context;
    private List<SaleItemInfo> saleItemInfos;

    /**
     * The row whose menu is open, or null; menuIsOpen is only a null test on it.
     */
    private SlidingButtonView mMenu = null;
    public StudyAdapter(Context context,List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        // The cast throws ClassCastException if the context does not implement the callback
        // interface.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }
    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final SaleItemInfo saleItemInfo = saleItemInfos.get(position);
        holder.title.setText(saleItemInfo.getTitle());

        // The existing params are changed in place to one screen width, so the content part fills
        // the screen.
        ViewGroup.LayoutParams layoutParams = holder.layout_content.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        //为手机屏幕的宽度
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否有删除菜单打开
                if (menuIsOpen()) {
                    //有菜单打开则关闭菜单
                    closeMenu();
                } else {
                    // Reached only when no menu is open; a tap while one is open just closes it.
                    mIDeleteBtnClickListener.onItemClick(v, position);
                }

            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete taps are forwarded whatever the menu state.
                mIDeleteBtnClickListener.onDeleteBtnCilck(view, position);
            }
        });

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.me_item_study, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Called by a row when its menu opens. The cast assumes the view passed is a
        // SlidingButtonView.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            // Touching the row whose menu is open leaves it open; touching any other row closes
            // it.
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Needs an open menu, since a null mMenu throws NullPointerException; the callers here
        // test menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView delete;
        public TextView title;
        public ViewGroup layout_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            delete = (TextView) itemView.findViewById(R.id.delete);
            title = (TextView) itemView.findViewById(R.id.title);
            layout_content = (ViewGroup) itemView.findViewById(R.id.layout_content);
            ((SlidingButtonView) itemView).setSlidingButtonListener(StudyAdapter.this);
        }


    }

    public interface IonSlidingViewClickListener {

        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    /**
     * Swaps the list and redraws; mMenu is left as it is.
     */
    public void refresh(List<SaleItemInfo> saleItemInfos) {

        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
}
