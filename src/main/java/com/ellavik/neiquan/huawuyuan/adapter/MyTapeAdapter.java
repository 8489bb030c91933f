/*
 * Renders SaleItemInfo entries as swipeable rows whose root view is a SlidingButtonView that
 * reports its menu state back to this adapter. The adapter tracks at most one open menu in mMenu.
 * onMenuIsOpen records it, and onDownOrMove closes it when the user touches a different row. A tap
 * on the row content while a menu is open only closes that menu; otherwise the tap goes to
 * onItemClick. A tap on the delete button goes to onDeleteBtnCilck. The listener must be set
 * through setOnIonSlidingViewClickListener before any tap, because both handlers call it without a
 * null check.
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
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;
import com.ellavik.neiquan.huawuyuan.customview.SlidingButtonView;
import com.ellavik.neiquan.huawuyuan.info.SaleItemInfo;
import com.ellavik.neiquan.huawuyuan.util.ScreenUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;

import java.util.List;

public class MyTapeAdapter extends RecyclerView.Adapter<MyTapeAdapter.MyViewHolder> implements
        SlidingButtonView.IonSlidingButtonListener {

    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    /**
     * A value of null means no row's menu is open; any other value is the row whose menu was
     * reported open.
     */
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener ionSlidingViewClickListener;

    public MyTapeAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SaleItemInfo info = saleItemInfos.get(position);
        holder.title.setText(ValidatorUtil.isEmpty(info.getTitle()) ? "" : info.getTitle());
        // The content is forced to the full screen width, so anything else in the sliding row
        // starts beyond the visible width until the row is slid.
        holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        // 绑定单击的事件
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // The position is read when the tap happens, so it stays current after items
                    // shift. The delete handler instead uses the position captured at bind time.
                    int n = holder.getLayoutPosition();//正确位置
                    ionSlidingViewClickListener.onItemClick(v, n);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_collection, parent, false));
    }


    public void refresh(List<SaleItemInfo> saleItemInfos) {
        // The passed list is stored as is and every row is rebound; a null list would make
        // getItemCount throw.
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // The cast relies on each row root being a SlidingButtonView, which the ViewHolder
        // constructor also assumes.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            // Touching the row whose menu is already open leaves it open; touching any other row
            // closes it.
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // This requires an open menu: with mMenu null it throws a NullPointerException. In this
        // adapter it is only called after menuIsOpen returns true.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 是否有菜单打开
     */
    public Boolean menuIsOpen() {
        // The result is true exactly when a menu was recorded and not yet closed.
        if (mMenu != null) {
            return true;
        }
        return false;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView icon;
        private TextView title, des;
        private LinearLayout linear;
        public TextView delete;
        public ViewGroup layout_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.icon = (RoundImageView) itemView.findViewById(R.id.icon);
            this.linear = (LinearLayout) itemView.findViewById(R.id.item_sale_linear);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.delete = (TextView) itemView.findViewById(R.id.delete);
            // The next statement casts the inflated root to SlidingButtonView and registers this
            // adapter, so every row reports open and touch events to the same mMenu tracking.
            this.layout_content = (ViewGroup) itemView.findViewById(R.id.layout_content);
            ((SlidingButtonView) itemView).setSlidingButtonListener(MyTapeAdapter.this);
        }

    }


    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }
}
