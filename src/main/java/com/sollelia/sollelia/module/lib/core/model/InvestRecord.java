/*
 * Holds three display strings for one record with plain getters and setters; nothing is validated
 * or derived, and each value stays null until its setter runs.
 */
package com.sollelia.sollelia.module.lib.core.model;

public class InvestRecord {
    private String vartar;
    private String timeDesc;
    private String ramark;

    public String getVartar() {
        return vartar;
    }

    public void setVartar(String vartar) {
        this.vartar = vartar;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public String getRamark() {
        return ramark;
    }

    public void setRamark(String ramark) {
        this.ramark = ramark;
    }
}
