/*
 * Holds one purchase record for a fixed-term plan: interest, exit type and date, remaining days,
 * sign time, loan count, an id, and an agreement preview status with its text. It also holds
 * header and footer texts, the joined amount, the remaining authorized amount and two explanation
 * texts. Every accessor passes its field through unchanged. The three ints read 0 when never set
 * and the Strings read null, so a status of 0 and a missing status look the same to callers.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * 定期标   购买记录实体类
 */
public class DailyBonusOrderBean {
    /**
     * loanCount : 1
     * surplusDays : 0
     * exitDate : 20180711
     * exitType : 2
     * interest : 3.7
     * remark : 2018-07-09 14:51:20 出借成功
     * signTime : 2018-07-09 14:38:58
     */
    private String interest, exitType, exitDate, surplusDays,signTime;
    /**
     * The sample gives 1; it is kept as an int, unlike neighbouring counts such as surplusDays,
     * which stay Strings.
     */
    private int loanCount;
    /**
     * The same field name appears in DailyBonusPlanJoinBean, where it is also an int.
     */
    private int signId;
    /**
     * This class stores the code and agreementStatusDesc separately and never derives one from the
     * other.
     */
    private int agreementStatus;//债权协议预览状态
    private String agreementStatusDesc;//债权协议预览状态文字提示
    private String joinedDays;//表头上提示的第一行信息
    /**
     * In the sample, remark combines a time and a result text in one string, so it works as
     * display text rather than a parsed value.
     */
    private String remark,rate;
    private String agreementUrl;//债权协议
    private String bottomDesc;//底部文案
    /**
     * Stored as text, and no comparison with joinedAmount is made here.
     */
    private String authAmount;//剩余额度
    private String addIntruction;//加入说明
    private String interestIntruction;//收益说明
    private String joinedAmount;//加入金额

    public int getAgreementStatus() {
        return agreementStatus;
    }

    public void setAgreementStatus(int agreementStatus) {
        this.agreementStatus = agreementStatus;
    }

    public String getAgreementStatusDesc() {
        return agreementStatusDesc;
    }

    public void setAgreementStatusDesc(String agreementStatusDesc) {
        this.agreementStatusDesc = agreementStatusDesc;
    }

    public String getJoinedDays() {
        return joinedDays;
    }

    public void setJoinedDays(String joinedDays) {
        this.joinedDays = joinedDays;
    }

    public String getBottomDesc() {
        return bottomDesc;
    }

    public void setBottomDesc(String bottomDesc) {
        this.bottomDesc = bottomDesc;
    }

    public String getAddIntruction() {
        return addIntruction;
    }

    public void setAddIntruction(String addIntruction) {
        this.addIntruction = addIntruction;
    }

    public String getInterestIntruction() {
        return interestIntruction;
    }

    public void setInterestIntruction(String interestIntruction) {
        this.interestIntruction = interestIntruction;
    }

    public int getSignId() {
        return signId;
    }

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getAuthAmount() {
        return authAmount;
    }

    public void setAuthAmount(String authAmount) {
        this.authAmount = authAmount;
    }

    public String getJoinedAmount() {
        return joinedAmount;
    }

    public void setJoinedAmount(String joinedAmount) {
        this.joinedAmount = joinedAmount;
    }

    /**
     * Kept separate from interest; neither value is computed from the other.
     */
    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getExitType() {
        return exitType;
    }

    public void setExitType(String exitType) {
        this.exitType = exitType;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public int getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(int loanCount) {
        this.loanCount = loanCount;
    }

    public String getExitDate() {
        return exitDate;
    }

    public void setExitDate(String exitDate) {
        this.exitDate = exitDate;
    }

    public String getSurplusDays() {
        return surplusDays;
    }

    public void setSurplusDays(String surplusDays) {
        this.surplusDays = surplusDays;
    }
}
