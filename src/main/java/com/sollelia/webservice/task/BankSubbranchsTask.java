/*
 * Requests bank sub-branch data from getBankSubbranchs, forwarding constructor arguments to
 * WebRequestTask and saving the tag.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 银行支行信息接口
 *
 */
public class BankSubbranchsTask extends WebRequestTask {
	public BankSubbranchsTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		this.Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		// The get prefix belongs to the server path itself, not to a Java getter.
		String url = Constants.XSNetWorkBaseURL + "getBankSubbranchs";
		return new WebRequest(url, true);
	}
}
