/*
 * Data for one message row: every field has a getter only, except showReadMore, which can be set.
 * The expanded state therefore lives on the bean itself and is still there when the row is bound
 * again.
 */
package com.sollelia.sollelia.module.home.model;

/**
 * A message or announcement row; showReadMore is kept on the bean once the row is expanded.
 */
public class MessageListBean {
    private String title;
    private String content;
    private String createTime;
    private String titleImage;
    private String url;
    private String type;
    private String contentId;
    /**
     * False by default, so every row starts unexpanded.
     */
    private boolean showReadMore;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getContentId() {
        return contentId;
    }

    public boolean isShowReadMore() {
        return showReadMore;
    }

    public void setShowReadMore(boolean showReadMore) {
        this.showReadMore = showReadMore;
    }
}
