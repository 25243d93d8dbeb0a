/*
 * Holds one product's detail as plain fields, on top of what Base declares. Three nested types
 * carry share data (ShareEntity), rate rule rows (RuleEntity) and member privilege info
 * (VipPrivilegeBean). No method computes anything: getters return the field as stored, so unset
 * strings, lists and nested objects come back null, and numbers and flags come back 0 or false.
 * meRuleList, detail, totalAmountDesc, recommendTitle, recommendUrl and icon have a getter here
 * but no setter. Inside this class they get a value only through something that writes the private
 * field directly.
 */
package com.sollelia.sollelia.model.bean;

import java.util.List;
import java.util.Map;

public class PlanDetail extends Base{
    private String status;
    /**
     * Only a getter exists. The list holds RuleEntity rows and is null if nothing has assigned it.
     */
    private List<RuleEntity> meRuleList;
    private int goodsId;
    private String discountInterest;//优惠年化率
    /**
     * Kept as a free-form String; nothing in this class checks it against a fixed set of values.
     */
    private String goodsType;
    private String name;
    private String productType;
    private String interest;
    /**
     * An int day count, while forceExitDay is a second int and forceExitDate holds a date as a
     * String. The three are independent fields, and none is derived from another here.
     */
    private int lockdays;
    private int forceExitDay;
    /**
     * Because the field itself starts with "is", its accessors are setIsCanJoin and isIsCanJoin,
     * and the bean property name is isCanJoin, not canJoin.
     */
    private boolean isCanJoin;
    private String progress;
    private String maxAmount;//可购买最大金额
    private String leftFinancialAmount; //剩余理财金额
    private int totalBuyerCount; //总购买人数
    /**
     * Kept as a String like the other amounts, so any check that a purchase is a multiple of it
     * must parse the value first.
     */
    private String multipleAmount; //金额的倍数
    private String maxBuyAmount; //最多买的金额
    private String productUrl;//URL
    private String feeRate; //费率
    private String beginSellingTime; //开始销售的时间
    /**
     * A long, unlike the int day counts above; no conversion or countdown happens in this class.
     */
    private long leftTime; //剩余的时间
    private boolean flagFulfilledPlusRate; //是否满足加息
    /**
     * Null until setShare is called; callers reading getShare().getTitle() must handle the null
     * case.
     */
    private ShareEntity share;
    private List<String> labelArr;//标签
    /**
     * Each list element is its own string-to-string map; only a getter exists, so the list is null
     * unless assigned directly.
     */
    private List<Map<String, String>> detail;
    /**
     * A String here, unlike the int loanCount in PlanBean, so values cannot be copied between the
     * two beans without conversion.
     */
    private String loanCount;
    private String totalAmountDesc;

    private String payInterestRemark;

    private String forceExitDate;//最近强制退出日期

    //会员特权
    private VipPrivilegeBean vipPrivilege;

    private String recommendTitle;

    private String recommendUrl;

    private String icon;

    private String payInterest;

    public String getForceExitDate() {
        return forceExitDate;
    }

    public void setForceExitDate(String forceExitDate) {
        this.forceExitDate = forceExitDate;
    }

    public String getDiscountInterest() {
        return discountInterest;
    }

    public void setDiscountInterest(String discountInterest) {
        this.discountInterest = discountInterest;
    }

    public String getPayInterestRemark() {
        return payInterestRemark;
    }

    public void setPayInterestRemark(String payInterestRemark) {
        this.payInterestRemark = payInterestRemark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(String loanCount) {
        this.loanCount = loanCount;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setLockdays(int lockdays) {
        this.lockdays = lockdays;
    }

    public void setForceExitDay(int forceExitDay) {
        this.forceExitDay = forceExitDay;
    }

    public void setIsCanJoin(boolean isCanJoin) {
        this.isCanJoin = isCanJoin;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setLeftFinancialAmount(String leftFinancialAmount) {
        this.leftFinancialAmount = leftFinancialAmount;
    }

    public void setTotalBuyerCount(int totalBuyerCount) {
        this.totalBuyerCount = totalBuyerCount;
    }

    public void setMultipleAmount(String multipleAmount) {
        this.multipleAmount = multipleAmount;
    }

    public void setMaxBuyAmount(String maxBuyAmount) {
        this.maxBuyAmount = maxBuyAmount;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public void setBeginSellingTime(String beginSellingTime) {
        this.beginSellingTime = beginSellingTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public void setFlagFulfilledPlusRate(boolean flagFulfilledPlusRate) {
        this.flagFulfilledPlusRate = flagFulfilledPlusRate;
    }

    public void setShare(ShareEntity share) {
        this.share = share;
    }

    public void setLabelArr(List<String> labelArr) {
        this.labelArr = labelArr;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getName() {
        return name;
    }

    public String getProductType() {
        return productType;
    }

    public String getInterest() {
        return interest;
    }

    public int getLockdays() {
        return lockdays;
    }

    public int getForceExitDay() {
        return forceExitDay;
    }

    /**
     * Named from the field as written, so the getter is isIsCanJoin, not isCanJoin.
     */
    public boolean isIsCanJoin() {
        return isCanJoin;
    }

    public String getProgress() {
        return progress;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getLeftFinancialAmount() {
        return leftFinancialAmount;
    }

    public int getTotalBuyerCount() {
        return totalBuyerCount;
    }

    public String getMultipleAmount() {
        return multipleAmount;
    }

    public String getMaxBuyAmount() {
        return maxBuyAmount;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public String getBeginSellingTime() {
        return beginSellingTime;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public boolean isFlagFulfilledPlusRate() {
        return flagFulfilledPlusRate;
    }

    public ShareEntity getShare() {
        return share;
    }

    public List<String> getLabelArr() {
        return labelArr;
    }

    public List<RuleEntity> getMeRuleList() {
        return meRuleList;
    }

    public List<Map<String, String>> getDetail() {
        return detail;
    }

    /**
     * Share data nested inside the detail: text, title, link and an enable flag, all stored and
     * returned unchanged.
     */
    public static class ShareEntity {
        private String content;
        /**
         * Like isCanJoin, the "is" prefix on the field makes its accessors setIsEnable and
         * isIsEnable.
         */
        private boolean isEnable;
        private String title;
        private String url;

        public void setContent(String content) {
            this.content = content;
        }

        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public boolean isIsEnable() {
            return isEnable;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One rule row: a description, two bounds and a rate, all held as set. Any ordering between
     * greaterThan and lessThan is up to the code that reads them.
     */
    public static class RuleEntity {
        private String desc;
        /**
         * The bounds and rate are doubles that default to 0.0 when never set, so an unset row
         * reads as a zero range with zero rate.
         */
        private double greaterThan;
        private double lessThan;
        private double plusRate;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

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

        public double getPlusRate() {
            return plusRate;
        }

        public void setPlusRate(double plusRate) {
            this.plusRate = plusRate;
        }
    }

    /**
     * Getter-only, like recommendTitle, recommendUrl and icon below; each stays null unless its
     * field is written directly.
     */
    public String getTotalAmountDesc() {
        return totalAmountDesc;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public String getIcon() {
        return icon;
    }

    public VipPrivilegeBean getVipPrivilege() {
        return vipPrivilege;
    }

    public void setVipPrivilege(VipPrivilegeBean vipPrivilege) {
        this.vipPrivilege = vipPrivilege;
    }

    public String getPayInterest() {
        return payInterest;
    }

    public void setPayInterest(String payInterest) {
        this.payInterest = payInterest;
    }

    /**
     * Member privilege info: button text, target link, tips and a flag. It is null in the outer
     * object until setVipPrivilege is called.
     */
    public static class VipPrivilegeBean {

        private String btnContent;
        private String targetUrl;
        private String tips;
        /**
         * Defaults to false, so an instance whose flag was never set reports no privilege.
         */
        private boolean hasVipPrivilege;

        public String getBtnContent() {
            return btnContent;
        }

        public void setBtnContent(String btnContent) {
            this.btnContent = btnContent;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public boolean isHasVipPrivilege() {
            return hasVipPrivilege;
        }

        public void setHasVipPrivilege(boolean hasVipPrivilege) {
            this.hasVipPrivilege = hasVipPrivilege;
        }
    }
}
