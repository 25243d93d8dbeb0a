/*
 * Request task that sets a new payment password through the resetPayPassword endpoint, sharing the
 * three-argument request form and false third flag with ObtainResetPayPwdCodeTask.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 设置支付密码
 *
 *
 */
public class ResetPayPwdTask extends WebRequestTask {

    /**
     * Explicit serialization version id for this class.
     */
    private static final long serialVersionUID = -964056544808556572L;

    public ResetPayPwdTask(Context context, boolean showDialog, boolean cancelable, String msg,
                           WebRequestCallbackInfc mCallback) {
        super(context, showDialog, cancelable, msg, mCallback);
    }

    @Override
    protected WebRequest getRequest() {
        String url = Constants.XSNetWorkBaseURL + "resetPayPassword";
        // Built fresh on each call, so the task itself keeps no request state between calls.
        return new WebRequest(url, true, false);
    }
}
