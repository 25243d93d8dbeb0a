/*
 * Holds the state of a plan order: money amounts and rates as strings, ids and counts as ints, and
 * flags as booleans. It is Android Parcelable, so instances can be passed between components as a
 * Parcel. A Parcel stores no field names, so writeToParcel and the Parcel constructor must visit
 * the same fields in the same sequence with the same write and read types. The platform rebuilds
 * single instances and arrays through CREATOR. Getters and setters only read and assign.
 */
package com.sollelia.sollelia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanBean implements Parcelable {

    /**
     * Declared first but written near the end of the parcel, just before agreementUrl, so
     * declaration order says nothing about parcel order.
     */
    private boolean worthDetailStatus;
    private int orderId;
    private int planId;
    /**
     * Amounts and rates stay as the strings they were set with; this class never parses them or
     * does arithmetic on them, so their format is decided by whoever calls the setters.
     */
    private String totalIncome;
    private String yesterdayIncome;
    private String worth;
    private String principal;

    private String repaymentMode;
    /**
     * An int here, while PlanDetail keeps its loanCount as a String, so copying between the two
     * needs a conversion.
     */
    private int loanCount;
    private String buyTime;
    private String avgWeightRate;
    private int unlockDays;
    private String nextRepaymentDate;
    private String plusRate;
    private String configTypePrompt;
    /**
     * Each boolean from here to more is written to the parcel as one byte, not with a boolean
     * write.
     */
    private boolean canExist;
    private boolean continueInvestMark;
    private boolean canSwitchContinue;
    private boolean switchContiue;
    private boolean sellers;
    private boolean more;
    private String agreement;
    private String switchContinuePrompt;
    private String expirePlusRate;
    private String expireContinueDate;
    private int baseLockPeriod;
    private int morePlanId;
    private String status;
    private String moreText;

    private String insurance;
    private String productDesc;
    private String feeRate;
    private String remark;

    /**
     * Written with writeInt just before worthDetailStatus, near the end of the parcel sequence.
     */
    private int couponCount;	//持有可用卡券数
    private String agreementUrl;

    public boolean isWorthDetailStatus() {
        return worthDetailStatus;
    }

    public void setWorthDetailStatus(boolean worthDetailStatus) {
        this.worthDetailStatus = worthDetailStatus;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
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

    public int getUnlockDays() {
        return unlockDays;
    }

    public void setUnlockDays(int unlockDays) {
        this.unlockDays = unlockDays;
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

    public String getConfigTypePrompt() {
        return configTypePrompt;
    }

    public void setConfigTypePrompt(String configTypePrompt) {
        this.configTypePrompt = configTypePrompt;
    }

    public boolean isCanExist() {
        return canExist;
    }

    public void setCanExist(boolean canExist) {
        this.canExist = canExist;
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

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getSwitchContinuePrompt() {
        return switchContinuePrompt;
    }

    public void setSwitchContinuePrompt(String switchContinuePrompt) {
        this.switchContinuePrompt = switchContinuePrompt;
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

    public int getMorePlanId() {
        return morePlanId;
    }

    public void setMorePlanId(int morePlanId) {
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

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * Needed as well as the Parcel constructor, because declaring that constructor removes Java's
     * implicit no-argument one. All fields keep their defaults: 0, false or null.
     */
    public PlanBean() {
    }

    /**
     * Returns 0 because nothing written here is a file descriptor, so no content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderId);
        dest.writeInt(this.planId);
        // Parcel.writeString accepts null and readString returns null for it, so unset strings
        // survive the round trip.
        dest.writeString(this.totalIncome);
        dest.writeString(this.yesterdayIncome);
        dest.writeString(this.worth);
        dest.writeString(this.principal);
        dest.writeString(this.repaymentMode);
        dest.writeInt(this.loanCount);
        dest.writeString(this.buyTime);
        dest.writeString(this.avgWeightRate);
        dest.writeInt(this.unlockDays);
        dest.writeString(this.nextRepaymentDate);
        dest.writeString(this.plusRate);
        dest.writeString(this.configTypePrompt);
        // true is written as byte 1 and false as byte 0. The reader treats any non-zero byte as
        // true.
        dest.writeByte(this.canExist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.continueInvestMark ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canSwitchContinue ? (byte) 1 : (byte) 0);
        dest.writeByte(this.switchContiue ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sellers ? (byte) 1 : (byte) 0);
        dest.writeByte(this.more ? (byte) 1 : (byte) 0);
        dest.writeString(this.agreement);
        dest.writeString(this.switchContinuePrompt);
        dest.writeString(this.expirePlusRate);
        dest.writeString(this.expireContinueDate);
        // Two ints sit in the middle of the string run. If either write is moved, the reader will
        // take string data as an int, or an int as string data.
        dest.writeInt(this.baseLockPeriod);
        dest.writeInt(this.morePlanId);
        dest.writeString(this.status);
        dest.writeString(this.moreText);
        dest.writeString(this.insurance);
        dest.writeString(this.productDesc);
        dest.writeString(this.feeRate);
        dest.writeString(this.remark);
        // agreementUrl is written last. Any new field should be appended after it, with a matching
        // read added at the end of the Parcel constructor.
        dest.writeInt(this.couponCount);
        // This flag is read back immediately after couponCount, so both sides must keep the pair
        // in this order.
        dest.writeByte(this.worthDetailStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.agreementUrl);
    }

    /**
     * Rebuilds an object only by reading in exactly the order writeToParcel wrote. For example,
     * dropping the readInt for loanCount would make buyTime's readString start on loanCount's
     * bytes, and every field after it would be shifted. It is protected so that CREATOR, not
     * general callers, normally uses it.
     */
    protected PlanBean(Parcel in) {
        this.orderId = in.readInt();
        this.planId = in.readInt();
        this.totalIncome = in.readString();
        this.yesterdayIncome = in.readString();
        this.worth = in.readString();
        this.principal = in.readString();
        this.repaymentMode = in.readString();
        this.loanCount = in.readInt();
        this.buyTime = in.readString();
        this.avgWeightRate = in.readString();
        this.unlockDays = in.readInt();
        this.nextRepaymentDate = in.readString();
        this.plusRate = in.readString();
        this.configTypePrompt = in.readString();
        // A non-zero byte becomes true, so the 1 and 0 written for canExist become true and false
        // again.
        this.canExist = in.readByte() != 0;
        this.continueInvestMark = in.readByte() != 0;
        this.canSwitchContinue = in.readByte() != 0;
        this.switchContiue = in.readByte() != 0;
        this.sellers = in.readByte() != 0;
        this.more = in.readByte() != 0;
        this.agreement = in.readString();
        this.switchContinuePrompt = in.readString();
        this.expirePlusRate = in.readString();
        this.expireContinueDate = in.readString();
        // baseLockPeriod and morePlanId are read as ints here, matching the two writeInt calls
        // between expireContinueDate and status.
        this.baseLockPeriod = in.readInt();
        this.morePlanId = in.readInt();
        this.status = in.readString();
        this.moreText = in.readString();
        this.insurance = in.readString();
        this.productDesc = in.readString();
        this.feeRate = in.readString();
        this.remark = in.readString();
        // couponCount, worthDetailStatus and agreementUrl are read last, matching the last three
        // writes.
        this.couponCount = in.readInt();
        this.worthDetailStatus = in.readByte() != 0;
        this.agreementUrl = in.readString();
    }

    /**
     * The Parcelable contract requires a public static final field named exactly CREATOR. The
     * platform looks it up by that name to unparcel PlanBean objects.
     */
    public static final Creator<PlanBean> CREATOR = new Creator<PlanBean>() {
        @Override
        public PlanBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so any change to the field sequence needs no
            // change here.
            return new PlanBean(source);
        }

        @Override
        public PlanBean[] newArray(int size) {
            // Returns an array of the requested size with every element null; the caller fills it.
            return new PlanBean[size];
        }
    };
}
