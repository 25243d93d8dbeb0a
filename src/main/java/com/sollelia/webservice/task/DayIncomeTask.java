/*
 * Points a WebRequestTask at the "dayincome" endpoint by joining that name to the shared base URL,
 * and stores a caller-supplied integer tag alongside the forwarded dialog and callback settings.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 日收益数据概览
 * @Description:DayIncomeTask
 */
public class DayIncomeTask extends WebRequestTask {

	public DayIncomeTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		// Written after the superclass constructor has run, since Java allows no statement before
		// super(...).
		Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		String REQ_URL = Constants.XSNetWorkBaseURL + "dayincome";
		// A new WebRequest is built on every call, so no request object is shared between calls.
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
