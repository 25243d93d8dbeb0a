/*
 * One join record with the same four string fields as InvestRecordBean, read through getters only.
 */
package com.sollelia.sollelia.module.product.model;

/**
 * One join record of a loan subject (act/info/act/joinrecord).
 */
public class Investor {
    private String nickName;
    /**
     * Name kept as it appears in the data.
     */
    private String vartar;
    private String amount;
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
