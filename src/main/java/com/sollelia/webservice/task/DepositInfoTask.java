/*
 * Gives WebRequestTask a request aimed at the "cashInfo" endpoint, forwarding the dialog and
 * callback settings unchanged and setting no tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * @Description:DepositInfoTask
 */
public class DepositInfoTask extends WebRequestTask {

	/**
	 * Serialization version id; it must stay the same for serialized instances of this class to
	 * remain readable.
	 */
	private static final long serialVersionUID = -9171266155298022118L;

	public DepositInfoTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	/* (non-Javadoc)
     * @see com.sollelia.webservice.WebRequestTask#getRequest()
     */
	@Override
	protected WebRequest getRequest() {
		String REQ_URL = Constants.XSNetWorkBaseURL + "cashInfo";
		// Each call returns a newly built WebRequest rather than a cached one.
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
