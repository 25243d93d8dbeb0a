/*
 * Request task that asks the server to send the code used to reset the payment password, adding no
 * state beyond what WebRequestTask holds.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 *
 * 获取交易密码找回验证码
 *
 */
public class ObtainResetPayPwdCodeTask extends WebRequestTask {

    /**
     * Explicit serialization version id for this class.
     */
    private static final long serialVersionUID = 2633439526629597573L;

    public ObtainResetPayPwdCodeTask(Context context, boolean showDialog, boolean cancelable, String msg,
                                     WebRequestCallbackInfc mCallback) {
        super(context, showDialog, cancelable, msg, mCallback);
    }


    @Override
    protected WebRequest getRequest() {
        String url = Constants.XSNetWorkBaseURL + "sendResetPayPasswordCode";
        // Uses the three-argument WebRequest form with the third flag false, unlike the
        // two-argument call in sibling tasks such as OrderQuitTask.
        return new WebRequest(url, true, false);
    }

}
