/*
 * Holds the target address and the fields of the form posted to the bank's page, all read through
 * getters only.
 */
package com.sollelia.sollelia.module.lib.core.model;

/**
 * The form the app posts to the depository bank's page: where to post it and its fields.
 */
public class BankFormData {
    private String bankServiceUrl;
    private BankRequestVo bankRequestVo;

    public String getBankServiceUrl() {
        return bankServiceUrl;
    }

    public BankRequestVo getBankRequestVo() {
        return bankRequestVo;
    }

    /**
     * Every field is private with no setter or constructor argument, so each stays null unless it
     * is filled without setters.
     */
    public static class BankRequestVo {
        private String orig;
        private String sign;
        private String returnurl;
        private String NOTIFYURL;
        private String userType;

        public String getOrig() {
            return orig;
        }

        public String getSign() {
            return sign;
        }

        public String getReturnurl() {
            return returnurl;
        }

        public String getNOTIFYURL() {
            return NOTIFYURL;
        }

        public String getUserType() {
            return userType;
        }
    }
}
