/*
 * Issues a request to the appendDo endpoint using the dialog and callback settings forwarded to
 * WebRequestTask.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

// 追加投资
public class AppendActionTask extends WebRequestTask {
	public AppendActionTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
	}

	@Override
	protected WebRequest getRequest() {
		// No parameters are attached here; the request carries only the URL and the true flag.
		String url = Constants.XSNetWorkBaseURL + "appendDo";
		return new WebRequest(url, true);
	}
}
