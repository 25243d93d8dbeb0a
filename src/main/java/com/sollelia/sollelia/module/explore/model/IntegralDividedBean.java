/*
 * Plain data holder for the point dividend screen, filled by IntegralDividedViewModel from the
 * response's data string and published through its LiveData. Counts, points and amounts are kept
 * as strings and shown as received, so no arithmetic or number parsing happens here. The three
 * flags and leftTime are primitives, so before any setter runs they read false and 0 rather than
 * null, while every String field starts as null.
 */
package com.sollelia.sollelia.module.explore.model;

public class IntegralDividedBean {

    private String buttonRule;
    private String currentCount;
    /**
     * The only numeric field, held as a long. Nothing in this class converts it or counts it down;
     * callers decide its unit and how it is shown.
     */
    private long leftTime;
    private String myFrequency;
    private String myPoint;
    private String pointRule;
    private boolean pointStatus;
    private String rechargeAmount;
    private boolean rechargeStatus;
    /**
     * Kept apart from rechargeStatus and pointStatus; the three flags are set and read
     * independently and nothing here combines them.
     */
    private boolean status;
    private String totalPersonCount;
    private String totalPoint;

    public String getMyPoint() {
        return myPoint;
    }

    public void setMyPoint(String myPoint) {
        this.myPoint = myPoint;
    }

    public String getMyFrequency() {
        return myFrequency;
    }

    public void setMyFrequency(String myFrequency) {
        this.myFrequency = myFrequency;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(String currentCount) {
        this.currentCount = currentCount;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public String getTotalPersonCount() {
        return totalPersonCount;
    }

    public void setTotalPersonCount(String totalPersonCount) {
        this.totalPersonCount = totalPersonCount;
    }

    public String getButtonRule() {
        return buttonRule;
    }

    public void setButtonRule(String buttonRule) {
        this.buttonRule = buttonRule;
    }

    public String getPointRule() {
        return pointRule;
    }

    public void setPointRule(String pointRule) {
        this.pointRule = pointRule;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(boolean rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public boolean isPointStatus() {
        return pointStatus;
    }

    public void setPointStatus(boolean pointStatus) {
        this.pointStatus = pointStatus;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }
}
