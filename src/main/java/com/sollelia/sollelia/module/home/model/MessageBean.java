/*
 * Holds a page's rows as a list of MessageListBean; it has no setter, and the field starts as
 * null.
 */
package com.sollelia.sollelia.module.home.model;

import java.util.List;

/**
 * One page of messages or announcements.
 */
public class MessageBean {
    private List<MessageListBean> messageList;

    public List<MessageListBean> getMessageList() {
        return messageList;
    }
}
