/*
 * Phone verification screen: the user enters a mobile number, asks the server for a verification
 * code, then submits the number and the code. Both buttons route through handleEvent, which reads
 * the number and calls sendVeriCode or confirmPhoneAuth. Each of those validates its input, shows
 * a toast on bad input, and otherwise starts a request with this view as the callback. Replies
 * reach onFinished or onException and are told apart by the tag passed with the request. The code
 * reply's rcode is saved to the "code" preferences and read back when confirming, so a code must
 * be requested first for a stored rcode to be sent.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.EditTextWithDeleteButton;
import com.sollelia.sollelia.R;

public class MyXSTabPhoneAuthSubView extends AbsMineSubView implements WebRequestCallbackInfc {

	private static final long serialVersionUID = -2082675016849544963L;
	private EditText mPhone;
	private EditTextWithDeleteButton mVerify;
	private TextView mGetVerifyCode;
	private TextView mConfirm;

	private String phone;
	private String rcode;
	/**
	 * Written only in onFinished after a code reply; confirmPhoneAuth reads the preferences
	 * through its own local variable instead.
	 */
	private SharedPreferences sp;

	/**
	 * Request tags passed to NetServiceManager and handed back to the callbacks; the two values
	 * differ so onFinished and onException can tell which request answered.
	 */
	private static int getVeriCodeTag = 1;
	private static int confirmTag = 2;

	public MyXSTabPhoneAuthSubView(AbsTabViewController controller,
			TabSubViewEnum value) {

		super(controller, value);
	}

	@Override
	public String getTitle() {
		return "手机认证";
	}

	@Override
	public OnClickListener getLeftListener() {
		return new OnClickListener() {

			@Override
			public void onClick(View arg0) {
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
		currentLayoutView = currentInflater.inflate(
				R.layout.view_phone_auth, null);
		mPhone = (EditText) currentLayoutView.findViewById(R.id.et_input_phone);
		mVerify = (EditTextWithDeleteButton) currentLayoutView
				.findViewById(R.id.et_input_verify);
		mGetVerifyCode = (TextView) currentLayoutView
				.findViewById(R.id.tv_send_vericode);
		// Both buttons share handleEvent, which dispatches on the clicked view's id.
		mGetVerifyCode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				handleEvent(v);
			}
		});
		currentLayoutView.findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				handleEvent(v);
			}
		});
		super.initView();
	}

	public void handleEvent(View v) {
		// The number is read and trimmed on every click, so validation always sees the field's
		// current contents.
		phone = mPhone.getText().toString().trim();
		switch (v.getId()) {
		case R.id.tv_confirm:
			// This analytics event is counted on every confirm tap, before validation;
			// confirmPhoneAuth sends a second event only when the input passes.
			MobclickAgent.onEvent(ctx, "mobile_auth");
			confirmPhoneAuth(phone);
			break;
		case R.id.tv_send_vericode:
			sendVeriCode(phone);
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	/**
	 * 
	 * 提交手机认证
	 * 
	 * @param phone
	 */
	private void confirmPhoneAuth(String phone) {
		String veriCode = mVerify.getText().toString().trim();
		// The keyboard is hidden on every confirm tap, whether or not validation passes.
		ctx.im.hideSoftInputFromWindow(mPhone.getWindowToken(), 0);
		// Unlike sendVeriCode, there is no separate empty-number check here; any number rejected
		// by isPhoneNm gets the same message.
		if (!StringUtil.isPhoneNm(phone))
			MyUtil.showSpecToast(ctx, "请输入正确的手机号");
		else if (StringUtil.isEmpty(veriCode))
			MyUtil.showSpecToast(ctx, "请输入手机验证码");
		else {
			MobclickAgent.onEvent(ctx, "userAuthMobile");
			SharedPreferences sp = ctx.getSharedPreferences("code", Context.MODE_PRIVATE);
			// Reads the rcode saved by onFinished for the last successful code request; if none
			// was saved, the default empty string is sent.
			String rcode = sp.getString("rcode", "");
			NetServiceManager.phoneAuthentic(ctx, true, false, "正在提交信息...",
					this, phone, veriCode, rcode, confirmTag);
		}
	}

	/**
	 * 
	 * 发送手机验证码请求
	 * 
	 * @param phone
	 */
	private void sendVeriCode(String phone) {
		// Emptiness is checked before format, so the two cases show different messages.
		if (StringUtil.isEmpty(phone))
			MyUtil.showSpecToast(ctx, "请输入手机号码");
		else if (!StringUtil.isPhoneNm(phone))
			MyUtil.showSpecToast(ctx, "手机号码不正确");
		else
			NetServiceManager.sendPhoneAuthenticCode(ctx, false, false, null,
					this, phone, getVeriCodeTag);
	}

	@Override
	public void onPause() {

		super.onPause();
		ctx.im.hideSoftInputFromWindow(mVerify.getWindowToken(), 0);
	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// A code reply stores its rcode for the later confirm; a confirm reply shows success and
		// closes the screen through popView.
		if (tag == getVeriCodeTag) {
			MyUtil.showSpecToast(ctx, "验证码已发送，请注意查收");
			rcode = result.result.getString("rcode");
			sp = ctx.getSharedPreferences("code", Context.MODE_PRIVATE);
			// commit writes the value synchronously, and its boolean result is not checked.
			Editor editor = sp.edit();
			editor.putString("rcode", rcode);
			editor.commit();
		} else if (tag == confirmTag) {
			MyUtil.showSpecToast(ctx, "手机认证成功");
			currentController.popView();
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Each known server error code maps to its own toast for each request type; unlisted codes
		// show nothing.
		if (tag == confirmTag) {
			switch (e.code) {
			case 4:			
				MyUtil.showSpecToast(ctx, "此号码已经通过验证");
				break;
			case 5:
				MyUtil.showSpecToast(ctx, "无效的手机号码");
				break;
			case 6:
				MyUtil.showSpecToast(ctx, "验证超时");
				break;
			case 7:
				MyUtil.showSpecToast(ctx, "验证码不正确");
				break;
			case 8:
				MyUtil.showSpecToast(ctx, "手机已经绑定过了");
				break;
			default:
				break;
			}
		} else if (tag == getVeriCodeTag) {
			switch (e.code) {
			case 4:
				MyUtil.showSpecToast(ctx, "请不要重复发送");
				break;
			case 5:
				MyUtil.showSpecToast(ctx, "手机号码不正确");
				break;

			default:
				break;
			}
		}
	}
}
