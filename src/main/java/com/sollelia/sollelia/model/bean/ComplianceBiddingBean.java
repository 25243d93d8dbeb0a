/*
 * Holds the data for one bidding product: its terms and limits, a countdown before sale, a
 * repayment schedule, risk sections and credit entries. Almost every amount, rate and day count is
 * a String, so comparison or arithmetic needs parsing by the caller. Only productId, leftTime and
 * canBuy are primitives, reading 0 or false when never set. The nested RepayPlanBean and RisksBean
 * are plain row holders, and every list field keeps whatever reference its setter received.
 */
package com.sollelia.sollelia.model.bean;

import java.util.HashMap;
import java.util.List;

/**
 * 投标相关
 */
public class ComplianceBiddingBean {
    /**
     * These four strings are declared ahead of the rest but behave like every other field: null
     * until set, stored as given.
     */
    private String productCategory;
    private String rateDescription;
    private String safePer;
    private String buttonName;
    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getRateDescription() {
        return rateDescription;
    }

    public void setRateDescription(String rateDescription) {
        this.rateDescription = rateDescription;
    }

    public String getSafePer() {
        return safePer;
    }

    public void setSafePer(String safePer) {
        this.safePer = safePer;
    }

    /**
     * 距开售离时间
     */
    private long leftTime;
    /**
     * 产品使用期限
     */
    private String investDay;
    /**
     * safeLevelUrl and agreementUrl are raw strings; nothing here checks that they are well-formed
     * links.
     */
    private String safeLevelUrl;
    private String yearInterest;
    /**
     * Primitive boolean, so a bean never given a value returns false from isCanBuy.
     */
    private boolean canBuy;
    private String surplusAmt;
    private String purpose;
    /**
     * minJoinAmount, maxJoinAmount, startInverstAmount and joinMultiple are stored as text such as
     * "100"; nothing here checks that they parse as numbers or that the minimum does not exceed
     * the maximum.
     */
    private String minJoinAmount;
    /**
     * productId is an int, so an absent id reads 0 and cannot be told apart from a real id of 0.
     */
    private int productId;
    private String interestType;
    private String loanNumber;
    private String agreementUrl;
    private String startInverstAmount;
    private String loanAmt;
    private String joinRecords;
    private String joinPercent;
    private String joinMultiple;
    private String maxJoinAmount;
    private String goodsType;
    private List<RisksBean> risks;
    private List<RepayPlanBean> repayPlan;
    /**
     * Each credit entry is a HashMap of string keys to string values with no fixed key set
     * enforced here; the getter returns the same list and maps, so edits through it change this
     * bean.
     */
    private List<HashMap<String,String>> credit;

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getInvestDay() {
        return investDay;
    }

    public void setInvestDay(String investDay) {
        this.investDay = investDay;
    }

    public String getSafeLevelUrl() {
        return safeLevelUrl;
    }

    public void setSafeLevelUrl(String safeLevelUrl) {
        this.safeLevelUrl = safeLevelUrl;
    }

    public String getYearInterest() {
        return yearInterest;
    }

    public void setYearInterest(String yearInterest) {
        this.yearInterest = yearInterest;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public String getSurplusAmt() {
        return surplusAmt;
    }

    public void setSurplusAmt(String surplusAmt) {
        this.surplusAmt = surplusAmt;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getMinJoinAmount() {
        return minJoinAmount;
    }

    public void setMinJoinAmount(String minJoinAmount) {
        this.minJoinAmount = minJoinAmount;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getInterestType() {
        return interestType;
    }

    public void setInterestType(String interestType) {
        this.interestType = interestType;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getStartInverstAmount() {
        return startInverstAmount;
    }

    public void setStartInverstAmount(String startInverstAmount) {
        this.startInverstAmount = startInverstAmount;
    }

    public String getLoanAmt() {
        return loanAmt;
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    public String getJoinRecords() {
        return joinRecords;
    }

    public void setJoinRecords(String joinRecords) {
        this.joinRecords = joinRecords;
    }

    public String getJoinPercent() {
        return joinPercent;
    }

    public void setJoinPercent(String joinPercent) {
        this.joinPercent = joinPercent;
    }

    public String getJoinMultiple() {
        return joinMultiple;
    }

    public void setJoinMultiple(String joinMultiple) {
        this.joinMultiple = joinMultiple;
    }

    public String getMaxJoinAmount() {
        return maxJoinAmount;
    }

    public void setMaxJoinAmount(String maxJoinAmount) {
        this.maxJoinAmount = maxJoinAmount;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
    /**
     * Returns the stored list itself, or null if none was set, so callers iterating it need a null
     * check.
     */
    public List<RisksBean> getRisks() {
        return risks;
    }

    public void setRisks(List<RisksBean> risks) {
        this.risks = risks;
    }


    public List<RepayPlanBean> getRepayPlan() {
        return repayPlan;
    }

    public void setRepayPlan(List<RepayPlanBean> repayPlan) {
        this.repayPlan = repayPlan;
    }

    public List<HashMap<String, String>> getCredit() {
        return credit;
    }

    public void setCredit(List<HashMap<String, String>> credit) {
        this.credit = credit;
    }


    /**
     * One row of the repayment plan holding a term, a date and an amount due, all strings in
     * whatever format was supplied; rows keep the order of the list that holds them.
     */
    public static class RepayPlanBean {

        private String loanTerms;
        private String repayDate;
        private String mustAmount;

        public String getLoanTerms() {
            return loanTerms;
        }

        public void setLoanTerms(String loanTerms) {
            this.loanTerms = loanTerms;
        }

        public String getRepayDate() {
            return repayDate;
        }

        public void setRepayDate(String repayDate) {
            this.repayDate = repayDate;
        }

        public String getMustAmount() {
            return mustAmount;
        }

        public void setMustAmount(String mustAmount) {
            this.mustAmount = mustAmount;
        }
    }


    /**
     * One risk section: a title plus a list of string maps as its body, again with no fixed keys;
     * a section whose info list is null or empty still keeps its title.
     */
    public static class RisksBean {


        private String title;
        private List<HashMap<String, String>> info;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<HashMap<String, String>> getInfo() {
            return info;
        }

        public void setInfo(List<HashMap<String, String>> info) {
            this.info = info;
        }

    }


    /**
     * 获取距开售的剩余时间
     */
    public long getLeftTime() {
        // leftTime is a long that returns 0 for a bean never given a value; its unit is not fixed
        // by this class.
        return leftTime;
    }

    /**
     * 设置距剩余的时间
     *
     */
    public void setLeftTime(long leftTime) {
        // Stores the value unchanged, so zero and negative values are accepted as they are.
        this.leftTime = leftTime;
    }
}
