/*
 * BaseAdapter behind a drop-down list of UserFindInfo.DataProduct entries. It inflates item_custom
 * for each row and shows one name field in textView1. getItem returns the entry and getItemId
 * returns its position.
 */
package com.ellavik.neiquan.huawuyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.UserFindInfo;

import java.util.List;

/**
 * 下拉列表適配器
 *
 */

public class MainDataSpinnerAdapter extends BaseAdapter {

    private Context mContext;
    private List<UserFindInfo.DataProduct> mList;

    public MainDataSpinnerAdapter(Context mContext, List<UserFindInfo.DataProduct> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {

        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call, and convertView is not reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_custom, null);
        if (view != null) {
            TextView textView1 = (TextView) view.findViewById(R.id.textView1);
            // Each non-null name field overwrites the one before it, so the last non-null one in
            // this order wins: featured_data_name, title_name, featured_city_name, product_name,
            // tier_name, industry_name. For example, an entry with both title_name and tier_name
            // set shows tier_name. If all six are null, the text stays as inflated.
            if(mList.get(position).featured_data_name!=null){
                textView1.setText(mList.get(position).featured_data_name);
            }
            if(mList.get(position).title_name!=null){
                textView1.setText(mList.get(position).title_name);
            }
            if(mList.get(position).featured_city_name!=null){
                textView1.setText(mList.get(position).featured_city_name);
            }
            if(mList.get(position).product_name!=null){
                textView1.setText(mList.get(position).product_name);
            }
            if(mList.get(position).tier_name!=null){
                textView1.setText(mList.get(position).tier_name);
            }
            if(mList.get(position).industry_name!=null){
                textView1.setText(mList.get(position).industry_name);
            }
        }

        return view;
    }

}
