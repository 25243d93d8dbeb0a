/*
 * Holds one row of a loan-detail list and formats some values for display as they are read, while
 * the setters store raw text. The amount goes through a StringUtils helper with the unit 元 and a
 * 0.6f factor. The interest is made to end in one percent sign, the loan number gets a label
 * prefix, and the borrower label depends on companyLoan.
 */
package com.sollelia.sollelia.module.product.model;

import android.text.SpannableStringBuilder;

import com.sollelia.sollelia.module.lib.core.util.StringUtils;

/**
 * 明细标
 */
public class AutAssetListBean {
    private String amount;//"500.00",
    private String interest;//"9.50%",
    private String status;//"状态：售卖中",
    private String loanTerm;//"期限：6个月",
    private String loanNumber;//"借款编号：12212"
    private String borrowerName;//"借款人：张三"
    private String astOriginId;//详情页传参
    private int companyLoan;//借款人标记（companyLoan==1是企业  ==0是个人）

    public SpannableStringBuilder getAmount() {
        return StringUtils.getSpannableSplitAfterStringBuilder(amount, "元", 0.6f);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Removes every percent sign and then appends one, so "9.50%" and "9.50" both give "9.50%". A
     * null interest throws NullPointerException.
     */
    public String getInterest() {
        return interest.replace("%", "").concat("%");
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(String loanTerm) {
        this.loanTerm = loanTerm;
    }

    public String getLoanNumber() {
        return "借款编号："+loanNumber;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    /**
     * Only companyLoan 0 gets the personal prefix, which has no colon after it; 1 and any other
     * value get the company prefix.
     */
    public String getBorrowerName() {
        if(companyLoan==0){
            return "借款人" + borrowerName;
        }else {
            return "借款企业：" + borrowerName;
        }
    }

    public void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }

    public String getAstOriginId() {
        return astOriginId;
    }

    public void setAstOriginId(String astOriginId) {
        this.astOriginId = astOriginId;
    }


    public int getCompanyLoan() {
        return companyLoan;
    }

    public void setCompanyLoan(int companyLoan) {
        this.companyLoan = companyLoan;
    }
}
