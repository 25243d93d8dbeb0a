/*
 * Asks for the email address bound to an account and sends it through
 * NetServiceManager.findPwdStep2_byMail to start password recovery by mail. The hint text is built
 * in init from the "email" value of the bundle passed to the constructor. The result comes back
 * through onFinished and onException, which are matched by byEmailTag.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.util.StringUtil;

/**
 * 邮箱找回密码
 */
public class RetrievePwdByEmailView extends BaseView implements WebRequestCallbackInfc {

	private EditText 
	mEmail;			//输入邮箱	
	private TextView 
	mConfirm,		//确认
	mEmailNotice;	//邮箱提示
	/**
	 * This field is never assigned, so it holds the int default of 0 both for the request and for
	 * the checks in the callbacks.
	 */
	private int byEmailTag;	//通过邮箱找回密码

	public RetrievePwdByEmailView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 25;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_retrievepwd_byemail, null);

		mEmailNotice = (TextView) findViewById(R.id.tv_email_notice);
		mEmail = (EditText) findViewById(R.id.et_input_email);
		mConfirm = (TextView) findViewById(R.id.tv_confirm);

		// If the bundle has no email key, getString returns null, and the concatenation shows the
		// text null.
		mEmailNotice.setText("请输入您的绑定邮箱：" + bundle.getString("email"));
	}

	@Override
	protected void setListener() {
		mEmailNotice.setOnClickListener(this);
		mEmail.setOnClickListener(this);
		mConfirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the confirm button acts here. The hint and the input field are wired to this
		// listener but do nothing.
		switch (v.getId()) {
		case R.id.tv_confirm:
			confirmRetreive();
			break;
		default:
			break;
		}
	}

	/** 确认找回 */
	private void confirmRetreive() {
		String 
		mail = mEmail.getText().toString().trim();

		// The request is sent only for a non-empty, well-formed address. Otherwise a toast names
		// the first problem found.
		if (StringUtil.isEmpty(mail)) {
			Toast.makeText(context, "请输入邮箱号", Toast.LENGTH_SHORT).show();
		} else if (!com.sollelia.util.StringUtil.isEmail(mail)) {
			Toast.makeText(context, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
		} else {
			NetServiceManager.findPwdStep2_byMail(context, true, false, "", this, mail, byEmailTag);
		}
	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == byEmailTag) {
			Toast.makeText(context, "激活链接已经发送到您的邮箱，请登录邮箱激活账号", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == byEmailTag) {
			// Every error code on this request shows the same not-bound message.
			Toast.makeText(context, "这个邮箱还没有被绑定", Toast.LENGTH_SHORT).show();
		}
	}
}
