/*
 * Shows a given list of groups as ListView rows. The list is kept as passed, not copied, so the
 * caller's later changes appear after notifyDataSetChanged. getView reuses a recycled row when the
 * ListView offers one and refills the icon, name and number each time.
 */
package com.ellavik.neiquan.huawuyuan.chatim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMGroup;
import com.ellavik.neiquan.huawuyuan.R;

import java.util.List;

/**
 * The joined study groups as rows of a list view (the share list's group list): icon, name and
 * group number.
 */
public class GroupAdapter extends BaseAdapter {

    private Context context;
    private List<EMGroup> groups;

    public GroupAdapter(Context context, List<EMGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getItem and getView are not called for it.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public EMGroup getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position; rows have no stable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row is refilled in full below, so no text from its previous group remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.me_item_chat_contact, parent, false);
        EMGroup group = getItem(position);
        ((ImageView) view.findViewById(R.id.avatar)).setImageResource(R.drawable.em_group_icon);
        ((TextView) view.findViewById(R.id.name)).setText(group.getGroupName());
        ((TextView) view.findViewById(R.id.signature)).setText("账号:" + group.getGroupId());
        return view;
    }
}
