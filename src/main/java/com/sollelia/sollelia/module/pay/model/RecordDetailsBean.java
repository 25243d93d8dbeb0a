/*
 * A plain record for one line of account detail: seven String fields, each with a getter and
 * setter that store and return the value unchanged. No field is parsed, formatted or checked, so
 * amounts, points and times are shown exactly as they were supplied.
 */
package com.sollelia.sollelia.module.pay.model;

/**
 * 账号明细数据结构
 */
public class RecordDetailsBean {

    private String typeString;// 交易类型：充值、提现、申购、赎回
    private String output;
    private String amount;
    private String bankInfo;
    private String availablePoints;
    /**
     * createTime is a String, so this class does no date parsing or reformatting, and any sorting
     * by time has to parse it elsewhere.
     */
    private String createTime;
    private String busOrderNo;

    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getAvailablePoints() {
        return availablePoints;
    }

    public void setAvailablePoints(String availablePoints) {
        this.availablePoints = availablePoints;
    }

    public String getBusOrderNo() {
        return busOrderNo;
    }

    public void setBusOrderNo(String busOrderNo) {
        this.busOrderNo = busOrderNo;
    }
}
