/*
 * Carries one user's profile, contact details, links and account switches as plain mutable
 * properties, with no checks or logic. Each setter stores its argument as given, null included,
 * and each getter returns the last value stored. Until a setter runs, text fields read null,
 * bankNum reads 0 and every boolean reads false. Because the flags are primitives, callers cannot
 * tell a flag that was never set from one set to false.
 */
package com.sollelia.sollelia.module.lib.core.model;

/**
 * The signed-in user as the server sends it (saved by SpUtil).
 */
public class User {
    /**
     * Two separate text ids are kept here, userId and uId, each with its own accessor pair;
     * nothing in this class links them or checks one against the other.
     */
    private String userId;
    private String uId;
    private String mobile;
    private String nickName;
    private String picture;
    /**
     * Identity and contact fields are stored verbatim; no format, length or emptiness rule is
     * enforced on them here.
     */
    private String realname;
    private String idCard;
    private String email;
    private String qq;
    private String weixin;
    private String member;
    /**
     * couponCount and member are held as text rather than numbers, so any counting or comparing
     * needs parsing by the caller, which must also handle null and non-numeric text.
     */
    private String couponCount;
    private String msg;
    /**
     * The link fields are plain strings; nothing here checks that they are well formed or
     * non-empty before a caller opens them.
     */
    private String vipUrl;
    private String bindCardUrl;
    private String rechargeMes;
    private String myAgreementUrl;
    private String bankMobile;
    /**
     * openDepositorystatus is text and separate from the boolean openDepositAccount below; the two
     * are set independently and nothing here keeps them consistent.
     */
    private String openDepositorystatus;
    /**
     * bankNum is the only numeric field; it reads 0 until set, and the setter accepts negative
     * values as well.
     */
    private int bankNum;
    /**
     * Boolean accessors mix two styles: most read getX, while customerServiceBtnFlag and
     * rechargeSwitch read isX, so callers, and any code that finds properties by accessor name,
     * must use the exact method names.
     */
    private boolean payPwdFlag;
    private boolean customerServiceBtnFlag;
    private boolean idCardValidated;
    private boolean tyrantImage;
    private boolean openDepositAccount;
    private boolean forceDepository;
    private boolean rechargeSwitch;
    private boolean tmpChargeBack;
    private boolean openDepositAccountWhiteListStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The accessor pair for uId is spelled getuId and setuId, with a lower-case u directly after
     * get and set.
     */
    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public String getBindCardUrl() {
        return bindCardUrl;
    }

    public void setBindCardUrl(String bindCardUrl) {
        this.bindCardUrl = bindCardUrl;
    }

    public String getRechargeMes() {
        return rechargeMes;
    }

    public void setRechargeMes(String rechargeMes) {
        this.rechargeMes = rechargeMes;
    }

    public String getMyAgreementUrl() {
        return myAgreementUrl;
    }

    public void setMyAgreementUrl(String myAgreementUrl) {
        this.myAgreementUrl = myAgreementUrl;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public String getOpenDepositorystatus() {
        return openDepositorystatus;
    }

    public void setOpenDepositorystatus(String openDepositorystatus) {
        this.openDepositorystatus = openDepositorystatus;
    }

    public int getBankNum() {
        return bankNum;
    }

    public void setBankNum(int bankNum) {
        this.bankNum = bankNum;
    }

    public boolean getPayPwdFlag() {
        return payPwdFlag;
    }

    public void setPayPwdFlag(boolean payPwdFlag) {
        this.payPwdFlag = payPwdFlag;
    }

    public boolean isCustomerServiceBtnFlag() {
        return customerServiceBtnFlag;
    }

    public void setCustomerServiceBtnFlag(boolean customerServiceBtnFlag) {
        this.customerServiceBtnFlag = customerServiceBtnFlag;
    }

    public boolean getIdCardValidated() {
        return idCardValidated;
    }

    public void setIdCardValidated(boolean idCardValidated) {
        this.idCardValidated = idCardValidated;
    }

    public boolean getTyrantImage() {
        return tyrantImage;
    }

    public void setTyrantImage(boolean tyrantImage) {
        this.tyrantImage = tyrantImage;
    }

    public boolean getOpenDepositAccount() {
        return openDepositAccount;
    }

    public void setOpenDepositAccount(boolean openDepositAccount) {
        this.openDepositAccount = openDepositAccount;
    }

    public boolean getForceDepository() {
        return forceDepository;
    }

    public void setForceDepository(boolean forceDepository) {
        this.forceDepository = forceDepository;
    }

    public boolean isRechargeSwitch() {
        return rechargeSwitch;
    }

    public void setRechargeSwitch(boolean rechargeSwitch) {
        this.rechargeSwitch = rechargeSwitch;
    }

    public boolean getTmpChargeBack() {
        return tmpChargeBack;
    }

    public void setTmpChargeBack(boolean tmpChargeBack) {
        this.tmpChargeBack = tmpChargeBack;
    }

    public boolean getOpenDepositAccountWhiteListStatus() {
        return openDepositAccountWhiteListStatus;
    }

    public void setOpenDepositAccountWhiteListStatus(boolean openDepositAccountWhiteListStatus) {
        this.openDepositAccountWhiteListStatus = openDepositAccountWhiteListStatus;
    }
}
