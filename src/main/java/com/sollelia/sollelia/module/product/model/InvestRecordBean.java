/*
 * One investor row: nickname, avatar field, amount and creation time, all as strings.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * One investor of the invest record and ranking lists.
 */
public class InvestRecordBean {
    private String nickName;
    /**
     * Name kept as it appears in the data.
     */
    private String vartar;
    private String amount;
    /**
     * Time as a string, not parsed.
     */
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public String getVartar() {
        return vartar;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
