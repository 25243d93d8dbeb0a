/*
 * Collects a real name and an ID card number, checks them locally, and submits them through
 * NetServiceManager.realNameAuthentic with this view as the callback. The request carries
 * realNameAuthTag, and onFinished and onException act only when that tag comes back. On success
 * the view sets the shared SolleLiaActivity.nameAuth_suc_need_refresh flag and then returns to the
 * previous view through UiManager, so code that reads the flag knows to reload.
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
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.util.StringUtil;

/**
 * 实名认证
 */
public class RealNameAuthView extends BaseView implements WebRequestCallbackInfc{

	private TextView mConfirm;	//确认
	private EditText 
	mName,		//姓名
	mId;		//身份证号

	/**
	 * This is the tag sent with the request and compared in the callbacks. Because it is static,
	 * every instance uses the same value, 0.
	 */
	private static int
	realNameAuthTag = 0; 		//实名认证标志值

	public RealNameAuthView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 26;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_realname_auth, null);

		mName = (EditText) findViewById(R.id.et_input_name);
		mId = (EditText) findViewById(R.id.et_input_id);
		mConfirm = (TextView) findViewById(R.id.tv_confirm);
	}

	@Override
	protected void setListener() {
		mName.setOnClickListener(this);
		mId.setOnClickListener(this);
		mConfirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the confirm button acts here. Clicks on the two input fields also reach this method
		// but fall through to default.
		switch (v.getId()) {
		case R.id.tv_confirm:
			confirmRealNameAuth();
			break;
		default:
			break;
		}
	}

	/** 确认实名认证 */
	private void confirmRealNameAuth() {
		String
		realName = mName.getText().toString().trim(),
		id = mId.getText().toString().trim();

		// The checks run in order and stop at the first failure, so an empty name is reported even
		// when the ID is also empty or malformed. The request goes out only when all three checks
		// pass.
		if (StringUtil.isEmpty(realName)) {
			Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isEmpty(id)) {
			Toast.makeText(context, "请输入身份证号", Toast.LENGTH_SHORT).show();
		} else if (!com.sollelia.util.StringUtil.isIDCard(id)) {
			Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
		} else {
			NetServiceManager.realNameAuthentic(context, true, false, "实名认证中，请稍后", this, id, realName, realNameAuthTag);
		}
	}


	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == realNameAuthTag) {
			Toast.makeText(context, "实名认证成功", Toast.LENGTH_SHORT).show();
			// The flag is set before navigating back, so any code that runs during goBack already
			// sees it as true.
			SolleLiaActivity.nameAuth_suc_need_refresh = true;
			UiManager.getUiManager().goBack(context);
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == realNameAuthTag) {
			// Error codes without a case here show no message at all.
			switch (e.code) {
			case 2: Toast.makeText(context, "参数异常", Toast.LENGTH_SHORT).show(); break;
			case 4: Toast.makeText(context, "已经通过认证，无需重复认证", Toast.LENGTH_SHORT).show(); break;
			case 8: Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show(); break;
			case 9: Toast.makeText(context, "系统出现异常，验证失败", Toast.LENGTH_SHORT).show(); break;
			}
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}
}
