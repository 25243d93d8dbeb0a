/*
 * Read-only holder for the signed-in user, Serializable so the whole user can be serialized. Both
 * booleans default to false, so an answer that omits them reads as not validated and as having no
 * pay password.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;

/** The signed-in user as user/login answers it. */
public class User implements Serializable {
    private String userId;
    private String mobile;
    private String nickName;
    private String picture;
    private String realname;
    private String idCard;
    private boolean idCardValidated;
    private boolean payPwdFlag;
    /**
     * A string whose values are not interpreted here.
     */
    private String member;

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPicture() {
        return picture;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdCard() {
        return idCard;
    }

    public boolean isIdCardValidated() {
        return idCardValidated;
    }

    public String getMember() {
        return member;
    }

    public boolean isPayPwdFlag() {
        return payPwdFlag;
    }
}
