/*
 * Feeds string tags into a flow-layout tag view from com.hhl.library, each shown as a TextView
 * from me_item_hot. Items are added with onlyAddAll, or replaced with clearAndAddAll, in an
 * internal list. The layout asks isSelectedPosition which tags start selected.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.huawuyuan.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    private final List<T> mDataList;

    public TagAdapter(Context context) {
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

        T t = mDataList.get(position);
        // At runtime T must be String; any other type throws ClassCastException.
        tagView.setText((String)t);
        Log.i("aaa","t+++++++++++="+t);
        return convertView;
    }

    /**
     * 将传进来的数据添加到末尾，并刷新数据，更新UI
     */
    public void onlyAddAll(List<T> datas) {
        // Elements go into the adapter's own list, so later additions or removals in datas are not
        // seen.
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 先清空之前数据，再添加所有
     */
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        // Clearing first and then delegating leaves a single notifyDataSetChanged call.
        onlyAddAll(datas);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions start selected: 0, 2 and 4 do, 1 and 3 do not.
        return position % 2 == 0;
    }
}
