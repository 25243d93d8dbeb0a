/*
 * Holds the details of one salary finance plan as received: income and deduction totals, rate,
 * loan count, time span, the botton* values, and agreement and introduction links, all as mutable
 * fields with getters and setters. No method reads another field, so every value is returned
 * exactly as it was set, with no checks and no defaults beyond Java's own.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 薪金宝详情
 */

public class SalaryFinanceDetail {

    /**
     * Amounts, rates and times below are Strings, so any arithmetic or comparison needs the caller
     * to parse them first.
     */
    private String repaymentType;
    private String yesterdayIncome;
    private String sumDeductAmt;
    private String sumTotalIncome;
    private String deductDetails;
    private String expectedRate;
    /**
     * Counter and id ints default to 0 when never set.
     */
    private int loanCount;
    private String createTime;
    private String invalidTime;
    /**
     * bottonEnable, bottonPlanId, bottonPeriodId and bottonValue are set independently; nothing
     * here keeps them consistent with each other.
     */
    private boolean bottonEnable;
    private String bottonPlanId;
    private String bottonPeriodId;
    private String bottonValue;
    private String goodsType;
    private String perPayAmt;
    private String date;
    private String agreementUrl;
    private String introduceUrl;
    private int agreementId;

    public int getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(int agreementId) {
        this.agreementId = agreementId;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public void setYesterdayIncome(String yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }

    public String getSumDeductAmt() {
        return sumDeductAmt;
    }

    public void setSumDeductAmt(String sumDeductAmt) {
        this.sumDeductAmt = sumDeductAmt;
    }

    public String getSumTotalIncome() {
        return sumTotalIncome;
    }

    public void setSumTotalIncome(String sumTotalIncome) {
        this.sumTotalIncome = sumTotalIncome;
    }

    public String getDeductDetails() {
        return deductDetails;
    }

    public void setDeductDetails(String deductDetails) {
        this.deductDetails = deductDetails;
    }

    public String getRepaymentType() {
        return repaymentType;
    }

    public void setRepaymentType(String repaymentType) {
        this.repaymentType = repaymentType;
    }

    public String getExpectedRate() {
        return expectedRate;
    }

    public void setExpectedRate(String expectedRate) {
        this.expectedRate = expectedRate;
    }

    public int getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(int loanCount) {
        this.loanCount = loanCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    /**
     * The boolean getter uses the is prefix, so the bean property reads as bottonEnable; it is
     * false until set.
     */
    public boolean isBottonEnable() {
        return bottonEnable;
    }

    public void setBottonEnable(boolean bottonEnable) {
        this.bottonEnable = bottonEnable;
    }

    /**
     * Returns Object although the field and setter use String, so callers receive the stored
     * String typed as Object and need a cast or toString() to use it as text; the same holds for
     * getBottonPeriodId.
     */
    public Object getBottonPlanId() {
        return bottonPlanId;
    }

    public void setBottonPlanId(String bottonPlanId) {
        this.bottonPlanId = bottonPlanId;
    }

    public Object getBottonPeriodId() {
        return bottonPeriodId;
    }

    public void setBottonPeriodId(String bottonPeriodId) {
        this.bottonPeriodId = bottonPeriodId;
    }

    public String getBottonValue() {
        return bottonValue;
    }

    public void setBottonValue(String bottonValue) {
        this.bottonValue = bottonValue;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getPerPayAmt() {
        return perPayAmt;
    }

    public void setPerPayAmt(String perPayAmt) {
        this.perPayAmt = perPayAmt;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
