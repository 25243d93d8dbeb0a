/*
 * Request task for expected products from the productBan endpoint; the constructor also records a
 * caller-chosen int type on the task.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 预期产品
 *
 */
public class ProductBanTask extends WebRequestTask{

    public ProductBanTask(Context context, boolean showDialog,
                          boolean cancelable, String msg, WebRequestCallbackInfc mCallback, int type) {
        super(context, showDialog, cancelable, msg, mCallback);
        // Writes the inherited Tag field directly, where PreMatchTask goes through setTag;
        // getRequest does not read it, so the value is only for code that inspects the task later.
        Tag = type;
    }


    @Override
    protected WebRequest getRequest() {
        String url = Constants.XSNetWorkBaseURL + "productBan";
        return new WebRequest(url, true);
    }

}
