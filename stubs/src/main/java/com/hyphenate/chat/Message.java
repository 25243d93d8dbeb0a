// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.chat.Message), not served: one chat message with
// its body, attributes and contents.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.Content;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Message {
    public enum Direct {SEND, RECEIVE}

    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD}

    private final String messageId = UUID.randomUUID().toString();
    private final Direct direct;
    private final Type type;
    private final MessageBody body;
    private final String from;
    private final String to;
    private final Map<String, JSONObject> attributes = new HashMap<>();
    private final List<Content> contents = new ArrayList<>();

    public Message(Direct direct, Type type, MessageBody body, String from, String to) {
        this.direct = direct;
        this.type = type;
        this.body = body;
        this.from = from;
        this.to = to;
    }

    public static Message createTxtSendMessage(String content, String to) {
        // The sender is null here, because no one ever signs in, while the SDK uses the signed-in
        // user.
        return new Message(Direct.SEND, Type.TXT, new EMTextMessageBody(content), ChatClient.getInstance().currentUserName(), to);
    }

    public String messageId() {
        return messageId;
    }

    public Direct direct() {
        return direct;
    }

    public Type getType() {
        return type;
    }

    public MessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String from() {
        return from;
    }

    public String to() {
        return to;
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    public JSONObject getJSONObjectAttribute(String key) {
        return attributes.get(key);
    }

    public void addContent(Content content) {
        if (content != null) contents.add(content);
    }

    public List<Content> getContents() {
        return contents;
    }
}
