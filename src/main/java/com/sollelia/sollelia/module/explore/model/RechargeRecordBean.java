/*
 * Read-only bean for a page of recharge records; each RecordsBean holds the goods name, time,
 * account and status as plain strings.
 */
package com.sollelia.sollelia.module.explore.model;

import java.util.List;

/**
 * A page of recharge records.
 */
public class RechargeRecordBean {
    /**
     * Null when the response has no records key, so callers must check it before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String goodsName;
        private String createTime;
        private String account;
        private String status;

        public String getGoodsName() {
            return goodsName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAccount() {
            return account;
        }

        public String getStatus() {
            return status;
        }
    }
}
