/*
 * Holds a repayment summary: month counts already paid and remaining, totals of principal plus
 * interest, a contract URL, and a list of per-phase entries in LoanRepaymentListBean. Every member
 * is a plain getter or setter. Nothing here checks that alreadyLoanMonths plus remainLoanMonths
 * matches loanMonths, or that the list length matches either count.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

/**
 * @表名 LoanRepayment
 * @描述 还款明细
 */

public class LoanRepayment {

    private int remainLoanMonths;
    /**
     * A String, while the paid and remaining month counts are ints, so comparing them needs
     * parsing first.
     */
    private String loanMonths;
    /**
     * Totals are text, in the same form as the sample phase amount 2666.66, so adding paid and
     * remaining totals needs parsing first.
     */
    private String remainPrincipalAndInterest;
    private String principalAndInterest;
    private int alreadyLoanMonths;
    private String contractUrl;
    private String alreadyPrincipalAndInterest;

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getAlreadyPrincipalAndInterest() {
        return alreadyPrincipalAndInterest;
    }

    public void setAlreadyPrincipalAndInterest(String alreadyPrincipalAndInterest) {
        this.alreadyPrincipalAndInterest = alreadyPrincipalAndInterest;
    }

    public String getRemainPrincipalAndInterest() {
        return remainPrincipalAndInterest;
    }

    public void setRemainPrincipalAndInterest(String remainPrincipalAndInterest) {
        this.remainPrincipalAndInterest = remainPrincipalAndInterest;
    }

    public String getPrincipalAndInterest() {
        return principalAndInterest;
    }

    public void setPrincipalAndInterest(String principalAndInterest) {
        this.principalAndInterest = principalAndInterest;
    }

    public int getAlreadyLoanMonths() {
        return alreadyLoanMonths;
    }

    public void setAlreadyLoanMonths(int alreadyLoanMonths) {
        this.alreadyLoanMonths = alreadyLoanMonths;
    }

    public int getRemainLoanMonths() {
        return remainLoanMonths;
    }

    public void setRemainLoanMonths(int remainLoanMonths) {
        this.remainLoanMonths = remainLoanMonths;
    }

    public String getLoanMonths() {
        return loanMonths;
    }

    public void setLoanMonths(String loanMonths) {
        this.loanMonths = loanMonths;
    }

    /**
     * Returns the stored list reference itself, or null when it was never set.
     */
    public List<LoanRepaymentListBean> getLoanRepaymentList() {
        return loanRepaymentList;
    }

    public void setLoanRepaymentList(List<LoanRepaymentListBean> loanRepaymentList) {
        this.loanRepaymentList = loanRepaymentList;
    }

    /**
     * Declared after its accessors, which is legal because field placement in Java does not affect
     * access from methods.
     */
    private List<LoanRepaymentListBean> loanRepaymentList;

    /**
     * One phase row; the sample numbers phases from 1, and rows keep the order the list was filled
     * in, since nothing here sorts them.
     */
    public static class LoanRepaymentListBean {
        /**
         * phaseNumber : 1
         * ordFrmRepayDate : 到期还款日
         * repayPrincipalAndInterest : 2666.66
         * phaseStatus : 已还款
         */

        private int phaseNumber;
        /**
         * The sample holds label text rather than a date, so this value may not parse as a date.
         */
        private String ordFrmRepayDate;
        private String repayPrincipalAndInterest;
        private String phaseStatus;

        public int getPhaseNumber() {
            return phaseNumber;
        }

        public void setPhaseNumber(int phaseNumber) {
            this.phaseNumber = phaseNumber;
        }

        public String getOrdFrmRepayDate() {
            return ordFrmRepayDate;
        }

        public void setOrdFrmRepayDate(String ordFrmRepayDate) {
            this.ordFrmRepayDate = ordFrmRepayDate;
        }

        public String getRepayPrincipalAndInterest() {
            return repayPrincipalAndInterest;
        }

        public void setRepayPrincipalAndInterest(String repayPrincipalAndInterest) {
            this.repayPrincipalAndInterest = repayPrincipalAndInterest;
        }

        public String getPhaseStatus() {
            return phaseStatus;
        }

        public void setPhaseStatus(String phaseStatus) {
            this.phaseStatus = phaseStatus;
        }
    }
}
