/*
 * Two lists of tab types, one for messages and one for notices. Each entry holds a name, a value
 * and a selected flag.
 */
package com.sollelia.sollelia.module.home.model;

import java.util.List;

/**
 * Tab types of the message centre: name goes into the request path, value is the tab title.
 */
public class MessageType {
    private List<Type> messageMenus;
    private List<Type> noticeMenus;

    public List<Type> getMessageMenus() {
        return messageMenus;
    }

    public List<Type> getNoticeMenus() {
        return noticeMenus;
    }

    public static class Type {
        private String name;
        private String value;
        /**
         * The only mutable field, so the tab selection is kept on the Type entries themselves;
         * nothing here keeps at most one entry selected.
         */
        private boolean selected;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
