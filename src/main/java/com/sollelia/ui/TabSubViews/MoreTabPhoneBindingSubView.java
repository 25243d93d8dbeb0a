/*
 * Binds a phone number to the account in two network steps: first asking the server to send a
 * verification code, then submitting the phone, the typed code and the rcode value returned by the
 * first step. handleEvent routes taps by view id to sendVeriCode or confirmPhoneAuth. Both
 * requests use this object as the callback, and onFinished and onException tell them apart by tag.
 * A successful send stores rcode in the "code" shared preferences, and confirmPhoneAuth reads it
 * back from there (an empty string if nothing is stored), so confirmation relies on an earlier
 * successful send. A successful confirmation pops this view.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MoreTabPhoneBindingSubView extends AbsMoreSubView implements WebRequestCallbackInfc {

	private static final long serialVersionUID = -2082675016849544963L;

	private TextView mConfirm;
	private EditText mPhone, mVerify;
	private TextView mGetVerifyCode;
	
	/**
	 * Tags are passed with each request and come back in the callbacks: getVeriCodeTag is 1 and
	 * confirmTag is 1 + 1 = 2.
	 */
	private static int getVeriCodeTag = 1;
	private static int confirmTag = getVeriCodeTag + 1;
	
	/**
	 * phone is re-read from the input on every tap; rcode holds the value from the most recent
	 * send-code response.
	 */
	private String phone, rcode;
	private SharedPreferences sp;
	
	
	public MoreTabPhoneBindingSubView(AbsTabViewController currentController,
			TabSubViewEnum mySubViewType) {
		super(currentController, mySubViewType);
	}
	
	
	@Override
	public String getTitle() {
		return "手机绑定";
	}

	@Override
	public OnClickListener getLeftListener() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				currentController.popView();
			}
		};
	}

	
	@Override
	public void loadView() {
		super.loadView();
	}
	
	
	@Override
	public void loadData() {
		super.loadData();
	}
	
	
	@Override
	public void initView() {
		// Inflates the binding layout and binds the inputs, so currentLayoutView is set before the
		// base initView runs.
		this.currentLayoutView = this.currentInflater.inflate(R.layout.view_phone_binding, null);
		
		this.mPhone = (EditText) currentLayoutView.findViewById(R.id.et_input_phone);
		this.mVerify = (EditText) currentLayoutView.findViewById(R.id.et_input_verify);
		this.mGetVerifyCode = (TextView) currentLayoutView.findViewById(R.id.tv_send_vericode);
		
		super.initView();
	}
	
	
	@Override
	public void handleEvent(View v) {
		// Both buttons use the same trimmed phone text, so surrounding spaces do not fail
		// validation.
		phone = mPhone.getText().toString().trim();
		
		switch(v.getId()) {
		case R.id.tv_send_vericode:
			sendVeriCode(phone);
			break;
		case R.id.tv_confirm:
			confirmPhoneAuth(phone);
			break;
		}
	}

	
	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	
	private void confirmPhoneAuth(String phone) {
		String veriCode = mVerify.getText().toString().trim();
		
		// The keyboard is hidden before validation, so it closes even when a toast rejects the
		// input.
		ctx.im.hideSoftInputFromWindow(mPhone.getWindowToken(), 0);
		
		// Phone format is checked first, then the code must be non-empty; a request is sent only
		// when both checks pass.
		if(!StringUtil.isPhoneNm(phone)) {
			Toast.makeText(ctx, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		} else if(StringUtil.isEmpty(veriCode)) {
			Toast.makeText(ctx, "请输入手机验证码", Toast.LENGTH_SHORT).show();
		} else {
			MobclickAgent.onEvent(ctx, "userAuthMobile");
			
			// code saved when the verification code was sent
			String rcode = ctx.getSharedPreferences("code", Context.MODE_PRIVATE).getString("rcode", "");
			// The typed code and the stored rcode are sent together with the phone, and the reply
			// returns under confirmTag.
			NetServiceManager.phoneAuthentic(ctx, true, false, null, this, phone, veriCode, rcode, confirmTag);
		}
	}
	
	
	private void sendVeriCode(String phone) {
		// Emptiness is checked before format so that a blank field gets its own message.
		if(StringUtil.isEmpty(phone)) {
			Toast.makeText(ctx, "请输入手机号码", Toast.LENGTH_SHORT).show();
		} else if(!StringUtil.isPhoneNm(phone)) {
			Toast.makeText(ctx, "手机号码不正确", Toast.LENGTH_SHORT).show();
		} else {
			NetServiceManager.sendPhoneAuthenticCode(ctx, false, false, null, this, phone, getVeriCodeTag);
		}
	}
	
	
	@Override
	public void onPreExecute(WebRequestTask wtk) {}


	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

		if(tag == getVeriCodeTag) {
			Toast.makeText(ctx, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
			// rcode comes from the response's result object; commit writes it synchronously, so
			// confirmPhoneAuth can read it on the next tap.
			rcode = result.result.getString("rcode");
			
			sp = ctx.getSharedPreferences("code", Context.MODE_PRIVATE);
			Editor ed = sp.edit();
			ed.putString("rcode", rcode);
			ed.commit();
			
			
		} else if(tag == confirmTag) {
			Toast.makeText(ctx, "手机认证成功", Toast.LENGTH_SHORT).show();
			// After a successful binding, control returns to the previous view.
			currentController.popView();
		}
	}


	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {}

	
	
	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {

		// Server error codes are mapped to messages separately for each tag, so code 4 means
		// "already verified" for confirmation but "do not resend" for sending. Codes not listed
		// show no toast.
		if(tag == confirmTag) {
			switch(e.code) {
			case 4:
				Toast.makeText(ctx, "此号码已经通过验证", Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(ctx, "无效的手机号码", Toast.LENGTH_SHORT).show();
				break;
			case 6:
				Toast.makeText(ctx, "验证超时", Toast.LENGTH_SHORT).show();
				break;
			case 7:
				Toast.makeText(ctx, "验证码不正确", Toast.LENGTH_SHORT).show();
				break;
			case 8:
				Toast.makeText(ctx, "手机已经绑定过了", Toast.LENGTH_SHORT).show();
				break;
			}
		} else if(tag == getVeriCodeTag) {
			switch(e.code) {
			case 4:
				Toast.makeText(ctx, "请不要重复发送", Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(ctx, "手机号码不正确", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

	
	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException ex, int tag) {}

}
