/*
 * Runs one conversation through the IM client's chat manager. onCreate reads the partner id and
 * chat type, wires the buttons, and sends any card that was passed in. Every send goes through
 * sendMessage, which sets the group chat type when needed, registers a status callback and
 * refreshes. refresh reloads the whole conversation into messages, marks it read and scrolls to
 * the end; MessageAdapter draws from that field. Picked videos and audio files return through
 * onActivityResult, and a tap on a work log card opens that log.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowDesTxtImgExpression;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowTopicTxtImgExpression;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowTxtImgExpression;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowWorkLogTxtImgExpression;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.NewWorkLogHistoryActivity;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single or group conversation: lists its messages, sends text, a video picked in
 * ImageGridActivity or an audio file picked in AudioListActivity, and sends the card handed in as
 * "forward_msg_id" (the JSON a share screen builds) with the attributes the card rows read:
 * "attribute1" (type11 user, type22 topic, type33 work log, type44 shared item, type88 personal
 * goal) and "object" (the JSON).
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    /** The open chat screen, so that other screens can close it. */
    public static ChatActivity activityInstance;

    /** Value of the "chatType" extra for a group chat. */
    private static final int CHATTYPE_GROUP = 2;
    /**
     * Request codes that tell onActivityResult which picker answered.
     */
    private static final int REQUEST_VIDEO = 1;
    private static final int REQUEST_AUDIO = 2;

    private Context context = this;
    private ImageView back;
    private TextView title;
    private ListView listView;
    private EditText etMessage;
    private Button btnSend;

    /**
     * The partner's user id, or the group id in a group chat; refresh also uses it as the
     * conversation id.
     */
    private String toChatUsername;
    private boolean isGroup;
    /**
     * Replaced as a whole by refresh; MessageAdapter and the item click always read this field.
     */
    private List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_chat);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Set before the checks below, so the field points at this screen even if it closes at
        // once.
        activityInstance = this;

        toChatUsername = getIntent().getStringExtra("userId");
        // Any value other than 2, including a missing extra that defaults to 1, means a single
        // chat.
        isGroup = getIntent().getIntExtra("chatType", 1) == CHATTYPE_GROUP;

        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        listView = (ListView) findViewById(R.id.list);
        etMessage = (EditText) findViewById(R.id.et_sendmessage);
        btnSend = (Button) findViewById(R.id.btn_send);
        back.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        findViewById(R.id.btn_video).setOnClickListener(this);
        findViewById(R.id.btn_audio).setOnClickListener(this);

        // With no partner there is no conversation to load, so the screen closes before the
        // adapter exists; any later refresh stops at its adapter check.
        if (TextUtils.isEmpty(toChatUsername)) {
            ToastUtil.showTest(context, "聊天对象不存在");
            finish();
            return;
        }
        title.setText(chatTitle());
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        // Positions match messages because the adapter draws from the same list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openWorkLog(messages.get(position));
            }
        });

        String forward = getIntent().getStringExtra("forward_msg_id");
        // A saved state means the activity is being re-created after the card was already sent;
        // this check keeps the card from going out twice.
        if (savedInstanceState == null && !TextUtils.isEmpty(forward)) {
            sendCardMessage(forward);
        }
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example from a picker, so messages that
        // arrived in the meantime show.
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if no newer chat screen has taken the field since.
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_video:
                startActivityForResult(new Intent(context, ImageGridActivity.class), REQUEST_VIDEO);
                break;
            case R.id.btn_audio:
                startActivityForResult(new Intent(context, AudioListActivity.class), REQUEST_AUDIO);
                break;
            case R.id.btn_send:
                String content = etMessage.getText().toString();
                // Input that is only whitespace is refused, but real content is sent untrimmed.
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtil.showTest(context, "请输入消息");
                    return;
                }
                // The field is cleared only when the send was not marked failed at once, so a
                // failed text stays for another try.
                if (sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername))) {
                    etMessage.setText("");
                }
                break;
        }
    }

    /** A work log card names its user and week: a tap opens that week's log. */
    private void openWorkLog(EMMessage message) {
        // Only work log cards (type33) respond to a tap; other rows ignore it.
        if (!"type33".equals(message.getStringAttribute("attribute1", ""))) {
            return;
        }
        // The card JSON is read as an EaseUser only for its user id and nowTime; a missing object
        // gives null, and nothing opens.
        EaseUser card = new Gson().fromJson(message.getStringAttribute("object", null), EaseUser.class);
        if (card != null && !TextUtils.isEmpty(card.getUserId())) {
            NewWorkLogHistoryActivity.startIntent(context, card.getUserId(), card.getNowTime());
        }
    }

    /** A picked video or audio file ("path", "dur" in ms) goes out as a video or voice message. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without a path, sends nothing.
        if (resultCode != RESULT_OK || data == null || TextUtils.isEmpty(data.getStringExtra("path"))) {
            return;
        }
        String path = data.getStringExtra("path");
        // Milliseconds become whole seconds by truncation: 4500 gives 4, and a missing extra gives
        // 0.
        int seconds = data.getIntExtra("dur", 0) / 1000;
        if (requestCode == REQUEST_VIDEO) {
            sendMessage(EMMessage.createVideoSendMessage(path, null, seconds, toChatUsername));
        } else if (requestCode == REQUEST_AUDIO) {
            sendMessage(EMMessage.createVoiceSendMessage(path, seconds, toChatUsername));
        }
    }

    private String chatTitle() {
        // Groups show their name from the local group manager and contacts their nick; either
        // falls back to the raw id.
        if (isGroup) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            return group != null && !TextUtils.isEmpty(group.getGroupName()) ? group.getGroupName() : toChatUsername;
        }
        EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
        return user != null && !TextUtils.isEmpty(user.getNick()) ? user.getNick() : toChatUsername;
    }

    /** Sends the shared card: its JSON as "object", its kind as "attribute1", its title as text. */
    private void sendCardMessage(String json) {
        JSONObject card;
        try {
            card = new JSONObject(json);
        } catch (JSONException e) {
            ToastUtil.showTest(context, "分享内容有误");
            return;
        }
        String type = cardType(card);
        // Only work log cards that lack a top-level title are changed.
        if ("type33".equals(type) && TextUtils.isEmpty(card.optString("title"))) {
            // a work log sent as the backend's record carries its title inside "data"
            JSONObject data = card.optJSONObject("data");
            if (data != null && !TextUtils.isEmpty(data.optString("title"))) {
                try {
                    card.put("title", data.optString("title"));
                    // Serialized again so the object attribute that is sent carries the copied
                    // title as well.
                    json = card.toString();
                } catch (JSONException e) {
                    // keep the card as it came
                }
            }
        }
        String cardTitle = cardTitle(card);
        EMMessage message = EMMessage.createTxtSendMessage(
                TextUtils.isEmpty(cardTitle) ? "[分享]" : "[分享]" + cardTitle, toChatUsername);
        // The row kind and the full JSON travel as message attributes, which MessageAdapter and
        // openWorkLog read back.
        message.setAttribute("attribute1", type);
        message.setAttribute("object", json);
        sendMessage(message);
    }

    /** The row kind of a shared card, from the fields the share screens put into it. */
    private static String cardType(JSONObject card) {
        // The checks run in this order, so a card with both topicId and details counts as a topic
        // (type22).
        if (card.has("topicId") || card.has("topicImg")) {
            return "type22";
        }
        JSONObject details = card.optJSONObject("details");
        if (details != null) {
            // For example, details with accountType "7" give type88, and any other details give
            // type44.
            return "7".equals(details.optString("accountType")) ? "type88" : "type44";
        }
        // A card with image, data or the work log accountType is a work log; anything left over is
        // a user card (type11).
        if (card.has("image") || card.has("data") || "工作日志".equals(card.optString("accountType"))) {
            return "type33";
        }
        return "type11";
    }

    private static String cardTitle(JSONObject card) {
        // details.title comes first; otherwise the first non-empty of title, nick, nickname and
        // username; an empty string if none is set.
        JSONObject details = card.optJSONObject("details");
        if (details != null && !TextUtils.isEmpty(details.optString("title"))) {
            return details.optString("title");
        }
        String[] keys = {"title", "nick", "nickname", "username"};
        for (String key : keys) {
            if (!TextUtils.isEmpty(card.optString(key))) {
                return card.optString(key);
            }
        }
        return "";
    }

    private boolean sendMessage(final EMMessage message) {
        // Without a signed-in IM user nothing is sent, and returning false keeps the typed text.
        if (EMClient.getInstance().getCurrentUser() == null) {
            ToastUtil.showTest(context, "未登录聊天服务器，请稍后再试");
            return false;
        }
        if (isGroup) {
            // Set before the send call, so the message goes to the group named by toChatUsername
            // as a group message.
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // Both outcomes switch to the UI thread before touching views, because the callback may
        // run off it.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                refreshOnUi();
            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showTest(context, "发送失败：" + error);
                        refresh();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // Refreshes at once so the outgoing message shows while it is still being sent.
        refresh();
        // Reflects only the status right after the send call; a failure that comes later arrives
        // through onError, not through this value.
        return message.status() != EMMessage.Status.FAIL;
    }

    private void refreshOnUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        // A conversation that does not exist yet gives an empty list instead of null.
        messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        if (conversation != null) {
            // Done on every refresh, so messages seen on this screen count as read.
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // Scrolls to the newest message, the last in the list.
            listView.setSelection(messages.size() - 1);
        }
    }

    /** Card messages get the card row their "attribute1" names; plain text a simple bubble. */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is built on every call; convertView is not reused.
            EMMessage message = getItem(position);
            String type = message.getStringAttribute("attribute1", "");
            // Only messages with an object attribute get a card row; a card kind without object,
            // or an unknown kind, falls through to the text row.
            boolean hasObject = message.getStringAttribute("object", null) != null;
            if (hasObject) {
                if (type.equals("type22")) {
                    return new EaseChatRowTopicTxtImgExpression(context, message, position, this);
                } else if (type.equals("type33")) {
                    return new EaseChatRowWorkLogTxtImgExpression(context, message, position, this);
                } else if (type.equals("type44") || type.equals("type55") || type.equals("type66")
                        || type.equals("type77")) {
                    return new EaseChatRowDesTxtImgExpression(context, message, position, this);
                } else if (type.equals("type11") || type.equals("type88")) {
                    return new EaseChatRowTxtImgExpression(context, message, position, this);
                }
            }
            return textRow(message, parent);
        }

        private View textRow(EMMessage message, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.me_item_chat_text, parent, false);
            LinearLayout bubble = (LinearLayout) view.findViewById(R.id.ll_bubble);
            TextView from = (TextView) view.findViewById(R.id.tv_userid);
            TextView content = (TextView) view.findViewById(R.id.tv_chatcontent);
            TextView status = (TextView) view.findViewById(R.id.percentage);

            boolean received = message.direct() == EMMessage.Direct.RECEIVE;
            // Received messages sit at the start and sent ones at the end, each with its own
            // bubble colour.
            bubble.setGravity(received ? Gravity.START : Gravity.END);
            content.setBackgroundColor(received ? 0xFFFFFFFF : 0xFFD6EBFF);
            // Sender names show only on received group messages; in a single chat the title
            // already names the partner.
            if (received && isGroup) {
                EaseUserUtils.setUserNick(message.getFrom(), from);
                from.setVisibility(View.VISIBLE);
            } else {
                from.setVisibility(View.GONE);
            }
            if (message.getBody() instanceof EMTextMessageBody) {
                content.setText(((EMTextMessageBody) message.getBody()).getMessage());
            } else if (message.getBody() instanceof EMVideoMessageBody) {
                EMVideoMessageBody video = (EMVideoMessageBody) message.getBody();
                // Video and voice appear as text, with the file name and the length in seconds.
                content.setText("[视频]" + video.getFileName() + " " + video.getDuration() + "\"");
            } else if (message.getBody() instanceof EMVoiceMessageBody) {
                EMVoiceMessageBody voice = (EMVoiceMessageBody) message.getBody();
                content.setText("[语音]" + voice.getFileName() + " " + voice.getLength() + "\"");
            }
            // The failure label shows only for the user's own messages that are marked FAIL.
            if (!received && message.status() == EMMessage.Status.FAIL) {
                status.setText("发送失败");
                status.setVisibility(View.VISIBLE);
            } else {
                status.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
