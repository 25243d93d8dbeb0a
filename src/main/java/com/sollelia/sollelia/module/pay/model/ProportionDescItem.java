/*
 * A serializable node of date, description and title strings. It matches PeriodInfosBean field for
 * field but is a separate type, so one cannot be passed where the other is expected.
 */
package com.sollelia.sollelia.module.pay.model;

import java.io.Serializable;

/**
 * 承接产品周期时间轴的一个节点
 */
public class ProportionDescItem implements Serializable {
    private String date;
    private String desc;
    private String title;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
