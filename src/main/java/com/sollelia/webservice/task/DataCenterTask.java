/*
 * Supplies WebRequestTask with a request for the "dataCenter" endpoint, forwarding the context,
 * dialog options, loading text and callback unchanged and recording an integer tag chosen by the
 * caller.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * @Description:DataCenterTask
 */
public class DataCenterTask extends WebRequestTask {

	public DataCenterTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		// Set only after super(...), because Java requires the superclass constructor call to come
		// first; the value goes into the inherited Tag field.
		Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		// Plain concatenation with no separator added, so the endpoint name joins the base URL
		// exactly as written.
		String REQ_URL = Constants.XSNetWorkBaseURL + "dataCenter";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
