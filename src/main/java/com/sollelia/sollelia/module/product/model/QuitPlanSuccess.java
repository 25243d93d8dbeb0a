/*
 * Carries two message strings, each with a plain getter and setter and no logic; both stay null
 * until they are set.
 */
package com.sollelia.sollelia.module.product.model;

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
