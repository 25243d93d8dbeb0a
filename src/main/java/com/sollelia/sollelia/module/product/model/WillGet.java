/*
 * Holds a repayment summary for a product: counts of remaining and repaid periods, remaining and
 * repaid income, a status code, an exited flag, and one DetailsListBean per period. The field
 * names match the keys in the sample JSON comment. Counts, amounts and the status are all kept as
 * strings and are passed through unchanged. Each member is a plain getter or setter with no
 * validation or derived values.
 */
package com.sollelia.sollelia.module.product.model;

import java.util.List;

public class WillGet {

    /**
     * leaveCount : 2
     * hasReturnCount : 0
     * status : 1
     * exited : true
     * leaveIncome : 4.20
     * hasReturnIncome : 0
     * detailsList : [{"paymentAmount":"0.0","index":"1","paymentTime":"2016-05-15","paymentStatus":"已回款"},{"paymentAmount":"4.2","index":"2","paymentTime":"3016-05-15","paymentStatus":"待回款"}]
     */

    private String leaveCount; //剩余期数
    private String hasReturnCount; //已回款期数
    /**
     * Compare this as a string code such as "1", not as a number.
     */
    private String status; //产品暂无（0）、持有中（1）、准备期（2）
    /**
     * Because this is a primitive, it reads false when never set, while the String fields read
     * null.
     */
    private boolean exited; //是否退出
    /**
     * Holds text such as "4.20", keeping the decimal form exactly as received.
     */
    private String leaveIncome; //剩余收益
    private String hasReturnIncome;//已回款利息

    public void setLeaveCount(String leaveCount) {
        this.leaveCount = leaveCount;
    }

    public void setHasReturnCount(String hasReturnCount) {
        this.hasReturnCount = hasReturnCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setExited(boolean exited) {
        this.exited = exited;
    }

    public void setLeaveIncome(String leaveIncome) {
        this.leaveIncome = leaveIncome;
    }


    /**
     * Stays null until setDetailsList is called or a deserializer fills it, so check it before
     * iterating.
     */
    private List<DetailsListBean> detailsList;

    public String getLeaveCount() {
        return leaveCount;
    }

    public String getHasReturnCount() {
        return hasReturnCount;
    }

    public String getStatus() {
        return status;
    }

    public boolean isExited() {
        return exited;
    }

    public String getLeaveIncome() {
        return leaveIncome;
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
     * One repayment period. Index and amount are strings, so sorting by index as text puts "10"
     * before "2".
     */
    public static class DetailsListBean {
        /**
         * paymentAmount : 0.0
         * index : 1
         * paymentTime : 2016-05-15
         * paymentStatus : 已回款
         */

        private String paymentAmount; // 当期利息
        private String index; //第几期
        private String paymentTime; //返现时间
        /**
         * The sample shows both states on separate entries, one for period 1 and one for period 2.
         */
        private String paymentStatus; //回款状态（待回款、已回款）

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
