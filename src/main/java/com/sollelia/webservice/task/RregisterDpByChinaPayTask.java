/*
 * Request task for a second reserved bank card registration endpoint, parallel to RegisterDpTask,
 * that also stores a caller-supplied tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 *ChinaPay预留银行卡
 *
 *
 */
public class RregisterDpByChinaPayTask extends WebRequestTask {

	public RregisterDpByChinaPayTask(Context context, boolean showDialog,
			boolean cancelable, String msg, WebRequestCallbackInfc mCallback,int tag) {
		super(context, showDialog, cancelable, msg, mCallback);
		// Stored exactly as RegisterDpTask does; only the endpoint name differs between the two.
		Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "registerDpByChinaPay";
		return new WebRequest(url, true);
	}


}
