// Stand-in for the Hyphenate IM SDK's EMMessage (outside code that no registry serves): one chat
// message with its text (or video or voice file) body, string attributes (the app's cards travel
// in them), direction, send status and time. EMChatManager.sendMessage delivers it in this process.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Direct {
        SEND, RECEIVE
    }

    public enum ChatType {
        Chat, GroupChat
    }

    public enum Status {
        CREATE, INPROGRESS, SUCCESS, FAIL
    }

    private final EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<String, String>();
    private String from;
    private String to;
    private long msgTime;
    private Direct direct = Direct.SEND;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private boolean unread;
    private EMCallBack callback;

    private EMMessage(EMMessageBody body) {
        this.body = body;
        this.msgTime = System.currentTimeMillis();
    }

    /** A text message from the current user to a user name (or a group id, with GroupChat). */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(new EMTextMessageBody(content));
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        return message;
    }

    /** A video file message (the thumbnail is not kept). */
    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String username) {
        return send(new EMVideoMessageBody(videoPath, timeLength), username);
    }

    /** A voice (audio file) message. */
    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        return send(new EMVoiceMessageBody(filePath, timeLength), username);
    }

    private static EMMessage send(EMMessageBody body, String username) {
        EMMessage message = new EMMessage(body);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        return message;
    }

    /** The copy a recipient keeps: same body, attributes and time, received and unread. */
    EMMessage copyForRecipient() {
        EMMessage copy = new EMMessage(body);
        copy.attributes.putAll(attributes);
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.chatType = chatType;
        copy.direct = Direct.RECEIVE;
        copy.status = Status.SUCCESS;
        copy.unread = true;
        return copy;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public synchronized void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public synchronized String getStringAttribute(String name, String defaultValue) {
        return attributes.containsKey(name) ? attributes.get(name) : defaultValue;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Direct direct() {
        return direct;
    }

    public synchronized Status status() {
        return status;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public synchronized boolean isUnread() {
        return unread;
    }

    // ---- used by the managers ----

    EMCallBack getCallback() {
        return callback;
    }

    synchronized void markSent(String sender, long time, Status newStatus) {
        from = sender;
        msgTime = time;
        direct = Direct.SEND;
        status = newStatus;
    }

    synchronized void setStatus(Status newStatus) {
        status = newStatus;
    }

    synchronized void markRead() {
        unread = false;
    }
}
