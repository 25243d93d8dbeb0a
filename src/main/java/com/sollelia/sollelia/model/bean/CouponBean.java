/*
 * Carries one coupon: its store id, name, face and usage values, type and status codes, expiry,
 * goods type and a nested share payload. It extends Entity, so it also inherits code, message,
 * compareId, data and cacheKey. Every field is public as well as having getters and setters, so
 * state can change without going through the accessors.
 */
package com.sollelia.sollelia.model.bean;

public class CouponBean extends Entity {
    public String couponStoreId;
    public String couponName;
    public String disCouponValue;//面值
    public String couponValue;//使用金额
    public String couponType; //优惠券类型（1现金券，2加息券）
    public String disCouponType;//是否为复利金券，Y是，N否
    public String couponStatus;//优惠券状态（0未使用，1已锁定，2已使用）
    /**
     * validTimeEnd is kept as a string in whatever format it arrived; no parsing or expiry check
     * happens here.
     */
    public String validTimeEnd;
    /**
     * Null until set; holds the share content, title, icon and url for this coupon.
     */
    public CouponShare couponShare;
    public String goodsType;

    public String getCouponStoreId() {
        return couponStoreId;
    }

    public void setCouponStoreId(String couponStoreId) {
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

    public String getDisCouponType() {
        return disCouponType;
    }

    public void setDisCouponType(String disCouponType) {
        this.disCouponType = disCouponType;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getValidTimeEnd() {
        return validTimeEnd;
    }

    public void setValidTimeEnd(String validTimeEnd) {
        this.validTimeEnd = validTimeEnd;
    }

    /**
     * Non-static inner class: each instance holds a reference to an enclosing CouponBean, so code
     * creating one needs an outer instance, as in coupon.new CouponShare(). Its four public fields
     * have no accessors.
     */
    public class CouponShare {
        public String content;
        public String title;
        public String icon;
        public String url;
    }

    public CouponShare getCouponShare() {
        return couponShare;
    }

    public void setCouponShare(CouponShare couponShare) {
        this.couponShare = couponShare;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
