/*
 * Shows one row per PersonalGoalsInfo.Info in a RecyclerView, using the item_statementanalysis
 * layout. onCreateViewHolder inflates a row and wraps it in a ViewHolder whose ButterKnife bind
 * fills its TextViews. onBindViewHolder blanks those views, copies the item's text fields into
 * them, and computes two percentages from pairs of numeric strings. The list is replaced as a
 * whole through refresh or setDatas, each followed by notifyDataSetChanged. A tap on a row reports
 * its bound position to onItemClickListener.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.info.PersonalGoalsInfo;

import java.util.ArrayList;
import java.util.List;

public class NewWorkLogAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 until data arrives.
     */
    private List<PersonalGoalsInfo.Info> itemInfos = new ArrayList<>();

    private Context context;
    /**
     * Optional. A row tap does nothing while this is null.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public NewWorkLogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statementanalysis, parent, false);
        NewWorkLogAdapter.ViewHolder gvh = new NewWorkLogAdapter.ViewHolder(view);
        return gvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Copied into a final local so the anonymous listener can capture it. The value is the
        // position at bind time and is not updated if items move without a rebind.
        final int clickedPosition = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(clickedPosition);
                }
            }
        });

        // A recycled holder is cleared first, then each field below is written when it has a value.
        if (itemInfos != null) {
            // Every holder here comes from onCreateViewHolder, so this cast always matches.
            ViewHolder views = (ViewHolder) holder;
            for (TextView figure : new TextView[]{views.mTvName, views.mTvTc, views.mTvTs, views.mTvJs, views.mTvJj, views.mTvDream,
                    views.mTvAdd, views.mTvOkPerson, views.mTvCbjs, views.mTvTbjs, views.mTvTbl, views.mTvCbjj, views.mTvJcggf}) {
                figure.setText("");
            }

            // A null or empty value skips setText, so the view keeps the blank written by the loop
            // above.
            if (!TextUtils.isEmpty(itemInfos.get(position).week)){
                ((NewWorkLogAdapter.ViewHolder) holder).mTvName.setText(itemInfos.get(position).week);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content2)) {
                ((NewWorkLogAdapter.ViewHolder) holder).mTvTc.setText(itemInfos.get(position).content2);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content3)) {
                ((NewWorkLogAdapter.ViewHolder) holder).mTvTs.setText(itemInfos.get(position).content3);
            }
            // Percentage of content3 over content2, scaled by 100 and truncated toward zero by the
            // int cast. For example, content3 "7" and content2 "9" give 0.777… × 100 = 77.7, shown
            // as "77%". Both strings must parse as doubles. "0" over "0" yields NaN, which casts
            // to 0 and shows "0%".
            if (!TextUtils.isEmpty(itemInfos.get(position).content3)) {
                ((NewWorkLogAdapter.ViewHolder) holder).mTvJs.setText((int) ((Double.valueOf(itemInfos.get(position).content3) /Double.valueOf(itemInfos.get(position).content2))*100)+"%");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content4)) {
                ((NewWorkLogAdapter.ViewHolder) holder).mTvJj.setText(itemInfos.get(position).content4);
            }
            // content9 and content10 are tested only for null, not emptiness, so an empty string
            // is still written (and shows nothing).
            if (itemInfos.get(position).content9!=null) {
                ((NewWorkLogAdapter.ViewHolder) holder).mTvDream.setText(itemInfos.get(position).content9);
            }
            if (itemInfos.get(position).content10!=null){
                ((NewWorkLogAdapter.ViewHolder) holder).mTvAdd.setText(itemInfos.get(position).content10);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content5)){
                ((NewWorkLogAdapter.ViewHolder) holder).mTvOkPerson.setText(itemInfos.get(position).content5);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content6)){
                ((ViewHolder) holder).mTvCbjs.setText(itemInfos.get(position).content6);
            }
            // Same ratio rule for content11 over content6. For example, "3" over "4" gives 0.75 ×
            // 100 and shows "75%".
            if (itemInfos.get(position).content11!=null){
                ((ViewHolder) holder).mTvTbjs.setText(itemInfos.get(position).content11);
            }
            if (itemInfos.get(position).content11!=null){
                ((ViewHolder) holder).mTvTbl.setText((int) ((Double.valueOf(itemInfos.get(position).content11) /Double.valueOf(itemInfos.get(position).content6))*100)+"%");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content8)){
                ((ViewHolder) holder).mTvCbjj.setText(itemInfos.get(position).content8);
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content7)){
                ((ViewHolder) holder).mTvJcggf.setText(itemInfos.get(position).content7);
            }
        } else {
            Log.d("tag", "item===null");
        }


    }

    @Override
    public int getItemCount() {

        // Reads the list stored by refresh or setDatas directly, so the row count always follows
        // the last list given.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }




    /**
     * Callback for taps on a view inside a row, carrying the row position and a viewtype code.
     * ViewClikListener forwards to it.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list appear at the
     * next rebind.
     */
    public void refresh(List<PersonalGoalsInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cbjs)
        TextView mTvCbjs;
        @BindView(R.id.tv_tbjs)
        TextView mTvTbjs;
        @BindView(R.id.tv_tbl)
        TextView mTvTbl;
        @BindView(R.id.tv_cbjj)
        TextView mTvCbjj;
        @BindView(R.id.tv_jcbbf)
        TextView mTvJcggf;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_call_num)
        TextView mTvTc;
        @BindView(R.id.tv_call_ok_num)
        TextView mTvTs;
        @BindView(R.id.tv_call_lv)
        TextView mTvJs;
        @BindView(R.id.tv_call_time)
        TextView mTvJj;
        @BindView(R.id.tv_go_to)
        TextView mTvAdd;
        @BindView(R.id.tv_new_person)
        TextView mTvDream;
        @BindView(R.id.tv_ok_person)
        TextView mTvOkPerson;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Click listener that holds a fixed position and viewtype and passes both to the given
     * OnItemViewClickListener. That listener is called with no null check, so it must be non-null
     * when a click arrives.
     */
    class ViewClikListener implements android.view.View.OnClickListener {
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
}
