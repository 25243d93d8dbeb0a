/*
 * Holds two lists, bank cards and safety entries, both declared as ArrayList. BanksBean gives a
 * card's number, bank name, url and itemId. SafesBean gives a title, icon, url, a status label and
 * a boolean status.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;
import java.util.List;

/** Bean of the middle version, as the server answers it. */
public class UserCardBean implements Serializable {
    private java.util.ArrayList<BanksBean> banks;
    private java.util.ArrayList<SafesBean> safes;

    public java.util.ArrayList<BanksBean> getBanks() {
        return banks;
    }

    public java.util.ArrayList<SafesBean> getSafes() {
        return safes;
    }

    public static class BanksBean implements Serializable {
        /**
         * Kept as a string, so leading zeros and long numbers survive unchanged.
         */
        private String bankCardNo;
        private String bankName;
        private String url;
        private String itemId;

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getUrl() {
            return url;
        }

        public String getItemId() {
            return itemId;
        }
    }

    public static class SafesBean implements Serializable {
        private String title;
        private String icon;
        private String url;
        /**
         * The label text and the status flag are separate fields, and nothing here keeps them
         * consistent.
         */
        private String statusLabel;
        private boolean status;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
