/*
 * Lists UserBean.Friend search results in item_searchresults rows showing nickname, phone and
 * avatar. The phone line is masked when isMobileNum accepts the number and is shown unchanged
 * otherwise. The list comes from setDatas or refresh, and both redraw all rows. With no list set,
 * the count is zero and nothing is bound. Row clicks report only the position to an
 * OnItemClickListener.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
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
import java.util.regex.Pattern;

public class SearchResultsAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<UserBean.Friend> itemInfos;
    private boolean mIsNOHead;
    public OnItemClickListener onItemClickListener;
    public SearchResultsAdapter.OnItemViewClickListener onItemViewClickListener;

    /**
     * Stores the per-view click listener given at construction. The row click listener is set
     * separately through setOnItemClickListener.
     */
    public SearchResultsAdapter (Context context, SearchResultsAdapter.OnItemViewClickListener mOnItemViewClickListener){
        this.context = context;
        this.onItemViewClickListener = mOnItemViewClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchresults, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The click reports the position as it was at bind time. The onItemClickListener field is
        // looked up on each click, so it may be null or set later.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // This guards against binding before any list is set. getItemCount returns 0 in that case,
        // so binding normally runs only with data present.
        if(itemInfos != null){
            ((ViewHolder)holder).tvName.setText(itemInfos.get(position).nickname);
            // Masks the middle digits of the number. For example, 13812345678 keeps "138" and
            // everything from index 7, and shows as 138****5678. The substrings rely on
            // isMobileNum having confirmed exactly 11 digits.
            if(isMobileNum(itemInfos.get(position).phone)) {
                ((ViewHolder) holder).tvSignature.setText(itemInfos.get(position).phone.substring(0, 3) + "****" + itemInfos.get(position).phone.substring(7, itemInfos.get(position).phone.length()));
            }else{
                ((ViewHolder) holder).tvSignature.setText(itemInfos.get(position).phone);
            }
            // Passes the entry's headpic value and the round avatar view to GlideUtil.glideImg,
            // using the adapter's context.
            GlideUtil.glideImg(context,itemInfos.get(position).headpic,((ViewHolder)holder).mIvUserHead);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no binding happens until refresh or setDatas
        // supplies data.
        return itemInfos == null ? 0 : itemInfos.size();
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 内部类，用来处理item点击事件
     */
    class ViewClikListener implements View.OnClickListener {
        SearchResultsAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(SearchResultsAdapter.OnItemViewClickListener mOnItemViewClickListener, int position, int viewtype) {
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
     * Replaces the list by reference and redraws every row. It does not go through the base
     * class's setDatas.
     */
    public void refresh(List<UserBean.Friend> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
    /**
     * Stores the flag and redraws every row.
     */
    public void reFresh(boolean mIsNOHead) {
        this.mIsNOHead = mIsNOHead;
        notifyDataSetChanged();
    }
    @Override
    public void setDatas(List talkList) {
        // The base class receives the list, and the same reference is kept as itemInfos before all
        // rows are redrawn.
        super.setDatas(talkList);
        this.itemInfos =  talkList;
        notifyDataSetChanged();
    }
    /**
     * 手机号正则
     */
    public static boolean isMobileNum (String mobileNum) {
        // Null or empty input is rejected first, so the later length and charAt calls always see a
        // non-null string.
        if (TextUtils.isEmpty(mobileNum)) {
            return false;
        }
        // Only 11-character strings can pass. Any other length returns false without running the
        // regex.
        if (mobileNum.length() == 11) {

            for (int i = 0; i < 11; i++) {
                // Every character must be an ISO digit 0-9. Spaces, a leading '+' or non-ASCII
                // digits fail before the pattern is compiled.
                if (!PhoneNumberUtils.isISODigit(mobileNum.charAt(i))) {
                    return false;
                }
            }
            // The pattern requires a listed leading prefix followed by eight more digits. For
            // example, 13812345678 matches the 13[^4,\D] branch with 8, then eight digits. The
            // pattern is compiled again on every call.
            String regex = "^((13[^4,\\D])|(134[^9,\\D])|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}$";
            return Pattern.compile(regex).matcher(mobileNum).matches();
        } else {
            return false;
        }
    }

}
