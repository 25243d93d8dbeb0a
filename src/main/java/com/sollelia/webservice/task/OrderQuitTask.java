/*
 * Request task that submits a quit from a finance plan order to the quitfinanceplan endpoint; only
 * the target differs from the base WebRequestTask.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 理财订单退出
 *
 */
public class OrderQuitTask extends WebRequestTask{

    public OrderQuitTask(Context context, boolean showDialog,
                                   boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
        super(context, showDialog, cancelable, msg, mCallback);
    }

    @Override
    protected WebRequest getRequest() {
        // The endpoint name stays lowercase as written; plain concatenation adds no slash, so the
        // base constant must supply it.
        String url = Constants.XSNetWorkBaseURL + "quitfinanceplan";
        return new WebRequest(url, true);
    }

}
