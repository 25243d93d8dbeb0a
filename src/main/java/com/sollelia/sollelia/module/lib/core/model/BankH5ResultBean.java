/*
 * Carries the status, transaction code, message and investment result reported by the bank's page,
 * with a getter and setter for each.
 */
package com.sollelia.sollelia.module.lib.core.model;

/**
 * The result the depository bank's page reports.
 */
public class BankH5ResultBean implements java.io.Serializable {
    private String status;
    private String tranCode;
    private String msg;
    /**
     * Serializing this object succeeds only if responseVo is null or its class is serializable
     * too.
     */
    private InvestResult responseVo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTranCode() {
        return tranCode;
    }

    public void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public InvestResult getResponseVo() {
        return responseVo;
    }

    public void setResponseVo(InvestResult responseVo) {
        this.responseVo = responseVo;
    }
}
