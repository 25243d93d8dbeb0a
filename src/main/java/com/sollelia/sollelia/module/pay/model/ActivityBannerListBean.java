/*
 * A mutable pair of strings for a banner image and its link. Both stay null until set, so callers
 * should check them before loading or opening.
 */
package com.sollelia.sollelia.module.pay.model;

/**
 * 出借成功页的活动横幅：图片与点击后打开的地址
 */
public class ActivityBannerListBean {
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
