/*
 * Builds the conversation list from the chat SDK's local conversations each time the screen
 * resumes. It keeps only conversations that have a last message and sorts them by that message's
 * time, newest first. The list is held in one field that the inner adapter reads, so refresh swaps
 * in a new list and then notifies the adapter. Single chats whose cached profile has no nick
 * trigger an asynchronous profile fetch, whose callback redraws the rows. A tap opens ChatActivity
 * with the conversation id, a long press asks before deleting, and the header buttons open the
 * friend and group screens.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.chatim.ui.AddContactActivity;
import com.ellavik.neiquan.huawuyuan.chatim.ui.ChatActivity;
import com.ellavik.neiquan.huawuyuan.chatim.ui.MyFrienddActivity;
import com.ellavik.neiquan.huawuyuan.chatim.ui.NewFriendsMsgActivity;
import com.ellavik.neiquan.huawuyuan.chatim.ui.NewGroupActivity;
import com.ellavik.neiquan.huawuyuan.chatim.ui.PublicGroupsSeachActivity;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The "学习社区" conversation list: the user's single and group chats, newest first, with the last
 * message and the unread count. A row opens the chat; a long press deletes the conversation. The
 * bar above leads to adding friends, the friend list, new friends, and making or finding a group.
 */
public class ConVersationListActivity extends BaseActivity implements View.OnClickListener {

    private Context context = this;
    private ListView listView;
    private TextView tvEmpty;
    /**
     * Replaced as a whole by refresh and read by position in the adapter and in both item
     * listeners; it starts empty, so the first layout pass shows no rows.
     */
    private List<EMConversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_conversation_list);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.tv_add_friend).setOnClickListener(this);
        findViewById(R.id.tv_friends).setOnClickListener(this);
        findViewById(R.id.tv_new_friends).setOnClickListener(this);
        findViewById(R.id.tv_new_group).setOnClickListener(this);
        findViewById(R.id.tv_search_group).setOnClickListener(this);

        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        // The position indexes conversations directly, which matches the adapter's rows because no
        // header views are added to the list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversations.get(position);
                Intent intent = new Intent(context, ChatActivity.class);
                // Group chats pass chatType 2; single chats leave the extra unset, so ChatActivity
                // uses its own default.
                if (conversation.isGroup()) {
                    intent.putExtra("chatType", 2);
                }
                // For a single chat the conversation id is the peer's user name; for a group it is
                // the group id.
                intent.putExtra("userId", conversation.conversationId());
                startActivity(intent);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is read now, because refresh may replace the list before the dialog is
                // confirmed.
                final String conversationId = conversations.get(position).conversationId();
                new AlertDialog.Builder(context).setTitle("删除会话")
                        .setMessage("确定删除该会话吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The true flag also deletes the conversation's stored messages;
                                // refresh then rebuilds the list without it.
                                EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
                                refresh();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
    }

    /**
     * Reloading here picks up messages read or received while another screen was on top, and it
     * also does the first load after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations without a last message are skipped; the comparator and getView rely on
            // this when they read its time and body.
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
                // Only single chats are looked up, since a group has no user profile.
                EaseUser user = conversation.isGroup() ? null : EaseUserUtils.getUserInfo(conversation.conversationId());
                // Each profile with an empty nick sends its own request, and each success redraws
                // the whole list.
                if (user != null && TextUtils.isEmpty(user.getNick())) {
                    DemoHelper.getInstance().getUserProfileManager().asyncGetUserInfo(user.getUsername(), redraw);
                }
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                long ta = a.getLastMessage().getMsgTime();
                long tb = b.getLastMessage().getMsgTime();
                // Sorts by descending time: a message at 2000 ms comes before one at 1000 ms
                // because compare returns -1. Equal times keep their order, since the sort is
                // stable.
                return ta == tb ? 0 : (ta > tb ? -1 : 1);
            }
        });
        conversations = list;
        // The empty-state text shows only when no conversation has a last message.
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** Redraws the rows when a card asked for in refresh() has come back with the user's nick and avatar. */
    private final EMValueCallBack<EaseUser> redraw = new EMValueCallBack<EaseUser>() {
        @Override
        public void onSuccess(EaseUser user) {
            adapter.notifyDataSetChanged();
        }

        // Failures are ignored, and the rows stay as they were drawn.
        @Override
        public void onError(int code, String error) {
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_add_friend:
                startActivity(new Intent(context, AddContactActivity.class).putExtra("type", "0"));
                break;
            case R.id.tv_friends:
                startActivity(new Intent(context, MyFrienddActivity.class));
                break;
            case R.id.tv_new_friends:
                startActivity(new Intent(context, NewFriendsMsgActivity.class));
                break;
            case R.id.tv_new_group:
                startActivity(new Intent(context, NewGroupActivity.class));
                break;
            case R.id.tv_search_group:
                startActivity(new Intent(context, PublicGroupsSeachActivity.class));
                break;
        }
    }

    /**
     * Reads the outer conversations field on every call, so once it is notified it reflects the
     * latest refresh.
     */
    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given; every view in it is set again below,
            // including the badge's visibility, so nothing from the previous row is left over.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.me_item_conversation, parent, false);
            ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
            TextView name = (TextView) view.findViewById(R.id.name);
            TextView time = (TextView) view.findViewById(R.id.time);
            TextView message = (TextView) view.findViewById(R.id.message);
            TextView unread = (TextView) view.findViewById(R.id.unread_msg_number);

            EMConversation conversation = getItem(position);
            String id = conversation.conversationId();
            if (conversation.isGroup()) {
                EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
                // Uses the group's name when the group is known locally and the name is non-empty;
                // otherwise it shows the raw group id.
                name.setText(group != null && !TextUtils.isEmpty(group.getGroupName()) ? group.getGroupName() : id);
                avatar.setImageResource(R.drawable.em_group_icon);
            } else {
                EaseUserUtils.setUserNick(id, name);
                EaseUserUtils.setUserAvatar(context, id, avatar);
            }
            EMMessage last = conversation.getLastMessage();
            // Only text bodies show a preview; image, voice and other bodies show an empty line.
            message.setText(last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            // Shown relative to now with minute resolution, so a message sent 90 seconds ago reads
            // as one minute ago.
            time.setText(DateUtils.getRelativeTimeSpanString(last.getMsgTime(), System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS));
            int count = conversation.getUnreadMsgCount();
            // Counts over 99 are capped: 150 unread shows 99+, 7 shows 7, and 0 hides the badge on
            // the next line.
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
