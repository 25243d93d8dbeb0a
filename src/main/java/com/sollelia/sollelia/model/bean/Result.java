/*
 * Carries a status code and a message; code starts at 200, so OK is true unless a different code
 * is set.
 */
package com.sollelia.sollelia.model.bean;

import java.io.Serializable;

/** The outcome of a list request: ok, or the error message to show. */
public class Result implements Serializable {
    private int code = 200;
    private String message;

    /**
     * True only for exactly 200; any other code, even 201, makes OK return false.
     */
    public boolean OK() {
        return code == 200;
    }

    public String getErrorMessage() {
        return message;
    }
}
