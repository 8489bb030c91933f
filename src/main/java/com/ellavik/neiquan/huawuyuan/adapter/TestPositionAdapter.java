/*
 * Shows SaleListInfo entries as rows from item_testcenter, each with a title. For entries that
 * carry a paperNum, a score and a second text are shown in place of the image. Data arrives either
 * through setDatas, which hands the list to BaseRecycleViewAdapter and also keeps it as itemInfos,
 * or through refresh, which replaces only itemInfos. getItemCount reads the base class's datas
 * while binding indexes itemInfos, so itemInfos needs at least as many entries as that count. Row
 * clicks go to the adapter's own position-only OnItemClickListener.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.SaleListInfo;

import java.util.List;

public class TestPositionAdapter extends BaseRecycleViewAdapter {

   private Context context;
    /**
     * These are public and can be assigned directly as well as through the setters below.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private List<SaleListInfo> itemInfos;

    public TestPositionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_testcenter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The click listener is set again on every bind, so the captured position always matches
        // the data the row now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Until setDatas or refresh supplies a list, rows keep the defaults of their layout.
        if (itemInfos != null) {
            ViewHolder tempHolder = (ViewHolder) holder;
            tempHolder.mTvTitle.setText(itemInfos.get(position).name);
            // A non-null paperNum hides the image and shows the score with the 分 suffix; for
            // example, a paperNum of 85 is shown as 85分.
            if (itemInfos.get(position).paperNum != null) {
                tempHolder.iv.setVisibility(View.GONE);
                tempHolder.tvNum.setText(itemInfos.get(position).paperNum + "分");
                tempHolder.tvNum.setVisibility(View.VISIBLE);
                tempHolder.tvHeight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The raw List is stored as List<SaleListInfo> without a check, so an element of the wrong
        // type fails only when its row is bound, with a ClassCastException.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * refresh does not pass the list to the base class, so datas, and with it getItemCount, is not
     * changed here.
     */
    public void refresh(List<SaleListInfo> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Passes only the position, unlike the two-argument listener.OnItemClickListener that the
     * other adapters use.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);

    }

    /**
     * Being static, the holder keeps no reference to the adapter; its fields are package-private
     * so the binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_testcenter_tv)
        TextView mTvTitle;
        @BindView(R.id.item_testcenter_num)
        TextView tvNum;
        @BindView(R.id.item_testcenter_height)
        TextView tvHeight;
        @BindView(R.id.item_testcenter_iv)
        ImageView iv;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Passes on a click using the position and viewtype fixed at construction.
     */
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
            // onItemViewClickListener is not checked here, so it must be non-null by the time a
            // click happens.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


}
