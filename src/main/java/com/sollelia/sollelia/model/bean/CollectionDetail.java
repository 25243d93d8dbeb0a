/*
 * Holds one project's detail: identity, rate, amounts, period, status, timing, share settings, a
 * flexible detail list and a list of plus-rate rules. Ids and counts such as productId,
 * surplusInvestAmount, period, joinedHeadCount and assetNum are ints and leftTime is a long, while
 * money and dates stay Strings. Two nested static classes describe a share card and a rate rule.
 * Nothing computes or validates across fields; for example, no method picks a rule from meRuleList
 * by amount, so that choice belongs to the caller.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;
import java.util.Map;

public class CollectionDetail {
    private String payInterest;
    private String buyMultiple;
    private String recommendTitle;//推广图片标题
    private int productId;//项目Id
    private String productType;//项目类型
    private String name;//项目名字
    private String interest;//利率
    /**
     * As an int it can never be null: a missing value and a real 0 both read as 0, so the zero
     * check the note asks for cannot tell them apart.
     */
    private int surplusInvestAmount;//剩余可投使用的时候请看是否等于0
    private String status;//项目状态
    private String productUrl;//跳转的项目URL
    private int period;//投资期限月
    /**
     * One int carries either meaning named in the note. Nothing here decides which applies, so the
     * caller must know whether the project is old or new before showing it.
     */
    private int joinedHeadCount;//剩余可投 以及加入人数（老项目加入人数，新项目剩余可投）
    private String recommendUrl;
    /**
     * Accessors are isIsCanJoin/setIsCanJoin, so the bean property is named isCanJoin. It defaults
     * to false, which reads as not clickable.
     */
    private boolean isCanJoin;//是否可以点击
    /**
     * A long with no unit handling here; it is 0 when unset.
     */
    private long leftTime;
    private String lendTime;
    private String raiseAmount;//项目金额Str
    private String fee;//管理费
    private String maturityDate;
    private String maxBuyAmount;//投资金额上限
    private String exitType;//是否退出
    private ShareEntity share;
    private String goodsType;//跳转合同
    private String expireDate;//借款期限 annual 年/day 天/month 月 非必要字段
    private String joinNum;//加入人数 非必要字段
    /**
     * Defaults to 0 when unset, which looks the same as having no items awaiting redemption.
     */
    private int assetNum;//待赎回件数 只有老的代赎回项目会用到
    /**
     * Primitive, so it reads false both when logged out and when never set.
     */
    private boolean login;//是否登录
    /**
     * Set from outside; nothing here checks it against meRuleList or the rate fields.
     */
    private boolean flagFulfilledPlusRate;
    /**
     * Each map is one entry of string pairs. The list is stored and returned by reference, so
     * edits made through getDetail change this object.
     */
    private List<Map<String,String>> detail;
    private List<MeRuleListEntity> meRuleList;
    private String joinDate;

    public int getProductId() {
        return productId;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public int getSurplusInvestAmount() {
        return surplusInvestAmount;
    }

    public void setSurplusInvestAmount(int surplusInvestAmount) {
        this.surplusInvestAmount = surplusInvestAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public int getPeriod() {
        return period;
    }

    public String getPayInterest() {
        return payInterest;
    }

    public void setPayInterest(String payInterest) {
        this.payInterest = payInterest;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getJoinedHeadCount() {
        return joinedHeadCount;
    }

    public void setJoinedHeadCount(int joinedHeadCount) {
        this.joinedHeadCount = joinedHeadCount;
    }

    public String getLendTime() {
        return lendTime;
    }

    public void setLendTime(String lendTime) {
        this.lendTime = lendTime;
    }

    public String getBuyMultiple() {
        return buyMultiple;
    }

    public void setBuyMultiple(String buyMultiple) {
        this.buyMultiple = buyMultiple;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public String getRaiseAmount() {
        return raiseAmount;
    }

    public void setRaiseAmount(String raiseAmount) {
        this.raiseAmount = raiseAmount;
    }

    public String getMaxBuyAmount() {
        return maxBuyAmount;
    }

    public void setMaxBuyAmount(String maxBuyAmount) {
        this.maxBuyAmount = maxBuyAmount;
    }

    public String getExitType() {
        return exitType;
    }

    public void setExitType(String exitType) {
        this.exitType = exitType;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.recommendUrl = recommendUrl;
    }

    public boolean isIsCanJoin() {
        return isCanJoin;
    }

    public void setIsCanJoin(boolean isCanJoin) {
        this.isCanJoin = isCanJoin;
    }
    public ShareEntity getShare() {
        return share;
    }

    public void setShare(ShareEntity share) {
        this.share = share;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public int getAssetNum() {
        return assetNum;
    }

    public void setAssetNum(int assetNum) {
        this.assetNum = assetNum;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public List<Map<String, String>> getDetail() {
        return detail;
    }

    public void setDetail(List<Map<String, String>> detail) {
        this.detail = detail;
    }

    public boolean isFlagFulfilledPlusRate() {
        return flagFulfilledPlusRate;
    }

    public void setFlagFulfilledPlusRate(boolean flagFulfilledPlusRate) {
        this.flagFulfilledPlusRate = flagFulfilledPlusRate;
    }

    public List<MeRuleListEntity> getMeRuleList() {
        return meRuleList;
    }

    public void setMeRuleList(List<MeRuleListEntity> meRuleList) {
        this.meRuleList = meRuleList;
    }

    /**
     * One rule holding a lower bound greaterThan, an upper bound lessThan, a plusRate and a desc.
     * Whether the bounds are inclusive is not fixed here. For example, a caller checking an amount
     * of 5000 against greaterThan 1000 and lessThan 10000 finds it inside and would take this
     * entry's plusRate.
     */
    public static class MeRuleListEntity {
        private double greaterThan;//大多少
        private double lessThan;//小于多少
        private String desc;
        /**
         * A double, unlike the String rates elsewhere, so sums such as 0.1 + 0.2 carry binary
         * rounding; format the value before display.
         */
        private double plusRate;

        public double getGreaterThan() {
            return greaterThan;
        }

        public void setGreaterThan(double greaterThan) {
            this.greaterThan = greaterThan;
        }

        public double getLessThan() {
            return lessThan;
        }

        public void setLessThan(double lessThan) {
            this.lessThan = lessThan;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public double getPlusRate() {
            return plusRate;
        }

        public void setPlusRate(double plusRate) {
            this.plusRate = plusRate;
        }
    }

    /**
     * Share card content, title and url with an isEnable switch. The accessors
     * isIsEnable/setIsEnable give a bean property named isEnable, and it defaults to false.
     */
    public static class ShareEntity {
        private String content;
        private boolean isEnable;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isIsEnable() {
            return isEnable;
        }

        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
