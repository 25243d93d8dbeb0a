/*
 * Holds one month's bill figures for display: amounts, asset value, rank, expected interest,
 * titles and remarks, and a link. It also holds two lists, one of per-project shares and one of
 * trend points. The nested YearTrendEntity and InterestListEntity describe the list items. Neither
 * they nor the outer bean compute anything, so every figure arrives as ready-made text.
 */
package com.sollelia.sollelia.module.user.model;

import java.util.List;

/**
 * 我的--月度账单
 */
public class MonthlyBillBean {

    /**
     * Most figures have a matching title or remark field. The bean pairs them only by name and
     * keeps no link between a value and its label.
     */
    private String monthAmount;
    /**
     * The names monthAmountTilte and monthInterestTilte, and their getters and setters, all use
     * the spelling Tilte, so any code binding by name must use that spelling too.
     */
    private String monthAmountTilte;
    private String monthAssetRemark;
    /**
     * Rank is text, not a number, so ordering by it needs parsing elsewhere.
     */
    private String rank;
    private String monthAsset;
    private String yearUrl;                 // 年度投资足迹地址
    private String monthInterest;           // 月度预期收入
    private String monthInterestTilte;
    private String monthAssetTitle;
    private String interestRemark;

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

    /**
     * 年度走势
     */
    public static class YearTrendEntity {

        private String title;
        private String value;

        /**
         * Sets both fields at once. The no-argument form below leaves both null, to be filled by
         * the setters.
         */
        public YearTrendEntity(String title, String value) {
            this.title = title;
            this.value = value;
        }

        public YearTrendEntity() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 资产分布-item
     */
    public static class InterestListEntity {
        /**
         * scale and color are strings stored as given. Nothing checks that the scales across
         * interestList add up or that color holds a usable value.
         */
        private String scale;               // 占投资比例
        private String title;               // 项目标题
        private String color;               // 占比颜色
        private String interest;            // 项目预计利息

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

    /**
     * Both lists are null until set. Their getters return the stored list itself, so edits made
     * through a getter's result change this bean.
     */
    private List<InterestListEntity> interestList;      // 资产分布数据
    private List<YearTrendEntity> yearTrend;            // 年度走势

    public List<InterestListEntity> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<InterestListEntity> interestList) {
        this.interestList = interestList;
    }

    public List<YearTrendEntity> getYearTrend() {
        return yearTrend;
    }

    public void setYearTrend(List<YearTrendEntity> yearTrend) {
        this.yearTrend = yearTrend;
    }
}
