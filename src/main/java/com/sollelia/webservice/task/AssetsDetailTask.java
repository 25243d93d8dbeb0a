/*
 * Requests asset details from a multi-segment path, my/assets/detail, and records the caller's tag
 * on the inherited field.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 资产详情
 *
 */
public class AssetsDetailTask extends WebRequestTask {
	public AssetsDetailTask(Context mContext, boolean showDialog,
			boolean cancelAble, String dialogLoadingStr,
			WebRequestCallbackInfc mCallbackInfc,int tag) {
		super(mContext, showDialog, cancelAble, dialogLoadingStr, mCallbackInfc);
		this.Tag=tag;
	}

	@Override
	protected WebRequest getRequest() {
		// Slashes inside the path are kept as written; only the join between base and path has no
		// separator.
		String url = Constants.XSNetWorkBaseURL + "my/assets/detail";
		return new WebRequest(url, true);
	}
}
