/*
 * Web request task aimed at the nickname check endpoint; the constructor hands its dialog, cancel,
 * message and callback settings straight to WebRequestTask, and getRequest supplies the target.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 昵称检测Task
 *
 */
public class NickNameCheckTask extends WebRequestTask {

    /**
     * Explicit serialization version id for this class.
     */
    private static final long serialVersionUID = 5818960562383800856L;

    public NickNameCheckTask(Context context, boolean showDialog, boolean cancelable, String msg,
                             WebRequestCallbackInfc mCallback) {
        super(context, showDialog, cancelable, msg, mCallback);
    }

    @Override
    protected WebRequest getRequest() {
        // The endpoint name is joined to the base constant with no separator added, so the base
        // must carry any trailing slash.
        return new WebRequest(Constants.XSNetWorkBaseURL + "checkNickName",
                true);
    }

}
