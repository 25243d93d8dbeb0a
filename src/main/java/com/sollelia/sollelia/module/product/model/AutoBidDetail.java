/*
 * Carries the detail of one auto-bid loan: title, status, amounts, rates, a contract link, an
 * agreement object, risk sections, a repayment plan and credit entries. It only stores and returns
 * values; no getter formats or checks anything, and all amounts and rates stay Strings. The risks
 * and repayPlan lists take their element types from ComplianceBiddingBean, so both beans share
 * those item shapes. The same-named classes nested further down are distinct types, so a list of
 * one cannot be assigned to a field typed with the other.
 */
package com.sollelia.sollelia.module.product.model;

import java.util.HashMap;
import java.util.List;

/**
 * 自动投标
 */
public class AutoBidDetail {

    private String loanTitle;
    private String loanStatus;
    /**
     * Holds a single agreement name and link, and stays null until one is set.
     */
    private Agreement agreement;
    /**
     * Four String fields share one declaration, and each still has its own getter and setter
     * below.
     */
    private String lendAmount,raiseAmount,loanId,interest;
    /**
     * The boolean field is named isLoan, so its accessors are isLoan() and setLoan(boolean).
     * JavaBeans-style tools that derive property names from accessors will therefore see a
     * property called loan.
     */
    private boolean isLoan;
    private String loanNumber;
    private String status;
    private String contractUrl;
    private List<ComplianceBiddingBean.RisksBean> risks;
    private List<ComplianceBiddingBean.RepayPlanBean> repayPlan;
    /**
     * Each credit entry is a string-to-string map, so its keys and values are read by name where
     * they are used, and no part of an entry is typed.
     */
    private List<HashMap<String, String>> credit;
    /**
     * The rate fields are separate texts; nothing in this class derives one from another or checks
     * that they agree.
     */
    private String  initLoanRate,discountRate,originRate,rateDescription;

    public String getLoanTitle() {
        return loanTitle;
    }

    public void setLoanTitle(String loanTitle) {
        this.loanTitle = loanTitle;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getLendAmount() {
        return lendAmount;
    }

    public void setLendAmount(String lendAmount) {
        this.lendAmount = lendAmount;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    /**
     * Declared static, so it can be created without an enclosing AutoBidDetail instance.
     */
    public  static class Agreement {

        private String agreementUrl;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }
    }

    public Agreement getAgreement() {
        return agreement;
    }

    public void setAgreement(Agreement agreement) {
        this.agreement = agreement;
    }

    public boolean isLoan() {
        return isLoan;
    }

    public void setLoan(boolean loan) {
        isLoan = loan;
    }

    public String getRateDescription() {
        return rateDescription;
    }

    public void setRateDescription(String rateDescription) {
        this.rateDescription = rateDescription;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getRaiseAmount() {
        return raiseAmount;
    }

    public void setRaiseAmount(String raiseAmount) {
        this.raiseAmount = raiseAmount;
    }

    public String getInitLoanRate() {
        return initLoanRate;
    }

    public void setInitLoanRate(String initLoanRate) {
        this.initLoanRate = initLoanRate;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getOriginRate() {
        return originRate;
    }

    public void setOriginRate(String originRate) {
        this.originRate = originRate;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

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

    /**
     * Has the same three fields as ComplianceBiddingBean.RepayPlanBean but is a separate type, and
     * the repayPlan field above holds the other type.
     */
    public static class RepayPlanBean {
        private String mustAmount;
        private String loanTerms;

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

        /**
         * Declared after its accessors; the position of a field inside a class does not change how
         * the class compiles or behaves.
         */
        private String repayDate;

    }

    /**
     * Each risk section has a title and a list of string maps for its lines. This is the same
     * shape as ComplianceBiddingBean.RisksBean, but it is a separate type.
     */
    public static class RisksBean {
        private String title;
        private List<HashMap<String, String>> info;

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
