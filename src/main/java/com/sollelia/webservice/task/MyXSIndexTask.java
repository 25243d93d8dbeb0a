/*
 * Points a WebRequestTask at the "myAssetIndex" endpoint, forwarding the context, dialog options,
 * loading text and callback and setting no tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * @Description:MyXSIndexTask
 */
public class MyXSIndexTask extends WebRequestTask {

	public MyXSIndexTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	/* (non-Javadoc)
     * @see com.sollelia.webservice.WebRequestTask#getRequest()
     */
	@Override
	protected WebRequest getRequest() {
		// Only this literal separates this request from the "myAsset" one, so take care not to
		// swap the two names.
		String REQ_URL = Constants.XSNetWorkBaseURL + "myAssetIndex";
		WebRequest w = new WebRequest(REQ_URL,true);
		
		return w;
	}

}
