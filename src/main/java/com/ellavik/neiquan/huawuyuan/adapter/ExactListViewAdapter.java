/*
 * Adapts a list of UserFindInfo.DataProduct entries for a ListView, with one text per row in
 * item_exact_listview. getView reuses a recycled row when it gets one and keeps the row's
 * ViewHolder in the view tag. It then writes whichever of the entry's name fields is set into the
 * row's single TextView.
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

public class ExactListViewAdapter extends BaseAdapter {


    private Context context;
    /**
     * Stored as given, so getCount and getItem read the caller's list directly.
     */
    private List<UserFindInfo.DataProduct> list;

    public ExactListViewAdapter(Context context, List<UserFindInfo.DataProduct> productList) {
        this.context = context;
        this.list = productList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. The code inflates one, looks up the
        // TextView once and stores the holder as the tag, so later calls for a recycled row skip
        // findViewById.
        if (convertView==null) {
            convertView=LayoutInflater.from(context).inflate(R.layout.item_exact_listview,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);

        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        // The checks run in this order and each non-null field overwrites the text, so the last
        // one set wins. For example, an entry with both product_name and industry_name shows
        // industry_name. With none set, the view's text is not changed.
        if (list.get(position).featured_data_name != null) {
            holder.textView.setText(list.get(position).featured_data_name);
        }
        if (list.get(position).title_name != null) {
            holder.textView.setText(list.get(position).title_name);
        }
        if (list.get(position).featured_city_name != null) {
            holder.textView.setText(list.get(position).featured_city_name);
        }
        if (list.get(position).product_name != null) {
            holder.textView.setText(list.get(position).product_name);
        }
        if (list.get(position).tier_name != null) {
            holder.textView.setText(list.get(position).tier_name);
        }
        if (list.get(position).industry_name != null) {
            holder.textView.setText(list.get(position).industry_name);
        }

        return convertView;
    }

    class ViewHolder{
        private View view;
        private TextView textView;
        public ViewHolder(View view){
            this.view=view;
            textView=(TextView)view.findViewById(R.id.item_exact_list_tv);
        }
    }
}
