// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk.MiPushMessage), not served by any
// registry: a pushed message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;
    private String topic;
    private String alias;
    private String userAccount;
    private int notifyId;
    private String title;
    private String description;

    public MiPushMessage(String content, String topic, String alias, String userAccount, int notifyId,
                         String title, String description) {
        this.content = content;
        this.title = title;
        this.description = description;
        this.topic = topic;
        this.alias = alias;
        this.userAccount = userAccount;
        this.notifyId = notifyId;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
