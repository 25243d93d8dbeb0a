/*
 * One immutable name and value line, set in the constructor and read through getters.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * One name/value line of the transfer confirmation.
 */
public class SureTransferItemBean {
    private String name;
    private String value;

    /**
     * Accepts nulls without checking them.
     */
    public SureTransferItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
