/*
 * Points a WebRequestTask at the "getFundShares" endpoint, forwarding the context, dialog options,
 * loading text and callback, and storing no tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * @Description:GetFundSharesTask
 */
public class GetFundSharesTask extends WebRequestTask {

	public GetFundSharesTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	/* (non-Javadoc)
     * @see com.sollelia.webservice.WebRequestTask#getRequest()
     */
	@Override
	protected WebRequest getRequest() {
		// The endpoint name is concatenated straight onto the base URL; editing this literal
		// changes the endpoint that is called.
		String REQ_URL = Constants.XSNetWorkBaseURL + "getFundShares";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
