/*
 * Carries the home shortcut setup: which option applies, the user's chosen shortcuts, all
 * available shortcuts and an assets summary. After filling, only optionType and the summary's
 * hideStatus can be changed through this class; the lists and amounts have getters only.
 */
package com.sollelia.sollelia.module.lib.core.model;

import java.util.List;

/**
 * The user's choice of home shortcuts (optionType 1: chosen by the user), and the assets summary shown with
 * them.
 */
public class InCommonUseBean {
    /**
     * Defaults to 0 when never set.
     */
    private int optionType;
    private UpHomeInfo myUpHomeInfoVo;
    /**
     * The getters return these list references themselves, so a change made through one shows
     * here. Either list is null if never filled.
     */
    private List<InCommonUseItemBean> userModuleList;
    private List<InCommonUseItemBean> allModuleList;

    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public UpHomeInfo getMyUpHomeInfoVo() {
        return myUpHomeInfoVo;
    }

    public List<InCommonUseItemBean> getUserModuleList() {
        return userModuleList;
    }

    public List<InCommonUseItemBean> getAllModuleList() {
        return allModuleList;
    }

    /** The user's assets on the home screen; hideStatus hides the amounts. */
    public static class UpHomeInfo {
        /**
         * Amounts are kept as strings, so any formatting stays as received.
         */
        private String balance;
        private String couponCount;
        private String currentAssets;
        private String regBagAmount;
        private String totalEarn;
        private boolean hideStatus;

        public String getBalance() {
            return balance;
        }

        public String getCouponCount() {
            return couponCount;
        }

        public String getCurrentAssets() {
            return currentAssets;
        }

        public String getRegBagAmount() {
            return regBagAmount;
        }

        public String getTotalEarn() {
            return totalEarn;
        }

        public boolean isHideStatus() {
            return hideStatus;
        }

        public void setHideStatus(boolean hideStatus) {
            this.hideStatus = hideStatus;
        }
    }
}
