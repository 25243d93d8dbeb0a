/*
 * One row of the free goods list: name, amount and order number as display text, plus an icon. It
 * is Serializable, so a row can be written with Java serialization.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 好物即享商品 (lead/order/skulist): one goods order of the user's free goods list.
 */
public class MyFreeGoods implements java.io.Serializable {
    private String name;
    private String viewAmount;
    private String orderNum;
    private String icon;

    public String getName() {
        return name;
    }

    public String getViewAmount() {
        return viewAmount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getIcon() {
        return icon;
    }
}
