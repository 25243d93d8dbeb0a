/*
 * Pairs a name with a picture URL as two plain strings. The accessors store and return values
 * unchanged, with no null or format checks.
 */
package com.sollelia.sollelia.module.pay.model;

/**
 * 客服微信号与二维码图片
 */
public class WsServiceQRCodeBean {
    private String name;
    private String picUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
