/*
 * Describes one selectable specification of a commodity: its SKU, a spec label and status, a
 * purchase cap, finance rules and two option groups whose entries each carry a selected flag.
 * Finance rules reuse CommodityDetailsBean.FinanceRulesBean, so a rule list can be passed between
 * a tag and a details bean without conversion. No accessor validates or derives anything, and
 * lists are stored and returned by reference.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;

public class CommodityTagBean {


    /**
     * 可购买个数
     */
    private int buyMax;

    /**
     * buyMax is an int, so a bean never given a cap reports 0; any caller using it as a limit
     * needs to decide what 0 means.
     */
    public int getBuyMax() {
        return buyMax;
    }

    public void setBuyMax(int buyMax) {
        this.buyMax = buyMax;
    }

    private int skuId;
    private String viewAmount;
    private String specTitle;
    private String spec;
    private int specId;
    /**
     * specStatus is a primitive boolean and reads false until set.
     */
    private boolean specStatus;
    /**
     * Each title string pairs by name with one of the option lists below, but nothing here ties
     * the title to the list's contents.
     */
    private String iconProsTitle;
    private String othProsTitle;
    private String detailUrl;
    /**
     * The element type is the nested rule class from CommodityDetailsBean, not a type declared in
     * this class.
     */
    private List<CommodityDetailsBean.FinanceRulesBean> financeRules;
    private List<IconProsBean> iconPros;
    private List<OthProsBean> othPros;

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

    public String getSpecTitle() {
        return specTitle;
    }

    public void setSpecTitle(String specTitle) {
        this.specTitle = specTitle;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public boolean isSpecStatus() {
        return specStatus;
    }

    public void setSpecStatus(boolean specStatus) {
        this.specStatus = specStatus;
    }

    public String getIconProsTitle() {
        return iconProsTitle;
    }

    public void setIconProsTitle(String iconProsTitle) {
        this.iconProsTitle = iconProsTitle;
    }

    public String getOthProsTitle() {
        return othProsTitle;
    }

    public void setOthProsTitle(String othProsTitle) {
        this.othProsTitle = othProsTitle;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public List<CommodityDetailsBean.FinanceRulesBean> getFinanceRules() {
        return financeRules;
    }

    public void setFinanceRules(List<CommodityDetailsBean.FinanceRulesBean> financeRules) {
        this.financeRules = financeRules;
    }

    public List<IconProsBean> getIconPros() {
        return iconPros;
    }

    public void setIconPros(List<IconProsBean> iconPros) {
        this.iconPros = iconPros;
    }

    public List<OthProsBean> getOthPros() {
        return othPros;
    }

    public void setOthPros(List<OthProsBean> othPros) {
        this.othPros = othPros;
    }


    /**
     * Static nested, so entries exist without an enclosing tag bean; the id is a String, matching
     * the type of CommodityDetailsBean's iconProId.
     */
    public static class IconProsBean {

        private String iconProId;
        private String icon;
        private boolean selected;
        private String value;

        public String getIconProId() {
            return iconProId;
        }

        public void setIconProId(String iconProId) {
            this.iconProId = iconProId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Each entry's flag is independent; setting one to true does not clear the others in
         * iconPros, so single selection within the list is up to the caller.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same shape as IconProsBean without the icon field; its id is a String even though the sample
     * values below show a number.
     */
    public static class OthProsBean {
        /**
         * othProId : 4
         * value : iso
         * selected : true
         */

        private String othProId;
        private String value;
        private boolean selected;

        public String getOthProId() {
            return othProId;
        }

        public void setOthProId(String othProId) {
            this.othProId = othProId;
        }

        /**
         * Defaults to false and, as with IconProsBean, is not coordinated across the othPros list.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
