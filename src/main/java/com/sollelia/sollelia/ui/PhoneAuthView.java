/*
 * Runs a two-step phone check. sendVeriCode validates the number and requests a code, and
 * onFinished stores the returned rcode in the private "code" preferences. confirmPhoneAuth later
 * sends the phone, the typed code and that saved rcode back. Both requests use this object as
 * callback and are told apart by tags 1 and 2, which onFinished and onException branch on to show
 * toasts. A successful confirm sets a refresh flag on SolleLiaActivity and switches to
 * AUTHINFORMATIONVIEW with the same bundle.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.StringUtil;

@SuppressWarnings("deprecation")
public class PhoneAuthView extends BaseView implements WebRequestTask.WebRequestCallbackInfc {

	private TextView mGetVerifyCode, mConfirm;
	/**
	 * rcode is set from the send-code response and then saved; confirmPhoneAuth reads the saved
	 * value into its own local instead of this field.
	 */
	private String phone, rcode;
	private EditText mPhone, mVerify;
	/**
	 * Tags compared in onFinished and onException to tell the send-code reply (1) from the confirm
	 * reply (2).
	 */
	private static int getVeriCodeTag = 1;
	private static int confirmTag = 2;
	/**
	 * Created lazily, either when a code arrives or on the first confirm, whichever comes first.
	 */
	private SharedPreferences sp;

	public PhoneAuthView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 29;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_phone_auth, null);
		mPhone = (EditText) findViewById(R.id.et_input_phone);
		mVerify = (EditText) findViewById(R.id.et_input_verify);
		mGetVerifyCode = (TextView) findViewById(R.id.iv_send_verify_code);
		mConfirm = (TextView) findViewById(R.id.tv_confirm);
	}

	@Override
	protected void setListener() {
		// The two input fields also route clicks to onClick, but their ids fall to the default
		// branch and trigger nothing.
		mPhone.setOnClickListener(this);
		mVerify.setOnClickListener(this);
		mGetVerifyCode.setOnClickListener(this);
		mConfirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The phone field is re-read on every click, so a number edited after the code was sent is
		// the one that gets confirmed.
		phone = mPhone.getText().toString().trim();
		switch (v.getId()) {
		case R.id.iv_send_verify_code:
			sendVeriCode(phone);
			break;

		case R.id.tv_confirm:
			confirmPhoneAuth(phone);
			break;

		default:
			break;
		}
	}

	/**
	 * 验证手机验证码
	 */
	private void confirmPhoneAuth(String phone) {
		String veriCode = mVerify.getText().toString().trim();
		if (StringUtil.isEmpty(veriCode)) {
			Toast.makeText(context, "请输入手机验证码", Toast.LENGTH_SHORT).show();
		} else {
			MobclickAgent.onEvent(context, "userAuthMobile");
			// 未在本次发送验证码时，从已保存的偏好中读取rcode
			if (sp == null) {
				sp = context.getSharedPreferences("code", android.content.Context.MODE_PRIVATE);
			}
			// Falls back to an empty string when no send-code reply has been stored; the request
			// is still sent with that value.
			String rcode = sp.getString("rcode", "");
			NetServiceManager.phoneAuthentic(context, true, false, "", this, phone, veriCode, rcode, confirmTag);
		}
	}

	/**
	 * 发送手机验证码
	 */
	private void sendVeriCode(String phone) {
		if (StringUtil.isEmpty(phone)) {
			Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
		} else {

			// This StringUtil is the one in com.sollelia.util, not the imported one used for the
			// empty checks.
			if (com.sollelia.util.StringUtil.isPhoneNm(phone)) {
				NetServiceManager.sendPhoneAuthenticCode(context, false, false, "", this, phone, getVeriCodeTag);
			} else {
				Toast.makeText(context, "手机号码不正确", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == getVeriCodeTag) {
			Toast.makeText(context, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
			rcode = result.result.getString("rcode");
			sp = context.getSharedPreferences("code", android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("rcode", rcode);
			// commit writes synchronously, so the rcode is stored before any later confirm reads
			// it back.
			editor.commit();
		} else if (tag == confirmTag) {
			Toast.makeText(context, "手机认证成功", Toast.LENGTH_SHORT).show();
			SolleLiaActivity.phoneAuth_suc_need_refresh = true;//认证成功后标识个人中心需要重新请求数据
			UiManager.getUiManager().changeView(context, EnumTab.AUTHINFORMATIONVIEW, bundle);
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if (tag == confirmTag) {
			// Codes 4 to 8 each map to a specific toast; any other code is ignored without
			// feedback, as is every exception whose tag matches neither request.
			switch (e.code) {
			case 4:
				Toast.makeText(context, "此号码已经通过验证", Toast.LENGTH_SHORT).show();
				break;

			case 5:
				Toast.makeText(context, "无效的手机号码", Toast.LENGTH_SHORT).show();
				break;

			case 6:
				Toast.makeText(context, "验证超时", Toast.LENGTH_SHORT).show();
				break;

			case 7:
				Toast.makeText(context, "验证码不正确", Toast.LENGTH_SHORT).show();
				break;

			case 8:
				Toast.makeText(context, "手机已经绑定过了", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		} else if (tag == getVeriCodeTag) {
			switch (e.code) {
			case 4:
				Toast.makeText(context, "请不要重复发送", Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(context, "手机号码不正确", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}
}
