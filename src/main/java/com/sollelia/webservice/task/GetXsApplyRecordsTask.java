/*
 * Aims a WebRequestTask at the "getXsApplyRecords" endpoint; construction forwards the dialog and
 * callback settings and stores no tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 获取散散宝申请记录
 */
public class GetXsApplyRecordsTask extends WebRequestTask {
	
	
	
	public GetXsApplyRecordsTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// Endpoint literal appended directly to the shared base URL.
		String REQ_URL = Constants.XSNetWorkBaseURL + "getXsApplyRecords";
		WebRequest w = new WebRequest(REQ_URL, true);

		return w;
	}

}
