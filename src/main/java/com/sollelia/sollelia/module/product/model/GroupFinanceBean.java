/*
 * Groups one GroupFinanceRiskName in dailyStatus, a list of GroupFinancePlanBean entries in
 * aiRecommendVoList, and a strategy URL and image string. Each GroupFinancePlanBean holds display
 * strings, a ProjectLabelsBean label list, and buy-state values: buyStatus, beginSellingTime,
 * leftTime and leftDesc. No method in the outer or nested classes derives one field from another
 * or checks fields against each other.
 */
package com.sollelia.sollelia.module.product.model;

import com.sollelia.sollelia.module.lib.core.model.ProjectLabelsBean;

import java.util.List;

/**
 * Both nested classes are static, so either can be built and filled without a GroupFinanceBean
 * instance.
 */
public class GroupFinanceBean {

    /**
     * Null until setDailyStatus runs. A chained call such as getDailyStatus().getRiskColor()
     * throws NullPointerException without a check first.
     */
    private GroupFinanceRiskName dailyStatus;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * the bean never copies the list.
     */
    private List<GroupFinancePlanBean> aiRecommendVoList;
    private String strategyUrl;
    //	理财策略跳转地址
    private String strategyImage;
    //	理财策略辅助图片

    public String getStrategyUrl() {
        return strategyUrl;
    }

    public void setStrategyUrl(String strategyUrl) {
        this.strategyUrl = strategyUrl;
    }

    public String getStrategyImage() {
        return strategyImage;
    }

    public void setStrategyImage(String strategyImage) {
        this.strategyImage = strategyImage;
    }

    public List<GroupFinancePlanBean> getAiRecommendVoList() {
        return aiRecommendVoList;
    }

    public GroupFinanceRiskName getDailyStatus() {
        return dailyStatus;
    }

    public void setDailyStatus(GroupFinanceRiskName dailyStatus) {
        this.dailyStatus = dailyStatus;
    }

    public void setAiRecommendVoList(List<GroupFinancePlanBean> aiRecommendVoList) {
        this.aiRecommendVoList = aiRecommendVoList;
    }

    /**
     * Each field is set on its own, so a plan can carry, for example, an expectedRate range that
     * does not match its expectInterest text.
     */
    public static class GroupFinancePlanBean {
        private String id;
        private String name;
        /**
         * expectedRateTitle, expectedRateColor and rateDesc are display strings that are stored
         * exactly as given; nothing here checks their format.
         */
        private String expectedRateTitle;
        //		预期年化收益title
        private String expectedRateColor;
        private String rateDesc;
        //		收益率显示
        private String expectInterest;
        //		组合收益率
        private String expectedRate;
        //		组合收益区间
        private String groupPeriod;
        //		组合周期
        private String goodsType;
        //		组合类型
        private String lockPeriod;
        //		锁定期区间
        private String productCount;
        //		组合内项目数
        private String dispersedDegree;
        //		分散度
        private String riskLevel;
        //		风险等级
        private List<ProjectLabelsBean> lableList;
        //		标签列表
        private String butText;
        //		按钮文案
        private boolean buyStatus=true;
        /**
         * beginSellingTime is a boxed Long that can be null when no start time was set, while
         * leftTime is a primitive long that reads 0 when unset. Callers must null-check before
         * unboxing getBeginSellingTime.
         */
        private Long beginSellingTime;
        private long leftTime;
        /**
         * leftDesc is a separate string that nothing here derives from leftTime, so the two can
         * disagree unless the caller sets both together.
         */
        private String leftDesc;

        public String getLeftDesc() {
            return leftDesc;
        }

        public void setLeftDesc(String leftDesc) {
            this.leftDesc = leftDesc;
        }

        public long getLeftTime() {
            return leftTime;
        }

        public void setLeftTime(long leftTime) {
            this.leftTime = leftTime;
        }

        public Long getBeginSellingTime() {
            return beginSellingTime;
        }

        public void setBeginSellingTime(Long beginSellingTime) {
            this.beginSellingTime = beginSellingTime;
        }

        public String getButText() {
            return butText;
        }

        public void setButText(String butText) {
            this.butText = butText;
        }

        /**
         * Returns true for a plan whose setter was never called, because the field starts as true
         * rather than Java's default false. Only setBuyStatus(false) turns it off.
         */
        public boolean isBuyStatus() {
            return buyStatus;
        }

        public void setBuyStatus(boolean buyStatus) {
            this.buyStatus = buyStatus;
        }

        public String getExpectedRateTitle() {
            return expectedRateTitle;
        }

        public void setExpectedRateTitle(String expectedRateTitle) {
            this.expectedRateTitle = expectedRateTitle;
        }

        public String getExpectedRateColor() {
            return expectedRateColor;
        }

        public void setExpectedRateColor(String expectedRateColor) {
            this.expectedRateColor = expectedRateColor;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGroupPeriod() {
            return groupPeriod;
        }

        public void setGroupPeriod(String groupPeriod) {
            this.groupPeriod = groupPeriod;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getLockPeriod() {
            return lockPeriod;
        }

        public void setLockPeriod(String lockPeriod) {
            this.lockPeriod = lockPeriod;
        }


        public String getExpectedRate() {
            return expectedRate;
        }

        public void setExpectedRate(String expectedRate) {
            this.expectedRate = expectedRate;
        }

        public String getRateDesc() {
            return rateDesc;
        }

        public void setRateDesc(String rateDesc) {
            this.rateDesc = rateDesc;
        }

        public String getExpectInterest() {
            return expectInterest;
        }

        public void setExpectInterest(String expectInterest) {
            this.expectInterest = expectInterest;
        }

        /**
         * productCount is text, so using it as a number needs parsing, and nothing here checks
         * that it matches any list length.
         */
        public String getProductCount() {
            return productCount;
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        public String getDispersedDegree() {
            return dispersedDegree;
        }

        public void setDispersedDegree(String dispersedDegree) {
            this.dispersedDegree = dispersedDegree;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        /**
         * Returns the stored label list itself, or null if setLableList was never called.
         */
        public List<ProjectLabelsBean> getLableList() {
            return lableList;
        }

        public void setLableList(List<ProjectLabelsBean> lableList) {
            this.lableList = lableList;
        }
    }

    /**
     * Four independent string fields, all null until set. This riskLevel is not linked to the
     * riskLevel in GroupFinancePlanBean, and nothing compares the two.
     */
    public static class GroupFinanceRiskName {
        private String riskColor;

        public String getRiskColor() {
            return riskColor;
        }

        public void setRiskColor(String riskColor) {
            this.riskColor = riskColor;
        }

        private String riskName;
        private String riskLevel;
        private String riskUrl;

        public String getRiskName() {
            return riskName;
        }

        public void setRiskName(String riskName) {
            this.riskName = riskName;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public String getRiskUrl() {
            return riskUrl;
        }

        public void setRiskUrl(String riskUrl) {
            this.riskUrl = riskUrl;
        }
    }
}
