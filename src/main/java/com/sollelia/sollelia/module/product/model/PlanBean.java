/*
 * Flat data holder for one plan order's details: amounts, rates and dates as strings, identifiers
 * and counts as ints, many boolean flags, and a nested TransferExplainBean with a title and
 * content. Every accessor reads or writes its own field with no conversion or validation, so any
 * formatting or parsing happens in the caller. Fields are declared in several places, some after
 * the accessors that use them. Java allows this because the order of field declarations does not
 * matter to methods.
 */
package com.sollelia.sollelia.module.product.model;

public class PlanBean {

    /**
     * Nested static holder for a title and content pair; because it is static, it can be created
     * without an enclosing PlanBean instance.
     */
    public static class TransferExplainBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    private String remark;
    private int couponCount;
    private String insurance;
    private String status;
    /**
     * Starts as the string "0" rather than null, so a bean that never had this value set still
     * reports "0". A later call to setExitPrincipalInterest(null) replaces it with null.
     */
    private String exitPrincipalInterest = "0";
    private String moreText;
    /**
     * Income values are plain strings passed through untouched; unlike InstalmentLoanOrderBean, no
     * money formatting or unit suffix is added.
     */
    private String yesterdayIncome;
    private String totalIncome;
    /**
     * Null until set; getTransferExplain returns this same object, so changes made through it are
     * seen by the PlanBean.
     */
    private TransferExplainBean transferExplain;
    private String feeRate;
    /**
     * orderId and planId are ints that read 0 when never assigned, while morePlanId is a string,
     * so the two kinds of id are not directly comparable.
     */
    private int orderId;
    private String moreTargetType;
    /**
     * Like every boolean field here, this starts false until set.
     */
    private boolean more;
    private String productDesc;
    private String exitType;
    /**
     * Integer day count that reads 0 unless set; no range is enforced.
     */
    private int unlockDays;
    private boolean canExist;
    /**
     * orderStatus is kept apart from status; the class never derives one from the other.
     */
    private String orderStatus;
    private String worth;
    private boolean continueInvestMark;
    /**
     * Dates such as nextRepaymentDate, bidDeadline and exitDay are strings, so no date parsing or
     * time-zone handling happens in this class.
     */
    private String nextRepaymentDate;
    private String plusRate;
    private String morePlanId;
    private boolean canSwitchContinue;
    private String repaymentMode;
    /**
     * Plain int with no display form here, unlike the 支-suffixed helper in
     * InstalmentLoanOrderBean.
     */
    private int loanCount;
    private String buyTime;
    private boolean contiueNextWarn;
    private String exitDay;
    /**
     * Rates are strings too, so avgWeightRate, plusRate, feeRate and expirePlusRate must be parsed
     * before any arithmetic.
     */
    private String avgWeightRate;
    private String switchContinuePrompt;
    /**
     * noMatchAmount, alreadyTransferAmount and principal are string amounts with no formatting.
     */
    private String noMatchAmount;
    private String bidDeadline;
    private int planId;
    private String alreadyTransferAmount;
    private String autProductType;
    private String principal;

    /**
     * The accessors for locakPeriodEndDate and orderExitTip come before the fields themselves,
     * which are declared just below.
     */
    public String getLocakPeriodEndDate() {
        return locakPeriodEndDate;
    }

    public void setLocakPeriodEndDate(String locakPeriodEndDate) {
        this.locakPeriodEndDate = locakPeriodEndDate;
    }

    public String getOrderExitTip() {
        return orderExitTip;
    }

    public void setOrderExitTip(String orderExitTip) {
        this.orderExitTip = orderExitTip;
    }

    private String locakPeriodEndDate;
    private String orderExitTip;

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }
    /**
     * sellers, switchContiue and switchContinue are three independent flags. switchContiue and
     * switchContinue differ by one letter, but they are distinct fields with separate accessors,
     * so setting one never changes the other.
     */
    private boolean sellers;
    private boolean switchContiue;
    private boolean switchContinue;
    private boolean worthDetailStatus;
    /**
     * agreement and agreementUrl are two separate strings, and nothing here ties one to the other.
     */
    private String agreement;
    private String agreementUrl;

    /**
     * configTypePrompt is declared just after this accessor pair.
     */
    public String getConfigTypePrompt() {
        return configTypePrompt;
    }

    public void setConfigTypePrompt(String configTypePrompt) {
        this.configTypePrompt = configTypePrompt;
    }

    private String configTypePrompt;
    private String expirePlusRate;
    private String expireContinueDate;
    /**
     * An int like unlockDays and couponCount, so it reads 0 when never assigned.
     */
    private int baseLockPeriod;

    public String getAlreadyTransferAmount() {
        return alreadyTransferAmount;
    }

    public void setAlreadyTransferAmount(String alreadyTransferAmount) {
        this.alreadyTransferAmount = alreadyTransferAmount;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public void setYesterdayIncome(String yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }

    public String getWorth() {
        return worth;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }

    /**
     * Returns "0" if the setter was never called, because of the field initializer.
     */
    public String getExitPrincipalInterest() {
        return exitPrincipalInterest;
    }

    public void setExitPrincipalInterest(String exitPrincipalInterest) {
        this.exitPrincipalInterest = exitPrincipalInterest;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getRepaymentMode() {
        return repaymentMode;
    }

    public void setRepaymentMode(String repaymentMode) {
        this.repaymentMode = repaymentMode;
    }

    public int getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(int loanCount) {
        this.loanCount = loanCount;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getAvgWeightRate() {
        return avgWeightRate;
    }

    public void setAvgWeightRate(String avgWeightRate) {
        this.avgWeightRate = avgWeightRate;
    }

    public String getNextRepaymentDate() {
        return nextRepaymentDate;
    }

    public void setNextRepaymentDate(String nextRepaymentDate) {
        this.nextRepaymentDate = nextRepaymentDate;
    }

    public String getPlusRate() {
        return plusRate;
    }

    public void setPlusRate(String plusRate) {
        this.plusRate = plusRate;
    }

    /**
     * Boolean getters use the is prefix, so the property canExist is exposed as isCanExist and
     * setCanExist.
     */
    public boolean isCanExist() {
        return canExist;
    }

    public void setCanExist(boolean canExist) {
        this.canExist = canExist;
    }

    /**
     * Reads only switchContiue; isSwitchContinue further down reads the separate switchContinue
     * field.
     */
    public boolean isSwitchContiue() {
        return switchContiue;
    }

    public void setSwitchContiue(boolean switchContiue) {
        this.switchContiue = switchContiue;
    }

    public boolean isSellers() {
        return sellers;
    }

    public void setSellers(boolean sellers) {
        this.sellers = sellers;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public boolean isWorthDetailStatus() {
        return worthDetailStatus;
    }

    public void setWorthDetailStatus(boolean worthDetailStatus) {
        this.worthDetailStatus = worthDetailStatus;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getExpirePlusRate() {
        return expirePlusRate;
    }

    public void setExpirePlusRate(String expirePlusRate) {
        this.expirePlusRate = expirePlusRate;
    }

    public String getExpireContinueDate() {
        return expireContinueDate;
    }

    public void setExpireContinueDate(String expireContinueDate) {
        this.expireContinueDate = expireContinueDate;
    }

    public int getBaseLockPeriod() {
        return baseLockPeriod;
    }

    public void setBaseLockPeriod(int baseLockPeriod) {
        this.baseLockPeriod = baseLockPeriod;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getMorePlanId() {
        return morePlanId;
    }

    public void setMorePlanId(String morePlanId) {
        this.morePlanId = morePlanId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMoreText() {
        return moreText;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * A count kept as an int; unlike the string amounts, it needs no parsing.
     */
    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public String getExitType() {
        return exitType;
    }

    public void setExitType(String exitType) {
        this.exitType = exitType;
    }

    public int getUnlockDays() {
        return unlockDays;
    }

    public void setUnlockDays(int unlockDays) {
        this.unlockDays = unlockDays;
    }

    public String getMoreTargetType() {
        return moreTargetType;
    }

    public void setMoreTargetType(String moreTargetType) {
        this.moreTargetType = moreTargetType;
    }

    public String getAutProductType() {
        return autProductType;
    }

    public void setAutProductType(String autProductType) {
        this.autProductType = autProductType;
    }

    public String getBidDeadline() {
        return bidDeadline;
    }

    public void setBidDeadline(String bidDeadline) {
        this.bidDeadline = bidDeadline;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isContinueInvestMark() {
        return continueInvestMark;
    }

    public void setContinueInvestMark(boolean continueInvestMark) {
        this.continueInvestMark = continueInvestMark;
    }

    public boolean isCanSwitchContinue() {
        return canSwitchContinue;
    }

    public void setCanSwitchContinue(boolean canSwitchContinue) {
        this.canSwitchContinue = canSwitchContinue;
    }

    /**
     * Reads switchContinue, which is independent of both switchContiue and canSwitchContinue.
     */
    public boolean isSwitchContinue() {
        return switchContinue;
    }

    public void setSwitchContinue(boolean switchContinue) {
        this.switchContinue = switchContinue;
    }

    public String getSwitchContinuePrompt() {
        return switchContinuePrompt;
    }

    public void setSwitchContinuePrompt(String switchContinuePrompt) {
        this.switchContinuePrompt = switchContinuePrompt;
    }

    /**
     * continueDesc is declared near the end of the class, after this accessor pair.
     */
    public String getContinueDesc() {
        return continueDesc;
    }

    public void setContinueDesc(String continueDesc) {
        this.continueDesc = continueDesc;
    }

    /**
     * The accessor name follows the field's own spelling, contiueNextWarn.
     */
    public boolean isContiueNextWarn() {
        return contiueNextWarn;
    }

    public void setContiueNextWarn(boolean contiueNextWarn) {
        this.contiueNextWarn = contiueNextWarn;
    }

    public String getExitDay() {
        return exitDay;
    }

    public void setExitDay(String exitDay) {
        this.exitDay = exitDay;
    }

    public String getNoMatchAmount() {
        return noMatchAmount;
    }

    public void setNoMatchAmount(String noMatchAmount) {
        this.noMatchAmount = noMatchAmount;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    private String continueDesc;


    /**
     * Returns the stored TransferExplainBean reference itself, or null if none was set.
     */
    public TransferExplainBean getTransferExplain() {
        return transferExplain;
    }

    /**
     * Stores the given reference without copying, so the caller and this bean share one
     * TransferExplainBean.
     */
    public void setTransferExplain(TransferExplainBean transferExplain) {
        this.transferExplain = transferExplain;
    }

}
