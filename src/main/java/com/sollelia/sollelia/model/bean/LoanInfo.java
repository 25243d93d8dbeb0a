/*
 * Holds a loan listing's detail, with rates and amounts as doubles, the identifier, contract path
 * and status as strings, and lists for the repay plan, credit entries and risks. The repayPlan and
 * risks lists take their element types from ComplianceBiddingBean, so the RisksBean and
 * RepayPlanBean nested here are separate types even though they share names and field shapes.
 * Every member is a plain accessor with no computation or validation.
 */
package com.sollelia.sollelia.model.bean;

import java.util.HashMap;
import java.util.List;

/**
 * @表名 LoanInfo
 * @表述 标的详情
 */

public class LoanInfo {
    /**
     * 预期利率
     */
    private double interest;
    /**
     * 计划id
     */
    private String loanNumber;
    /**
     * 额外加息描述
     */
    private String rateDescription;
    /**
     * 融资总额
     */
    private double raiseAmount;
    /**
     * 联合出借
     */
    private String matchRate;
    /**
     * 尚需金额
     */
    private double surplusAmount;
    /**
     * 合同path
     */
    private String contractUrl;
    /**
     * 折扣率
     */
    private double discountRate;
    /**
     * 原始利率
     */
    private double originRate;
    /**
     * 状态
     */
    private String status;
    /**
     * 初始出借利率
     */
    private double initLoanRate;
    /**
     * Elements are ComplianceBiddingBean.RepayPlanBean, a different type from the RepayPlanBean
     * nested below, so instances of the local class cannot be added to this list.
     */
    private List<ComplianceBiddingBean.RepayPlanBean> repayPlan;
    /**
     * Each credit entry is a string-to-string map, so its keys are free-form, and a get on a
     * missing key returns null.
     */
    private List<HashMap<String, String>> credit;
    /**
     * Uses ComplianceBiddingBean.RisksBean, not the RisksBean declared inside this class.
     */
    private List<ComplianceBiddingBean.RisksBean> risks;//风险

    public String getLoanNumber() {
        return loanNumber;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    /**
     * Rates are doubles, so they can carry binary rounding error, for example 0.1 is not stored
     * exactly, and they should be formatted before display.
     */
    public double getInterest() {
        return interest;
    }

    public String getRateDescription() {
        return rateDescription;
    }

    public void setRateDescription(String rateDescription) {
        this.rateDescription = rateDescription;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    /**
     * No code here keeps surplusAmount at or below this total, since both are set independently.
     */
    public double getRaiseAmount() {
        return raiseAmount;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setRaiseAmount(double raiseAmount) {
        this.raiseAmount = raiseAmount;
    }

    public double getInitLoanRate() {
        return initLoanRate;
    }

    public void setInitLoanRate(double initLoanRate) {
        this.initLoanRate = initLoanRate;
    }

    public String getMatchRate() {
        return matchRate;
    }

    public void setMatchRate(String matchRate) {
        this.matchRate = matchRate;
    }

    public double getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(double surplusAmount) {
        this.surplusAmount = surplusAmount;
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
     * Returns 0.0 when no value was ever stored, the default for a double field.
     */
    public double getDiscountRate() {
        return discountRate;
    }

    public double getOriginRate() {
        return originRate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Each risk group pairs a title with a list of string maps, the same shape as the credit
     * field.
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

    /**
     * One repay plan row in which the term, date and amount are all strings, and none of them is
     * parsed here.
     */
    public static class RepayPlanBean {
        private String loanTerms;
        private String repayDate;
        private String mustAmount;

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

}
