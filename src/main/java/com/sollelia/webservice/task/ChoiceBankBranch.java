/*
 * Carries a tag through setTag yet defines no endpoint, since getRequest returns null instead of a
 * WebRequest.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 选择银行支行
 * 
 */
public class ChoiceBankBranch extends WebRequestTask {
	public ChoiceBankBranch(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		setTag(tag);
	}

	@Override
	protected WebRequest getRequest() {
		// No URL is built; what happens with the null result is decided in the base class.
		return null;
	}
}
