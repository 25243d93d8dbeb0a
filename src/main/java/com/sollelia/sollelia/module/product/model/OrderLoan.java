/*
 * Plain holder for a loan order's identifiers, title, amount, annual rate, status, repayment mode,
 * agreement type and term, with a direct getter and setter for each.
 */
package com.sollelia.sollelia.module.product.model;

public class OrderLoan {

/**
 * Both IDs are strings, and this class never checks them or links them to each other.
 */
private String autOrderId;//投资单Id
private String astOriginId;//资产标id
private String loanTitle;
/**
 * Amount, rate and periods are kept as strings, so any caller doing arithmetic must parse them
 * itself and handle text that is not a number.
 */
private String amount;//可借金额
private String yearInterestRate;//利率
/**
 * Status is a free string; this class defines no set of allowed values.
 */
private String status;//单据状态
private String repayMonth;//还款方式
private String agreementType;//合同配置方式
private String periods;//期限
	
public String getAutOrderId() {
    return autOrderId;
}

public void setAutOrderId(String autOrderId) {
    this.autOrderId = autOrderId;
}

public String getAstOriginId() {
    return astOriginId;
}

public void setAstOriginId(String astOriginId) {
    this.astOriginId = astOriginId;
}

public String getLoanTitle() {
    return loanTitle;
}

public void setLoanTitle(String loanTitle) {
    this.loanTitle = loanTitle;
}

public String getAmount() {
    return amount;
}

public void setAmount(String amount) {
    this.amount = amount;
}

public String getYearInterestRate() {
    return yearInterestRate;
}

public void setYearInterestRate(String yearInterestRate) {
    this.yearInterestRate = yearInterestRate;
}

public String getStatus() {
    return status;
}

public void setStatus(String status) {
    this.status = status;
}

public String getRepayMonth() {
    return repayMonth;
}

public void setRepayMonth(String repayMonth) {
    this.repayMonth = repayMonth;
}

public String getAgreementType() {
    return agreementType;
}

public void setAgreementType(String agreementType) {
    this.agreementType = agreementType;
}

public String getPeriods() {
    return periods;
}

public void setPeriods(String periods) {
    this.periods = periods;
}
}
