/*
 * Carries the data of a transfer application as plain fields with getters and setters. There is no
 * validation or computation here, so any parsing or formatting of these values falls to the code
 * that fills or reads the object. Amounts, rates, times and descriptions are all text, alongside
 * one boolean flag and a list of agreement entries.
 */
package com.sollelia.sollelia.model.bean;

import java.util.HashMap;
import java.util.List;

public class ApplyTransferInfo {
    /**
     * Amounts, rates and times are kept as strings exactly as set, so a value that was never set
     * stays null rather than becoming zero.
     */
    private String minAmount;//最小持有金额
    private String rate;//年化
    private String maxAmount;//最大携带
    private String leaveTimeDesc;//剩余时间
    private String transferAmoutDesc;//转让价格
    private String surplusPrincipal;//保留剩余非转让出去本
    private String currentValue;//当前价值
    private String transferFeeDesc;//转让费
    private String currentTime;//当前时间
    private String transferDes;//转让描述
    private String minTransferAmount;//最低转让金额
    private String transferExplain;//转让说明
    /**
     * Defaults to false when never set. Its getter uses the boolean is-prefix form,
     * isTransferRuleflag.
     */
    private boolean transferRuleflag;//转让规则
    /**
     * Each entry is a string-to-string map. The setter stores the list reference it is given and
     * the getter returns that same list, so changes made through either side are shared.
     */
    private List<HashMap<String, String>> agreementList;

    public boolean isTransferRuleflag() {
        return transferRuleflag;
    }

    public void setTransferRuleflag(boolean transferRuleflag) {
        this.transferRuleflag = transferRuleflag;
    }

    /**
     * The getters and setters below only read and assign their field, in no required order.
     */
    public String getTransferExplain() {
        return transferExplain;
    }

    public void setTransferExplain(String transferExplain) {
        this.transferExplain = transferExplain;
    }

    public String getMinTransferAmount() {
        return minTransferAmount;
    }

    public void setMinTransferAmount(String minTransferAmount) {
        this.minTransferAmount = minTransferAmount;
    }

    public String getTransferDes() {
        return transferDes;
    }

    public void setTransferDes(String transferDes) {
        this.transferDes = transferDes;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getLeaveTimeDesc() {
        return leaveTimeDesc;
    }

    public void setLeaveTimeDesc(String leaveTimeDesc) {
        this.leaveTimeDesc = leaveTimeDesc;
    }

    public String getTransferAmoutDesc() {
        return transferAmoutDesc;
    }

    public void setTransferAmoutDesc(String transferAmoutDesc) {
        this.transferAmoutDesc = transferAmoutDesc;
    }

    public String getSurplusPrincipal() {
        return surplusPrincipal;
    }

    public void setSurplusPrincipal(String surplusPrincipal) {
        this.surplusPrincipal = surplusPrincipal;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getTransferFeeDesc() {
        return transferFeeDesc;
    }

    public void setTransferFeeDesc(String transferFeeDesc) {
        this.transferFeeDesc = transferFeeDesc;
    }

    public List<HashMap<String, String>> getAgreementList() {
        return agreementList;
    }

    public void setAgreementList(List<HashMap<String, String>> agreementList) {
        this.agreementList = agreementList;
    }
}
