/*
 * Holds a picture address and a link target as plain strings, with no checks. Either may be null
 * if never set.
 */
package com.sollelia.sollelia.module.pay.model;

/**
 * 转账充值页的活动入口：图片与点击后打开的地址
 */
public class ActivityBean {
    private String picUrl;
    private String targetUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
