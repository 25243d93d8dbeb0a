/*
 * Holds a red-packet summary: received count, accumulated amount, lottery chances, share record
 * and image, lottery and rule links, balance and an expiring-soon text. All values are strings
 * kept exactly as set, with no parsing or checks.
 */
package com.sollelia.sollelia.module.user.model;

public class RedBagBean {
    /**
     * Counts are strings, so numeric comparisons need parsing by the caller. An unset count reads
     * as null, not zero.
     */
    private String receivedCount;         //已收红包数量
    private String accumulativeAmount;    //累计获得金额
    private String lotteryChanceCount;    //抽奖机会数量
    private String shareRecordId;         //分享记录ID
    private String shareImageUrl;         //分享图片URL
    private String lotteryUrl;            //抽奖URL
    /**
     * balance is held apart from accumulativeAmount. The bean does not derive one from the other.
     */
    private String balance;               //可用余额
    /**
     * The only field with a default. It is an empty string, so callers can test it with isEmpty
     * before any setter runs, while the other fields stay null until set.
     */
    private String willBeFail = "";            //即将失效
    private String activityRuleUrl;              //活动规则URL

    public String getWillBeFail() {
        return willBeFail;
    }

    public void setWillBeFail(String willBeFail) {
        this.willBeFail = willBeFail;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getReceivedCount() {
        return receivedCount;
    }

    public void setReceivedCount(String receivedCount) {
        this.receivedCount = receivedCount;
    }

    public String getAccumulativeAmount() {
        return accumulativeAmount;
    }

    public void setAccumulativeAmount(String accumulativeAmount) {
        this.accumulativeAmount = accumulativeAmount;
    }

    public String getLotteryChanceCount() {
        return lotteryChanceCount;
    }

    public void setLotteryChanceCount(String lotteryChanceCount) {
        this.lotteryChanceCount = lotteryChanceCount;
    }

    public String getShareRecordId() {
        return shareRecordId;
    }

    public void setShareRecordId(String shareRecordId) {
        this.shareRecordId = shareRecordId;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public void setLotteryUrl(String lotteryUrl) {
        this.lotteryUrl = lotteryUrl;
    }

    public String getActivityRuleUrl() {
        return activityRuleUrl;
    }

    public void setActivityRuleUrl(String activityRuleUrl) {
        this.activityRuleUrl = activityRuleUrl;
    }
}
