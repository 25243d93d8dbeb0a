/*
 * Mutable holder for a user's bank-card screen data, with no logic beyond getter and setter pairs.
 * Alongside text fields and boolean flags, it carries two lists: SafesBean entries, which use the
 * same plain pattern, and BankCardBean cards.
 */
package com.sollelia.sollelia.module.pay.model;

import java.util.ArrayList;
import java.util.List;

public class UserCardBean {

    private String mes;
    private boolean bankCardBusinessSwitch;
    /**
     * Starts true, unlike the other flags, which default to false. An object built without calling
     * the setter reports true from isUnbindBankCardStatus.
     */
    private boolean unbindBankCardStatus = true;
    private String prompt;
    private boolean bankcardlimit;
    private String safeLabel;
    private List<SafesBean> safes;
    /**
     * Declared as ArrayList rather than List, so setBanks needs an ArrayList, and getBanks hands
     * back the stored instance itself.
     */
    private ArrayList<BankCardBean> banks;

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public boolean isBankCardBusinessSwitch() {
        return bankCardBusinessSwitch;
    }

    public void setBankCardBusinessSwitch(boolean bankCardBusinessSwitch) {
        this.bankCardBusinessSwitch = bankCardBusinessSwitch;
    }

    public boolean isUnbindBankCardStatus() {
        return unbindBankCardStatus;
    }

    public void setUnbindBankCardStatus(boolean unbindBankCardStatus) {
        this.unbindBankCardStatus = unbindBankCardStatus;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public boolean isBankcardlimit() {
        return bankcardlimit;
    }

    public void setBankcardlimit(boolean bankcardlimit) {
        this.bankcardlimit = bankcardlimit;
    }

    public String getSafeLabel() {
        return safeLabel;
    }

    public void setSafeLabel(String safeLabel) {
        this.safeLabel = safeLabel;
    }

    public List<SafesBean> getSafes() {
        return safes;
    }

    public void setSafes(List<SafesBean> safes) {
        this.safes = safes;
    }

    public ArrayList<BankCardBean> getBanks() {
        return banks;
    }

    public void setBanks(ArrayList<BankCardBean> banks) {
        this.banks = banks;
    }


    /**
     * Static nested, so it can be created without an enclosing UserCardBean. Each entry holds
     * icon, title and url strings with a boolean status and a separate statusLabel string.
     */
    public static class SafesBean {

        private String icon;
        private String title;
        private boolean status;
        private String statusLabel;
        private String url;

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

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


}
