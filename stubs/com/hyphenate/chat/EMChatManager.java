// Stand-in for the Hyphenate IM SDK's chat manager (outside code that no registry serves): keeps
// every user's conversations in this process. sendMessage files the message in the sender's
// conversation and a received, unread copy in each recipient's (the peer, or the group's other
// members), marks it sent and calls its callback on the calling thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final EMClient client;
    /** user name → (conversation id → conversation) */
    private final Map<String, Map<String, EMConversation>> conversations =
            new HashMap<String, Map<String, EMConversation>>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** The conversations live in memory already; nothing to load. */
    public void loadAllConversations() {
    }

    /** The current user's conversations by id (a copy; empty when nobody is signed in). */
    public Map<String, EMConversation> getAllConversations() {
        synchronized (EMClient.LOCK) {
            Map<String, EMConversation> mine = conversations.get(client.getCurrentUser());
            return mine == null ? new LinkedHashMap<String, EMConversation>()
                    : new LinkedHashMap<String, EMConversation>(mine);
        }
    }

    /** The current user's conversation with a user or group, or null when there is none yet. */
    public EMConversation getConversation(String id) {
        synchronized (EMClient.LOCK) {
            Map<String, EMConversation> mine = conversations.get(client.getCurrentUser());
            return mine == null ? null : mine.get(id);
        }
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        synchronized (EMClient.LOCK) {
            Map<String, EMConversation> mine = conversations.get(client.getCurrentUser());
            return mine != null && mine.remove(id) != null;
        }
    }

    /** Unread received messages over all of the current user's conversations. */
    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void sendMessage(EMMessage message) {
        String error = deliver(message);
        EMCallBack callback = message.getCallback();
        if (error != null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(EMClient.ERROR_SEND_FAILED, error);
            }
        } else if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Files the message; answers an error text, or null when it was delivered. */
    private String deliver(EMMessage message) {
        synchronized (EMClient.LOCK) {
            String me = client.getCurrentUser();
            if (me == null) {
                return "not logged in";
            }
            String to = message.getTo();
            if (to == null || to.length() == 0) {
                return "no recipient";
            }
            boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
            List<String> recipients = new ArrayList<String>();
            if (group) {
                EMGroup target = client.groupManager().findGroup(to);
                if (target == null) {
                    return "group not found: " + to;
                }
                List<String> members = target.getMembers();
                if (!members.contains(me)) {
                    return "not a member of group " + to;
                }
                recipients.addAll(members);
            } else {
                recipients.add(to);
            }
            recipients.remove(me);

            message.markSent(me, System.currentTimeMillis(), EMMessage.Status.SUCCESS);
            conversation(me, to, group).addMessage(message);
            for (String recipient : recipients) {
                // A group message lands in the group's conversation, a single one in the sender's.
                conversation(recipient, group ? to : me, group).addMessage(message.copyForRecipient());
            }
            return null;
        }
    }

    private EMConversation conversation(String user, String id, boolean group) {
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<String, EMConversation>();
            conversations.put(user, map);
        }
        EMConversation conversation = map.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, group);
            map.put(id, conversation);
        }
        return conversation;
    }
}
