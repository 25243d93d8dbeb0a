/*
 * Holds two message strings, successMsg and waittingProcessMsg, which are stored and returned
 * unchanged and stay null until set.
 */
package com.sollelia.sollelia.model.bean;

/**
 * 退出计划
 */

public class QuitPlanSuccess {

    private String successMsg;
    private String waittingProcessMsg;

    public String getSuccessMsg() {
        return successMsg;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    public String getWaittingProcessMsg() {
        return waittingProcessMsg;
    }

    public void setWaittingProcessMsg(String waittingProcessMsg) {
        this.waittingProcessMsg = waittingProcessMsg;
    }
}
