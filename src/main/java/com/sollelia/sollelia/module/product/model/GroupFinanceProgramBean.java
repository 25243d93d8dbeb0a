/*
 * Holds one record made of display strings, a ProjectLabelsBean label list and a list of
 * ProductBean entries in aiRecommendProductVoList. ProductBean stores per-entry colors, id,
 * buyMultiple, investProportion, showInterest and period. Its getWithInvestProportion is the only
 * method in these model files that computes a value: it reads investProportion through its getter
 * and returns a percentage string. Every other method only stores or returns a field.
 */
package com.sollelia.sollelia.module.product.model;

import com.sollelia.sollelia.module.lib.core.model.ProjectLabelsBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class GroupFinanceProgramBean {

    private String id;
    private String rateDesc;
    private String name;
    private String goodsType;
    /**
     * minInvest and expectInterest are stored as text; nothing here parses or range-checks them.
     */
    private String minInvest;
    private String expectInterest;
    private List<ProjectLabelsBean> lableList;
    /**
     * Stays null until setAiRecommendProductVoList is called, and the setter keeps the caller's
     * list reference rather than a copy.
     */
    private List<ProductBean> aiRecommendProductVoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRateDesc() {
        return rateDesc;
    }

    public void setRateDesc(String rateDesc) {
        this.rateDesc = rateDesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getMinInvest() {
        return minInvest;
    }

    public void setMinInvest(String minInvest) {
        this.minInvest = minInvest;
    }

    public String getExpectInterest() {
        return expectInterest;
    }

    public void setExpectInterest(String expectInterest) {
        this.expectInterest = expectInterest;
    }

    public List<ProjectLabelsBean> getLableList() {
        return lableList;
    }

    public void setLableList(List<ProjectLabelsBean> lableList) {
        this.lableList = lableList;
    }

    public List<ProductBean> getAiRecommendProductVoList() {
        return aiRecommendProductVoList;
    }

    public void setAiRecommendProductVoList(List<ProductBean> aiRecommendProductVoList) {
        this.aiRecommendProductVoList = aiRecommendProductVoList;
    }

    /**
     * Static nested, so entries can be created without an outer GroupFinanceProgramBean.
     */
    public static class ProductBean {

        private String startColor;
        private String endColor;
        private String id;
        private String buyMultiple;
        /**
         * Kept as the raw string. getInvestProportion returns it unchanged, while
         * getWithInvestProportion reads it to build the percentage form.
         */
        private String investProportion;
        private String showInterest;
        private String period;

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getShowInterest() {
            return showInterest;
        }

        public void setShowInterest(String showInterest) {
            this.showInterest = showInterest;
        }

        public String getStartColor() {
            return startColor;
        }

        public void setStartColor(String startColor) {
            this.startColor = startColor;
        }

        public String getEndColor() {
            return endColor;
        }

        public void setEndColor(String endColor) {
            this.endColor = endColor;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvestProportion() {
            return investProportion;
        }

        // Formats the proportion as a percentage, e.g. "0.25" -> "25.00%"
        public String getWithInvestProportion() {
            // The pattern ##0.00 prints at least one integer digit, exactly two decimals and no
            // grouping separator. So 0 becomes 0.00 and 12.5 becomes 1250.00 after scaling. The
            // decimal separator follows the default locale.
            DecimalFormat fnum = new DecimalFormat("##0.00");
            // new BigDecimal throws NumberFormatException for text that is not a number, and
            // NullPointerException if investProportion was never set. Callers must store a numeric
            // string first.
            BigDecimal b = new BigDecimal(getInvestProportion());
            // Converting to float keeps only about seven significant digits, so long decimal
            // inputs lose precision before the multiply and the rounding to two places. For
            // example, 1.5 scales to 150.0 and formats as 150.00%.
            float f = b.floatValue();
            f=f*100;
            String bl = fnum.format(f)+"%";
            return bl;
        }

        public void setInvestProportion(String investProportion) {
            this.investProportion = investProportion;
        }

        public String getBuyMultiple() {
            return buyMultiple;
        }

        public void setBuyMultiple(String buyMultiple) {
            this.buyMultiple = buyMultiple;
        }
    }
}
