/*
 * Describes one investment plan for a detail screen: name, expected rate, lock period, join
 * progress and limits, exit terms and their descriptions, links, agreement entries, the viewer's
 * status and a nested sharing block. Every scalar is stored as a String, including amounts, day
 * counts and the canBuy flag, and each field has only a plain getter and setter. The class
 * implements java.io.Serializable, so Java serialization can write an instance whole, and the
 * nested Share class is Serializable as well.
 */
package com.sollelia.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a member changes that value, and bytes serialized earlier then fail to read
 * with InvalidClassException.
 */
public class PlanDetail implements Serializable {
    private String id;//计划ID
    private String planName;//计划名称
    private String interest;//计划预期年化收益率
    private String lockDays;//锁定期
    private String progress;//计划加入进度
    /**
     * maxFinancialAmount and leftFinancialAmount are independent strings; leftFinancialAmount is
     * not recomputed here from progress or from purchases.
     */
    private String maxFinancialAmount;//计划加入面额
    private String leftFinancialAmount;//剩余可加入面额
    private String totalBuyerCount;//计划加入人数

    /**
     * leftTime is a String, so a countdown has to convert it to a number first; null or empty text
     * is not handled here.
     */
    private String leftTime;//剩余加入时间  单位秒
    private String lockDaysDesc;//锁定期描述
    private String quitTypeDesc;//退出方式描述
    private String quitonCashDaysDesc;//最快提现/到账时间描述
    private String interestDaysDesc;//计息起始天描述
    /**
     * canBuy is text rather than a boolean, so any check compares strings, and nothing here ties
     * it to buyCause.
     */
    private String canBuy;//是否可加入
    private String buyCause;//不可购买原因
    private Share share;//分享实体
    private String sunShineUrl;//阳光信用地址
    private String sunShineDesp;//阳光信用描述
    private String riskUrl;//风险提示地址

    /**
     * minBuyAmount, multipleAmount and maxBuyAmount are strings; this class never checks that an
     * amount lies between the limits or is a multiple of multipleAmount.
     */
    private String minBuyAmount;//最小加入加入面额
    private String multipleAmount;//加入面额整数倍数
    private String maxBuyAmount;//最大购买金额
    private String interestDays;//起息日T+
    private String fouceQuitDays;//强制退出期限
    /**
     * feeRate and quitFeeRate carry the same description but are separate fields with separate
     * setters, so setting one leaves the other unchanged.
     */
    private String feeRate;//退出费率
    private String quitType;//退出方式
    private String quitFeeRate;//退出费率
    private String quitonCashDays;//最快提现时间/到账时间
    /**
     * Serialization writes agencies and userStatus along with the rest, so the Agencies and
     * UserStatus types must be serializable too; otherwise writeObject throws
     * NotSerializableException whenever they are non-null.
     */
    private Agencies[] agencies;//协议信息
    private UserStatus userStatus;//用户状态
    private String introduce;
    private String incomeDateDesc;

    public String getRiskUrl() {
        return riskUrl;
    }

    public void setRiskUrl(String riskUrl) {
        this.riskUrl = riskUrl;
    }

    public String getSunShineDesp() {
        return sunShineDesp;
    }

    public void setSunShineDesp(String sunShineDesp) {
        this.sunShineDesp = sunShineDesp;
    }

    public String getSunShineUrl() {
        return sunShineUrl;
    }

    public void setSunShineUrl(String sunShineUrl) {
        this.sunShineUrl = sunShineUrl;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIncomeDateDesc() {
        return incomeDateDesc;
    }

    public void setIncomeDateDesc(String incomeDateDesc) {
        this.incomeDateDesc = incomeDateDesc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getLockDays() {
        return lockDays;
    }

    public void setLockDays(String lockDays) {
        this.lockDays = lockDays;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getMaxFinancialAmount() {
        return maxFinancialAmount;
    }

    public void setMaxFinancialAmount(String maxFinancialAmount) {
        this.maxFinancialAmount = maxFinancialAmount;
    }

    public String getLeftFinancialAmount() {
        return leftFinancialAmount;
    }

    public void setLeftFinancialAmount(String leftFinancialAmount) {
        this.leftFinancialAmount = leftFinancialAmount;
    }

    public String getTotalBuyerCount() {
        return totalBuyerCount;
    }

    public void setTotalBuyerCount(String totalBuyerCount) {
        this.totalBuyerCount = totalBuyerCount;
    }


    public String getMinBuyAmount() {
        return minBuyAmount;
    }

    public void setMinBuyAmount(String minBuyAmount) {
        this.minBuyAmount = minBuyAmount;
    }

    public String getMultipleAmount() {
        return multipleAmount;
    }

    public void setMultipleAmount(String multipleAmount) {
        this.multipleAmount = multipleAmount;
    }

    public String getMaxBuyAmount() {
        return maxBuyAmount;
    }

    public void setMaxBuyAmount(String maxBuyAmount) {
        this.maxBuyAmount = maxBuyAmount;
    }

    public String getInterestDays() {
        return interestDays;
    }

    public void setInterestDays(String interestDays) {
        this.interestDays = interestDays;
    }

    public String getFouceQuitDays() {
        return fouceQuitDays;
    }

    public void setFouceQuitDays(String fouceQuitDays) {
        this.fouceQuitDays = fouceQuitDays;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public String getQuitType() {
        return quitType;
    }

    public void setQuitType(String quitType) {
        this.quitType = quitType;
    }

    public String getQuitFeeRate() {
        return quitFeeRate;
    }

    public void setQuitFeeRate(String quitFeeRate) {
        this.quitFeeRate = quitFeeRate;
    }

    public String getQuitonCashDays() {
        return quitonCashDays;
    }

    public void setQuitonCashDays(String quitonCashDays) {
        this.quitonCashDays = quitonCashDays;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's changes to its elements are seen
     * by this object; it is null until set.
     */
    public Agencies[] getAgencies() {
        return agencies;
    }

    public void setAgencies(Agencies[] agencies) {
        this.agencies = agencies;
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(UserStatus userStatus) {
        this.userStatus = userStatus;
    }

    public String getCanBuy() {
        return canBuy;
    }

    public void setCanBuy(String canBuy) {
        this.canBuy = canBuy;
    }

    public String getBuyCause() {
        return buyCause;
    }

    public void setBuyCause(String buyCause) {
        this.buyCause = buyCause;
    }

    public String getInterestDaysDesc() {
        return interestDaysDesc;
    }

    public void setInterestDaysDesc(String interestDaysDesc) {
        this.interestDaysDesc = interestDaysDesc;
    }

    public String getQuitonCashDaysDesc() {
        return quitonCashDaysDesc;
    }

    public void setQuitonCashDaysDesc(String quitonCashDaysDesc) {
        this.quitonCashDaysDesc = quitonCashDaysDesc;
    }

    public String getQuitTypeDesc() {
        return quitTypeDesc;
    }

    public void setQuitTypeDesc(String quitTypeDesc) {
        this.quitTypeDesc = quitTypeDesc;
    }

    public String getLockDaysDesc() {
        return lockDaysDesc;
    }

    public void setLockDaysDesc(String lockDaysDesc) {
        this.lockDaysDesc = lockDaysDesc;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(String leftTime) {
        this.leftTime = leftTime;
    }

    /**
     * Share is a non-static inner class, so each instance holds a hidden reference to its
     * PlanDetail; serializing a Share on its own therefore also serializes that enclosing
     * PlanDetail.
     */
    public class Share implements Serializable {
        private boolean isEnable;
        private String title;
        private String content;
        private String url;

        /**
         * The field isEnable gives the accessor names isIsEnable and setIsEnable, so bean tools
         * see the property as isEnable.
         */
        public boolean isIsEnable() {
            return isEnable;
        }

        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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
