/*
 * Request task for an instant redemption confirmed with the transaction password, sent to the
 * rapidRedeem endpoint.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 交易密码秒赎卡
 *
 */
public class RapidRedeemTask extends WebRequestTask{

    public RapidRedeemTask(Context context, boolean showDialog,
                                  boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
        super(context, showDialog, cancelable, msg, mCallback);
    }

    @Override
    protected WebRequest getRequest() {
        // Separate from RedeemTask, which posts to redeem; picking the wrong task sends the other
        // kind of redemption.
        String url = Constants.XSNetWorkBaseURL + "rapidRedeem";
        return new WebRequest(url, true);
    }

}
