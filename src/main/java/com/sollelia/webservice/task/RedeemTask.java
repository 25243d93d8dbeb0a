/*
 * Request task for a standard redemption through the redeem endpoint, with no state or logic of
 * its own.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 *赎回
 *
 */
public class RedeemTask extends WebRequestTask{
    public RedeemTask(Context context, boolean showDialog,
                          boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
        super(context, showDialog, cancelable, msg, mCallback);
    }

    @Override
    protected WebRequest getRequest() {
        // The endpoint differs from RapidRedeemTask's rapidRedeem only by name; both build the
        // request the same way.
        String url = Constants.XSNetWorkBaseURL + "redeem";
        return new WebRequest(url, true);
    }

}
