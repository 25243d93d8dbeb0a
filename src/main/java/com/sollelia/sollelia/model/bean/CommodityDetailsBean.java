/*
 * Holds one commodity SKU's detail data together with a list of finance rules, each rule giving a
 * period, prices and rates as strings. Every member is plain get/set state with no validation and
 * no derived values. The nested FinanceRulesBean is also the element type of CommodityTagBean's
 * financeRules list, so the same rule objects can serve both beans. Setters keep the caller's list
 * reference and getters return it, so mutating a returned list changes this bean.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

public class CommodityDetailsBean {

    /**
     * skuId and orderNum are primitive ints, so a bean never given a value reads 0 rather than
     * null.
     */
    private int skuId;
    private String viewAmount;
    private String specDesc;
    private int orderNum;
    /**
     * The accessors keep the field's full name after the is/set prefix, which gives isIsCanJoin
     * and setIsCanJoin; an unset flag reads false.
     */
    private boolean isCanJoin;
    private String detailUrl;
    /**
     * iconProId and othProId are Strings, the same names and type as the ids in CommodityTagBean's
     * IconProsBean and OthProsBean, so comparing them needs equals rather than ==.
     */
    private String iconProId;
    private String othProId;

    public String getIconProId() {
        return iconProId;
    }

    public void setIconProId(String iconProId) {
        this.iconProId = iconProId;
    }

    public String getOthProId() {
        return othProId;
    }

    public void setOthProId(String othProId) {
        this.othProId = othProId;
    }

    public int getLeadGoodsId() {
        return leadGoodsId;
    }

    public void setLeadGoodsId(int leadGoodsId) {
        this.leadGoodsId = leadGoodsId;
    }

    public String getLeadGoodsName() {
        return leadGoodsName;
    }

    public void setLeadGoodsName(String leadGoodsName) {
        this.leadGoodsName = leadGoodsName;
    }

    /**
     * leadGoodsId defaults to 0 while leadGoodsName and leadGoodsIcon stay null until set;
     * declaring them after their accessors has no effect on behavior.
     */
    private int leadGoodsId;

    private String leadGoodsName;


    public List<String> getLeadGoodsIcon() {
        return leadGoodsIcon;
    }

    public void setLeadGoodsIcon(List<String> leadGoodsIcon) {
        this.leadGoodsIcon = leadGoodsIcon;
    }

    private List<String> leadGoodsIcon;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getViewAmount() {
        return viewAmount;
    }

    public void setViewAmount(String viewAmount) {
        this.viewAmount = viewAmount;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public boolean isIsCanJoin() {
        return isCanJoin;
    }

    public void setIsCanJoin(boolean isCanJoin) {
        this.isCanJoin = isCanJoin;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }


    /**
     * Null until set; the setter keeps the caller's list, so rules added to that list later also
     * show up here.
     */
    private List<FinanceRulesBean> financeRules;


    public List<FinanceRulesBean> getFinanceRules() {
        return financeRules;
    }

    public void setFinanceRules(List<FinanceRulesBean> financeRules) {
        this.financeRules = financeRules;
    }

    /**
     * Static nested type, so it can be created without a CommodityDetailsBean instance, which lets
     * CommodityTagBean hold lists of it directly. Prices and rates are strings, so any arithmetic
     * on them needs parsing by the caller, and a blank or malformed value is stored unchanged.
     */
    public static class FinanceRulesBean {

        private int ruleId;
        private String periods;
        private String unitPrice;
        private String oldUnitPrice;
        private String expectedRate;
        private String plusRate;

        public String getOldUnitPrice() {
            return oldUnitPrice;
        }

        public void setOldUnitPrice(String oldUnitPrice) {
            this.oldUnitPrice = oldUnitPrice;
        }

        public String getPeriods() {
            return periods;
        }

        public void setPeriods(String periods) {
            this.periods = periods;
        }

        /**
         * selected defaults to false and changes only through setSelected; nothing in this class
         * keeps it exclusive across the rules in a list, so holding a single selected rule, if
         * wanted, is the caller's job.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * plusRate, plusRateNum and plusRateDesc are three separate strings with no link enforced
         * between them; setting one leaves the others as they were.
         */
        private String plusRateNum;


        public String getPlusRateDesc() {
            return plusRateDesc;
        }

        public void setPlusRateDesc(String plusRateDesc) {
            this.plusRateDesc = plusRateDesc;
        }

        public String getPlusRateNum() {
            return plusRateNum;
        }

        public void setPlusRateNum(String plusRateNum) {
            this.plusRateNum = plusRateNum;
        }

        /**
         * 加息描述
         */
        private String plusRateDesc;
        private String repayment;
        private boolean selected;



        public String getExpectedRate() {
            return expectedRate;
        }

        public void setExpectedRate(String expectedRate) {
            this.expectedRate = expectedRate;
        }

        public String getRepayment() {
            return repayment;
        }

        public void setRepayment(String repayment) {
            this.repayment = repayment;
        }

        /**
         * ruleId is an int, so a rule built without it reads 0.
         */
        public int getRuleId() {
            return ruleId;
        }

        public void setRuleId(int ruleId) {
            this.ruleId = ruleId;
        }


        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }


        public String getPlusRate() {
            return plusRate;
        }

        public void setPlusRate(String plusRate) {
            this.plusRate = plusRate;
        }
    }

}
