package com.sollelia.sollelia.model.bean;

/**
 * 免费商品: one free goods order of the order lists (lead/order/list).
 */
public class FreeGoods extends Entity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
