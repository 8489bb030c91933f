/*
 * Fills a RecyclerView with one row per TeamListInfo.ResponseInfoBean, showing a name and twelve
 * figure cells. Data arrives through refresh or setDatas, and both replace the list and redraw
 * every row. onBindViewHolder writes each cell as text, plus a colour chosen by that figure's type
 * flag. Most cells show num as given, content12 and content13 become whole percents, and content4
 * is reparsed as a double. Row taps go to OnItemClickListener, while OnItemViewClickListener and
 * ViewClikListener carry a position and a view type.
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
import com.ellavik.neiquan.huawuyuan.info.TeamListInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StatementAdapter extends BaseRecycleViewAdapter {
    /**
     * The list starts empty, so getItemCount returns 0 before any data arrives; refresh and
     * setDatas swap in the caller's list.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * This is public and may be null; taps are dropped while it is null.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public StatementAdapter(Context context) {
        this.context = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The row is inflated with the parent's context and attachToRoot false. viewType is
        // ignored, so every row uses one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statementanalysis, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The click listener captures the position passed to this bind, not one looked up at tap
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Each cell below follows one pattern. It is filled only when its source has a value, then
        // painted red when type is "2" and dark_black otherwise. A skipped cell keeps the text and
        // colour its views already had, which on a reused holder are the previous row's.
        if (itemInfos != null) {
            //获取名字
            if (!TextUtils.isEmpty(itemInfos.get(position).nameAndUserId.name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nameAndUserId.name);
            }
            //点触
            if (!TextUtils.isEmpty(itemInfos.get(position).content2.num)){
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).content2.num);
                // type is compared against the literal "2", so any other value, including an empty
                // string, gives dark_black. type must be non-null whenever num is non-empty.
                if(itemInfos.get(position).content2.type.equals("2")){
                    ((ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.red));
                }else{
                    ((ViewHolder) holder).mTvTc.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            //通首
            if (!TextUtils.isEmpty(itemInfos.get(position).content3.num)){
                ((ViewHolder) holder).mTvTs.setText(itemInfos.get(position).content3.num);
                // Same colour rule as the cell above, applied to content3.
                if(itemInfos.get(position).content3.type.equals("2")){
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.red));
                }else{
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            // 接触/推单接首
            if (!TextUtils.isEmpty(itemInfos.get(position).content12.num)){
                ((ViewHolder) holder).mTvJs.setText(BigDecimal.valueOf(Double.valueOf(itemInfos.get(position).content12.num)).movePointRight(2).intValue()+ "%");
                // The setText above shows num as a whole percent: "0.456" gives 45.6 truncated to 45,
                // shown as "45%". The fraction is truncated, not rounded. A num that does not
                // parse as a double throws NumberFormatException.
                if(itemInfos.get(position).content12.type.equals("2")){
                    ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.red));
                }else{
                    ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            //接机
             if (!TextUtils.isEmpty(itemInfos.get(position).content4.num)){
                ((ViewHolder) holder).mTvJj.setText(""+ Double.valueOf(itemInfos.get(position).content4.num));
                // The text set above reparses num and prints the double, so "12" shows "12.0" and
                // "3.50" shows "3.5". A num that is not numeric throws NumberFormatException.
                if(itemInfos.get(position).content4.type.equals("2")){
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.red));
                }else{
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            //新开发
             if (itemInfos.get(position).content9 != null){
                ((ViewHolder) holder).mTvDream.setText(itemInfos.get(position).content9.num);
                // content9 is checked only for null, not for empty num, so an empty num is still
                // set and blanks the cell. The isEmpty-guarded cells keep their old text instead.
                if(itemInfos.get(position).content9.type.equals("2")){
                    ((ViewHolder) holder).mTvDream.setTextColor(context.getResources().getColor(R.color.red));
                }else{
                    ((ViewHolder) holder).mTvDream.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            //新增
            if (itemInfos.get(position).content10 != null){
                ((ViewHolder) holder).mTvAdd.setText(itemInfos.get(position).content10.num);
                // Like content9, content10 needs only to be non-null for its num to be written.
                if(itemInfos.get(position).content10.type.equals("2")){
                    ((ViewHolder) holder).mTvAdd.setTextColor(context.getResources().getColor(R.color.red));
                }else{
                    ((ViewHolder) holder).mTvAdd.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            //成交
             if (!TextUtils.isEmpty(itemInfos.get(position).content5.num)){
                ((ViewHolder) holder).mTvOkPerson.setText(itemInfos.get(position).content5.num);
                // content5 is shown as given, with the usual red or dark_black colouring.
                if(itemInfos.get(position).content5.type.equals("2")){
                    ((ViewHolder) holder).mTvOkPerson.setTextColor(context.getResources().getColor(R.color.red));
                }else{
                    ((ViewHolder) holder).mTvOkPerson.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
             //出保结算-新增出保人数
            if (!TextUtils.isEmpty(itemInfos.get(position).content6.num)){
                ((ViewHolder) holder).mTvCbjs.setText(itemInfos.get(position).content6.num);
                // content6 is shown as given, under the same type rule.
                if(itemInfos.get(position).content6.type.equals("2")){
                    ((ViewHolder) holder).mTvCbjs.setTextColor(context.getResources().getColor(R.color.red));
                }else{
                    ((ViewHolder) holder).mTvCbjs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            //停保结算-新增停保人数
            if (itemInfos.get(position).content11 != null ){
                ((ViewHolder) holder).mTvTbjs.setText(itemInfos.get(position).content11.num);
                // content11 also uses the null-only check, so an empty num blanks mTvTbjs.
                if(itemInfos.get(position).content11.type.equals("2")){
                    ((ViewHolder) holder).mTvTbjs.setTextColor(context.getResources().getColor(R.color.red));
                }else{
                    ((ViewHolder) holder).mTvTbjs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            //停保率
             if (itemInfos.get(position).content13 != null && !TextUtils.isEmpty(itemInfos.get(position).content13.num)){
                 ((ViewHolder) holder).mTvTbl.setText(BigDecimal.valueOf(Double.valueOf(itemInfos.get(position).content13.num)).movePointRight(2).intValue()+"%");
                // Same percent rule as content12: "0.07" shows "7%". A missing or empty num
                // leaves the cell unchanged, as for content12.
                if(itemInfos.get(position).content13.type.equals("2")){
                    ((ViewHolder) holder).mTvTbl.setTextColor(context.getResources().getColor(R.color.red));
                }else{
                    ((ViewHolder) holder).mTvTbl.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            //出保结算-出保件数
            if (!TextUtils.isEmpty(itemInfos.get(position).content8.num)){
                ((ViewHolder) holder).mTvCbjj.setText(itemInfos.get(position).content8.num);
                // content8 is shown as given.
                if(itemInfos.get(position).content8.type.equals("2")){
                    ((ViewHolder) holder).mTvCbjj.setTextColor(context.getResources().getColor(R.color.red));
                }else{
                    ((ViewHolder) holder).mTvCbjj.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
            //接触/推单接首
            if (!TextUtils.isEmpty(itemInfos.get(position).content7.num)) {
                ((ViewHolder) holder).mTvJcggf.setText(itemInfos.get(position).content7.num);
                // content7 fills mTvJcggf with num as given, not as a percent, although its label
                // comment matches the content12 cell.
                if(itemInfos.get(position).content7.type.equals("2")){
                    ((ViewHolder) holder).mTvJcggf.setTextColor(context.getResources().getColor(R.color.red));
                }else{
                    ((ViewHolder) holder).mTvJcggf.setTextColor(context.getResources().getColor(R.color.dark_black));
                }
            }
        } else {
            // With no list, the row keeps whatever its views already show.
            Log.d("tag", "item===null");
        }
    }

    @Override
    public int getItemCount() {
        // This counts the current list; before any setter it is the initial empty list, giving 0.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces the list and redraws all rows. Unlike setDatas, it does not pass the list to
     * BaseRecycleViewAdapter.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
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
        @BindView(R.id.tv_new_person)
        TextView mTvDream;
        @BindView(R.id.tv_go_to)
        TextView mTvAdd;
        @BindView(R.id.tv_ok_person)
        TextView mTvOkPerson;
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * position is the index the row was bound with.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * viewType is whatever value the forwarding ViewClikListener was built with.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    /**
     * Holds a listener, a position and a view type fixed at construction, and forwards them on
     * click. The listener must be non-null, because onClick calls it without a check.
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
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }

    }

}
