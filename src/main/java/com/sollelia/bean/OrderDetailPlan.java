/*
 * Holds one purchased plan order for display: order and plan identifiers, amounts, rates, dates
 * and descriptive text, plus four continuation flags. Every value except those flags is kept as a
 * String, so any arithmetic or date handling needs a conversion outside this class. Each field has
 * only a plain getter and setter with no checks. Unlike several sibling beans, it carries no JSON
 * annotation and does not implement Serializable or Parcelable.
 */
package com.sollelia.bean;

public class OrderDetailPlan {
    private String buyOrdFrmID;
    private String planId;
    /**
     * income, joinAmount, avgIncomeRate and plusRate are strings, so a value such as "8.5" stays
     * text; a null or non-numeric value only fails where a caller converts it.
     */
    private String income;
    private String joinAmount;
    private String avgIncomeRate;
    private String currentLoanCount;
    private String buyTime;
    private String unlockDays;
    private String quitStatus;
    /**
     * isExtOrdFrm is a String, not a boolean, so its getter is getIsExtOrdFrm and any truth test
     * has to compare text.
     */
    private String isExtOrdFrm;
    private String istext;
    private String destext;
    private String yesterdayInterest;
    private String plusRate;
    /**
     * The four continuation booleans default to false and are independent: setting exitContinue
     * does not touch exitContinueStatus, and the same holds for the expire pair.
     */
    private boolean exitContinue;
    private boolean exitContinueStatus;
    private boolean expireContinue;
    private boolean expireContinueStatus;
    /**
     * Kept as raw text, and no date parsing happens here.
     */
    private String expireContinueDataStr;
    private String expirePlusRate;
    private String continueDestext;
    private String financePlanConfigTypePrompt;
    /**
     * baseLockPeriod is text, like unlockDays and buyTime, and this class fixes no unit for it.
     */
    private String baseLockPeriod;

    public String getBuyOrdFrmID() {
        return buyOrdFrmID;
    }


    public void setBuyOrdFrmID(String buyOrdFrmID) {
        this.buyOrdFrmID = buyOrdFrmID;
    }


    public String getPlanId() {
        return planId;
    }


    public void setPlanId(String planId) {
        this.planId = planId;
    }


    public String getIncome() {
        return income;
    }


    public void setIncome(String income) {
        this.income = income;
    }


    public String getJoinAmount() {
        return joinAmount;
    }


    public void setJoinAmount(String joinAmount) {
        this.joinAmount = joinAmount;
    }


    public String getAvgIncomeRate() {
        return avgIncomeRate;
    }


    public void setAvgIncomeRate(String avgIncomeRate) {
        this.avgIncomeRate = avgIncomeRate;
    }


    public String getCurrentLoanCount() {
        return currentLoanCount;
    }


    public void setCurrentLoanCount(String currentLoanCount) {
        this.currentLoanCount = currentLoanCount;
    }


    public String getBuyTime() {
        return buyTime;
    }


    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }


    public String getUnlockDays() {
        return unlockDays;
    }


    public void setUnlockDays(String unlockDays) {
        this.unlockDays = unlockDays;
    }


    public String getFinancePlanConfigTypePrompt() {
        return financePlanConfigTypePrompt;
    }


    public void setFinancePlanConfigTypePrompt(String financePlanConfigTypePrompt) {
        this.financePlanConfigTypePrompt = financePlanConfigTypePrompt;
    }


    public String getQuitStatus() {
        return quitStatus;
    }


    public void setQuitStatus(String quitStatus) {
        this.quitStatus = quitStatus;
    }


    public String getIsExtOrdFrm() {
        return isExtOrdFrm;
    }


    public void setIsExtOrdFrm(String isExtOrdFrm) {
        this.isExtOrdFrm = isExtOrdFrm;
    }


    public String getIstext() {
        return istext;
    }


    public void setIstext(String istext) {
        this.istext = istext;
    }


    public String getDestext() {
        return destext;
    }


    public void setDestext(String destext) {
        this.destext = destext;
    }


    public String getYesterdayInterest() {
        return yesterdayInterest;
    }


    public void setYesterdayInterest(String yesterdayInterest) {
        this.yesterdayInterest = yesterdayInterest;
    }


    public String getPlusRate() {
        return plusRate;
    }


    public void setPlusRate(String plusRate) {
        this.plusRate = plusRate;
    }


    /**
     * Boolean getters use the is prefix, so bean tools see the properties exitContinue,
     * exitContinueStatus, expireContinue and expireContinueStatus.
     */
    public boolean isExitContinue() {
        return exitContinue;
    }


    public void setExitContinue(boolean exitContinue) {
        this.exitContinue = exitContinue;
    }


    public boolean isExitContinueStatus() {
        return exitContinueStatus;
    }


    public void setExitContinueStatus(boolean exitContinueStatus) {
        this.exitContinueStatus = exitContinueStatus;
    }


    public boolean isExpireContinue() {
        return expireContinue;
    }


    public void setExpireContinue(boolean expireContinue) {
        this.expireContinue = expireContinue;
    }


    public boolean isExpireContinueStatus() {
        return expireContinueStatus;
    }


    public void setExpireContinueStatus(boolean expireContinueStatus) {
        this.expireContinueStatus = expireContinueStatus;
    }


    public String getExpireContinueDataStr() {
        return expireContinueDataStr;
    }


    public void setExpireContinueDataStr(String expireContinueDataStr) {
        this.expireContinueDataStr = expireContinueDataStr;
    }


    public String getExpirePlusRate() {
        return expirePlusRate;
    }


    public void setExpirePlusRate(String expirePlusRate) {
        this.expirePlusRate = expirePlusRate;
    }


    public String getContinueDestext() {
        return continueDestext;
    }


    public void setContinueDestext(String continueDestext) {
        this.continueDestext = continueDestext;
    }


    public String getBaseLockPeriod() {
        return baseLockPeriod;
    }


    public void setBaseLockPeriod(String baseLockPeriod) {
        this.baseLockPeriod = baseLockPeriod;
    }
}
