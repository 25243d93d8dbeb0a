/*
 * A free goods order row that adds a name to Entity and exposes Entity's compareId as its id.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 免费商品: one free goods order of the order lists (lead/order/list).
 */
public class FreeGoods extends Entity {
    private String name;

    /**
     * Returns the inherited compareId; this class has no id field of its own.
     */
    public int getId() {
        return compareId;
    }

    public String getName() {
        return name;
    }
}
