/*
 * Holds one detail record as fifteen private fields with matching getter and setter pairs and no
 * logic between them. loanCount is the only primitive field. Every other field is a String, so
 * amounts, rates and dates arrive as text that callers must parse before doing arithmetic or
 * comparing dates.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * Does not implement Serializable, unlike DreamOrderBean in the same package. Java serialization
 * of an instance fails with NotSerializableException.
 */
public class FreeGoodsDetail {

    private String orderId;
    private String specDesc;
    private String totalIncome;
    private String yesterdayIncome;
    private String worth;
    private String principal;
    private String repaymentMode;
    /**
     * Defaults to 0 when never set, so a missing count looks the same as a real zero.
     */
    private int loanCount;
    private String buyTime;
    private String nextRepaymentDate;
    private String plusRate;
    /**
     * status and sendStatus are independent strings that the class never compares. Keeping them
     * consistent is up to whoever calls the setters.
     */
    private String status;
    private String productDesc;
    private String sendStatus;
    private String remark;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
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

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
