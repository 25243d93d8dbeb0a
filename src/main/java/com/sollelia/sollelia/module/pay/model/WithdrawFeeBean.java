/*
 * Carries withdrawal fee data as six string fields with getters and setters and no logic. Every
 * value, including overplusCount and isUsePoint, is kept as text, so callers must parse numbers or
 * flags themselves and handle null when a value was never set.
 */
package com.sollelia.sollelia.module.pay.model;

public class WithdrawFeeBean {
    private String fee;

    private String overplusCount;

    private String memberPoint;

    private String cashCause;

    /**
     * A String, not a boolean, and getIsUsePoint returns it unchanged.
     */
    private String isUsePoint;

    private String cashRemark;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getOverplusCount() {
        return overplusCount;
    }

    public void setOverplusCount(String overplusCount) {
        this.overplusCount = overplusCount;
    }

    public String getMemberPoint() {
        return memberPoint;
    }

    public void setMemberPoint(String memberPoint) {
        this.memberPoint = memberPoint;
    }

    public String getCashCause() {
        return cashCause;
    }

    public void setCashCause(String cashCause) {
        this.cashCause = cashCause;
    }

    public String getIsUsePoint() {
        return isUsePoint;
    }

    public void setIsUsePoint(String isUsePoint) {
        this.isUsePoint = isUsePoint;
    }

    public String getCashRemark() {
        return cashRemark;
    }

    public void setCashRemark(String cashRemark) {
        this.cashRemark = cashRemark;
    }

}
