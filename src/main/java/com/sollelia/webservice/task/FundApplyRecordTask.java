/*
 * Produces the request for the "fundApplyRecord" endpoint and keeps an integer tag from the caller
 * next to the forwarded dialog and callback settings.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 申请详情
 * @Description:FundApplyRecordTask
 */
public class FundApplyRecordTask extends WebRequestTask {

	public FundApplyRecordTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		// Set after the superclass constructor, which Java runs first, into the inherited Tag
		// field.
		Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		// Endpoint name joined directly to the shared base URL.
		String REQ_URL = Constants.XSNetWorkBaseURL + "fundApplyRecord";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
