/*
 * Holds the detail of one loan holding. Its text fields cover title, amounts, rates, status and
 * contract link, and it also has a loan flag, an optional agreement, risk sections, a repayment
 * schedule and credit entries. It is a plain getter/setter bean extending Base and does no
 * computation. Its risk and repay-plan lists use ComplianceBiddingBean's nested classes, while it
 * also declares its own nested RisksBean and RepayPlanBean.
 */
package com.sollelia.sollelia.model.bean;

import java.util.HashMap;
import java.util.List;

public class AutoBidDetail extends Base{
    /**
     * Money and rate values are strings exactly as set; nothing here converts or compares them.
     */
    private String loanTitle;//散标信息
    private String loanId;
    private String lendAmount;//转入金额
    private String  loanStatus;//标的状态
    private String  rateDescription;// 利率描述
    private String interest;//可获取利息
    private String raiseAmount;//标的金额
    private String originRate;//原借款利率
    private String discountRate;//折让率
    private String  initLoanRate;//初始转让利率
    private String loanNumber;//标的ID（中金投标用标的ID，普通投标用流水号）
    private String status;//转让状态 目前(未转让：other, 转让中:transferring)
    private String contractUrl;//合同链接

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
     * A single agreement object, unlike the list of maps in ApplyTransferInfo; it is null when
     * never set.
     */
    private Agreement agreement;
    public Agreement getAgreement() {
        return agreement;
    }

    public void setAgreement(Agreement agreement) {
        this.agreement = agreement;
    }

    /**
     * Static nested, so it can be created without an AutoBidDetail instance; it only pairs a name
     * with a link.
     */
    public static class Agreement{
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
    /**
     * The accessors are isLoan and setLoan for the boolean field isLoan declared below, which
     * defaults to false.
     */
    public boolean isLoan() {
        return isLoan;
    }

    public void setLoan(boolean loan) {
        isLoan = loan;
    }
    private boolean isLoan;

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


    /**
     * These lists hold ComplianceBiddingBean's nested types. The RisksBean and RepayPlanBean
     * declared in this class are different types and cannot be stored in them.
     */
    private List<ComplianceBiddingBean.RisksBean> risks;
    private List<ComplianceBiddingBean.RepayPlanBean> repayPlan;

    /**
     * Each credit entry is a string-to-string map, and no code here reads its keys.
     */
    private  List<HashMap<String,String>> credit;//标的认证信息

    public List<ComplianceBiddingBean.RisksBean> getRisks() {
        return risks;
    }

    public void setRisks(List<ComplianceBiddingBean.RisksBean> risks) {
        this.risks = risks;
    }

    public List<ComplianceBiddingBean.RepayPlanBean> getRepayPlan() {
        return repayPlan;
    }

    /**
     * Stores the list reference as given, and getRepayPlan returns that same list.
     */
    public void setRepayPlan(List<ComplianceBiddingBean.RepayPlanBean> repayPlanBeanList) {
        this.repayPlan = repayPlanBeanList;
    }

    /**
     * A risk section: a title plus info entries, each a string-to-string map.
     */
    public static class RisksBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        private  List<HashMap<String,String>> info;

        public List<HashMap<String, String>> getInfo() {
            return info;
        }

        public void setInfo(List<HashMap<String, String>> info) {
            this.info = info;
        }
    }

    /**
     * One schedule entry, with term, date and amount all kept as strings.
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

    /**
     * Returns the stored list itself, so callers share it with this object.
     */
    public List<HashMap<String, String>> getCredit() {
        return credit;
    }

    public void setCredit(List<HashMap<String, String>> credit) {
        this.credit = credit;
    }
}
