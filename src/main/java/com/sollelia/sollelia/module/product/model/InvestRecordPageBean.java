/*
 * One page of invest records, holding the pie slices, the investor count and the rows.
 */
package com.sollelia.sollelia.module.product.model;

import java.util.List;

/**
 * A page of the invest record: the pie, the number of investors and the rows.
 */
public class InvestRecordPageBean {
    private List<InvestRecordPieBean> pie;
    /**
     * Count as a string, so it is not used for arithmetic here.
     */
    private String userCount;
    /**
     * Null if the page carries no rows.
     */
    private List<InvestRecordBean> list;

    public List<InvestRecordPieBean> getPie() {
        return pie;
    }

    public String getUserCount() {
        return userCount;
    }

    public List<InvestRecordBean> getList() {
        return list;
    }
}
