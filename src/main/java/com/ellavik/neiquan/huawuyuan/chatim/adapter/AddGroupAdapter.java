/*
 * Supplies group rows to the shared search adapter. bind fills a row with the group's name, a
 * fixed group icon and, on the second line, a prefix followed by the group id. texts gives the
 * filter the name and the id to match. A tap is passed to the listener set through
 * setOnItemClickListener, with the position among the rows now shown; with no listener set, taps
 * do nothing.
 */
package com.ellavik.neiquan.huawuyuan.chatim.adapter;

import android.content.Context;

import com.hyphenate.chat.EMGroup;
import com.ellavik.neiquan.huawuyuan.R;

/**
 * The joined study groups of the add-friend search; the search looks in a group's name and
 * number.
 */
public class AddGroupAdapter extends SearchRowsAdapter<EMGroup> {

    private OnItemClickListener onItemClickListener;

    public AddGroupAdapter(Context context, boolean isNOHead) {
        super(context, isNOHead);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void clicked(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick1(position);
        }
    }

    @Override
    protected void bind(ViewHolder viewHolder, EMGroup group) {
        viewHolder.tvName.setText(group.getGroupName());
        viewHolder.tvSignature.setText("账号:" + group.getGroupId());
        viewHolder.ivAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.em_group_icon));
    }

    @Override
    protected String[] texts(EMGroup group) {
        // Both values are matched case-insensitively; a null name is skipped by the filter instead
        // of failing, so such a group can still be found by its id.
        return new String[] {group.getGroupName(), group.getGroupId()};
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick1(int index);
    }
}
