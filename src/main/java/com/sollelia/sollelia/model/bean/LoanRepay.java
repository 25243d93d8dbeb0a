/*
 * A loan repayment row that adds a string orderId and a name to Entity; unlike FreeGoods, its id
 * is a field of its own.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 还款项目: one loan repayment order of the order lists (loanrepay/order/list).
 */
public class LoanRepay extends Entity {
    private String orderId;
    private String name;

    public String getOrderId() {
        return orderId;
    }

    public String getName() {
        return name;
    }
}
