/*
 * Holds one claim or loan row in the salary investment list: ids, title, amounts, two status
 * strings, borrower details, repayment type and period counts, each a mutable field with a plain
 * getter and setter. No method derives one value from another, so totals, remaining periods and
 * statuses are only as consistent as whatever sets them.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 投高薪列表详情、债权信息
 */

public class SalaryLoanListBean extends Entity{
    /**
     * Both ids are ints that default to 0 when unset, which cannot be told apart from a real 0.
     */
    private int loanId;//借款标的ID
    private int lenderHoldId;//投资人债权ID
    private String loanTitle;//借款标题
    /**
     * Amounts are doubles, so values such as 0.1 are held as their nearest binary approximations;
     * round when formatting.
     */
    private double lendAmount;//投资金额
    private double interest;//预期总收益
    /**
     * loanStatus and originalLoanStatus are stored separately; setting one never updates the
     * other.
     */
    private String loanStatus;//标的状态
    private int periods;//总期数
    private String borrowRealName;//借款人
    /**
     * Stored exactly as set; no masking or validation happens in this class.
     */
    private String borrowIdCard;//借款人身份证号
    private String lastRepayDate;//最后一次还款日期
    private String originalLoanStatus;//带有”债”字的标的状态
    private String repaymentType;//还款类型
    /**
     * Independent of lendAmount; no relation between the two is enforced.
     */
    private double contractAmount;//债权额度
    /**
     * Not checked against periods, so a value above the total is kept as given.
     */
    private int surplusRepayMonth;//剩余还款期数

    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public int getLenderHoldId() {
        return lenderHoldId;
    }

    public void setLenderHoldId(int lenderHoldId) {
        this.lenderHoldId = lenderHoldId;
    }

    public String getLoanTitle() {
        return loanTitle;
    }

    public void setLoanTitle(String loanTitle) {
        this.loanTitle = loanTitle;
    }

    public double getLendAmount() {
        return lendAmount;
    }

    public void setLendAmount(double lendAmount) {
        this.lendAmount = lendAmount;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public String getBorrowRealName() {
        return borrowRealName;
    }

    public void setBorrowRealName(String borrowRealName) {
        this.borrowRealName = borrowRealName;
    }

    public String getBorrowIdCard() {
        return borrowIdCard;
    }

    public void setBorrowIdCard(String borrowIdCard) {
        this.borrowIdCard = borrowIdCard;
    }

    public String getLastRepayDate() {
        return lastRepayDate;
    }

    public void setLastRepayDate(String lastRepayDate) {
        this.lastRepayDate = lastRepayDate;
    }

    public String getOriginalLoanStatus() {
        return originalLoanStatus;
    }

    public void setOriginalLoanStatus(String originalLoanStatus) {
        this.originalLoanStatus = originalLoanStatus;
    }

    public String getRepaymentType() {
        return repaymentType;
    }

    public void setRepaymentType(String repaymentType) {
        this.repaymentType = repaymentType;
    }

    public double getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(double contractAmount) {
        this.contractAmount = contractAmount;
    }

    public int getSurplusRepayMonth() {
        return surplusRepayMonth;
    }

    public void setSurplusRepayMonth(int surplusRepayMonth) {
        this.surplusRepayMonth = surplusRepayMonth;
    }
}
