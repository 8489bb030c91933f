/*
 * Lists UserBean.Friend entries, which may be people or groups, in item_searchresults rows with
 * avatar, name, phone and a checkbox. Entries whose type is "group" get a fixed group icon instead
 * of a loaded headpic. The checkbox is shown only when an entry has a non-empty checkbox value and
 * is ticked only for "1". Unless the adapter is built with isNOHead true, at most the first three
 * entries are shown.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;
import com.ellavik.neiquan.huawuyuan.util.ValidatorUtil;

import java.util.List;

public class SearchResultsFriendAdapter extends BaseRecycleViewAdapter {
    private List<UserBean.Friend> itemInfos;
    private Context context;
    private boolean mIsNOHead;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * mIsNOHead is assigned only here, so the three-row limit is fixed for the adapter's lifetime.
     */
    public SearchResultsFriendAdapter(Context context, boolean isNOHead){
        this.context = context;
        this.mIsNOHead = isNOHead;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchresults, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The position is captured at bind time. The listener field is read on each click and may
        // still be null, in which case the click is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if(itemInfos != null) {
            // An entry with a null type is treated like a person: its headpic is loaded.
            if (itemInfos.get(position).type != null) {
                // Only the exact string "group" selects the group branch. Any other type,
                // including a case variant, loads the headpic.
                if (itemInfos.get(position).type.equals("group")) {
                    ((ViewHolder) holder).mIvUserHead.setImageDrawable(context.getResources().getDrawable(R.drawable.em_group_icon));
                    // The checkbox appears only when a value is present. "1" ticks it, and any
                    // other non-empty value leaves it unticked.
                    if(!TextUtils.isEmpty(itemInfos.get(position).checkbox)) {
                        ((ViewHolder) holder).cb.setVisibility(View.VISIBLE);
                        if (itemInfos.get(position).checkbox.equals("1")) {
                            ((ViewHolder) holder).cb.setChecked(true);
                        } else {
                            ((ViewHolder) holder).cb.setChecked(false);
                        }
                    }
                    else {
                        ((ViewHolder) holder).cb.setVisibility(View.GONE);
                    }
                }
                else{
                    // Non-group typed entries hand their headpic and the avatar view to
                    // GlideUtil.glideImg.
                    GlideUtil.glideImg(context,itemInfos.get(position).headpic,((ViewHolder) holder).mIvUserHead);
                }
            }
            else {
                GlideUtil.glideImg(context,itemInfos.get(position).headpic,((ViewHolder) holder).mIvUserHead);
            }
            // When the nickname is null or empty, the phone number is shown as the name instead.
            if(TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                ((ViewHolder) holder).tvName.setText(itemInfos.get(position).phone);
            }
            else {
                ((ViewHolder) holder).tvName.setText(itemInfos.get(position).nickname);
            }
            // When ValidatorUtil.isMobile accepts the phone, the first three characters and
            // everything from index 7 are kept around "****". This relies on the number having at
            // least seven characters.
            if(ValidatorUtil.isMobile(itemInfos.get(position).phone)) {
                ((ViewHolder) holder).tvSignature.setText(itemInfos.get(position).phone.substring(0, 3) + "****" + itemInfos.get(position).phone.substring(7, itemInfos.get(position).phone.length()));
            }else{
                ((ViewHolder) holder).tvSignature.setText(itemInfos.get(position).phone);
            }
        }
        // Sets the checkbox for every row, group or not. Both visibility branches are set because
        // a recycled holder would otherwise keep the previous row's checkbox state.
        if(!TextUtils.isEmpty(itemInfos.get(position).checkbox)) {
            ((ViewHolder) holder).cb.setVisibility(View.VISIBLE);
            if (itemInfos.get(position).checkbox.equals("1")) {
                ((ViewHolder) holder).cb.setChecked(true);
            } else {
                ((ViewHolder) holder).cb.setChecked(false);
            }
        }
        else {
            ((ViewHolder) holder).cb.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(itemInfos == null){
            return 0;
        }
        int count = 0;
        // With the limit on, the count is capped at three. A five-entry list shows 3 rows, and a
        // two-entry list shows 2.
        if(mIsNOHead){
            count = itemInfos.size();
        }else{
            if(itemInfos.size() > 3){
                count = 3;
            }else{
                count = itemInfos.size();
            }
        }
        return count;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_avatar)
        RoundImageView mIvUserHead;
        @BindView(R.id.search_name)
        TextView tvName;
        @BindView(R.id.search_signature)
        TextView tvSignature;
        /**
         * The checkbox starts in whatever state the layout gives it. onBindViewHolder sets it
         * explicitly on each bind.
         */
        @BindView(R.id.checkbox)
        CheckBox cb;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 内部类，用来处理item点击事件
     */
    class ViewClikListener implements View.OnClickListener {
        SearchResultsFriendAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(SearchResultsFriendAdapter.OnItemViewClickListener mOnItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = mOnItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
    public interface OnItemViewClickListener {
        void  onViewClick(int pos, int viewtype);
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }
    /**
     * Only replaces the list and makes no notify call. The rows change only when something else
     * triggers a redraw.
     */
    public void refresh(List<UserBean.Friend> datas) {
        this.itemInfos = datas;
    }
    @Override
    public void setDatas(List talkList) {
        // The base class receives the list, the same reference becomes itemInfos, and then all
        // rows are redrawn.
        super.setDatas(talkList);
        this.itemInfos =  talkList;
        notifyDataSetChanged();
    }

}
