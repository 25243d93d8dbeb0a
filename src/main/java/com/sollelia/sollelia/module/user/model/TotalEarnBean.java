/*
 * Serializable holder for earnings amounts, target URLs and a list of MineAssetsBean entries; it
 * only stores and returns values and does no arithmetic or parsing of its own.
 */
package com.sollelia.sollelia.module.user.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TotalEarnBean implements Serializable {
    /**
     * Amounts are kept as Strings, so any number formatting or parsing happens in the code that
     * reads them. returnCashAmount and returnCashUrl have getters here but no setters in this
     * class.
     */
    private String returnCashAmount;
    private String returnCashUrl;     //跳转URL
    private String redBagAmount;
    private String redBagUrl;         //跳转URL
    private String leadViewAmount;
    private String couponConsumeUrl;   //跳转URL
    private String couponDiscountSumAmt;
    private String totalIncome;     //总收益
    private String totalEarn;
    private ArrayList<MineAssetsBean> interests;

    public String getReturnCashAmount() {
        return returnCashAmount;
    }

    public String getReturnCashUrl() {
        return returnCashUrl;
    }

    public String getRedBagAmount() {
        return redBagAmount;
    }

    public void setRedBagAmount(String redBagAmount) {
        this.redBagAmount = redBagAmount;
    }

    public String getRedBagUrl() {
        return redBagUrl;
    }

    public void setRedBagUrl(String redBagUrl) {
        this.redBagUrl = redBagUrl;
    }

    public String getLeadViewAmount() {
        return leadViewAmount;
    }

    public void setLeadViewAmount(String leadViewAmount) {
        this.leadViewAmount = leadViewAmount;
    }

    public String getCouponConsumeUrl() {
        return couponConsumeUrl;
    }

    public void setCouponConsumeUrl(String couponConsumeUrl) {
        this.couponConsumeUrl = couponConsumeUrl;
    }

    public String getCouponDiscountSumAmt() {
        return couponDiscountSumAmt;
    }

    public void setCouponDiscountSumAmt(String couponDiscountSumAmt) {
        this.couponDiscountSumAmt = couponDiscountSumAmt;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalEarn() {
        return totalEarn;
    }

    public void setTotalEarn(String totalEarn) {
        this.totalEarn = totalEarn;
    }

    public ArrayList<MineAssetsBean> getInterests() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it show up in
        // this bean.
        return interests;
    }

    public void setInterests(ArrayList<MineAssetsBean> interests) {
        this.interests = interests;
    }
}
