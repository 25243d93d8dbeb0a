/*
 * Four independent strings for a share action (title, body text, link and icon), each null until
 * set. No field is checked here, so whoever builds the share must handle missing values.
 */
package com.sollelia.sollelia.module.pay.model;

/**
 * 支付完成页的分享内容
 */
public class PayCompleteShare {
    private String title;
    private String content;
    private String url;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
