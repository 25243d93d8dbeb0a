/*
 * Supplies WebRequestTask with a request for the "getSignResult" endpoint and keeps a
 * caller-chosen integer tag alongside the forwarded settings.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 获取签约结果
 * @Description:GetSignResultTask
 */
public class GetSignResultTask extends WebRequestTask {

	public GetSignResultTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		// Set after super(...), as Java requires, into the inherited Tag field.
		Tag = tag;
	}

	/* (non-Javadoc)
     * @see com.sollelia.webservice.WebRequestTask#getRequest()
     */
	@Override
	protected WebRequest getRequest() {
		// Joined to the base URL with no separator, and rebuilt on every call.
		String REQ_URL = Constants.XSNetWorkBaseURL + "getSignResult";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
