/*
 * First step of pay-password recovery: the view fetches the account's phone number as soon as it
 * is built, lets the user request a verification code, and passes the entered code on to the
 * set-pay-password screen. The view is its own click listener and request callback, so both
 * buttons land in handleEvent and both replies land in onFinished, separated by tag. The code
 * reply's rcode is saved in the "code" preferences under "rcode_pay", a different key from the
 * "rcode" used by phone verification, so the two flows do not overwrite each other.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.sollelia.ui.absTabSubView.AbsMoreSubView;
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

public class MyXSTabRetreivePayPasswordSubView extends AbsMoreSubView implements
		WebRequestCallbackInfc, OnClickListener {

	private static final long serialVersionUID = -8986433893055876518L;

	private EditTextWithDeleteButton et_input_code;
	private TextView tv_send_vericode;
	private TextView tv_phone_num;
	/**
	 * Distinct values let onFinished tell the step-one reply, which carries the phone number, from
	 * the code-sending reply.
	 */
	private static int sendResetPayPwdTag = 1;
	private static int resetPayPwdStepOneTag = 0;
	private String rcode;

	public MyXSTabRetreivePayPasswordSubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(
				R.layout.view_retrieve_pay_password, null);
		et_input_code = (EditTextWithDeleteButton) currentLayoutView
				.findViewById(R.id.et_input_verify);
		tv_send_vericode = (TextView) currentLayoutView
				.findViewById(R.id.tv_send_vericode);
		tv_phone_num = (TextView) currentLayoutView
				.findViewById(com.seltadex.sdk.v2.R.id.tv_phone_num);
		tv_send_vericode.setOnClickListener(this);
		currentLayoutView.findViewById(R.id.tv_next).setOnClickListener(this);

		// 发送第一步状态，获取手机号
		NetServiceManager.resetPayPwdStepOne(ctx, false, false, null, this,
				resetPayPwdStepOneTag);
		super.initView();
	}

	@Override
	public String getTitle() {
		return "找回支付密码";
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
	public void onResume() {
		ctx.hideTabBar();
	}

	@Override
	public void onPause() {
		ctx.im.hideSoftInputFromWindow(et_input_code.getWindowToken(), 0);
		super.onPause();
	}

	public void handleEvent(View view) {
		switch (view.getId()) {
		case R.id.tv_send_vericode:
			// No phone number is passed with this request.
			NetServiceManager.sendResetPayPwd(ctx, false, false, null, this,
					sendResetPayPwdTag);
			break;
		case R.id.tv_next:
			String veriCode = et_input_code.getText().toString().trim();
			// Only emptiness is checked; no format or server check happens before moving on.
			if (StringUtil.isEmpty(veriCode)) {
				MyUtil.showSpecToast(ctx, "请输入手机验证码");
				break;
			}
			// The code is handed over through the controller's attributes under this key before
			// the next screen is pushed, so the key string must match the one the receiving view
			// reads.
			currentController.setAtribute(
					"fromRetreivePayPasswordtoSetPayPassword_mcode", veriCode);
			currentController
					.pushView(TabSubViewEnum.MORETABSETPAYPASSWORDSUBVIEW);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// The step-one reply fills in the number from its "mobile" field.
		if (tag == resetPayPwdStepOneTag) {
			tv_phone_num.setText(result.result.getString("mobile"));
		} else if (tag == sendResetPayPwdTag) {
			MyUtil.showSpecToast(ctx, "验证码已发送，请注意查收");
			rcode = result.result.getString("rcode");
			SharedPreferences sp;
			sp = ctx.getSharedPreferences("code", Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putString("rcode_pay", rcode);
			// commit writes synchronously, and its boolean result is not checked.
			editor.commit();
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
		// Only code-sending failures are toasted; a failed step-one request leaves the number text
		// unchanged with no message.
		if (tag == sendResetPayPwdTag) {
			switch (e.code) {
			case 4:
				MyUtil.showSpecToast(ctx, "验证码已发送，请勿重复获取");
				break;
			case 5:
				MyUtil.showSpecToast(ctx, "手机号码无效");
				break;
			case 9:
				MyUtil.showSpecToast(ctx, "系统异常");
				break;

			default:
				break;
			}
		}
	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onClick(View v) {
		handleEvent(v);
	}
}
