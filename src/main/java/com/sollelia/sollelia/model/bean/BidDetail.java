/*
 * Holds the detail of one bid project as plain values, with no behaviour beyond getters and
 * setters. It extends Base. Every amount, rate, period and status is kept as a String exactly as
 * set, so callers must parse it and handle null, since nothing here converts or checks values. The
 * risk, repayment-plan and credit lists are stored by reference, and two static nested holders
 * describe a repay-plan row and a risk entry.
 */
package com.sollelia.sollelia.model.bean;

import java.util.HashMap;
import java.util.List;

public class BidDetail extends Base{
    private String yearInterest; // 年化收益率
    private String safeLevelUrl; // 安全评级图标显示
    private String purpose;//借款用途
    /**
     * With maxJoinAmount and joinMultiple this bounds an amount, but nothing here enforces min ≤
     * amount ≤ max or the step; the caller must parse all three Strings and apply them.
     */
    private String minJoinAmount;//起投金额
    private String surplusAmt;//剩余可投
    private String productId;//项目ID
    private String interestType;//收益方式。month:按月付息
    private String loanAmt;//项目金额
    private String loanNumber;//项目编号
    private String agreementUrl;//协议
    private String joinRecords;//投资记录
    /**
     * Compared as a String, so callers must match "1" rather than the number 1; a null status
     * matches none of the listed codes.
     */
    private String productStatus;//项目状态.0:项目状态、1:立即投标、2:100%、3:剩余时间
    private String investDay;//投标周期.月
    /**
     * Kept as text with no range check, so nothing here holds it within 0 to 100.
     */
    private String joinPercent;//完成度
    private String maxJoinAmount;//最大可投
    private String buttonName;//按钮名称
    private String joinMultiple;//递增金额
    private String goodsType;//签约合同用
    private String riskLevel;//风险等级
    private String rateDescription;//年化收益率提示语
    public String getRateDescription() {
        return rateDescription;
    }

    public void setRateDescription(String rateDescription) {
        this.rateDescription = rateDescription;
    }

    /**
     * Elements are ComplianceBiddingBean.RisksBean. setRisks keeps the caller's list reference, so
     * later edits to that list show through getRisks; repayPlan and credit behave the same way.
     */
    private List<ComplianceBiddingBean.RisksBean> risks;//风险提示
    private List<ComplianceBiddingBean.RepayPlanBean> repayPlan;//还款计划
    /**
     * The field is named isLoan but its accessors are isLoan()/setLoan(), so the bean property is
     * "loan" while anything mapping by field name sees "isLoan". It defaults to false when never
     * set.
     */
    private boolean isLoan;
    public boolean isLoan() {
        return isLoan;
    }

    public void setLoan(boolean loan) {
        isLoan = loan;
    }



    /**
     * Each map is one review entry of string keys to string values; this class fixes no key names.
     */
    private List<HashMap<String,String>> credit;//信用审核
    /**
     * Primitive, so a detail that never receives this value reads as false (not purchasable)
     * rather than null.
     */
    private boolean canBuy;



    public List<ComplianceBiddingBean.RisksBean> getRisks() {
        return risks;
    }

    public void setRisks(List<ComplianceBiddingBean.RisksBean> risks) {
        this.risks = risks;
    }

    public List<ComplianceBiddingBean.RepayPlanBean> getRepayPlan() {
        return repayPlan;
    }

    public void setRepayPlan(List<ComplianceBiddingBean.RepayPlanBean> repayPlan) {
        this.repayPlan = repayPlan;
    }





    public List<HashMap<String, String>> getCredit() {
        return credit;
    }

    public void setCredit(List<HashMap<String, String>> credit) {
        this.credit = credit;
    }









    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }



    public String getYearInterest() {
        return yearInterest;
    }

    public String getSafeLevelUrl() {
        return safeLevelUrl;
    }

    public void setSafeLevelUrl(String safeLevelUrl) {
        this.safeLevelUrl = safeLevelUrl;
    }

    public void setYearInterest(String yearInterest) {
        this.yearInterest = yearInterest;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getSurplusAmt() {
        return surplusAmt;
    }

    public void setSurplusAmt(String surplusAmt) {
        this.surplusAmt = surplusAmt;
    }

    public String getMinJoinAmount() {
        return minJoinAmount;
    }

    public void setMinJoinAmount(String minJoinAmount) {
        this.minJoinAmount = minJoinAmount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getInterestType() {
        return interestType;
    }

    public void setInterestType(String interestType) {
        this.interestType = interestType;
    }

    public String getLoanAmt() {
        return loanAmt;
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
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

    public String getJoinRecords() {
        return joinRecords;
    }

    public void setJoinRecords(String joinRecords) {
        this.joinRecords = joinRecords;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public String getInvestDay() {
        return investDay;
    }

    public void setInvestDay(String investDay) {
        this.investDay = investDay;
    }

    public String getJoinPercent() {
        return joinPercent;
    }

    public void setJoinPercent(String joinPercent) {
        this.joinPercent = joinPercent;
    }

    public String getMaxJoinAmount() {
        return maxJoinAmount;
    }

    public void setMaxJoinAmount(String maxJoinAmount) {
        this.maxJoinAmount = maxJoinAmount;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getJoinMultiple() {
        return joinMultiple;
    }

    public void setJoinMultiple(String joinMultiple) {
        this.joinMultiple = joinMultiple;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * One repayment row holding a term, a date and an amount due, all as text. Being static, it
     * needs no BidDetail instance to exist.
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
     * A titled risk entry whose info list holds string maps, stored and returned by reference as
     * set.
     */
    public static class RisksBean {
        private String title;
        private List<HashMap<String,String>> info;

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
}
