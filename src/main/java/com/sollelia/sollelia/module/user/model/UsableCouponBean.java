/*
 * Plain holder for the per-order coupon limits and the list of CouponBean entries a user can
 * apply; UseCouponPager copies the limits into its own fields and shows myCoupon in its list.
 */
package com.sollelia.sollelia.module.user.model;

import com.sollelia.sollelia.module.lib.core.model.CouponBean;

import java.util.ArrayList;

public class UsableCouponBean {
    private int myReducedCountMax;   //最大折扣券数量上限（订单级别）
    private int myQualificationsMax; //最大资质券数量上限（订单级别）
    /**
     * Held as an int, so the rate cap is a whole number; UseCouponPager widens it to double before
     * comparing it with the summed rate of the selected coupons.
     */
    private int myCouponRateMax;     //增利券累计利率上限（订单级别）
    private int myCouponCountMax;    //最大抵扣券数量上限
    private int myTimeLimitCountMax; //最大限时增利券数量上限
    private int myTasteCountMax;     //最大体验金券数量上限
    /**
     * The pager's adapter shows this list and sets checked flags directly on these same CouponBean
     * objects.
     */
    private ArrayList<CouponBean> myCoupon;

    public int getMyReducedCountMax() {
        return myReducedCountMax;
    }

    public void setMyReducedCountMax(int myReducedCountMax) {
        this.myReducedCountMax = myReducedCountMax;
    }

    public int getMyQualificationsMax() {
        return myQualificationsMax;
    }

    public void setMyQualificationsMax(int myQualificationsMax) {
        this.myQualificationsMax = myQualificationsMax;
    }

    public int getMyCouponRateMax() {
        return myCouponRateMax;
    }

    public void setMyCouponRateMax(int myCouponRateMax) {
        this.myCouponRateMax = myCouponRateMax;
    }

    public int getMyCouponCountMax() {
        return myCouponCountMax;
    }

    public void setMyCouponCountMax(int myCouponCountMax) {
        this.myCouponCountMax = myCouponCountMax;
    }

    public int getMyTimeLimitCountMax() {
        return myTimeLimitCountMax;
    }

    public void setMyTimeLimitCountMax(int myTimeLimitCountMax) {
        this.myTimeLimitCountMax = myTimeLimitCountMax;
    }

    public int getMyTasteCountMax() {
        return myTasteCountMax;
    }

    public void setMyTasteCountMax(int myTasteCountMax) {
        this.myTasteCountMax = myTasteCountMax;
    }

    public ArrayList<CouponBean> getMyCoupon() {
        // Returns the stored list, not a copy.
        return myCoupon;
    }

    public void setMyCoupon(ArrayList<CouponBean> myCoupon) {
        this.myCoupon = myCoupon;
    }
}
