/*
 * Supplies the request for the "getFund" endpoint to WebRequestTask, whose constructor receives
 * the dialog and callback settings, and records a caller-chosen integer tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * @Description:FundDetailTask
 */
public class FundDetailTask extends WebRequestTask {

	public FundDetailTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		// Must follow super(...), because Java permits no statement before the superclass
		// constructor call.
		Tag = tag;
	}

	/* (non-Javadoc)
     * @see com.sollelia.webservice.WebRequestTask#getRequest()
     */
	@Override
	protected WebRequest getRequest() {
		// The endpoint string is "getFund" rather than the class name, so both must be read when
		// tracing a call.
		String REQ_URL = Constants.XSNetWorkBaseURL + "getFund";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
