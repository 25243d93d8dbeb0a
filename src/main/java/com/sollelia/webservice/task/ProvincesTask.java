/*
 * Request task that fetches the province list from getProvinces and records the caller's dpId as
 * the task's Tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 获取省
 *
 */
public class ProvincesTask extends WebRequestTask {
    public ProvincesTask(Context context, boolean showDialog,
                         boolean cancelable, String msg, WebRequestCallbackInfc mCallback,int dpId) {
        super(context, showDialog, cancelable, msg, mCallback);
        // The dpId is kept only as a tag; the request built below takes no parameter from it.
        Tag = dpId;
    }

    @Override
    protected WebRequest getRequest() {
        String url = Constants.XSNetWorkBaseURL + "getProvinces";
        return new WebRequest(url, true);
    }
}
