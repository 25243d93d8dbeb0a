/*
 * Holds the details of one claim-transfer application: expected rate, name, status, whether it can
 * be cancelled, time left, fee and amount, each of the last four with its own descriptive text,
 * plus remaining principal, loan value and an agreement link. All fields are mutable with plain
 * accessors, and no method ties a value to its description.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 债权转让的详情
 */

public class TransferDetail {

    /**
     * Numeric-looking values are Strings, so any calculation needs the caller to parse them.
     */
    private String expRate;
    private String name;
    /**
     * The field, getter and setter all share the spelling transferpplyStatus, so a rename has to
     * change all three together.
     */
    private String transferpplyStatus;
    /**
     * Each Desc field is set separately from its value, so updating expRate, leaveTime,
     * transferAmount or transferFee leaves its description unchanged.
     */
    private String expRateDesc;
    /**
     * False until set, so an object that was never filled in reports that the transfer cannot be
     * cancelled.
     */
    private boolean canCancelTransfer;
    private String leaveTime;
    private String transferFee;
    private String transferAmount;
    private String leaveTimeDesc;
    private String transferAmountDesc;
    private String applyLoanValue;
    private String surplusPrincipal;
    /**
     * Link text is stored as given; nothing here checks its form.
     */
    private String checkAgreementUrl;
    private String transferFeeDesc;

    public String getExpRate() {
        return expRate;
    }

    public void setExpRate(String expRate) {
        this.expRate = expRate;
    }

    public String getExpRateDesc() {
        return expRateDesc;
    }

    public void setExpRateDesc(String expRateDesc) {
        this.expRateDesc = expRateDesc;
    }

    /**
     * Uses the is prefix, so the bean property reads as canCancelTransfer.
     */
    public boolean isCanCancelTransfer() {
        return canCancelTransfer;
    }

    public void setCanCancelTransfer(boolean canCancelTransfer) {
        this.canCancelTransfer = canCancelTransfer;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getTransferFee() {
        return transferFee;
    }

    public void setTransferFee(String transferFee) {
        this.transferFee = transferFee;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTransferAmountDesc() {
        return transferAmountDesc;
    }

    public void setTransferAmountDesc(String transferAmountDesc) {
        this.transferAmountDesc = transferAmountDesc;
    }

    public String getTransferpplyStatus() {
        return transferpplyStatus;
    }

    public void setTransferpplyStatus(String transferpplyStatus) {
        this.transferpplyStatus = transferpplyStatus;
    }

    public String getApplyLoanValue() {
        return applyLoanValue;
    }

    public void setApplyLoanValue(String applyLoanValue) {
        this.applyLoanValue = applyLoanValue;
    }

    public String getLeaveTimeDesc() {
        return leaveTimeDesc;
    }

    public void setLeaveTimeDesc(String leaveTimeDesc) {
        this.leaveTimeDesc = leaveTimeDesc;
    }

    public String getSurplusPrincipal() {
        return surplusPrincipal;
    }

    public void setSurplusPrincipal(String surplusPrincipal) {
        this.surplusPrincipal = surplusPrincipal;
    }

    public String getCheckAgreementUrl() {
        return checkAgreementUrl;
    }

    public void setCheckAgreementUrl(String checkAgreementUrl) {
        this.checkAgreementUrl = checkAgreementUrl;
    }

    public String getTransferFeeDesc() {
        return transferFeeDesc;
    }

    public void setTransferFeeDesc(String transferFeeDesc) {
        this.transferFeeDesc = transferFeeDesc;
    }
}
