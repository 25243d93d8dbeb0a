/*
 * OkGo callback base that turns the response body into a String with StringConvert; subclasses
 * only handle the resulting string.
 */
package com.sollelia.sollelia.module.lib.core.base;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;

/**
 * Callback for the bank's pages: the body is handed on as a plain string.
 */
public abstract class BankStringCallBack extends AbsCallback<String> {
    private final StringConvert convert = new StringConvert();

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        String body = convert.convertResponse(response);
        // Closing after the read releases the response; the returned string no longer depends on
        // it.
        response.close();
        return body;
    }
}
