/*
 * Read-only holder for the plan on sale. Its texts, dates, rate and protocol are strings. rounds,
 * minAmt and multiple are ints, so an amount check can use them without parsing.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 工资理财 (dt/wage/info): the salary plan on sale, its texts and limits; the same answer carries the
 * deduction cards (read as SalaryFinanceSupport).
 */
public class SalaryFinancingInfo {
    private String goodsId;
    private String investDesc;
    private String earnDesc;
    private String exitDesc;
    private String planBeginDate;
    private String investDate;
    private int rounds;
    private String expectedRate;
    /**
     * Both are ints that default to 0 when absent; any caller that divides by multiple or takes a
     * remainder by it must guard against 0, or an ArithmeticException is thrown.
     */
    private int minAmt;
    private int multiple;
    private String protocol;

    public String getGoodsId() {
        return goodsId;
    }

    public String getInvestDesc() {
        return investDesc;
    }

    public String getEarnDesc() {
        return earnDesc;
    }

    public String getExitDesc() {
        return exitDesc;
    }

    public String getPlanBeginDate() {
        return planBeginDate;
    }

    public String getInvestDate() {
        return investDate;
    }

    public int getRounds() {
        return rounds;
    }

    public String getExpectedRate() {
        return expectedRate;
    }

    public int getMinAmt() {
        return minAmt;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getProtocol() {
        return protocol;
    }
}
