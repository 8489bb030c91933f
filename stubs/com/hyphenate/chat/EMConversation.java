// Stand-in for the Hyphenate IM SDK's EMConversation (outside code that no registry serves): the
// messages one user has with one peer or one group, kept in this process, with an unread count.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String conversationId;
    private final boolean group;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    EMConversation(String conversationId, boolean group) {
        this.conversationId = conversationId;
        this.group = group;
    }

    /** The peer's user name, or the group id of a group chat. */
    public String conversationId() {
        return conversationId;
    }

    public boolean isGroup() {
        return group;
    }

    /** The messages, oldest first (a copy). */
    public List<EMMessage> getAllMessages() {
        synchronized (EMClient.LOCK) {
            return new ArrayList<EMMessage>(messages);
        }
    }

    /** The newest message, or null when there is none. */
    public EMMessage getLastMessage() {
        synchronized (EMClient.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public int getUnreadMsgCount() {
        synchronized (EMClient.LOCK) {
            int count = 0;
            for (EMMessage message : messages) {
                if (message.isUnread()) {
                    count++;
                }
            }
            return count;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (EMClient.LOCK) {
            for (EMMessage message : messages) {
                message.markRead();
            }
        }
    }

    void addMessage(EMMessage message) {
        messages.add(message);
    }
}
