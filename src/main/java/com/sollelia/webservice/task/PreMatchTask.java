/*
 * Request task for pre-matching an expected product against the advanceContract endpoint, keeping
 * the caller's dpId on the task as its tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 *预期产品预匹配类
 *
 */
public class PreMatchTask extends WebRequestTask {

    public PreMatchTask(Context context, boolean showDialog,
                        boolean cancelable, String msg, WebRequestCallbackInfc mCallback, int dpId) {
        super(context, showDialog, cancelable, msg, mCallback);
        // Runs after super, as Java requires; getRequest never reads the tag, so it matters only
        // to code that reads it back from the task.
        setTag(dpId);
    }

    @Override
    protected WebRequest getRequest() {
        String url = Constants.XSNetWorkBaseURL + "advanceContract";
        return new WebRequest(url, true);
    }

}
