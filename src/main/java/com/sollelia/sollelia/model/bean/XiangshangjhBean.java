/*
 * Holds one page of orders awaiting repayment as the server returned it: paging counters plus a
 * list of OrderList entries. The paging numbers are stored exactly as given and nothing here
 * checks them against each other, so a page with 8 orders and a pageSize of 20 has a totalPage of
 * 1 only because the server said so. Each OrderList carries an order's principal and interest,
 * together with the state of any transfer or transfer application on it, all as text except the
 * numeric id.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

/**
 * 待回款-魅力钱包订单
 */

public class XiangshangjhBean extends Entity {

    /**
     * totalCount : 8
     * pageSize : 20
     * currentPage : 1
     * totalPage : 1
     * orderList : [{"orderId":20000000184,"name":"自认定流转，勿动","goodsType":"XFD","principal":"10000.00","interest":"113.25","status":"R"},{"orderId":20000000185,"name":"自认定流转，勿动","goodsType":"XFD","principal":"12000.00","interest":"135.90","status":"R"}]
     */
    private int totalCount;
    /**
     * The counters are ints and default to 0 when the response does not set them.
     */
    private int pageSize;
    private int currentPage;
    private int totalPage;
    /**
     * Stays null until setOrderList is called; getOrderList returns this same list, not a copy.
     */
    private List<OrderList> orderList;

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setOrderList(List<OrderList> orderList) {
        this.orderList = orderList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<OrderList> getOrderList() {
        return orderList;
    }

    /**
     * One order in the page. All amounts are Strings such as 10000.00, so sums or comparisons need
     * parsing first.
     */
    public static class OrderList extends Entity {
        /**
         * orderId : 20000000184
         * name : 自认定流转，勿动
         * goodsType : XFD
         * principal : 10000.00
         * interest : 113.25
         * status : R
         *repayment 剩余期限
         */
        private long orderId;
        private String name;
        private String goodsType;
        private String principal;
        private String interest;
        private String status;
        /**
         * Holds the remaining term as text; there is no numeric form of it here.
         */
        private String repayment;
        private String safe;//安全保障，0安全，1风险
        private String transfer; //转让状态，A:可转让，NA:不可转让
        private String finalAmount; //实还到账金额
        private String loanValue; //当前转让价值
        private String transferOrderStatus; //转让单的状态
        /**
         * applyLoanValue and transferpplyStatus track the application record, while loanValue and
         * transferOrderStatus track the transfer order, so one order can carry values for both at
         * once.
         */
        private String applyLoanValue; //当前报名转让价值
        private String transferpplyStatus; //报名转让记录的状态
        private String transferAmount;//转让金额
        private String applyKey;//报名转让记录的申请编号
        /**
         * Stored as a String even though orderId is a long, so comparing the two needs a
         * conversion.
         */
        private String bidTransferOrderId; //报名转让记录中的转让Id


        public String getTransferAmount() {
            return transferAmount;
        }

        public void setTransferAmount(String transferAmount) {
            this.transferAmount = transferAmount;
        }

        public String getApplyKey() {
            return applyKey;
        }

        public void setApplyKey(String applyKey) {
            this.applyKey = applyKey;
        }

        public String getTransferpplyStatus() {
            return transferpplyStatus;
        }

        public void setTransferpplyStatus(String transferpplyStatus) {
            this.transferpplyStatus = transferpplyStatus;
        }

        public String getApplyLoanValue() {
            return applyLoanValue;
        }

        public void setApplyLoanValue(String applyLoanValue) {
            this.applyLoanValue = applyLoanValue;
        }

        public String getFinalAmount() {
            return finalAmount;
        }

        public void setFinalAmount(String finalAmount) {
            this.finalAmount = finalAmount;
        }

        public String getLoanValue() {
            return loanValue;
        }

        public void setLoanValue(String loanValue) {
            this.loanValue = loanValue;
        }

        public String getTransferOrderStatus() {
            return transferOrderStatus;
        }

        public void setTransferOrderStatus(String transferOrderStatus) {
            this.transferOrderStatus = transferOrderStatus;
        }

        public String getBidTransferOrderId() {
            return bidTransferOrderId;
        }

        public void setBidTransferOrderId(String bidTransferOrderId) {
            this.bidTransferOrderId = bidTransferOrderId;
        }

        public String getRepayment() {
            return repayment;
        }

        public void setRepayment(String repayment) {
            this.repayment = repayment;
        }

        /**
         * Returns the raw code as text, so a check for the safe case must compare with "0" as a
         * String, not with the number 0.
         */
        public String getSafe() {
            return safe;
        }

        public void setSafe(String safe) {
            this.safe = safe;
        }

        /**
         * Returns the raw code, so checks must compare against the exact strings, for example "A"
         * against "NA", rather than treat it as a boolean.
         */
        public String getTransfer() {
            return transfer;
        }

        public void setTransfer(String transfer) {
            this.transfer = transfer;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getOrderId() {
            return orderId;
        }

        public String getName() {
            return name;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getPrincipal() {
            return principal;
        }

        public String getInterest() {
            return interest;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public String toString() {
            // Prints only the first six fields. The transfer and application fields are left out,
            // so logs of this object do not show them.
            return "OrderList{" +
                    "orderId=" + orderId +
                    ", name='" + name + '\'' +
                    ", goodsType='" + goodsType + '\'' +
                    ", principal='" + principal + '\'' +
                    ", interest='" + interest + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
