/*
 * Describes one loan: title, id, interest, amount and status as scalars, plus an agreement map and
 * lists of risk sections, repayment rows and credit entries. The accessors store and return the
 * same references they are given, so changing a returned list or map changes this object's state.
 */
package com.sollelia.sollelia.model.bean;

import java.util.HashMap;
import java.util.List;

public class PlanLoanInfo {

    private String loanTitle;
    private int loanId;
    private String interest;
    private String lendAmount;
    private String loanStatus;
    /**
     * Declared as a concrete HashMap, so setAgreement accepts a HashMap but not any other Map
     * implementation.
     */
    private HashMap<String, String> agreement;
    /**
     * The qualifier matters: these two lists hold ComplianceBiddingBean's nested types, which
     * share their simple names with the classes nested in this file.
     */
    private List<ComplianceBiddingBean.RisksBean> risks;
    private List<ComplianceBiddingBean.RepayPlanBean> repayPlan;
    /**
     * Each credit entry is its own string-to-string map; the list is null until setCredit is
     * called.
     */
    private List<HashMap<String, String>> credit;

    public String getLoanTitle() {
        return loanTitle;
    }

    public void setLoanTitle(String loanTitle) {
        this.loanTitle = loanTitle;
    }

    public int getLoanId() {
        return loanId;
    }

    public void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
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

    public HashMap<String, String> getAgreement() {
        return agreement;
    }

    public void setAgreement(HashMap<String, String> agreement) {
        this.agreement = agreement;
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
     * One repayment row holding the term, due amount and date as strings, with no parsing or
     * checks.
     */
    public static class RepayPlanBean {

        private String loanTerms;
        private String mustAmount;
        private String repayDate;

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
    }

    /**
     * One risk section: a title plus a list of string maps. The list is null until setInfo is
     * called.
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
