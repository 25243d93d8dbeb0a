/*
 * Builds the request for the "login" endpoint. Unlike most of the other tasks in this package, it
 * stores its tag through setTag rather than the Tag field, uses the three-argument WebRequest
 * constructor, and makes getRequest public, widening the protected access declared by the other
 * overrides.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 登录接口
 * @Description:LoginTask
 */
public class LoginTask extends WebRequestTask {

    /**
     * Serialization version id; Java checks it when reading a serialized instance, so changing it
     * makes data stored under the old value unreadable.
     */
    private static final long serialVersionUID = 4582315970374831507L;

    /**
     * LoginTask.
     * @param mContext
     * @param showDialog
     * @param cancelAble
     * @param dialogLoadingStr
     * @param mCallbackInfc
     * @param tag
     */
    public LoginTask(Context mContext, boolean showDialog, boolean cancelAble, String dialogLoadingStr,
            WebRequestCallbackInfc mCallbackInfc, int tag) {
        super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
        // Goes through the setter rather than assigning the inherited Tag field directly, and runs
        // after super(...), as Java requires.
        this.setTag(tag);
    }

    /* (non-Javadoc)
     * @see com.sollelia.webservice.WebRequestTask#getRequest()
     */
    @Override
    public WebRequest getRequest() {
        String REQ_URL = Constants.XSNetWorkBaseURL + "login";
        // Passes an extra false third argument, unlike the two-argument calls in the other tasks.
        WebRequest w = new WebRequest(REQ_URL, true, false);

        return w;
    }

}
