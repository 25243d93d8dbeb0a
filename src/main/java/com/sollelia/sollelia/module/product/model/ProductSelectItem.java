/*
 * One filter choice that is immutable after construction, because there are no setters.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * One choice of the product filter: its label, the filter it belongs to and its index there.
 */
public class ProductSelectItem {
    private String title;
    private String type;
    /**
     * Index of this choice inside its filter, as given by the caller; it is not range-checked.
     */
    private int position;

    /**
     * Stores the values as given, with no validation.
     */
    public ProductSelectItem(String title, String type, int position) {
        this.title = title;
        this.type = type;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
