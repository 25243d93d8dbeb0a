/*
 * Request task for the pre-match agreement; it targets the same advanceContract endpoint as
 * PreMatchTask but stores no tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 预匹配协议
 *
 */
public class PreMatchAggrementTask extends WebRequestTask {

	/**
	 * Explicit serialization version id for this class.
	 */
	private static final long serialVersionUID = 3651457971314428548L;

	public PreMatchAggrementTask(Context context, boolean showDialog,
			boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
		super(context, showDialog, cancelable, msg, mCallback);
	}

	@Override
	protected WebRequest getRequest() {
		return new WebRequest(Constants.XSNetWorkBaseURL + "advanceContract", true);
	}

}
