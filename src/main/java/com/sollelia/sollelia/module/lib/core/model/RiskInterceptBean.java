/*
 * Carries two boolean results, riskStatus and overStatus, each paired with a text description,
 * plus a URL string; it only stores what its setters are given.
 */
package com.sollelia.sollelia.module.lib.core.model;

public class RiskInterceptBean {

    /**
     * False until setRiskStatus(true) is called; riskDesc is a separate field and is neither
     * cleared nor filled when this flag changes.
     */
    private boolean riskStatus;
    private String riskDesc;
    private boolean overStatus;
    private String overDesc;
    private String userRiskUrl;

    public boolean isRiskStatus() {
        return riskStatus;
    }

    public void setRiskStatus(boolean riskStatus) {
        this.riskStatus = riskStatus;
    }

    public String getRiskDesc() {
        return riskDesc;
    }

    public void setRiskDesc(String riskDesc) {
        this.riskDesc = riskDesc;
    }

    public boolean isOverStatus() {
        return overStatus;
    }

    public void setOverStatus(boolean overStatus) {
        this.overStatus = overStatus;
    }

    public String getOverDesc() {
        return overDesc;
    }

    public void setOverDesc(String overDesc) {
        this.overDesc = overDesc;
    }

    public String getUserRiskUrl() {
        return userRiskUrl;
    }

    public void setUserRiskUrl(String userRiskUrl) {
        this.userRiskUrl = userRiskUrl;
    }
}
