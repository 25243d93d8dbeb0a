// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.chat.ChatManager), not served. The chat service is
// not rebuilt: conversations live in memory, and a message sent with a callback is kept but
// reported as not delivered (no network).
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {
    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageStatusUpdate();

        void onMessageSent();
    }

    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private String boundConversation;

    public void addMessageListener(MessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized Conversation getConversation(String id) {
        Conversation c = conversations.get(id);
        if (c == null) {
            c = new Conversation(id);
            conversations.put(id, c);
        }
        return c;
    }

    public synchronized void markAllConversationsAsRead() {
        for (Conversation c : conversations.values()) c.markAllMessagesAsRead();
    }

    /**
     * deleteMessages is ignored here, while in the SDK true also removes the stored messages.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    public synchronized Message getMessage(String messageId) {
        for (Conversation c : conversations.values()) {
            Message m = c.getMessage(messageId);
            if (m != null) return m;
        }
        return null;
    }

    /** Messages of this conversation are the ones the open chat screen shows. */
    public void bindChatUI(String conversationId) {
        boundConversation = conversationId;
    }

    public void sendMessage(Message message) {
        sendMessage(message, null);
    }

    public void sendMessage(Message message, final Callback callback) {
        getConversation(message.to()).add(message, false);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(2, "the chat service is not available"));
        }
    }
}
