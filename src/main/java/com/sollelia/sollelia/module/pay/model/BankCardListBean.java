/*
 * Pairs one BankCardBean with one WithdrawBankCardBean so a single list entry can carry either
 * kind of card. Both fields start null and are stored as set.
 */
package com.sollelia.sollelia.module.pay.model;

public class BankCardListBean {
    private BankCardBean bankCardBean;
    private WithdrawBankCardBean withdrawBankCardBean;

    public BankCardBean getBankCardBean() {
        return bankCardBean;
    }

    public void setBankCardBean(BankCardBean bankCardBean) {
        this.bankCardBean = bankCardBean;
    }

    public WithdrawBankCardBean getWithdrawBankCardBean() {
        return withdrawBankCardBean;
    }

    public void setWithdrawBankCardBean(WithdrawBankCardBean withdrawBankCardBean) {
        this.withdrawBankCardBean = withdrawBankCardBean;
    }
}
