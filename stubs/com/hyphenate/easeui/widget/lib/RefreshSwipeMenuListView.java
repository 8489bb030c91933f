// Stand-in for the EaseUI module's RefreshSwipeMenuListView (outside code that no registry
// serves): a ListView of chat conversations. init() shows each conversation in a framework
// two-line row: the peer's nickname (or the group's name) and the last message's text.
package com.hyphenate.easeui.widget.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

public class RefreshSwipeMenuListView extends ListView {

    private List<EMConversation> conversations = new ArrayList<EMConversation>();

    public RefreshSwipeMenuListView(Context context) {
        super(context);
    }

    public RefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given conversations (the list is used as it is, so later changes show on refresh). */
    public void init(List<EMConversation> conversationList) {
        conversations = conversationList != null ? conversationList : new ArrayList<EMConversation>();
        setAdapter(new ConversationAdapter());
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
            TextView name = (TextView) view.findViewById(android.R.id.text1);
            TextView last = (TextView) view.findViewById(android.R.id.text2);
            EMConversation conversation = conversations.get(position);
            String id = conversation.conversationId();
            if (conversation.isGroup()) {
                EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
                name.setText(group != null ? group.getGroupName() : id);
            } else {
                EaseUserUtils.setUserNick(id, name);
            }
            EMMessage message = conversation.getLastMessage();
            if (message != null && message.getBody() instanceof EMTextMessageBody) {
                last.setText(((EMTextMessageBody) message.getBody()).getMessage());
            } else {
                last.setText("");
            }
            return view;
        }
    }
}
