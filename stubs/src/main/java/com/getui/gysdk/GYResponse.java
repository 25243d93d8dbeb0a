// Stand-in for the Getui one-tap verification SDK's result (com.getui.gysdk.GYResponse), which no registry serves and
// the SDK copy in src/main/java lacks: a code and a message.
package com.getui.gysdk;

import java.io.Serializable;

public class GYResponse implements Serializable {
    private final int code;
    private final String msg;

    public GYResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
