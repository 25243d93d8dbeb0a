/*
 * Carries the data for a bank-card recharge screen: an activity, an account object, the default
 * card and several prompt and rule texts, all stored and returned as given.
 */
package com.sollelia.sollelia.module.pay.model;

public class BankCardRechargeBean {

    private ActivityBean activity;
    private XsAccountBean xsAccount;
    /**
     * The default card is a BankCardBean, so its getBankCardMantissa and toString also work on
     * this card.
     */
    private BankCardBean defaultBankCard;
    private String warmPrompt;
    /**
     * Only a getter is declared for this field; no setter in this class writes it.
     */
    private String boldWarmPrompt; //转账加粗描述
    private String ruleDesc;
    /**
     * Kept separate from warmPrompt and transferRechargeReminderArea; each prompt has its own
     * field.
     */
    private String quickRechargeWarmReminder;
    private String transferRechargeReminderArea; //转账温馨提示

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public XsAccountBean getXsAccount() {
        return xsAccount;
    }

    public void setXsAccount(XsAccountBean xsAccount) {
        this.xsAccount = xsAccount;
    }

    public BankCardBean getDefaultBankCard() {
        return defaultBankCard;
    }

    public void setDefaultBankCard(BankCardBean defaultBankCard) {
        this.defaultBankCard = defaultBankCard;
    }

    public String getWarmPrompt() {
        return warmPrompt;
    }

    public void setWarmPrompt(String warmPrompt) {
        this.warmPrompt = warmPrompt;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public String getBoldWarmPrompt() {
        return boldWarmPrompt;
    }

    public String getQuickRechargeWarmReminder() {
        return quickRechargeWarmReminder;
    }

    public void setQuickRechargeWarmReminder(String quickRechargeWarmReminder) {
        this.quickRechargeWarmReminder = quickRechargeWarmReminder;
    }

    public String getTransferRechargeReminderArea() {
        return transferRechargeReminderArea;
    }

    public void setTransferRechargeReminderArea(String transferRechargeReminderArea) {
        this.transferRechargeReminderArea = transferRechargeReminderArea;
    }
}
