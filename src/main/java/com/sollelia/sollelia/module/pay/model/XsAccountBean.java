/*
 * Holds three strings for a receiving account (openingBank, receivingAccountNumber and
 * receivingAccount) with plain getters and setters and no validation, so any of them may be null
 * until set.
 */
package com.sollelia.sollelia.module.pay.model;

public class XsAccountBean {

    private String openingBank;
    private String receivingAccountNumber;
    private String receivingAccount;

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getReceivingAccountNumber() {
        return receivingAccountNumber;
    }

    public void setReceivingAccountNumber(String receivingAccountNumber) {
        this.receivingAccountNumber = receivingAccountNumber;
    }

    public String getReceivingAccount() {
        return receivingAccount;
    }

    public void setReceivingAccount(String receivingAccount) {
        this.receivingAccount = receivingAccount;
    }

}
