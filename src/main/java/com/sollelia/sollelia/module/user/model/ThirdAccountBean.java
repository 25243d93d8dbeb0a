/*
 * Read-only record for one linked third-party account: its id, type, bound status and nickname,
 * filled by deserialization.
 */
package com.sollelia.sollelia.module.user.model;

/** A linked WeChat or QQ account (user/thirdparty/list). */
public class ThirdAccountBean {
    private int id;
    private String thirdPartyType;
    /**
     * The getter is isStatus, the same name the field has.
     */
    private boolean isStatus;
    private String nickName;

    public int getId() {
        return id;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public String getNickName() {
        return nickName;
    }
}
