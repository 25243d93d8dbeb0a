/*
 * Request task that asks the sendAuthSms endpoint to send an SMS verification code once binding
 * has succeeded.
 */
package com.sollelia.webservice.task;

import android.content.Context;

import com.sollelia.util.Constants;
import com.sollelia.webservice.WebRequest;
import com.sollelia.webservice.WebRequestTask;

/**<p>
 * 绑定成功，发送短信验证码
 *
 */
public class SendAuthSmsTask extends WebRequestTask{

	public SendAuthSmsTask(Context context, boolean showDialog,
			boolean cancelable, String msg, WebRequestCallbackInfc mCallback) {
		super(context, showDialog, cancelable, msg, mCallback);
	}

	@Override
	protected WebRequest getRequest() {
		// No phone number or other parameter appears here; the task carries only the endpoint.
		String url = Constants.XSNetWorkBaseURL + "sendAuthSms";
		return new WebRequest(url, true);
	}

}
