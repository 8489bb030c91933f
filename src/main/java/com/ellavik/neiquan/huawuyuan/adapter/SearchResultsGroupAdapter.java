/*
 * Lists group search results as item_searchresults rows. Each row shows the group name, the label
 * "账号:" followed by the group number, and either the group's headpic or a fixed group icon. The
 * list is given at construction and replaced by setDatas or refresh. At most three rows show
 * unless the no-head flag is true, and reFresh can switch that limit at runtime. Row clicks report
 * the position to an OnItemClickListener1.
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
import com.ellavik.neiquan.huawuyuan.customview.RoundImageView;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import java.util.List;

public class SearchResultsGroupAdapter extends BaseRecycleViewAdapter {
    private boolean mIsNOHead;
    private Context context;
    private List<UserBean.Friend> itemInfos;
    public OnItemClickListener1 onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * The list is kept by reference. getItemCount calls size() on it without a null check, so it
     * must be non-null.
     */
    public SearchResultsGroupAdapter(Context context, List<UserBean.Friend>  talkList, boolean isNoHead){
        this.context = context;
        this.itemInfos = talkList;
        this.mIsNOHead = isNoHead;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchresults, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The click reports the bind-time position, and the listener field is read when the click
        // happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if(itemInfos != null){
            ((ViewHolder)holder).tvName.setText(itemInfos.get(position).name);
            ((ViewHolder)holder).tvSignature.setText("账号:"+itemInfos.get(position).number);
            // A null or empty headpic falls back to em_group_icon. Every row sets the avatar, so
            // recycled holders never keep a previous group's image.
            if(!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
            }else{
                ((ViewHolder)holder).mIvUserHead.setImageDrawable(context.getResources().getDrawable(R.drawable.em_group_icon));
            }
        }
    }

    @Override
    public int getItemCount() {
        // itemInfos must be non-null here, or size() throws NullPointerException.
        int count = 0;
        if(mIsNOHead){
            count = itemInfos.size();
        }else{
            // With the limit on, a list of five groups shows 3 rows and a list of two shows 2.
            if(itemInfos.size() > 3){
                count = 3;
            }else{
                count = itemInfos.size();
            }
        }
        return count;
    }
    public void setOnItemClickListener(OnItemClickListener1 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_avatar)
        RoundImageView mIvUserHead;
        @BindView(R.id.search_name)
        TextView tvName;
        @BindView(R.id.search_signature)
        TextView tvSignature;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 内部类，用来处理item点击事件
     */
    class ViewClikListener implements View.OnClickListener {
        SearchResultsGroupAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(SearchResultsGroupAdapter.OnItemViewClickListener mOnItemViewClickListener, int position, int viewtype) {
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
    public interface OnItemClickListener1 {
        void onItemClick1(int index);
    }

    @Override
    public void setDatas(List talkList) {
        // The base class receives the list, the same reference becomes itemInfos, and all rows are
        // redrawn.
        super.setDatas(talkList);
        this.itemInfos =  talkList;
        notifyDataSetChanged();
    }
    public void refresh(List<UserBean.Friend> datas) {
        // Replaces the list by reference without calling the base class's setDatas, then redraws.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
    /**
     * Switches between the full list (true) and the three-row cap (false), then redraws so
     * getItemCount is asked again.
     */
    public void reFresh(boolean mIsNOHead) {
        this.mIsNOHead = mIsNOHead;
        notifyDataSetChanged();
    }
}
