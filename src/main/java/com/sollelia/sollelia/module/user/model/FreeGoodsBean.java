/*
 * Read-only record for one free-goods order, with its icon, name, order number and amount, filled
 * by deserialization.
 */
package com.sollelia.sollelia.module.user.model;

/** A free-goods order of the earnings list (lead/order/skulist). */
public class FreeGoodsBean {
    private String icon;
    private String name;
    private String orderNum;
    /**
     * The amount stays a ready-to-show string and is never parsed.
     */
    private String viewAmount;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getViewAmount() {
        return viewAmount;
    }
}
