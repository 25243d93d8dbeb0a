/*
 * Holds a summary made of totals, coupon figures, income sums, a page count and a list of
 * OrdersBean rows. Each row keeps one order's amounts, id, name, end time and goodsType. Both
 * classes only store and return values through getters and setters, with no checks and no derived
 * values. Neither class implements Serializable, so Java serialization of an instance throws
 * NotSerializableException.
 */
package com.sollelia.sollelia.module.product.model;

import java.util.List;

public class FinancingRecodingBean {

    private String total;
    private String couponAmount;
    private String sumYesterdayIncome;
    private String couponCount;
    private String sumTotalIncome;
    /**
     * totalPage is a primitive int, so a missing value reads as 0. The other summary figures,
     * total and couponCount included, are strings that stay null until set.
     */
    private int totalPage;
    private String remark;
    private String newTasteAmount;
    private String autH5Url;
    /**
     * Stays null until setOrders is called, so code that loops over getOrders must check for null
     * first.
     */
    private List<OrdersBean> orders;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getSumYesterdayIncome() {
        return sumYesterdayIncome;
    }

    public void setSumYesterdayIncome(String sumYesterdayIncome) {
        this.sumYesterdayIncome = sumYesterdayIncome;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getSumTotalIncome() {
        return sumTotalIncome;
    }

    public void setSumTotalIncome(String sumTotalIncome) {
        this.sumTotalIncome = sumTotalIncome;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNewTasteAmount() {
        return newTasteAmount;
    }

    public void setNewTasteAmount(String newTasteAmount) {
        this.newTasteAmount = newTasteAmount;
    }

    public String getAutH5Url() {
        return autH5Url;
    }

    public void setAutH5Url(String autH5Url) {
        this.autH5Url = autH5Url;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    /**
     * Stores the given list reference without copying it, so the caller and this bean share one
     * list.
     */
    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * Static nested, so rows can be built without a FinancingRecodingBean. Every field is a String
     * that stays null until its setter runs.
     */
    public static class OrdersBean {

        private String finalAmount;
        private String id;
        private String currentIncome;
        private String name;
        private String endTime;
        /**
         * goodsType is stored per row, separately from anything in the summary, so rows in one
         * list can carry different values.
         */
        private String goodsType;

        public String getFinalAmount() {
            return finalAmount;
        }

        public void setFinalAmount(String finalAmount) {
            this.finalAmount = finalAmount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCurrentIncome() {
            return currentIncome;
        }

        public void setCurrentIncome(String currentIncome) {
            this.currentIncome = currentIncome;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }
    }
}
