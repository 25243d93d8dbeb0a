/*
 * Holds purchase data for one product: a nested ProductEntity with deduction limits and a list of
 * rule entries, plus the user's purchase count, bank name, card number, a system timestamp and a
 * goods type. ProductEntity owns the per-product limits, and each ProductRuleVoListEntity
 * describes one option with a period count, discount and rate. Every member is a plain getter or
 * setter, so nothing checks that the minimum is at most the maximum or that the rule list is
 * non-empty. Both nested classes are static, so they are built independently of the outer object.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

/**
 * @描述： 房贷购房保
 */
public class HousePayment {

    /**
     * product : {"id":76,"agreementTemplateId":1000,"monthlyMinDeductAmount":"3000","monthlyMaxDeductAmount":"3000","monthlyMaxBuyerCount":12,"buyerMultiple":"500","productRuleVoList":[{"id":810,"chargePeriods":20,"discount":null,"interestRate":"1900.00"},{"id":811,"chargePeriods":25,"discount":null,"interestRate":"2200.00"},{"id":812,"chargePeriods":30,"discount":null,"interestRate":"2500.00"}]}
     * buyTimes : 0
     * bankName : 中国建设银行
     * sysTime : 1486086603850
     * goodsType : INDEX_THIRD_.LOAN
     */

    private ProductEntity product;
    /**
     * An int, so a value that was never sent and a sent 0 both read as 0.
     */
    private int buyTimes;
    private String bankName;
    /**
     * Absent from the sample above, and as a String it stays null when never set.
     */
    private String bankCardNo;
    /**
     * A long is needed because the sample 1486086603850 exceeds the int maximum of 2147483647.
     */
    private long sysTime;
    private String goodsType;

    public ProductEntity getProduct() {
        return product;
    }

    public void setProduct(ProductEntity product) {
        this.product = product;
    }

    public int getBuyTimes() {
        return buyTimes;
    }

    public void setBuyTimes(int buyTimes) {
        this.buyTimes = buyTimes;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public long getSysTime() {
        return sysTime;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public static class ProductEntity {
        /**
         * id : 76
         * agreementTemplateId : 1000
         * monthlyMinDeductAmount : 3000
         * monthlyMaxDeductAmount : 3000
         * monthlyMaxBuyerCount : 12
         * buyerMultiple : 500
         * productRuleVoList : [{"id":810,"chargePeriods":20,"discount":null,"interestRate":"1900.00"},{"id":811,"chargePeriods":25,"discount":null,"interestRate":"2200.00"},{"id":812,"chargePeriods":30,"discount":null,"interestRate":"2500.00"}]
         */

        private int id;
        private int agreementTemplateId;
        /**
         * Deduction limits are strings, 3000 for both in the sample, so comparing the minimum with
         * the maximum needs parsing first.
         */
        private String monthlyMinDeductAmount;
        private String monthlyMaxDeductAmount;
        private int monthlyMaxBuyerCount;
        /**
         * Held as text, 500 in the sample, so any numeric use needs parsing first.
         */
        private String buyerMultiple;
        private List<ProductRuleVoListEntity> productRuleVoList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAgreementTemplateId() {
            return agreementTemplateId;
        }

        public void setAgreementTemplateId(int agreementTemplateId) {
            this.agreementTemplateId = agreementTemplateId;
        }

        public String getMonthlyMinDeductAmount() {
            return monthlyMinDeductAmount;
        }

        public void setMonthlyMinDeductAmount(String monthlyMinDeductAmount) {
            this.monthlyMinDeductAmount = monthlyMinDeductAmount;
        }

        public String getMonthlyMaxDeductAmount() {
            return monthlyMaxDeductAmount;
        }

        public void setMonthlyMaxDeductAmount(String monthlyMaxDeductAmount) {
            this.monthlyMaxDeductAmount = monthlyMaxDeductAmount;
        }

        public int getMonthlyMaxBuyerCount() {
            return monthlyMaxBuyerCount;
        }

        public void setMonthlyMaxBuyerCount(int monthlyMaxBuyerCount) {
            this.monthlyMaxBuyerCount = monthlyMaxBuyerCount;
        }

        public String getBuyerMultiple() {
            return buyerMultiple;
        }

        public void setBuyerMultiple(String buyerMultiple) {
            this.buyerMultiple = buyerMultiple;
        }

        /**
         * Returns the stored list reference, or null when never set; the sample holds three rules
         * with 20, 25 and 30 periods.
         */
        public List<ProductRuleVoListEntity> getProductRuleVoList() {
            return productRuleVoList;
        }

        public void setProductRuleVoList(List<ProductRuleVoListEntity> productRuleVoList) {
            this.productRuleVoList = productRuleVoList;
        }

        /**
         * One rule entry, kept in the order the list was filled, since nothing here sorts by
         * chargePeriods.
         */
        public static class ProductRuleVoListEntity {
            /**
             * id : 810
             * chargePeriods : 20
             * discount : null
             * interestRate : 1900.00
             */

            private int id;
            private int chargePeriods;
            /**
             * A String reference can hold the null shown in the sample, which a primitive field
             * could not, so callers must handle null before use.
             */
            private String discount;
            /**
             * Text such as 1900.00 in the sample, so it needs parsing before any numeric use.
             */
            private String interestRate;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getChargePeriods() {
                return chargePeriods;
            }

            public void setChargePeriods(int chargePeriods) {
                this.chargePeriods = chargePeriods;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getInterestRate() {
                return interestRate;
            }

            public void setInterestRate(String interestRate) {
                this.interestRate = interestRate;
            }
        }
    }
}
