/*
 * Holds two totals, recharge and cash withdrawal, as Strings with plain accessors; nothing here
 * parses or adds them, so callers convert them and handle null.
 */
package com.sollelia.sollelia.model.bean;

public class CardMoneyBean {

    private String totalRechargeAmount; // 充值总额
    private  String totalDrawCashAmount; // 提现总额

    public String getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public void setTotalRechargeAmount(String totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public String getTotalDrawCashAmount() {
        return totalDrawCashAmount;
    }

    public void setTotalDrawCashAmount(String totalDrawCashAmount) {
        this.totalDrawCashAmount = totalDrawCashAmount;
    }

}
