/*
 * Lists work log entries as swipeable rows, each a SlidingButtonView with a delete button. The
 * adapter registers itself as every row's sliding listener and keeps the one row whose menu is
 * open in mMenu. onMenuIsOpen records that row, onDownOrMove closes it when another row is
 * touched, and a tap on any row while it is open only closes it. Item taps and delete taps go to
 * the IonSlidingViewClickListener, which must be set before the first tap.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.SlidingButtonView;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.ScreenUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;

import java.util.List;

public class WorkLogAdapter extends RecyclerView.Adapter<WorkLogAdapter.MyViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    private Context context;

    private List<SaleItemInfo> saleItemInfos;
    /**
     * Null when no menu is open. menuIsOpen is only a null check on this field.
     */
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener ionSlidingViewClickListener;

    public WorkLogAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SaleItemInfo infoNew = saleItemInfos.get(position);
        // A missing title or date shows as an empty string, so a recycled row never keeps the
        // previous entry's text.
        holder.title.setText(ValidatorUtil.isEmpty(infoNew.getTitle()) ? "" : infoNew.getTitle());
        holder.time.setText(ValidatorUtil.isEmpty(infoNew.getDtCreat()) ? "" : infoNew.getDtCreat());

        // Sets the content area to the full screen width on every bind, before the row is laid
        // out.
        holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);


        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a menu is open, the first tap only closes it and the item callback is not
                // fired.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    ionSlidingViewClickListener.onItemClick(v, position);
                }
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. The adapter removes nothing itself;
                // list changes come in through refresh.
                ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
            }
        });

    }

    @Override
    public WorkLogAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_worklog, parent, false));
        return holder;
    }


    /**
     * 更新saleItemInfos
     */
    public void refresh(List<SaleItemInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        this.notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linear;
        private TextView title, time;
        public TextView delete;
        public ViewGroup layout_content;

        public MyViewHolder(View view) {
            super(view);
            linear = (LinearLayout) view.findViewById(R.id.item_sale_linear);
            title = (TextView) view.findViewById(R.id.item_title);
            time = (TextView) view.findViewById(R.id.item_time);
            delete = (TextView) view.findViewById(R.id.delete);
            layout_content = (ViewGroup) view.findViewById(R.id.layout_content);

            ((SlidingButtonView) view).setSlidingButtonListener(WorkLogAdapter.this);
        }
    }

    /**
     * 删除菜单打开信息接收
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    /**
     * 滑动或者点击了Item监听
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            // Touching the same row keeps its menu open, while touching any other row closes it
            // first.
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Requires an open menu because it dereferences mMenu, which is why the callers check
        // menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 判断是否有菜单打开
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

}
