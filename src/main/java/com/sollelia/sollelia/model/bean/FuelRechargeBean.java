/*
 * Holds everything the recharge screen reads in one answer: the texts, the oil companies, the
 * packages and a default card. Each oil company carries an enable flag and a status text. Each
 * package carries a numeric amount, months and discount, unlike most beans here, which keep
 * numbers as strings.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

/**
 * 加油卡充值 (jyb/oilCard/rechargeInfo): the recharge screen's banner and texts, the two oil companies,
 * the instalment packages on sale, and the user's card to recharge first.
 */
public class FuelRechargeBean {
    private String banner;
    private String discountDes;
    private String firstDes;
    private List<OilBean> oils;
    private List<PackageBean> packages;
    /**
     * Reuses CardListBean from FuelCardBean; it is null when the answer carries no card.
     */
    private FuelCardBean.CardListBean defaultCard;

    public String getBanner() {
        return banner;
    }

    public String getDiscountDes() {
        return discountDes;
    }

    public String getFirstDes() {
        return firstDes;
    }

    public List<OilBean> getOils() {
        return oils;
    }

    public List<PackageBean> getPackages() {
        return packages;
    }

    public FuelCardBean.CardListBean getDefaultCard() {
        return defaultCard;
    }

    /** An oil company whose cards can be recharged, or not at present. */
    public static class OilBean {
        private String name;
        private String icon;
        private String status;
        /**
         * Defaults to false, so a company whose flag is missing reads as not enabled.
         */
        private boolean enable;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getStatus() {
            return status;
        }

        public boolean isEnable() {
            return enable;
        }
    }

    /** A package: a monthly amount over a number of months, sold at a discount (in tenths). */
    public static class PackageBean {
        private String goodsId;
        private String title;
        /**
         * amount and months are ints, so their product is exact; for example, an amount of 100
         * over 12 months gives 1200. The discount is a double, so fractional values such as 9.5
         * survive.
         */
        private int amount;
        private int months;
        private double discount;

        public String getGoodsId() {
            return goodsId;
        }

        public String getTitle() {
            return title;
        }

        public int getAmount() {
            return amount;
        }

        public int getMonths() {
            return months;
        }

        public double getDiscount() {
            return discount;
        }
    }
}
