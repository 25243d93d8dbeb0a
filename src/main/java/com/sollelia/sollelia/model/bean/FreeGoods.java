package com.sollelia.sollelia.model.bean;

/**
 * 免费商品: one free goods order of the order lists (lead/order/list).
 */
public class FreeGoods extends Entity {
    private String name;

    /** The order's id, which Entity reads from the row's "id". */
    public String getId() {
        return String.valueOf(compareId);
    }

    public String getName() {
        return name;
    }
}
