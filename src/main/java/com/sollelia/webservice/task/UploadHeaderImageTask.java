/*
 * Requests the "uploadPic" path. The constructor forwards its arguments to WebRequestTask.
 * getRequest uses the three-argument WebRequest form with both flags true, and it is the only task
 * here that passes true as the third flag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 上传图片
 * 
 */

public class UploadHeaderImageTask extends WebRequestTask {

	public UploadHeaderImageTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "uploadPic";
		return new WebRequest(url, true ,true);
	}

}
