/*
 * Defines the accessors a product detail page reads and leaves every value to a subclass;
 * AuthorizeProductDetailBean extends it and supplies them. The plain getters return raw strings.
 * getInterest, getPeriod, getRestRoomDisplay and getUsableBalanceDisplay return styled Android
 * text for display.
 */
package com.sollelia.sollelia.module.pay.model;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
 * Implements Serializable, so the fields of any subclass are serialised with it. getUserAccount
 * ties this base type to the nested class AuthorizeProductDetailBean.UserAccount.
 */
public abstract class BaseProductDetailBean implements Serializable {

    public BaseProductDetailBean() {
    }

    /**
     * 名称
     */
    public abstract String getName();

    /**
     * 起息方式
     */
    public abstract String getLendTime();

    /**
     * 购买倍数
     */
    public abstract String getBuyMultiple();

    /**
     * 出借总额度（起购额度）
     */
    public abstract String getRaiseAmount();

    /**
     * 出借总额度（限购额度）
     */
    public abstract String getMaxBuyAmount();

    /**
     * 剩余可投
     */
    public abstract String getRestRoom();

    /**
     * 显示状态
     */
    public abstract String getStatus();

    /**
     * 是否可以出借
     */
    public abstract boolean isCanJoin();

    /**
     * 利息字段
     */
    public abstract SpannableString getInterest();

    /**
     * 剩余可用余额
     */
    public abstract String getUsableBalance();

    /**
     * 用户账户 包括可用余额
     */
    public abstract AuthorizeProductDetailBean.UserAccount getUserAccount();

    /**
     * 货币类型
     */
    public abstract String getGoodsType();

    /**
     * 格式化后的计算利息字段
     */
    public abstract String getCalInterest();

    /**
     * 格式化后的预期收益
     */
    public abstract String getPayInterest();

    /**
     *  格式化后的剩余可投字段，用以显示
     */
    public abstract SpannableStringBuilder getRestRoomDisplay();

    /**
     * 购买总额度（购买限额）
     */
    public abstract String getBuyTotalLimitAmount();

    /**
     * 投资期限
     */
    public abstract SpannableString getPeriod();


    /**
     * 格式化后的账户余额，用以显示
     */
    public abstract SpannableStringBuilder getUsableBalanceDisplay();
}
