/*
 * Lets the user pick a friend or a group to receive a forwarded chat message, whose id arrives in
 * the forward_msg_id intent extra. On creation it binds the views and registers the activity with
 * the application. It then posts the current user and the usernames of all local contacts to a
 * server, and appends the returned friends to a shared list. Each resume replaces the group
 * entries in that same list with the groups the chat client knows. Tapping an entry marks it and
 * asks for confirmation. On confirm it closes any open chat screen and opens a new one for the
 * chosen target, carrying the message id.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.adapter.SearchResultsFriendAdapter;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.chatim.adapter.GroupAdapter;
import com.ellavik.neiquan.huawuyuan.info.MyFriendBean;
import com.ellavik.neiquan.huawuyuan.info.UserBean;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.XRecyclerUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;
import com.ellavik.neiquan.huawuyuan.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewForwardMessageActivity  extends Activity implements View.OnClickListener
        , XRecyclerView.LoadingListener, SearchResultsFriendAdapter.OnItemClickListener {
    /**
     * Kept as a field so anonymous callbacks can use the activity as a context, and so it can be
     * passed as the value registered with MyApplication.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    private ListViewForScrollView groupListView;

    /**
     * Id of the message being forwarded; it is passed unchanged to ChatActivity whichever target
     * is chosen.
     */
    private String forward_msg_id;

    protected List<EMGroup> grouplist;
    private GroupAdapter groupAdapter;
    private EaseUser selectUser;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    public JSONObject myJsonObject;
    /**
     * Holds both server friends and chat-client groups. Entries with type "group" carry the group
     * name in nickname and the group id in phone. checkbox is set to "1" on tap and back to "0" on
     * cancel.
     */
    private List<UserBean.Friend> list = new ArrayList<>();
    private SearchResultsFriendAdapter searchResultsFriendAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_newforwardmessage);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        forward_msg_id = getIntent().getStringExtra("forward_msg_id");
        initView();
    }

    public void initView() {
        grouplist = EMClient.getInstance().groupManager().getAllGroups();

        groupListView = (ListViewForScrollView) findViewById(R.id.list);
        title.setText("分享列表");

        // Pull-to-refresh and load-more are both switched off below, so the list shows one fixed
        // page and the loading callbacks stay empty.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setFocusable(false);
        xrecyclerview.noMoreLoading();
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.noMoreLoading2();
        Map<String, EaseUser> contactList = DemoHelper.getInstance().getContactList();

        // The contact usernames, taken from the keys of the local contact map, are sent to the
        // server as crowds.
        usernames = new ArrayList<String>(contactList.keySet());
        postHead(usernames);
        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void refresh() {
        // refresh group list
        grouplist = EMClient.getInstance().groupManager().getAllGroups();
        // append each group as an entry of the list, in place of those appended before
        for (int i = list.size() - 1; i >= 0; i--) {
            if ("group".equals(list.get(i).type)) list.remove(i);
        }
        for (int i = 0; i < grouplist.size(); i++) {
            // Each group is wrapped in a Friend so the same adapter can list it; type "group" is
            // what onItemClick checks to choose the group-chat path.
            UserBean.Friend friend = new UserBean.Friend();
            friend.checkbox = "0";
            friend.nickname = grouplist.get(i).getGroupName();
            friend.phone = grouplist.get(i).getGroupId();
            friend.type = "group";
            list.add(friend);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first one after onCreate, so group entries are
        // rebuilt from the client's current groups rather than piling up.
        refresh();
        super.onResume();
    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    private List<String> usernames;

    public void postHead(List<String> list) {
        // Copies the usernames into an array so that Gson writes crowds as a JSON array.
        String[] strings = new String[list.size()];
        list.toArray(strings);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("userId", EMClient.getInstance().getCurrentUser());
        parameters.put("crowds", strings);
        Gson gson = new Gson();
        // The map goes through Gson to a string and then into an org.json object, which is what
        // the Volley helper takes. If parsing fails, myJsonObject keeps its earlier value and the
        // request is still sent with it.
        String b = gson.toJson(parameters);
        try {
            myJsonObject = new JSONObject(b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1/telephone-operator-personal/friend/select_friend.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                try {
                    MyFriendBean myFriendBean = new Gson().fromJson(s.toString(), MyFriendBean.class);
                    // Only a code of "0" is handled; any other code leaves the list and view
                    // untouched, and a malformed body is caught below and only logged.
                    if (myFriendBean.code.equals("0")) {
                        // Server friends are appended after any entries already present, such as
                        // groups added by refresh.
                        NewForwardMessageActivity.this.list.addAll(myFriendBean.response);
                        if (NewForwardMessageActivity.this.list == null || NewForwardMessageActivity.this.list.size() <= 0) return;
                        // Clears the selection mark on every entry, groups included.
                        for (int i = 0; i < NewForwardMessageActivity.this.list.size(); i++) {
                            NewForwardMessageActivity.this.list.get(i).checkbox = "0";
                        }
                        // A new adapter is built and attached on each successful response, and
                        // this activity becomes its item click handler.
                        searchResultsFriendAdapter = new SearchResultsFriendAdapter(context, true);
                        xrecyclerview.setAdapter(searchResultsFriendAdapter);
                        searchResultsFriendAdapter.setDatas(NewForwardMessageActivity.this.list);
                        searchResultsFriendAdapter.refresh(NewForwardMessageActivity.this.list);
                        searchResultsFriendAdapter.setOnItemClickListener(NewForwardMessageActivity.this);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(final int position) {
        // Marks the tapped entry before the dialog so the row shows as selected while the user
        // decides; both cancel buttons reset it to "0".
        list.get(position).checkbox = "1";
        searchResultsFriendAdapter.notifyDataSetChanged();
        // Group entries open a group chat; every other entry is treated as a single contact.
        if (list.get(position).type != null && list.get(position).type.equals("group")) {
            new AlertDialog.Builder(this).setMessage("确定发送吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Closes the open chat screen, if any. Any exception, such as one
                                // from the static instance being null, is ignored so forwarding
                                // goes on.
                                ChatActivity.activityInstance.finish();
                            } catch (Exception e) {
                            }
                            Intent intent = new Intent(NewForwardMessageActivity.this, ChatActivity.class);
                            // chatType 2, together with the group id held in phone, marks this as
                            // a group conversation.
                            intent.putExtra("chatType", 2);
                            intent.putExtra("userId", list.get(position).phone);
                            intent.putExtra("forward_msg_id", forward_msg_id);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            list.get(position).checkbox = "0";
                            searchResultsFriendAdapter.notifyDataSetChanged();
                        }
                    }).create().show();
        } else {
            selectUser = new EaseUser(list.get(position).phone);
            // Contact info is looked up by the username held in phone; the confirm handler checks
            // the result for null.
            selectUser = EaseUserUtils.getUserInfo(list.get(position).phone);
            new AlertDialog.Builder(this).setTitle("转发")
                    .setMessage(getString(R.string.confirm_forward_to, list.get(position).nickname))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Without user info, the confirm button only closes the dialog and
                            // leaves the entry marked.
                            if (selectUser == null) {
                                return;
                            }
                            try {
                                ChatActivity.activityInstance.finish();
                            } catch (Exception e) {
                            }
                            Intent intent = new Intent(NewForwardMessageActivity.this, ChatActivity.class);
                            // Only the username and message id are passed here; unlike the group
                            // branch, no chatType extra is set.
                            intent.putExtra("userId", selectUser.getUsername());
                            intent.putExtra("forward_msg_id", forward_msg_id);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            list.get(position).checkbox = "0";
                            searchResultsFriendAdapter.notifyDataSetChanged();
                        }
                    }).create().show();
        }
    }

}
