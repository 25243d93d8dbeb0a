/*
 * Holds one record as private fields behind plain getter and setter pairs, plus a nested
 * DetailInfoListBean that stores one date, amt and result entry for each item in detailInfoList.
 * No method computes, validates or cross-checks anything: each setter stores its argument as
 * given, and each getter returns the stored value unchanged. The outer class and the nested class
 * both implement Serializable. A whole record, including its detail list and plusRule maps, can
 * therefore be written through Java serialization in one piece.
 */
package com.sollelia.sollelia.module.product.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Object fields start as null and change only through their setters, so any getter for a field
 * that was never set returns null.
 */
public class DreamOrderBean implements Serializable {

    /**
     * waitNum, loanCount, period, failedNum and successNum are primitive ints. An unset count
     * reads as 0 and can't be told apart from a real zero.
     */
    private int waitNum;
    /**
     * bottonEnable and canExist are primitive booleans, so both read false until their setters are
     * called.
     */
    private boolean bottonEnable;
    /**
     * currentAmount and the other amount, rate and date fields are typed String and keep whatever
     * text they are given. Callers must parse them before doing arithmetic or comparing dates.
     */
    private String currentAmount;
    private String date;
    private String payDay;
    private String cardNo;
    private String yesterdayIncome;
    /**
     * bottonPlanId and bottonPeriodId are separate strings, and nothing here checks that they
     * belong together.
     */
    private String bottonPlanId;
    private String rate;
    private String expectedRate;
    private String exitType;
    private String worth;
    private String dreamTitle;
    private String goodsType;
    private String invalidTime;
    private String createTime;
    private String dreamIcon;
    private String status;
    private int loanCount;
    private String bottonValue;
    /**
     * deductDetails is a single string and detailInfoList is a structured list; the class never
     * derives either one from the other, so they can disagree.
     */
    private String deductDetails;
    private String introduceUrl;
    private String agreementId;
    private String perPayAmt;
    /**
     * period is an int while perPayAmt is text, so working out a total from the two needs parsing
     * outside this class.
     */
    private int period;
    private String bottonPeriodId;
    private int failedNum;
    private String agreementUrl;
    private int successNum;
    private String sumTotalIncome;
    private boolean canExist;
    private String fee;
    /**
     * Stays null until setDetailInfoList runs, so code that loops over getDetailInfoList needs a
     * null check.
     */
    private List<DetailInfoListBean> detailInfoList;
    private String remark;
    private String sumDeductAmt;
    private String repaymentType;
    /**
     * Each plusRule entry maps string keys to string values, and no key has a meaning inside this
     * class. ArrayList and HashMap are both Serializable, so this field does not stop the outer
     * bean from being serialized.
     */
    private ArrayList<HashMap<String,String>> plusRule;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this bean's
     * rules. Returns null if setPlusRule was never called.
     */
    public ArrayList<HashMap<String,String>> getPlusRule() {
        return plusRule;
    }

    public void setPlusRule(ArrayList<HashMap<String,String>> plusRule) {
        this.plusRule = plusRule;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSumDeductAmt() {
        return sumDeductAmt;
    }

    public void setSumDeductAmt(String sumDeductAmt) {
        this.sumDeductAmt = sumDeductAmt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(int waitNum) {
        this.waitNum = waitNum;
    }

    /**
     * Uses the is prefix because the property is a primitive boolean, following JavaBeans naming
     * for boolean getters.
     */
    public boolean isBottonEnable() {
        return bottonEnable;
    }

    public void setBottonEnable(boolean bottonEnable) {
        this.bottonEnable = bottonEnable;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPayDay() {
        return payDay;
    }

    public void setPayDay(String payDay) {
        this.payDay = payDay;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public void setYesterdayIncome(String yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }

    public String getBottonPlanId() {
        return bottonPlanId;
    }

    public void setBottonPlanId(String bottonPlanId) {
        this.bottonPlanId = bottonPlanId;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getExpectedRate() {
        return expectedRate;
    }

    public void setExpectedRate(String expectedRate) {
        this.expectedRate = expectedRate;
    }

    public String getExitType() {
        return exitType;
    }

    public void setExitType(String exitType) {
        this.exitType = exitType;
    }

    public String getWorth() {
        return worth;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }

    public String getDreamTitle() {
        return dreamTitle;
    }

    public void setDreamTitle(String dreamTitle) {
        this.dreamTitle = dreamTitle;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getRepaymentType() {
        return repaymentType;
    }

    public void setRepaymentType(String repaymentType) {
        this.repaymentType = repaymentType;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getDreamIcon() {
        return dreamIcon;
    }

    public void setDreamIcon(String dreamIcon) {
        this.dreamIcon = dreamIcon;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(int loanCount) {
        this.loanCount = loanCount;
    }

    public String getBottonValue() {
        return bottonValue;
    }

    public void setBottonValue(String bottonValue) {
        this.bottonValue = bottonValue;
    }

    public String getDeductDetails() {
        return deductDetails;
    }

    public void setDeductDetails(String deductDetails) {
        this.deductDetails = deductDetails;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getPerPayAmt() {
        return perPayAmt;
    }

    public void setPerPayAmt(String perPayAmt) {
        this.perPayAmt = perPayAmt;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getBottonPeriodId() {
        return bottonPeriodId;
    }

    public void setBottonPeriodId(String bottonPeriodId) {
        this.bottonPeriodId = bottonPeriodId;
    }

    public int getFailedNum() {
        return failedNum;
    }

    public void setFailedNum(int failedNum) {
        this.failedNum = failedNum;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public String getSumTotalIncome() {
        return sumTotalIncome;
    }

    public void setSumTotalIncome(String sumTotalIncome) {
        this.sumTotalIncome = sumTotalIncome;
    }

    /**
     * Returns false unless setCanExist(true) was called, because Java initialises boolean fields
     * to false.
     */
    public boolean isCanExist() {
        return canExist;
    }

    public void setCanExist(boolean canExist) {
        this.canExist = canExist;
    }

    public List<DetailInfoListBean> getDetailInfoList() {
        return detailInfoList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * through getDetailInfoList, and changes made through the getter show up in the caller's list.
     */
    public void setDetailInfoList(List<DetailInfoListBean> detailInfoList) {
        this.detailInfoList = detailInfoList;
    }

    /**
     * Static nested class, so entries can be created without an outer instance. It implements
     * Serializable itself because serializing the outer bean would throw NotSerializableException
     * on a detailInfoList entry that did not.
     */
    public static class DetailInfoListBean implements Serializable{

        /**
         * All three values, amt included, are kept as the exact text that was set, with no parsing
         * or format check.
         */
        private String date;
        private String amt;
        private String result;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
