/*
 * Gathers a user's account summary in one object: profile and VIP text, coupon and message counts,
 * asset and earnings figures, texts for shown and hidden amounts, promotion images and links, and
 * several lists of grouped entries. Three nested static types describe sub-records: Activity for a
 * named link target, FloatInfoBean for the single groupMap entry, and TradeAmount for items of
 * tradeAmountGroup. Apart from two defaulted strings, each member is a plain stored value with no
 * checks or conversions.
 */
package com.sollelia.sollelia.module.user.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MineBean implements Serializable {
    /**
     * userVip and picture are plain strings and stay null until set.
     */
    private String userVip;
    private String couponCount;         // 红包个数
    private String newUserActivityImg;  // 新手活动图片
    /**
     * This is the only numeric count. couponCount above it is a string, so the two need different
     * handling when shown or compared.
     */
    private int msgCount;               // 消息个数
    private String picture;
    /**
     * This is only a stored flag. The bean does not itself choose between showProceedsDesc and
     * hideProceedsDesc based on it, so the caller decides which text to show.
     */
    private boolean hideStatus;         // 是否隐藏金额
    private boolean binddrawCashCards;  // 是否绑定提现账户
    /**
     * Money figures are strings, returned as set, with no rounding or formatting applied here.
     */
    private String currentAssets;       // 当前总资产
    private String totalEarn;           // 累计收益
    private String totalIncome;         // 累计到账
    private String yestodayInterest;    // 昨日收益
    private String showProceedsDesc;    // 显示金额文案提示
    private String hideProceedsDesc;    // 隐藏金额文案提示
    private String oneKeyTransferPicUrl; //一键转入广告图
    private String regBagAmount;        // 注册红包
    private String balance;             // 账户余额
    private String tobeRecipientDesc;
    /**
     * Null until set, so callers must check it before reading its name or target.
     */
    private Activity activity;
    private String sumRechargeAmount;           //累计充值金额
    private String sumDrawCashAmount;           //累计提现金额
    /**
     * Defaults to "0", so a summary that never sets this value still reads as zero rather than
     * null.
     */
    private String sumExchangeAmount = "0";        //累计兑券金额
    /**
     * Defaults to an empty string, so callers can test for a missing link with isEmpty instead of
     * a null check, unless a setter passes null.
     */
    private String refundUrl = "";                  //回款有礼

    /**
     * Both stock fields start as null. Unlike the two fields above, they have no default.
     */
    private String stockAmount;                     //股票信息
    private String stockUrl;                        //股票信息

    public String getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(String stockAmount) {
        this.stockAmount = stockAmount;
    }

    public String getStockUrl() {
        return stockUrl;
    }

    public void setStockUrl(String stockUrl) {
        this.stockUrl = stockUrl;
    }

    public String getSumExchangeAmount() {
        return sumExchangeAmount;
    }

    public void setSumExchangeAmount(String sumExchangeAmount) {
        this.sumExchangeAmount = sumExchangeAmount;
    }

    public String getRefundUrl() {
        return refundUrl;
    }

    public void setRefundUrl(String refundUrl) {
        this.refundUrl = refundUrl;
    }

    public String getSumRechargeAmount() {
        return sumRechargeAmount;
    }

    public void setSumRechargeAmount(String sumRechargeAmount) {
        this.sumRechargeAmount = sumRechargeAmount;
    }

    public String getSumDrawCashAmount() {
        return sumDrawCashAmount;
    }

    public void setSumDrawCashAmount(String sumDrawCashAmount) {
        this.sumDrawCashAmount = sumDrawCashAmount;
    }

    public String getTobeRecipientDesc() {
        return tobeRecipientDesc;
    }

    public void setTobeRecipientDesc(String tobeRecipientDesc) {
        this.tobeRecipientDesc = tobeRecipientDesc;
    }

    public String getNewUserActivityImg() {
        return newUserActivityImg;
    }

    public void setNewUserActivityImg(String newUserActivityImg) {
        this.newUserActivityImg = newUserActivityImg;
    }

    public String getShowProceedsDesc() {
        return showProceedsDesc;
    }

    public void setShowProceedsDesc(String showProceedsDesc) {
        this.showProceedsDesc = showProceedsDesc;
    }

    public String getHideProceedsDesc() {
        return hideProceedsDesc;
    }

    public void setHideProceedsDesc(String hideProceedsDesc) {
        this.hideProceedsDesc = hideProceedsDesc;
    }
    /**
     * A named link with a target type. The three fields are independent strings, and nothing here
     * ties targetType to targetUrl.
     */
    public static class Activity {
        private String name;
        private String targetUrl;
        private String targetType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * An entry with a group id, name, logo, target and two requirement flags. It is held singly in
     * groupMap.
     */
    public static class FloatInfoBean {
        private String groupId;
        private String name;
        /**
         * needLogin is a string while needIdcardvali is a boolean, so the two requirements are
         * tested in different ways.
         */
        private String needLogin;
        private String logo;
        private String targetType;
        private String targetUrl;
        private boolean needIdcardvali;

        public boolean isNeedIdcardvali() {
            return needIdcardvali;
        }

        public void setNeedIdcardvali(boolean needIdcardvali) {
            this.needIdcardvali = needIdcardvali;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNeedLogin() {
            return needLogin;
        }

        public void setNeedLogin(String needLogin) {
            this.needLogin = needLogin;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }
    }

    /**
     * One item of tradeAmountGroup: a type, icon, title and amount, all kept as strings.
     */
    public static class TradeAmount {
        private String type;
        private String icon;
        private String title;
        private String amount;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }


    /**
     * Null until set, like activity.
     */
    private FloatInfoBean groupMap;

    public FloatInfoBean getGroupMap() {
        return groupMap;
    }

    public void setGroupMap(FloatInfoBean groupMap) {
        this.groupMap = groupMap;
    }

    public String getYestodayInterest() {
        return yestodayInterest;
    }

    public void setYestodayInterest(String yestodayInterest) {
        this.yestodayInterest = yestodayInterest;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalEarn() {
        return totalEarn;
    }

    public void setTotalEarn(String totalEarn) {
        this.totalEarn = totalEarn;
    }

    public String getCurrentAssets() {
        return currentAssets;
    }

    public void setCurrentAssets(String currentAssets) {
        this.currentAssets = currentAssets;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Defaults to false, so an unset bean reports no bound withdrawal account.
     */
    public boolean isBinddrawCashCards() {
        return binddrawCashCards;
    }

    public void setBinddrawCashCards(boolean binddrawCashCards) {
        this.binddrawCashCards = binddrawCashCards;
    }

    public boolean isHideStatus() {
        return hideStatus;
    }

    public void setHideStatus(boolean hideStatus) {
        this.hideStatus = hideStatus;
    }

    /**
     * Reads 0 when never set.
     */
    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUserVip() {
        return userVip;
    }

    public void setUserVip(String userVip) {
        this.userVip = userVip;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getRegBagAmount() {
        return regBagAmount;
    }

    public void setRegBagAmount(String regBagAmount) {
        this.regBagAmount = regBagAmount;
    }

    public String getOneKeyTransferPicUrl() {
        return oneKeyTransferPicUrl;
    }

    public void setOneKeyTransferPicUrl(String oneKeyTransferPicUrl) {
        this.oneKeyTransferPicUrl = oneKeyTransferPicUrl;
    }

    /**
     * The five lists are stored by reference: each getter returns the same ArrayList that was set,
     * so changes made through a returned list show up in this bean. Each list is null until set,
     * so callers need a null check before iterating.
     */
    private ArrayList<MineAssetsBean> assets;
    private ArrayList<TradeAmount> tradeAmountGroup;
    /**
     * These three lists share the element type MineGroupBean. Which group an entry belongs to
     * depends only on which setter filled its list.
     */
    private ArrayList<MineGroupBean> tradeGroup;
    private ArrayList<MineGroupBean> fundsGroup;
    private ArrayList<MineGroupBean> featuresGroup;

    public ArrayList<MineAssetsBean> getAssets() {
        return assets;
    }

    public void setAssets(ArrayList<MineAssetsBean> assets) {
        this.assets = assets;
    }

    /**
     * Items here are the nested TradeAmount type, unlike the MineGroupBean lists.
     */
    public ArrayList<TradeAmount> getTradeAmountGroup() {
        return tradeAmountGroup;
    }

    public void setTradeAmountGroup(ArrayList<TradeAmount> tradeAmountGroup) {
        this.tradeAmountGroup = tradeAmountGroup;
    }

    public ArrayList<MineGroupBean> getTradeGroup() {
        return tradeGroup;
    }

    public void setTradeGroup(ArrayList<MineGroupBean> tradeGroup) {
        this.tradeGroup = tradeGroup;
    }

    public ArrayList<MineGroupBean> getFundsGroup() {
        return fundsGroup;
    }

    public void setFundsGroup(ArrayList<MineGroupBean> fundsGroup) {
        this.fundsGroup = fundsGroup;
    }

    public ArrayList<MineGroupBean> getFeaturesGroup() {
        return featuresGroup;
    }

    public void setFeaturesGroup(ArrayList<MineGroupBean> featuresGroup) {
        this.featuresGroup = featuresGroup;
    }

}
