/*
 * Uses the availBankCards path and keeps the caller's tag on the inherited Tag field.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 用户可用银行卡列表
 
 */
public class BankCardsTask extends WebRequestTask {
	public BankCardsTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc,int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		// Must follow super because Java allows no statement before the superclass constructor
		// call.
		this.Tag = tag;
	}

	@Override
	protected WebRequest getRequest() {
		String url = Constants.XSNetWorkBaseURL + "availBankCards";
		return new WebRequest(url, true);
	}
}
