/*
 * One slice of the invest-record pie: its title and its count, both strings.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * One amount range of the invest record pie: its title and share.
 */
public class InvestRecordPieBean {
    private String title;
    /**
     * Kept as text.
     */
    private String count;

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }
}
