/*
 * Holds one friend entry: avatar address, name, user id, investment figures and an expiry text.
 * Only getInvalidTimeStr does anything beyond storing a value.
 */
package com.sollelia.sollelia.module.user.model;

public class FriendBean {
    private String customerHeadUrl;
    private String customerName; // 好友名称

    /**
     * Puts the label 好友到期时间： in front of the stored text, so the setter takes the bare time and
     * the getter returns display text. Feeding the getter's result back into the setter would add
     * the label twice. If the field is unset, the result ends in "null".
     */
    public String getInvalidTimeStr() {
        return "好友到期时间：" + invalidTimeStr;
    }

    public void setInvalidTimeStr(String invalidTimeStr) {
        this.invalidTimeStr = invalidTimeStr;
    }

    private String invalidTimeStr;

    public String getCustomerHeadUrl() {
        return customerHeadUrl;
    }

    public void setCustomerHeadUrl(String customerHeadUrl) {
        this.customerHeadUrl = customerHeadUrl;
    }

    /**
     * The investment total and count are strings, stored and returned unchanged.
     */
    public String getInvestSumAmount() {
        return investSumAmount;
    }

    public void setInvestSumAmount(String investSumAmount) {
        this.investSumAmount = investSumAmount;
    }

    private String investSumAmount;

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    private String customerUserId;

    public String getInvestTimes() {
        return investTimes;
    }

    public void setInvestTimes(String investTimes) {
        this.investTimes = investTimes;
    }

    private String investTimes;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

}
