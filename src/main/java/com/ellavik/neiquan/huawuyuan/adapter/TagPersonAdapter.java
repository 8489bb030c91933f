/*
 * Feeds UserFindInfo.DataProduct items into a flow-layout tag view, showing each product_name or,
 * when it is present, its tagText in a disabled red style. Data enters a private list through
 * onlyAddAll or clearAndAddAll. The layout reads getView for each tag and isSelectedPosition for
 * the initial selection.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.UserFindInfo;

import java.util.ArrayList;
import java.util.List;

public class TagPersonAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    private final List<UserFindInfo.DataProduct> mDataList;

    public TagPersonAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        //如果你的相同数据的item id一样，请单独处理
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView tagView;
        //找布局
        convertView = LayoutInflater.from(mContext).inflate(R.layout.me_item_hot, null);
        tagView = (TextView) convertView.findViewById(R.id.hot);

        String t = mDataList.get(position).product_name;


        // A non-empty tagText replaces the product name and makes the tag red, disabled and on the
        // bg_10_red background. A null or empty tagText keeps the layout's default look.
        if (!TextUtils.isEmpty( mDataList.get(position).tagText)){
            t = mDataList.get(position).tagText;
            tagView.setTextColor(mContext.getResources().getColor(R.color.red));
            tagView.setEnabled(false);
            tagView.setBackgroundResource(R.drawable.bg_10_red);
        }
        tagView.setText(t);

        return convertView;
    }

    /**
     * 将传进来的数据添加到末尾，并刷新数据，更新UI
     */
    public void onlyAddAll(List<UserFindInfo.DataProduct> datas) {
        // Elements go into the adapter's own list, then the layout is told to redraw.
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 先清空之前数据，再添加所有
     */
    public void clearAndAddAll(List<UserFindInfo.DataProduct> datas) {
        mDataList.clear();
        // Clears, then delegates, so the layout is notified only once.
        onlyAddAll(datas);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions start selected: 0, 2 and 4 do, 1 and 3 do not.
        return position % 2 == 0;
    }
}
