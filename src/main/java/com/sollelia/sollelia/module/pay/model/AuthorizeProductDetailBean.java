/*
 * Holds the data for one product's detail page and builds the styled text that the abstract
 * accessors of BaseProductDetailBean return. Most members just store and return a field.
 * getInterest and getPeriod choose a smaller text ratio when the value is a range.
 * getRestRoomDisplay and getUsableBalanceDisplay pass an amount through
 * StringUtils.addCommaToMoney and add a unit. Four nested static classes carry sub-objects: a VIP
 * privilege block, share settings, rule bands held as doubles, and the account whose balance
 * getUsableBalance and getUsableBalanceDisplay read through the userAccount field.
 */
package com.sollelia.sollelia.module.pay.model;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.sollelia.sollelia.module.lib.core.model.ProjectLabelsBean;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.pay.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 详情页数据
 **/

public class AuthorizeProductDetailBean extends BaseProductDetailBean {

    private String productId;
    private String name;
    /**
     * Raw period text: getPeriod appends 天 to it before styling, while getLockdays returns it
     * unchanged.
     */
    private String period;
    private String lendTime;
    private String productUrl;
    private String recommendTitle;
    private VipPrivilegeBean vipPrivilege;
    /**
     * Amounts and limits are kept as text; no method in this class parses or compares them.
     */
    private String raiseAmount;
    private String surplusInvestAmount;
    private String maxBuyAmount;
    /**
     * Raw rate text that getInterest styles; getInterest needs it non-null because Pattern.matches
     * reads it.
     */
    private String interest;
    /**
     * Rate text that getCalInterest returns with every % removed; getDiscountInterest returns it
     * with the % kept.
     */
    private String discountInterest;
    private String productType;
    private String status;
    /**
     * Set on its own and not derived from joinedHeadImg, so the count need not equal that list's
     * size.
     */
    private int joinedHeadCount;
    private long leftTime;
    private String leftDesc;
    /**
     * Written by both setCanJoin and setIsCanJoin and read by both isCanJoin and isIsCanJoin, so
     * the two accessor pairs always agree.
     */
    private boolean isCanJoin;
    private int assetNum;
    private String joinNum;
    private ShareEntity share;
    private String recommendUrl;
    private String buyMultiple;
    private String goodsType;
    private String expireDate;
    private boolean login;
    private String fee;
    private String buyTotalLimitAmount;
    private boolean flagFulfilledPlusRate;
    private String payInterest;
    /**
     * Must be set before getUsableBalance or getUsableBalanceDisplay is called, because both
     * dereference it without a check.
     */
    private UserAccount userAccount;

    private String investmentAmount;
    private String maturityDate;
    private String couponCount;
    /**
     * Each agreement is a String-to-String HashMap; this class fixes no keys for it.
     */
    private List<HashMap<String, String>> agreementList;
    private long beginSellingTime;
    private boolean autProductTimeLimit;
    private String exitType;
    private String investEndTips;
    /**
     * Stored apart from periodInfos; setting the list does not change this flag, and setting the
     * flag does not change the list.
     */
    private boolean showPeriodInfoSwitch;
    private List<PeriodInfosBean> periodInfos;
    private String superviseDesc;
    private String lockDayTip;
    private boolean showContinueWindow;
    private List<ProjectLabelsBean> projectLabels;
    private List<MeRuleListEntity> meRuleList;
    private List<String> joinedHeadImg;
    private String randomPeriodType;

    public String getRandomPeriodType() {
        return randomPeriodType;
    }

    public void setRandomPeriodType(String randomPeriodType) {
        this.randomPeriodType = randomPeriodType;
    }

    /**
     * Gives the same period field without the 天 suffix, e.g. "30" rather than the "30天" that
     * getPeriod builds.
     */
    public String getLockdays() {
        return period;
    }

    public List<ProjectLabelsBean> getProjectLabels() {
        return projectLabels;
    }

    public long getBeginSellingTime() {
        return beginSellingTime;
    }

    public void setBeginSellingTime(long beginSellingTime) {
        this.beginSellingTime = beginSellingTime;
    }

    public String getLeftDesc() {
        return leftDesc;
    }

    public void setLeftDesc(String leftDesc) {
        this.leftDesc = leftDesc;
    }

    public void setProjectLabels(List<ProjectLabelsBean> projectLabels) {
        this.projectLabels = projectLabels;
    }

    /**
     * Reads discountInterest, not interest, and drops every % sign, so "7.2%" becomes "7.2".
     * discountInterest must be non-null.
     */
    @Override
    public String getCalInterest() {
        return discountInterest.replace("%", "");
    }

    public boolean getShowContinueWindow() {
        return showContinueWindow;
    }

    public void setShowContinueWindow(boolean showContinueWindow) {
        this.showContinueWindow = showContinueWindow;
    }

    public boolean isAutProductTimeLimit() {
        return autProductTimeLimit;
    }

    public void setAutProductTimeLimit(boolean autProductTimeLimit) {
        this.autProductTimeLimit = autProductTimeLimit;
    }

    public String getSuperviseDesc() {
        return superviseDesc;
    }

    public void setSuperviseDesc(String superviseDesc) {
        this.superviseDesc = superviseDesc;
    }

    public String getLockDayTip() {
        return lockDayTip;
    }

    public void setLockDayTip(String lockDayTip) {
        this.lockDayTip = lockDayTip;
    }

    @Override
    public boolean isCanJoin() {
        return isCanJoin;
    }

    /**
     * Shares the isCanJoin field with setIsCanJoin.
     */
    public void setCanJoin(boolean canJoin) {
        isCanJoin = canJoin;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public List<HashMap<String, String>> getAgreementList() {
        return agreementList;
    }

    public void setAgreementList(List<HashMap<String, String>> agreementList) {
        this.agreementList = agreementList;
    }


    @Override
    public String getBuyTotalLimitAmount() {
        return buyTotalLimitAmount;
    }

    /**
     * Builds "账户余额：" followed by the balance as addCommaToMoney returns it and then "元". The whole
     * text goes to StringUtils together with colour black_333B48 and ratio 1.166.
     */
    @Override
    public SpannableStringBuilder getUsableBalanceDisplay() {

        return StringUtils.getSpannableStringWithDigitsColorAndRatioBuilder(
                "账户余额：" + StringUtils.addCommaToMoney(userAccount.getUsableAccountBalance()) + "元",
                ViewUtils.getColor(R.color.black_333B48), 1.166f);
    }

    /**
     * Returns the balance string as stored, without the prefix, unit or styling that
     * getUsableBalanceDisplay adds.
     */
    @Override
    public String getUsableBalance() {
        return userAccount.getUsableAccountBalance();
    }

    public void setBuyTotalLimitAmount(String buyTotalLimitAmount) {
        this.buyTotalLimitAmount = buyTotalLimitAmount;
    }

    @Override
    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public String getInvestmentAmount() {
        return investmentAmount;
    }

    public void setInvestmentAmount(String investmentAmount) {
        this.investmentAmount = investmentAmount;
    }

    public boolean isShowPeriodInfoSwitch() {
        return showPeriodInfoSwitch;
    }

    public void setShowPeriodInfoSwitch(boolean showPeriodInfoSwitch) {
        this.showPeriodInfoSwitch = showPeriodInfoSwitch;
    }

    public String getInvestEndTips() {
        return investEndTips;
    }

    public void setInvestEndTips(String investEndTips) {
        this.investEndTips = investEndTips;
    }

    public List<PeriodInfosBean> getPeriodInfos() {
        return periodInfos;
    }

    public void setPeriodInfos(List<PeriodInfosBean> periodInfos) {
        this.periodInfos = periodInfos;
    }

    public VipPrivilegeBean getVipPrivilege() {
        return vipPrivilege;
    }

    public void setVipPrivilege(VipPrivilegeBean vipPrivilege) {
        this.vipPrivilege = vipPrivilege;
    }

    public List<String> getJoinedHeadImg() {
        return joinedHeadImg;
    }

    public void setJoinedHeadImg(List<String> joinedHeadImg) {
        this.joinedHeadImg = joinedHeadImg;
    }

    public String getDiscountInterest() {
        return discountInterest;
    }

    public void setDiscountInterest(String discountInterest) {
        this.discountInterest = discountInterest;
    }

    public String getProductId() {
        return productId;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The regex accepts exactly two number-plus-number terms joined by a single ～ or ~. Each
     * number may have decimals and a trailing %, as in "6%+1.5%～8%+2%". Spaces, a third term or a
     * missing plus sign make it fail.
     */
    @Override
    public SpannableString getInterest() {
        // 区间利率（如 a+b～c+d）整体使用较小字号
        if (Pattern.matches("^\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?[～~]{1}\\d+\\.?\\d*%?\\+\\d+\\.?\\d*%?$", interest)) {
            // For a range, the same text is passed as both the source and the part to scale, so
            // the whole string is sized at 0.58.
            return StringUtils.getSpannableStringBuilder(interest, interest, 0.58f);
        } else {
            // Everything the regex rejects goes to formatInterest at 0.8, including single rates
            // such as "6.5%" and plain ranges such as "6%～8%", which lack the plus terms.
            return StringUtils.formatInterest(interest, 0.8f);
        }
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getSurplusInvestAmount() {
        return surplusInvestAmount;
    }

    /**
     * Appends " 元" with a leading space, unlike the balance text, and uses ratio 1.2.
     */
    @Override
    public SpannableStringBuilder getRestRoomDisplay() {
        return StringUtils.getSpannableStringWithDigitsColorAndRatioBuilder(
                StringUtils.addCommaToMoney(surplusInvestAmount) + " 元",
                ViewUtils.getColor(R.color.black_333B48), 1.2f);
    }

    /**
     * Returns the same surplusInvestAmount as getRestRoomDisplay, unformatted.
     */
    @Override
    public String getRestRoom() {
        return surplusInvestAmount;
    }

    public void setSurplusInvestAmount(String surplusInvestAmount) {
        this.surplusInvestAmount = surplusInvestAmount;
    }

    @Override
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

    /**
     * 天 is appended before the test. The pattern needs a ～ or ~ with at least one character on
     * each side. "7~30" becomes "7~30天" and is scaled to 0.75. "30" becomes plain "30天". "7~"
     * still matches because 天 follows the tilde, while "~30" fails because nothing comes before
     * the tilde.
     */
    @Override
    public SpannableString getPeriod() {

        // A null period is joined as the text null by Java string concatenation, giving "null天".
        String str = period + "天";
        if (Pattern.matches("^.+[～~].+$", str)) {
            return StringUtils.getSpannableStringBuilder(str, str, 0.75f);
        } else {
            return SpannableString.valueOf(str);
        }
    }

    @Override
    public String getPayInterest() {
        return payInterest;
    }

    public void setPayInterest(String payInterest) {
        this.payInterest = payInterest;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public int getJoinedHeadCount() {
        return joinedHeadCount;
    }

    public void setJoinedHeadCount(int joinedHeadCount) {
        this.joinedHeadCount = joinedHeadCount;
    }

    @Override
    public String getLendTime() {
        return lendTime;
    }

    public void setLendTime(String lendTime) {
        this.lendTime = lendTime;
    }

    @Override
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

    @Override
    public String getRaiseAmount() {
        return raiseAmount;
    }

    public void setRaiseAmount(String raiseAmount) {
        this.raiseAmount = raiseAmount;
    }

    @Override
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

    /**
     * Second getter for the isCanJoin field, matching setIsCanJoin.
     */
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

    @Override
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

    /**
     * This field backs getJoinDate and setJoinDate declared above. Java allows a field to be
     * declared after the methods that use it.
     */
    private String joinDate;//出借日期

    /**
     * Detail rows are typed as Map entries, while agreementList uses HashMap entries.
     */
    private List<Map<String, String>> detail;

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
     * Holder for a VIP privilege block: button text, target URL, tips and a flag. No method links
     * the flag to the other fields.
     */
    public static class VipPrivilegeBean {

        private String btnContent;
        private String targetUrl;
        private String tips;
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

    /**
     * Share settings; isIsEnable and setIsEnable read and write the isEnable flag.
     */
    public static class ShareEntity {
        private String title;
        private String content;
        private String url;
        private boolean isEnable;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isIsEnable() {
            return isEnable;
        }

        public void setIsEnable(boolean enable) {
            isEnable = enable;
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

    /**
     * One rule band whose bounds and rate are doubles, unlike the String amounts of the outer
     * class. This class enforces no order between greaterThan and lessThan.
     */
    public static class MeRuleListEntity {

        private double greaterThan;
        private double lessThan;
        private String desc;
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
     * Both getUsableAccountBalance and getUsableBalance return the one usableAccountBalance field,
     * so either name gives the same value.
     */
    public static class UserAccount {

        private String usableAccountBalance;

        public String getUsableAccountBalance() {
            return usableAccountBalance;
        }

        public String getUsableBalance() {
            return usableAccountBalance;
        }

        public void setUsableAccountBalance(String usableAccountBalance) {
            this.usableAccountBalance = usableAccountBalance;
        }

    }
}
