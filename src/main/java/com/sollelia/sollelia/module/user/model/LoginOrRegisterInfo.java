/*
 * Carries login and registration state: login result, detail, nickname and avatar, password and
 * agreement flags, bank binding and a registration flag. It implements Serializable.
 */
package com.sollelia.sollelia.module.user.model;

import java.io.Serializable;

/**
 * 登录、注册业务所用信息类
 */
public class LoginOrRegisterInfo implements Serializable {

    /**
     * These are the intended values of bankStatus. A new object starts at BANK_STATUS_NOT_OPEN, so
     * it reports no bound card.
     */
    public static final int BANK_STATUS_NOT_OPEN = 0;
    public static final int BANK_STATUS_OPEN = 1;

    /**
     * The login fields, passwordLogin and checkAgreement have getters only. Nothing in this class
     * writes them.
     */
    private boolean isLogin; // 登录返回：是否已登录
    private String detail; // 登录返回：详情
    private String headImg; // 登录返回：用户头像
    private String nickName; // 登录返回：用户名
    private boolean passwordLogin; //是否设置了登入密码
    private boolean checkAgreement = false; // 注册页面：是否同意协议
    //用户是否已绑定银行卡(0=尚未绑定,1=绑定)
    private int bankStatus = BANK_STATUS_NOT_OPEN;
    //是否为已注册金运用户（true=已注册，false-未注册）
    private boolean jyRegistered = false;

    public int getBankStatus() {
        return bankStatus;
    }

    /**
     * Stores any int without checking it against the two constants.
     */
    public void setBankStatus(int bankStatus) {
        this.bankStatus = bankStatus;
    }

    public boolean isJyRegistered() {
        return jyRegistered;
    }

    public void setJyRegistered(boolean jyRegistered) {
        this.jyRegistered = jyRegistered;
    }

    public boolean isPasswordLogin() {
        return passwordLogin;
    }

    public boolean isLogin() { return isLogin; }

    public String getDetail() { return detail; }

    public String getHeadImg() { return headImg; }

    public String getNickName() { return nickName; }

    public boolean isCheckAgreement() { return checkAgreement; }

}
