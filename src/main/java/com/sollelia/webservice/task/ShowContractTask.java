/*
 * Requests the "showContract" path. The constructor forwards the dialog and callback settings,
 * then stores its Tag parameter in the inherited field of the same name. getRequest returns a
 * WebRequest with the flag true.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 下单页显示pdf合同
 * 
 */

public class ShowContractTask extends WebRequestTask{

	public ShowContractTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc,int Tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		this.Tag = Tag;
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "showContract";
		return new WebRequest(url, true);
	}

}
