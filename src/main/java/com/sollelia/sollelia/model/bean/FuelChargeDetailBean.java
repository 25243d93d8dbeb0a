/*
 * Holds a charge plan's detail: order id, name, period count and pending amount, plus a list of
 * per-period charge entries in the nested ChargePeriodListBean. All values are strings except
 * loanCount, and every member is a plain getter or setter with no checks. The sample comments show
 * the list as an array of objects with chargeAmt, chargeStatus and chargeDate, which match the
 * nested class's field names.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

/**
 * 油卡计划详情
 */

public class FuelChargeDetailBean {


    /**
     * orderFormId : 8a808ed655850cee015585e948f660c8
     * loanCount : 12
     * orderName : 油卡计划
     * waitingChargeAmt : 38200.00
     * chargePeriodList : [{"chargeAmt":"100.00","chargeStatus":"充值成功","chargeDate":"2016-04-18"},{"chargeAmt":"100.00","chargeStatus":"等待充值","chargeDate":"2016-04-18"}]
     */

    private String orderFormId;
    /**
     * No code here ties this count to the list size, and the sample shows 12 periods but only two
     * list entries.
     */
    private int loanCount;
    private String orderName;
    private String waitingChargeAmt;
    /**
     * chargeAmt : 100.00
     * chargeStatus : 充值成功
     * chargeDate : 2016-04-18
     */

    private List<ChargePeriodListBean> chargePeriodList;

    public String getOrderFormId() {
        return orderFormId;
    }

    public void setOrderFormId(String orderFormId) {
        this.orderFormId = orderFormId;
    }

    public int getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(int loanCount) {
        this.loanCount = loanCount;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getWaitingChargeAmt() {
        return waitingChargeAmt;
    }

    public void setWaitingChargeAmt(String waitingChargeAmt) {
        this.waitingChargeAmt = waitingChargeAmt;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show in this bean, and
     * it is null until set.
     */
    public List<ChargePeriodListBean> getChargePeriodList() {
        return chargePeriodList;
    }

    public void setChargePeriodList(List<ChargePeriodListBean> chargePeriodList) {
        this.chargePeriodList = chargePeriodList;
    }

    /**
     * A static nested class, so entries are built without an outer instance, and each one holds
     * one period's amount, status text and date as strings.
     */
    public static class ChargePeriodListBean {
        private String chargeAmt;
        private String chargeStatus;
        private String chargeDate;

        public String getChargeAmt() {
            return chargeAmt;
        }

        public void setChargeAmt(String chargeAmt) {
            this.chargeAmt = chargeAmt;
        }

        public String getChargeStatus() {
            return chargeStatus;
        }

        public void setChargeStatus(String chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public String getChargeDate() {
            return chargeDate;
        }

        public void setChargeDate(String chargeDate) {
            this.chargeDate = chargeDate;
        }
    }
}
