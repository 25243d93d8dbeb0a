/*
 * Request task that loads the home page product list together with the banner list in one
 * productBanList call, keeping no state of its own.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 描述：首页产品列表与banner列表
 *
 */
public class ProductAndBannerTask extends WebRequestTask {
    public ProductAndBannerTask(Context context, boolean showDialog,
                                boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
        super(context, showDialog, cancelable, msg, mCallback);
    }

    @Override
    protected WebRequest getRequest() {
        // Differs from ProductBanTask's productBan endpoint only by the List suffix; the two are
        // separate calls and are not interchangeable.
        String url = Constants.XSNetWorkBaseURL + "productBanList";
        return new WebRequest(url, true);
    }
}
