/*
 * One operation entry on an order, made of a title, notes and a creation time, all strings.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * One operation on an entrusted order (autorder/getAutBuyOperateList).
 */
public class OperationRecordBean {
    private String title;
    private String notes;
    /**
     * Time as text.
     */
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getNotes() {
        return notes;
    }

    public String getCreateTime() {
        return createTime;
    }
}
