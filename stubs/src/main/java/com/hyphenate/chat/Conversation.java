// Stand-in for the Hyphenate customer-service chat SDK (not served): the messages with one party, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String conversationId;
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    Conversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    synchronized void add(Message message, boolean unreadMessage) {
        messages.add(message);
        if (unreadMessage) unread++;
    }

    public synchronized List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized Message getMessage(String messageId) {
        for (Message m : messages) {
            if (m.messageId().equals(messageId)) return m;
        }
        return null;
    }

    public synchronized int getUnreadMsgCount() {
        // This stays 0 here, because ChatManager only adds messages with false, while in the SDK
        // received messages raise it.
        return unread;
    }

    public synchronized void markAllMessagesAsRead() {
        unread = 0;
    }

    public synchronized void removeMessage(String messageId) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).messageId().equals(messageId)) messages.remove(i);
        }
    }
}
