/*
 * Names the "cashApply" endpoint for the WebRequestTask superclass; the constructor only forwards
 * the context, dialog flags, loading text and callback, and getRequest creates a fresh WebRequest
 * each time.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 申请提现
 * @Description:DepositActionTask
 */
public class DepositActionTask extends WebRequestTask {

	/**
	 * Fixed version id that Java serialization checks if an instance is serialized; changing it
	 * makes data written under the old value unreadable.
	 */
	private static final long serialVersionUID = 6337947177358105413L;

	public DepositActionTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	/* (non-Javadoc)
     * @see com.sollelia.webservice.WebRequestTask#getRequest()
     */
	@Override
	protected WebRequest getRequest() {
		// The endpoint name is appended directly to the base URL, so a changed string here reaches
		// a different endpoint.
		String REQ_URL = Constants.XSNetWorkBaseURL + "cashApply";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
