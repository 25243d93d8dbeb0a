/*
 * Request task that fetches the list of items still being processed from the processingList
 * endpoint, forwarding all construction settings to WebRequestTask.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * @Description 处理中列表接口
 */

public class ProcessingListTask extends WebRequestTask {
    public ProcessingListTask(Context context, boolean showDialog,
                              boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
        super(context, showDialog, cancelable, msg, mCallback);
    }

    @Override
    protected WebRequest getRequest() {
        // The endpoint name is appended directly, so any trailing slash has to come from the base
        // constant.
        String url = Constants.XSNetWorkBaseURL + "processingList";
        return new WebRequest(url, true);
    }
}
