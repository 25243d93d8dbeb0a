/*
 * Holds one order's detail as a plain mutable bean in which every field has a public getter and
 * setter, and no method computes or checks anything. Amounts, dates and the rate are kept as
 * preformatted strings, so values are shown exactly as stored and any arithmetic needs parsing
 * first. Only orderId and loanCount are ints, and they read as 0 when never set. No constructor is
 * declared, so the implicit no-argument one yields an empty instance that the setters fill.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 免费商品详情
 */

public class FreeGoodsDetail {

    /**
     * specDesc : 享受17周会员服务
     * totalIncome : 30.00
     * yesterdayIncome : 3.00
     * worth : 6440.00
     * principal : 6440.00
     * repaymentMode : 等额本息
     * loanCount : 28
     * buyTime : 2016-04-21
     * nextRepaymentDate : 2016-05-28
     * plusRate : 10%
     * status : 购买中
     * productDesc : 已购1份
     * sendStatus : 资金打入中
     * remark : 小提示，资金打入已经延迟4天！
     */

    private int orderId;
    private String specDesc;
    /**
     * Amounts are text with two decimals, such as 30.00 in the sample, so summing or comparing
     * them needs parsing to a number first.
     */
    private String totalIncome;
    private String yesterdayIncome;
    private String worth;
    private String principal;
    private String repaymentMode;
    /**
     * An int, so a missing value reads as 0, while the string fields read as null.
     */
    private int loanCount;
    /**
     * Dates are plain strings like 2016-04-21, and nothing here parses or validates them.
     */
    private String buyTime;
    private String nextRepaymentDate;
    /**
     * Held with its percent sign, as in the sample 10%, so the sign must be stripped before any
     * numeric use.
     */
    private String plusRate;
    private String status;
    private String productDesc;
    private String sendStatus;
    private String remark;

    /**
     * Returns 0 when the id was never set, since int fields default to zero.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public void setYesterdayIncome(String yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }

    public String getWorth() {
        return worth;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getRepaymentMode() {
        return repaymentMode;
    }

    public void setRepaymentMode(String repaymentMode) {
        this.repaymentMode = repaymentMode;
    }

    public int getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(int loanCount) {
        this.loanCount = loanCount;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getNextRepaymentDate() {
        return nextRepaymentDate;
    }

    public void setNextRepaymentDate(String nextRepaymentDate) {
        this.nextRepaymentDate = nextRepaymentDate;
    }

    public String getPlusRate() {
        return plusRate;
    }

    public void setPlusRate(String plusRate) {
        this.plusRate = plusRate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the value as given, and null or empty is accepted, as with every setter in this
     * class.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
