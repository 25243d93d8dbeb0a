/*
 * One instalment row: phaseNumber is an int, while date, amount and status stay strings as
 * received, so comparing or summing them needs parsing.
 */
package com.sollelia.sollelia.model.bean;

/** One instalment of a loan repayment's plan: its number, day, amount and whether it is repaid. */
public class RepayStatus {
    private int phaseNumber;
    private String repayDate;
    private String repayAmount;
    private String status;

    public int getPhaseNumber() {
        return phaseNumber;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public String getRepayAmount() {
        return repayAmount;
    }

    public String getStatus() {
        return status;
    }
}
