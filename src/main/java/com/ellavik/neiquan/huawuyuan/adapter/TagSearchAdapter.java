/*
 * Feeds TopicInfo.Menu items into a flow-layout tag view, showing each with its tagText when that
 * is non-empty and its label_name otherwise. Items enter a private list through onlyAddAll or
 * clearAndAddAll. The type string given to the constructor is kept in a field.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.TopicInfo;

import java.util.ArrayList;
import java.util.List;

public class TagSearchAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private String type;

    private final Context mContext;
    private final List<TopicInfo.Menu> mDataList;

    public TagSearchAdapter(Context context, String type) {
        mContext = context;
        mDataList = new ArrayList<>();
        this.type = type;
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
        convertView = LayoutInflater.from(mContext).inflate(R.layout.me_item_hot_search, null);
        LinearLayout linearLayout= (LinearLayout) convertView.findViewById(R.id.m_ll);
        tagView = (TextView) convertView.findViewById(R.id.hot);

        String t = mDataList.get(position).label_name;


        // For example, tagText "" with label_name "A" shows "A", while tagText "B" shows "B"
        // whatever the label.
        tagView.setText(!TextUtils.isEmpty( mDataList.get(position).tagText) ? mDataList.get(position).tagText : t);

        return convertView;
    }

    /**
     * 将传进来的数据添加到末尾，并刷新数据，更新UI
     */
    public void onlyAddAll(List<TopicInfo.Menu> datas) {
        // Elements go into the adapter's own list, then the layout is told to redraw.
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 先清空之前数据，再添加所有
     */
    public void clearAndAddAll(List<TopicInfo.Menu> datas) {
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
