// Stand-in for the Getui verification SDK's result (com.getui.gysdk.GYResponse), which no registry serves and the SDK
// copy in src/main/java lacks: the outcome of one SDK call, carried in the result broadcast.
package com.getui.gysdk;

import java.io.Serializable;

public class GYResponse implements Serializable {
    private boolean success;
    private int code;
    private String msg;
    private String gyuid;
    private String reqId;
    private String validate;

    public static GYResponse obtain(boolean success, int code, String msg) {
        GYResponse response = new GYResponse();
        response.success = success;
        response.code = code;
        response.msg = msg;
        return response;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setGyuid(String gyuid) {
        this.gyuid = gyuid;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    @Override
    public String toString() {
        return "GYResponse{success=" + success + ", code=" + code + ", msg=" + msg + ", gyuid=" + gyuid + ", reqId="
                + reqId + ", validate=" + validate + "}";
    }
}
