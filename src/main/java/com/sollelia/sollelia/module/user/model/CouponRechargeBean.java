/*
 * Holds one coupon entry for display: its ids, amounts, type, two status texts, expiry, usability
 * flags and image addresses. It is a plain getter/setter bean, so every value reads back exactly
 * as set, with no checks or conversions.
 */
package com.sollelia.sollelia.module.user.model;

/**
 * 优惠券对象模型
 */
public class CouponRechargeBean {
    /**
     * Record id, kept apart from couponStoreId. Both are ints and default to 0, so a value of 0
     * can't be told apart from a never-set one.
     */
    private int id;
    private int couponStoreId;//优惠券ID
    private String couponName;//优惠券名称
    /**
     * Amounts are held as strings, so any number format or currency text passes through unparsed.
     * Callers that compute with them must parse them first.
     */
    private String disCouponValue;//立减金额
    private String couponValue;//最低投资金额
    private String couponType;//优惠券类型
    /**
     * There are two separate status strings. The bean ties neither to the other nor to canUse or
     * active, so a caller sets each one on its own.
     */
    private String disCouponStatus;//状态
    private String couponStatus;//优惠券届时的状态
    /**
     * Both boolean flags default to false, so a coupon reads as unusable and inactive until a
     * setter says otherwise.
     */
    private boolean canUse;
    /**
     * Stored as text. No date parsing or comparison happens here, so expiry checks have to be done
     * by the caller.
     */
    private String validTimeEnd;//截止使用日期
    private boolean active;
    private String activeDesc;
    private String bgImgUrl;//图片背景地址
    private String icon;//图标

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCouponStoreId() {
        return couponStoreId;
    }

    public void setCouponStoreId(int couponStoreId) {
        this.couponStoreId = couponStoreId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDisCouponValue() {
        return disCouponValue;
    }

    public void setDisCouponValue(String disCouponValue) {
        this.disCouponValue = disCouponValue;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getDisCouponStatus() {
        return disCouponStatus;
    }

    public void setDisCouponStatus(String disCouponStatus) {
        this.disCouponStatus = disCouponStatus;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public String getValidTimeEnd() {
        return validTimeEnd;
    }

    public void setValidTimeEnd(String validTimeEnd) {
        this.validTimeEnd = validTimeEnd;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getActiveDesc() {
        return activeDesc;
    }

    public void setActiveDesc(String activeDesc) {
        this.activeDesc = activeDesc;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
