/*
 * Holds one saved account's mobile, password, nickname and picture as plain mutable strings; each
 * setter stores its argument as given, null included, and each getter returns the last value
 * stored, null until set.
 */
package com.sollelia.sollelia.module.lib.core.model;

/**
 * An account saved on this device for switching accounts.
 */
public class UserAccount {
    private String mobile;
    private String password;
    private String nickName;
    private String picture;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
