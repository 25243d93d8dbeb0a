/*
 * Request task that queries remittances from the remittanceQuery endpoint and stores a
 * caller-supplied int in the inherited Tag field.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 *汇款查询
 *
 *
 */
public class RemittanceQueryTask extends WebRequestTask {

    public RemittanceQueryTask(Context context, boolean showDialog,
                               boolean cancelable, String msg, WebRequestCallbackInfc mCallback,int tag) {
        super(context, showDialog, cancelable, msg, mCallback);
        // Same tag pattern as RegisterDpTask; no range is checked, so any int, including zero or a
        // negative value, is stored.
        Tag = tag;
    }

    @Override
    protected WebRequest getRequest() {
        String url = Constants.XSNetWorkBaseURL + "remittanceQuery";
        return new WebRequest(url, true);
    }
}
