/*
 * Holds one order record as plain fields, each with a getter and setter, and no logic. Most
 * values, including amounts and dates, are kept as the strings they were set with. Three flags are
 * booleans, and two lists carry label strings and OrderDetailItemBean rows. Nothing is parsed,
 * formatted or checked, so null stays null and any text passes through unchanged. Fields are
 * independent: setting one never updates another, so related pairs such as transfer and
 * canTransfer, or status and statusName, must each be set by whoever fills the bean.
 */
package com.sollelia.sollelia.module.product.model;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so every field starts at its Java default (null,
 * or false for the booleans) until its setter runs.
 */
public class ProjectOrderBean {
    /**
     * Kept as a String, like the fields after it, so any text is stored unchecked and no numeric
     * conversion or rounding happens in this class.
     */
    private String worth;
    private String currentAmount;
    private String worthCapital;
    /**
     * orderId, bidTransferOrderId, applyKey, agreementId and orderEncryption are separate strings,
     * and none of them is computed from another here.
     */
    private String orderId;
    private String name;
    private String goodsType;
    private String principal;
    private String interest;
    private String status;
    /**
     * Kept as text, with no date parsing or format check in this class.
     */
    private String maturityDate;
    private String repayment;
    /**
     * A String kept apart from the boolean canTransfer; neither setter touches the other field, so
     * the two can disagree if they are filled inconsistently.
     */
    private String transfer;
    private String periodAmt;
    private String applyKey; // 申请记录ID，提前还款申请使用
    private String loanValue;//智能芝麻分

    private String bidTransferOrderId;//转让订单编号
    /**
     * Defaults to false until setCanTransfer is called.
     */
    private boolean canTransfer;//transfer转让按钮标识，是否可转让
    private String worthInterest;
    private String riskLevel;

    /**
     * A String here, whereas SalaryFinanceDetail keeps its agreementId as an int, so a value
     * cannot move between the two without conversion.
     */
    private String agreementId;
    private String exitProgress;
    private String exitProgTitle;
    private String virtualAccountRemark;

    /**
     * The four virtualAccount fields are plain strings, and no relation between them is enforced.
     */
    private String virtualAccountTitle;
    private String virtualAccountTitleRule;
    private String virtualAccountLabel;
    /**
     * Stored as given, with no URL validation.
     */
    private String orderDetailUrl;

    /**
     * Defaults to false when never set.
     */
    private boolean canCoupon;//是否可用优惠券
    /**
     * Null until setLableList runs; the getter hands back this same list rather than a copy, so
     * edits made through it change this bean.
     */
    private List<String>lableList;

    private String orderEncryption;

    /**
     * Stored separately from orderDetail, so it can be true while the list is null or empty; it
     * defaults to false.
     */
    private boolean orderDetailStatus; // 是否显示订单明细
    /**
     * Holds the OrderDetailItemBean rows in the order they were set; the list reference itself is
     * stored and returned unchanged.
     */
    private List<OrderDetailItemBean>orderDetail;//"title":订单大标题，
    // "status 文字颜色： 0文字灰色 1文字绿色， 2 文字黑色 ",

    private String statusName;

    public String getOrderEncryption() {
        return orderEncryption;
    }

    public void setOrderEncryption(String orderEncryption) {
        this.orderEncryption = orderEncryption;
    }

    public boolean isCanCoupon() {
        return canCoupon;
    }

    public void setCanCoupon(boolean canCoupon) {
        this.canCoupon = canCoupon;
    }

    public List<String> getLableList() {
        return lableList;
    }

    public void setLableList(List<String> lableList) {
        this.lableList = lableList;
    }

    public boolean isOrderDetailStatus() {
        return orderDetailStatus;
    }

    public void setOrderDetailStatus(boolean orderDetailStatus) {
        this.orderDetailStatus = orderDetailStatus;
    }

    /**
     * Returns the stored reference, which is null before setOrderDetail is called.
     */
    public List<OrderDetailItemBean> getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(List<OrderDetailItemBean> orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getWorthInterest() {
        return worthInterest;
    }

    public void setWorthInterest(String worthInterest) {
        this.worthInterest = worthInterest;
    }

    public boolean isCanTransfer() {
        return canTransfer;
    }

    public void setCanTransfer(boolean canTransfer) {
        this.canTransfer = canTransfer;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getWorthCapital() {
        return worthCapital;
    }

    public void setWorthCapital(String worthCapital) {
        this.worthCapital = worthCapital;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public String getWorth() {
        return worth;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public String getRepayment() {
        return repayment;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public String getPeriodAmt() {
        return periodAmt;
    }

    public void setPeriodAmt(String periodAmt) {
        this.periodAmt = periodAmt;
    }

    public String getApplyKey() {
        return applyKey;
    }

    public void setApplyKey(String applyKey) {
        this.applyKey = applyKey;
    }

    public String getLoanValue() {
        return loanValue;
    }

    public void setLoanValue(String loanValue) {
        this.loanValue = loanValue;
    }

    public String getBidTransferOrderId() {
        return bidTransferOrderId;
    }

    public void setBidTransferOrderId(String bidTransferOrderId) {
        this.bidTransferOrderId = bidTransferOrderId;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getExitProgTitle() {
        return exitProgTitle;
    }

    public void setExitProgTitle(String exitProgTitle) {
        this.exitProgTitle = exitProgTitle;
    }

    public String getExitProgress() {
        return exitProgress;
    }

    public void setExitProgress(String exitProgress) {
        this.exitProgress = exitProgress;
    }

    public String getVirtualAccountTitle() {
        return virtualAccountTitle;
    }

    public void setVirtualAccountTitle(String virtualAccountTitle) {
        this.virtualAccountTitle = virtualAccountTitle;
    }

    public String getVirtualAccountTitleRule() {
        return virtualAccountTitleRule;
    }

    public void setVirtualAccountTitleRule(String virtualAccountTitleRule) {
        this.virtualAccountTitleRule = virtualAccountTitleRule;
    }

    public String getVirtualAccountLabel() {
        return virtualAccountLabel;
    }

    public void setVirtualAccountLabel(String virtualAccountLabel) {
        this.virtualAccountLabel = virtualAccountLabel;
    }

    public String getOrderDetailUrl() {
        return orderDetailUrl;
    }

    public void setOrderDetailUrl(String orderDetailUrl) {
        this.orderDetailUrl = orderDetailUrl;
    }

    public String getVirtualAccountRemark() {
        return virtualAccountRemark;
    }

    public void setVirtualAccountRemark(String virtualAccountRemark) {
        this.virtualAccountRemark = virtualAccountRemark;
    }

    /**
     * statusName is independent of status, and nothing here derives one from the other.
     */
    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Declared static, so rows can be created without an enclosing ProjectOrderBean; each row is
     * four strings with no formatting, and its status field is separate from the outer class's
     * status.
     */
    public static class OrderDetailItemBean{
        private String money;
        private String title;
        private String time;
        private String status;//"status 文字颜色： 0文字灰色 1文字绿色， 2 文字黑色 "

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
