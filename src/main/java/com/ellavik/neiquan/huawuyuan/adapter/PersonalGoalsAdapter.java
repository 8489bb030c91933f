/*
 * Shows a week of personal goal figures, one row per PersonalGoalsInfo.Info, where the row's
 * position picks its weekday label. Data arrives through refresh or setDatas; both swap the list
 * and redraw every row. onBindViewHolder then fills six figures per row and colours five of them
 * by a matching boolean flag. Tapping a row passes its position to the OnItemClickListener, if one
 * is set.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class PersonalGoalsAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data is supplied.
     */
    private List<PersonalGoalsInfo.Info> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public PersonalGoalsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_persongoals, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_week)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTc;
        @BindView(R.id.tv_teletime)
        TextView mTvTs;
        @BindView(R.id.tv_telenum)
        TextView mTvJs;
        @BindView(R.id.tv_piecenum)
        TextView mTvJj;
        @BindView(R.id.tv_pieceTime)
        TextView mTvDream;
        @BindView(R.id.tv_money)
        TextView mTvMoney;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A fresh listener is attached on every bind and captures the position passed to this
        // call, so a tap reports the index the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos!=null) {
            // Positions 0 to 6 map in order to the labels for Monday through Sunday; this chain
            // sets no label for positions above 6.
            if (position==0){
                ((ViewHolder) holder).mTvName.setText("周一");
            }else if (position==1){
                ((ViewHolder) holder).mTvName.setText("周二");
            }else if (position==2){
                ((ViewHolder) holder).mTvName.setText("周三");
            }else if (position==3){
                ((ViewHolder) holder).mTvName.setText("周四");
            }else if (position==4){
                ((ViewHolder) holder).mTvName.setText("周五");
            }else if (position==5){
                ((ViewHolder) holder).mTvName.setText("周六");
            }else if (position==6){
                ((ViewHolder) holder).mTvName.setText("周日");
            }
            // Each figure is cleared first, so an empty field shows nothing rather than a recycled
            // row's figure; only a non-empty field sets text and colour below.
            ((ViewHolder) holder).mTvTc.setText("");
            ((ViewHolder) holder).mTvTs.setText("");
            ((ViewHolder) holder).mTvJs.setText("");
            ((ViewHolder) holder).mTvJj.setText("");
            ((ViewHolder) holder).mTvDream.setText("");
            ((ViewHolder) holder).mTvMoney.setText("");
            // nowTime is the only figure shown without a colour choice.
            if (!TextUtils.isEmpty(itemInfos.get(position).nowTime)){
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).nowTime);
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).teleTime)){
                ((ViewHolder) holder).mTvTs.setText(itemInfos.get(position).teleTime);
                // The flag picks the colour: true draws the figure in dark_black, false in red.
                // For example, teleTime "3" with factTeleTime false shows a red 3. Colours are set
                // only for non-empty figures.
                if (itemInfos.get(position).factTeleTime){
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }else {
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.red));
                }
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).teleNum)){
                ((ViewHolder) holder).mTvJs.setText(itemInfos.get(position).teleNum);
                if (itemInfos.get(position).factTeleNum){
                    ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.dark_black));
                }else {
                    ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.red));
                }
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).pieceNum)){
                ((ViewHolder) holder).mTvJj.setText(itemInfos.get(position).pieceNum);
                if (itemInfos.get(position).factPieceNum){
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.dark_black));
                }else {
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.red));
                }
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).pieceTime)){
                ((ViewHolder) holder).mTvDream.setText(itemInfos.get(position).pieceTime);
                if (itemInfos.get(position).factPieceTime){
                    ((ViewHolder) holder).mTvDream.setTextColor(context.getResources().getColor(R.color.dark_black));
                }else {
                    ((ViewHolder) holder).mTvDream.setTextColor(context.getResources().getColor(R.color.red));
                }
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).money)){
                ((ViewHolder) holder).mTvMoney.setText(itemInfos.get(position).money);
                // The money figure takes its colour from factProformanceObjextives, not from a
                // flag named after money.
                if (itemInfos.get(position).factProformanceObjextives){
                    ((ViewHolder) holder).mTvMoney.setTextColor(context.getResources().getColor(R.color.dark_black));
                }else {
                    ((ViewHolder) holder).mTvMoney.setTextColor(context.getResources().getColor(R.color.red));
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so the count matches the last list given to refresh or setDatas.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces the list reference without passing it to the base class, then redraws all rows. The
     * list is not copied, so later changes to it appear on the next notify.
     */
    public void refresh(List<PersonalGoalsInfo.Info> itemInfos){
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Hands the raw list to BaseRecycleViewAdapter first, then keeps the same reference here
     * unchecked as Info items. Every element must therefore be a PersonalGoalsInfo.Info, or the
     * field reads in onBindViewHolder throw ClassCastException.
     */
    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos =itemInfos;
        notifyDataSetChanged();
    }


    /**
     * Each instance fixes a position and a view type when it is built and passes both to
     * onViewClick on every click.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, final int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


    /**
     * Callback for whole-row taps; it receives the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Callback carrying a position plus a view type code, as forwarded by ViewClikListener.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }
}
