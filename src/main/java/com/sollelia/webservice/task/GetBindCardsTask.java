/*
 * Targets the "getBindCards" endpoint and stores an integer tag supplied by the caller alongside
 * the forwarded dialog and callback settings.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 获取绑定的银行卡
 * @Description:GetBindCardsTask
 */
public class GetBindCardsTask extends WebRequestTask {

	/**
	 * @param mContext
	 * @param showDialog
	 * @param cancelAble
	 * @param dialogLoadingStr
	 * @param mCallbackInfc
	 * @param tag
	 */
	public GetBindCardsTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		// Written into the inherited Tag field once the superclass constructor has run, since Java
		// requires that call first.
		Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		// Appended to the base URL as is, and a new WebRequest is created on every call.
		String REQ_URL = Constants.XSNetWorkBaseURL + "getBindCards";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
