/*
 * Holds one row of a list of bids the user has taken over, as plain text fields that are filled
 * and read through paired getters and setters, with no checks or conversions. Every value is a
 * String, so figures such as 1000.00 for the final amount or 19d for the time left arrive as text
 * and must be parsed by whatever code shows or compares them.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 我的-承接详情 item类
 */
public class UndertakeBidInfo {
    /**
     * finalAmount : 1000.00
     * residualMaturity : 22.0
     * loanValue : 90.00
     * leaveTime : 19d
     * transferOrderStatus : A
     * checkAgreementUrl
     */

    private String finalAmount;
    private String residualMaturity;
    private String loanValue;
    private String leaveTime;
    private String transferOrderStatus;
    /**
     * Both name and expectRate are stored like the other fields but do not appear in the sample
     * field list above.
     */
    private String name;
    private String expectRate;
    /**
     * Kept exactly as given; nothing here checks that it is a well-formed address.
     */
    private String checkAgreementUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getResidualMaturity() {
        return residualMaturity;
    }

    public void setResidualMaturity(String residualMaturity) {
        this.residualMaturity = residualMaturity;
    }

    public String getLoanValue() {
        return loanValue;
    }

    public void setLoanValue(String loanValue) {
        this.loanValue = loanValue;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getTransferOrderStatus() {
        return transferOrderStatus;
    }

    public void setTransferOrderStatus(String transferOrderStatus) {
        this.transferOrderStatus = transferOrderStatus;
    }

    public String getExpectRate() {
        return expectRate;
    }

    public void setExpectRate(String expectRate) {
        this.expectRate = expectRate;
    }

    public String getCheckAgreementUrl() {
        return checkAgreementUrl;
    }

    public void setCheckAgreementUrl(String checkAgreementUrl) {
        this.checkAgreementUrl = checkAgreementUrl;
    }
}
