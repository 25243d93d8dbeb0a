/*
 * Holds one page of packages; OrderListBean is shared with FuelCardInfoBean, so both answers read
 * packages the same way.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

/**
 * 加油卡充值套餐 (jyb/oilCard/orderList/{cardId}/{page}/{size}): one page of a card's recharge packages.
 */
public class FuelPackageBean {
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /** One recharge package: the months' total, the monthly amount and its status text. */
    public static class OrderListBean {
        /**
         * orderId is an int, while the amount fields and the status stay strings and need parsing
         * before any sum or comparison.
         */
        private int orderId;
        private String orderName;
        private String orderAmt;
        private String monthlyChargeAmt;
        private String orderStatus;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getOrderAmt() {
            return orderAmt;
        }

        public String getMonthlyChargeAmt() {
            return monthlyChargeAmt;
        }

        public String getOrderStatus() {
            return orderStatus;
        }
    }
}
