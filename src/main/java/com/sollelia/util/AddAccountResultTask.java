/*
 * Web task that requests the add-account result endpoint: the constructor passes the dialog and
 * callback settings to WebRequestTask and keeps the tag, and getRequest builds the URL from the
 * base address.
 */
package com.sollelia.util;

import android.content.Context;

import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

public class AddAccountResultTask extends WebRequestTask {

	public AddAccountResultTask(Context mContext, boolean showDialog, boolean cancelAble,
			String dialogLoadingStr,
			com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		// Stored in the inherited Tag field.
		Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		
		String url = Constants.XSNetWorkBaseURL + Constants.NetAddAccountResult;
		return new WebRequest(url, true);
	}

}
