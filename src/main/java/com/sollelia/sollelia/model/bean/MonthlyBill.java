/*
 * Holds one month's bill summary as text values, plus a list of per-item interest entries. It only
 * stores and returns what a caller sets: nothing is parsed, checked or defaulted, so every field,
 * the list included, is null until its setter runs. Amounts and interest are kept as String, and
 * no number handling happens in this class. Each nested InterestListEntity carries its own scale,
 * title, color and interest.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

/**
 * @ClassName: MonthlyBill
 * @Description: 月度账单
 */
public class MonthlyBill {

    private String rank;
    private String monthAmount;
    private String monthAssetRemark;
    private String monthAsset;
    /**
     * The getter and setter use this same spelling, so renaming only one of them splits the
     * JavaBeans property in two; the same holds for monthInterestTilte.
     */
    private String monthAmountTilte;
    private String yearUrl;
    private String monthInterest;
    private String monthAssetTitle;
    private String interestRemark;
    private String monthInterestTilte;
    /**
     * Set and get pass the caller's list instance through without copying. Changes made through
     * any reference show up in this bill, and the field reads null until setInterestList is
     * called.
     */
    private List<InterestListEntity> interestList;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
    }

    public String getMonthAssetRemark() {
        return monthAssetRemark;
    }

    public void setMonthAssetRemark(String monthAssetRemark) {
        this.monthAssetRemark = monthAssetRemark;
    }

    public String getMonthAsset() {
        return monthAsset;
    }

    public void setMonthAsset(String monthAsset) {
        this.monthAsset = monthAsset;
    }

    public String getMonthAmountTilte() {
        return monthAmountTilte;
    }

    public void setMonthAmountTilte(String monthAmountTilte) {
        this.monthAmountTilte = monthAmountTilte;
    }

    public String getYearUrl() {
        return yearUrl;
    }

    public void setYearUrl(String yearUrl) {
        this.yearUrl = yearUrl;
    }

    public String getMonthInterest() {
        return monthInterest;
    }

    public void setMonthInterest(String monthInterest) {
        this.monthInterest = monthInterest;
    }

    public String getMonthAssetTitle() {
        return monthAssetTitle;
    }

    public void setMonthAssetTitle(String monthAssetTitle) {
        this.monthAssetTitle = monthAssetTitle;
    }

    public String getInterestRemark() {
        return interestRemark;
    }

    public void setInterestRemark(String interestRemark) {
        this.interestRemark = interestRemark;
    }

    public String getMonthInterestTilte() {
        return monthInterestTilte;
    }

    public void setMonthInterestTilte(String monthInterestTilte) {
        this.monthInterestTilte = monthInterestTilte;
    }

    public List<InterestListEntity> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<InterestListEntity> interestList) {
        this.interestList = interestList;
    }

    /**
     * Static nested, so entries can be built without an outer MonthlyBill; values stay as raw
     * text, with no parsing of scale or interest.
     */
    public static class InterestListEntity {

        private String scale;
        private String title;
        private String color;
        private String interest;

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }
    }
}
