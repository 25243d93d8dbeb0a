/*
 * Request task for the non-transfer loan agreement endpoint; it keeps no fields, so the only thing
 * it adds to WebRequestTask is the target URL.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 不转让协议书
 *
 */
public class NotTransferLoanAgreementTask extends WebRequestTask{
    public NotTransferLoanAgreementTask(Context context, boolean showDialog,
                                     boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
        super(context, showDialog, cancelable, msg, mCallback);
    }

    @Override
    protected WebRequest getRequest() {
        // A new WebRequest is built on every call, so each call yields a distinct request object.
        String url = Constants.XSNetWorkBaseURL + "notTransferLoanAgreement";
        return new WebRequest(url, true);
    }

}
