/*
 * Supplies contact rows to the shared search adapter. bind shows the nick, or hands the user name
 * to EaseUserUtils when the nick is empty, puts the user name on the second line and loads the
 * avatar by user name. texts gives the filter both the nick and the user name. A tap is passed to
 * the listener set through setOnItemClickListener, with the position among the rows now shown;
 * with no listener set, taps do nothing.
 */
package com.ellavik.neiquan.huawuyuan.chatim.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

/**
 * The local contacts of the add-friend search; the search looks in a contact's nick and user
 * name.
 */
public class FriendAdapter extends SearchRowsAdapter<EaseUser> {

    private OnItemClickListener onItemClickListener;

    public FriendAdapter(Context context, boolean isNOHead) {
        super(context, isNOHead);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void clicked(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    @Override
    protected void bind(ViewHolder viewHolder, EaseUser user) {
        // An empty or null nick is not shown as a blank name; EaseUserUtils.setUserNick gets the
        // user name and fills the view.
        if (!TextUtils.isEmpty(user.getNick())) {
            viewHolder.tvName.setText(user.getNick());
        } else {
            EaseUserUtils.setUserNick(user.getUsername(), viewHolder.tvName);
        }
        // The second line shows the user name whichever name the first line got.
        viewHolder.tvSignature.setText(user.getUsername());
        EaseUserUtils.setUserAvatar(context, user.getUsername(), viewHolder.ivAvatar);
    }

    @Override
    protected String[] texts(EaseUser user) {
        // A null nick is skipped by the filter, so that contact is found by its user name alone.
        return new String[] {user.getNick(), user.getUsername()};
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
