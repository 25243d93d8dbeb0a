/*
 * Targets checkNickName and stores the tag by plain assignment to the inherited field, after the
 * super call.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

public class CheckNickNameTask extends WebRequestTask {
	public CheckNickNameTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,WebRequestCallbackInfc mCallbackInfc,int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr,mCallbackInfc);
		Tag=tag;
	}

	@Override
	protected WebRequest getRequest() {
		// Built the same way as the other two-argument tasks.
		String url = Constants.XSNetWorkBaseURL + "checkNickName";
		return new WebRequest(url, true);
	}
}
