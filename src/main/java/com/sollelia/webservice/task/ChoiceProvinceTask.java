/*
 * Holds a tag and produces no request; its constructor omits dialogLoadingStr and calls the
 * four-argument superclass constructor.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**
 * 选择省
 * 
 */
public class ChoiceProvinceTask extends WebRequestTask {
	public ChoiceProvinceTask(Context mContext, boolean showDialog,
			boolean cancelAble, WebRequestCallbackInfc mCallbackInfc, int tag) {
		super(mContext, showDialog, cancelAble, mCallbackInfc);
		setTag(tag);
	}

	@Override
	protected WebRequest getRequest() {
		// Null, as in the other Choice tasks.
		return null;
	}
}
