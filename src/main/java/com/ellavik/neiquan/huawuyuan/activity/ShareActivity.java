/*
 * Shows the signed-in user's chats as a share-target list, newest first, and forwards a message to
 * a chosen chat or to a friend or group picker. The message id arrives as the "easeuser" extra.
 * onCreate registers the activity with MyApplication, binds views, builds the list in initView and
 * then builds the confirm dialog in initChargeView. Tapping a row stores the conversation and its
 * id and shows that dialog; its confirm button opens ChatActivity with the forward id and closes
 * this screen.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.lib.RefreshSwipeMenuListView;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.chatim.db.DemoDBManager;
import com.ellavik.neiquan.huawuyuan.chatim.ui.ChatActivity;
import com.ellavik.neiquan.huawuyuan.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/*聊天界面 选择分享 好友 群列表*/
public class ShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Alias of this activity, used wherever a Context is needed, including in the anonymous
     * listeners.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.rl_share_friend)
    RelativeLayout rlShareFeiend;
    protected RefreshSwipeMenuListView conversationListView;
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();
    /**
     * Set by a row tap just before the confirm dialog is shown, and read by the confirm branch of
     * onClick to choose group or single chat.
     */
    private EMConversation conversation;
    private EaseUser selectUser;
    private View chargeView;
    private Dialog chargeDialog;
    private TextView charge, notice, cancel;
    /**
     * Conversation id of the tapped row, compared with the current user and passed to ChatActivity
     * as "userId".
     */
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        setContentView(R.layout.act_shardforward);
        ButterKnife.bind(this);
        initView();
        initChargeView();

    }

    @Override
    protected void initView() {
        super.initView();
            // Login runs asynchronously, so the list below is built from whatever conversations
            // the client already holds, not from the result of this login.
            if (!DemoHelper.getInstance().isLoggedIn()) {
                login(null);
            }
        title.setText("分享列表");
        back.setVisibility(View.GONE);
        tvComplete.setVisibility(View.VISIBLE);
        tvTitleBack.setVisibility(View.VISIBLE);
        conversationListView = (RefreshSwipeMenuListView) findViewById(R.id.list);
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                conversation = conversationListView.getItem(position);
                username = conversation.conversationId();

                // A conversation with oneself is rejected with a toast instead of opening the
                // dialog.
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    Toast.makeText(context, "不能分享给自己哦", Toast.LENGTH_SHORT).show();
                else {
                    chargeDialog.show();
                }
            }
        });
    }

    /**
     * Serves the four bound views as well as the dialog's confirm and cancel buttons, which
     * initChargeView attaches with setOnClickListener(this).
     */
    @OnClick({R.id.rl_share_friend, R.id.rl_share_group, R.id.tv_title_back, R.id.title_complete})
    @Override
    public void onClick(View v) {
        // Built up front for the friend and group picker branches; the confirm branch replaces it
        // with a ChatActivity intent.
        Intent intent = new Intent(context, NewForwardMessageActivity.class);
        switch (v.getId()) {
            case R.id.rl_share_friend:
                intent.putExtra("type", "friend");
                // Passes the incoming "easeuser" extra on unchanged as forward_msg_id.
                intent.putExtra("forward_msg_id", getIntent().getStringExtra("easeuser"));
                startActivity(intent);
                break;
            case R.id.rl_share_group:
                intent.putExtra("type", "group");
                intent.putExtra("forward_msg_id", getIntent().getStringExtra("easeuser"));
                startActivity(intent);
                break;
            case R.id.cancel:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                }

                break;
            case R.id.tv_title_back:
                finish();
                break;
            case R.id.charge:
                // Acts only while the dialog is showing, so a confirm tap after dismissal does
                // nothing.
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                    // Group chats are opened with chatType 2 and the group id as userId; single
                    // chats omit chatType.
                    if (conversation.isGroup()) {
                        try {
                            // Closes a chat screen that is already open; any exception, including
                            // one from a missing instance, is swallowed so the new chat still
                            // opens.
                            ChatActivity.activityInstance.finish();
                        } catch (Exception e) {

                        }

                        intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("chatType", 2);
                        intent.putExtra("userId", username);
                        intent.putExtra("forward_msg_id", getIntent().getStringExtra("easeuser"));
                        startActivity(intent);
                        // Finishing after starting the chat keeps this picker from reappearing on
                        // back.
                        finish();
                    } else {

                        selectUser = new EaseUser(username);
                        selectUser = EaseUserUtils.getUserInfo(username);
                        // When EaseUserUtils has no profile for the username, the dialog is
                        // already dismissed and no chat is opened.
                        if (selectUser == null) {
                            return;
                        }

                        try {
                            ChatActivity.activityInstance.finish();
                        } catch (Exception e) {

                        }
                        intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("userId", selectUser.getUsername());
                        intent.putExtra("forward_msg_id", getIntent().getStringExtra("easeuser"));
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    /*初始化提示界面*/
    private void initChargeView() {
        // Inflated without a parent and wrapped by DialogUtil; charge is the confirm button and
        // cancel closes the dialog, both handled in onClick.
        chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_charge, null);
        charge = (TextView) chargeView.findViewById(R.id.charge);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);
        notice.setText("确认分享给选择的好友？");
        charge.setText("确认");
        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);
        chargeDialog = DialogUtil.showDialog(context, chargeView);
    }

    /**
     * Casts the context to Activity before starting, so any other Context type throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String easeuser) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("easeuser", easeuser);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 载入会话列表
     */
    protected List<EMConversation> loadConversationList() {
        // 获取所有会话
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Each pair keeps the last message time beside its conversation so the sort compares plain
        // timestamps.
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
            // 过滤掉messages size为0的conversation，并记下最后一条消息的时间
            synchronized (conversations) {
                // Empty conversations are skipped, so getLastMessage is only called when at least
                // one message exists.
                for (EMConversation conversation : conversations.values()) {
                    if (conversation.getAllMessages().size() != 0) {
                        sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                    }
                }
            }
            // If sorting fails the error is printed and the unsorted order is returned.
            try {
                sortConversationByLastChatTime(sortList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts newest first: for times 100 and 200, con2 > con1 returns 1, so the 200 entry is
        // placed before the 100 entry.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // equals compares the boxed Long values; == would compare object identity.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * login
     *
     * @param view
     */
    public void login(View view) {
        // Without a network connection the login is not attempted and only a toast is shown.
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // Both credentials come from MyApplication.spUtil; an empty value stops the login with a
        // toast.
        String currentUsername = MyApplication.spUtil.get("phone");
        String currentPassword = MyApplication.spUtil.get("phone");
        if (TextUtils.isEmpty(currentUsername)) {
            Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(currentPassword)) {
            Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The local database is closed and the user name set before the asynchronous login call
        // begins.
        DemoDBManager.getInstance().closeDB();
        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(currentUsername);
        final long start = System.currentTimeMillis();
        // call login method
        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                // On success the groups and conversations are loaded into the client, but the list
                // already built in initView is not refreshed from them.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // The nickname is trimmed before the push update; a failed update is only logged.
                if (!EMClient.getInstance().pushManager().updatePushNickname(
                        MyApplication.currentUserNick.trim())) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            // Progress and errors are ignored, so a failed login shows nothing to the user.
            @Override
            public void onError(final int code, final String message) {
            }
        });
    }
}
