/*
 * Holds a repayment schedule summary: how much income and how many payments remain, against how
 * many have already come back, plus one DetailsListBean for each scheduled payment. The counts are
 * ints, so they default to 0 when never set, while the income figures are Strings that stay null
 * until set.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

public class WillGet {
    private String leaveIncome;
    private int leaveCount;
    private int hasReturnCount;
    private String hasReturnIncome;
    /**
     * index : 1
     * paymentAmount : 110.82
     * paymentTime : 六月
     * paymentStatus : A
     */

    private List<DetailsListBean> detailsList;

    public String getLeaveIncome() {
        return leaveIncome;
    }

    public void setLeaveIncome(String leaveIncome) {
        this.leaveIncome = leaveIncome;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public int getHasReturnCount() {
        return hasReturnCount;
    }

    public void setHasReturnCount(int hasReturnCount) {
        this.hasReturnCount = hasReturnCount;
    }

    public String getHasReturnIncome() {
        return hasReturnIncome;
    }

    public void setHasReturnIncome(String hasReturnIncome) {
        this.hasReturnIncome = hasReturnIncome;
    }

    public List<DetailsListBean> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(List<DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    /**
     * Describes one scheduled payment. All four fields are text, so the index that the sample
     * shows as 1 arrives as a String, and the payment time is stored as free text rather than as a
     * date type.
     */
    public static class DetailsListBean {
        private String paymentAmount;
        private String index;
        private String paymentTime;
        private String paymentStatus;

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }
    }
}
