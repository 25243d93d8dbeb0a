/*
 * Holds the figures for exiting a plan: order and plan identifiers, plan name, total exited
 * amount, exit cost and expected amount, all as Strings with plain getters and setters.
 */
package com.sollelia.bean;

public class QuitPlan {
    private String buyOrdFrmID;
    private String planId;
    private String planName;
    /**
     * The three amounts are stored independently; nothing here derives expectedAmt from
     * totalExitedAmt and quitCost or checks that they agree.
     */
    private String totalExitedAmt;
    private String quitCost;
    private String expectedAmt;

    public String getBuyOrdFrmID() {
        return buyOrdFrmID;
    }


    public void setBuyOrdFrmID(String buyOrdFrmID) {
        this.buyOrdFrmID = buyOrdFrmID;
    }


    public String getPlanId() {
        return planId;
    }


    public void setPlanId(String planId) {
        this.planId = planId;
    }


    public String getPlanName() {
        return planName;
    }


    public void setPlanName(String planName) {
        this.planName = planName;
    }


    public String getTotalExitedAmt() {
        return totalExitedAmt;
    }


    public void setTotalExitedAmt(String totalExitedAmt) {
        this.totalExitedAmt = totalExitedAmt;
    }


    public String getQuitCost() {
        return quitCost;
    }


    public void setQuitCost(String quitCost) {
        this.quitCost = quitCost;
    }


    public String getExpectedAmt() {
        return expectedAmt;
    }


    public void setExpectedAmt(String expectedAmt) {
        this.expectedAmt = expectedAmt;
    }

}
