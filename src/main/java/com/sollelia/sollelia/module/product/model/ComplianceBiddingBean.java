/*
 * Holds the detail of one loan offer as shown before buying: rates, amounts, joining limits and
 * multiples, counts and progress, a button label, links, a countdown value, a buy flag, a product
 * id, risk sections, a repayment plan and credit entries. Its nested RisksBean and RepayPlanBean
 * are also the element types of AutoBidDetail's lists, so changing their fields changes both
 * beans. Every accessor passes its value through unchanged. Because amounts and rates are Strings,
 * limits such as the minimum, maximum and multiple of a join amount must be parsed and enforced by
 * the caller.
 */
package com.sollelia.sollelia.module.product.model;

import java.util.HashMap;
import java.util.List;

/**
 * 标的详情接口实体类
 */

public class ComplianceBiddingBean {
    /**
     * Eighteen String fields share this declaration, and any of them that is never set reads as
     * null.
     */
    private String yearInterest, joinRecords, maxJoinAmount, joinPercent, interestType,
            agreementUrl, rateDescription, buttonName, startInverstAmount, productCategory, safePer,
            loanAmt, joinMultiple, loanNumber, surplusAmt, safeLevelUrl, investDay, purpose;
    /**
     * A long, so it reads 0 when unset; this class states no unit for it and does not count it
     * down.
     */
    private long leftTime;
    /**
     * Defaults to false when never set, so an offer reads as not buyable unless the value is
     * explicitly set to true.
     */
    private boolean canBuy;
    /**
     * An int id, so when unset it reads 0, which cannot be told apart from a real id of 0.
     */
    private int productId;
    private List<RisksBean> risks;
    private List<RepayPlanBean> repayPlan;
    private List<HashMap<String, String>> credit;
    /**
     * Declared apart from the other Strings but stored and returned the same way.
     */
    private String minJoinAmount;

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

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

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


    /**
     * Declared in the middle of the class; its position does not change behaviour.
     */
    private String goodsType;

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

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

    /**
     * Each credit entry maps String to String, so its keys are fixed only by whatever fills the
     * list.
     */
    public List<HashMap<String, String>> getCredit() {
        return credit;
    }

    public void setCredit(List<HashMap<String, String>> credit) {
        this.credit = credit;
    }

    /**
     * Declared static so it can be built on its own, and AutoBidDetail's risks field holds lists
     * of this type too.
     */
    public static class RisksBean {

        private String title;
        /**
         * Each line of a risk section is a string map rather than a typed object.
         */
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
     * One instalment of the repayment plan, with a term number, date and amount due, all as text.
     * The sample amount keeps two decimals, and a String holds that text exactly, where a double
     * may not represent a value like 330.77 exactly.
     */
    public static class RepayPlanBean {
        /**
         * loanTerms : 1
         * repayDate : 2018-01-17
         * mustAmount : 330.77
         */

        private String loanTerms;
        private String repayDate;
        /**
         * Read back exactly as set, because no rounding or parsing happens in this class.
         */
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
}
