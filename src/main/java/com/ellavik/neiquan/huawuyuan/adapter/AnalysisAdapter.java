/*
 * Lists SaleItemInfo entries in rows that can slide sideways to reveal a delete button. The
 * adapter remembers at most one open row in mMenu. onMenuIsOpen records it, onDownOrMove closes it
 * when another row is touched, and a tap on the content of any row closes it before any item click
 * is reported. Item taps and delete taps go to the hosting Context, which must implement
 * IonSlidingViewClickListener.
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

public class AnalysisAdapter extends RecyclerView.Adapter<AnalysisAdapter.MyViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    /**
     * The row whose slide menu is currently open, or null when none is; closeMenu resets it to
     * null.
     */
    private SlidingButtonView mMenu = null;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    private boolean isDelete = false;

    public AnalysisAdapter(Context context, List<SaleItemInfo> saleItemInfos, boolean isDelete) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isDelete = isDelete;
        // Casts the Context, so constructing this adapter from a Context that does not implement
        // IonSlidingViewClickListener throws ClassCastException.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SaleItemInfo saleItemInfo = saleItemInfos.get(position);
        holder.title.setText(saleItemInfo.getTitle());
        // "1" shows 未完成 and "0" clears the text; for any other value, null included, neither
        // branch runs and the state text keeps whatever the recycled holder last showed.
        if ("1".equals(saleItemInfos.get(position).getIsShelves())) {
            holder.state.setText("未完成");
        } else if ("0".equals(saleItemInfos.get(position).getIsShelves())) {
            holder.state.setText("");
        }
        // Sizes the content area to the full screen width, so inside the sliding row the content
        // alone spans the screen.
        holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        // The single isDelete flag from the constructor decides the delete button for every row at
        // once.
        if (isDelete) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果有菜单开启，关闭菜单
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    mIDeleteBtnClickListener.onItemClick(v, position);
                }

            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time and is passed to the host unchanged.
                mIDeleteBtnClickListener.onDeleteBtnCilck(v, position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_analysis, parent,
                false));
        return myViewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView delete;
        public TextView title;
        public TextView state;
        public ViewGroup layout_content;


        public MyViewHolder(View itemView) {
            super(itemView);
            state = (TextView) itemView.findViewById(R.id.state);
            delete = (TextView) itemView.findViewById(R.id.delete);
            title = (TextView) itemView.findViewById(R.id.title);
            layout_content = (ViewGroup) itemView.findViewById(R.id.layout_content);
            ((SlidingButtonView) itemView).setSlidingButtonListener(AnalysisAdapter.this);
        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonVie) {
        // Closing the open menu when a different row is pressed or dragged keeps at most one menu
        // open; touching the open row itself leaves it alone.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonVie) {
                closeMenu();
            }
        }
    }

    public void closeMenu() {
        // Needs mMenu to be non-null; the callers in this class check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * 刷新data
     */
    public void refresh(List<SaleItemInfo> saleItemInfos) {
        // Keeps the caller's list itself rather than a copy, then redraws every row.
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }


    /**
     * 删除item按钮的监听接口
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }


}
