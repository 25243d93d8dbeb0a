/*
 * Holds a remark and a list of coupons, each coupon being a plain mutable holder of names, values,
 * types, status, expiry, two integer ids and an untyped share value. Neither class is Parcelable
 * and no accessor transforms data, so what is set is exactly what is read.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

public class TransferCouponBean {

    private String remark;

    /**
     * The getter and setter pass the list reference itself; it stays null until setCoupons is
     * called.
     */
    private List<CouponsBean> coupons;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public static class CouponsBean {
        private String couponName;
        /**
         * Values and types are Strings, so comparing or summing them needs the caller to parse
         * them first.
         */
        private String disCouponValue;
        private String couponValue;
        private String couponType;
        private String goodsType;
        private String disCouponType;
        private String couponStatus;
        /**
         * Expiry is kept as text and is not compared here with couponStatus or the current time.
         */
        private String validTimeEnd;
        /**
         * Typed as Object, so it can hold any value, including null; callers must check its
         * runtime type before casting.
         */
        private Object couponShare;
        /**
         * id and couponStoreId are separate ints that default to 0, and nothing keeps them
         * related.
         */
        private int id;
        private int couponStoreId;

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

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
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

        public Object getCouponShare() {
            return couponShare;
        }

        public void setCouponShare(Object couponShare) {
            this.couponShare = couponShare;
        }
    }
}
