/*
 * Runs the SMS-code branch of password recovery for an account whose bound number arrives in the
 * bundle under "phone". The user types that number and asks for a code. sendVeriCode checks the
 * number against the bundle value and sends the request with tag 1. onFinished stores the returned
 * rcode in the "code" SharedPreferences. On submit, accomplishRetrieve reads rcode back and sends
 * it with the bundle's "username", the phone, the code and the new password under tag 2. Both
 * results and errors come back through the callbacks below and are told apart by tag.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.StringUtil;

/**
 * 选择找回密码的方式之通过短信验证方式重置密码界面
 */
public class RetrievePwdByPhoneView extends BaseView implements WebRequestTask.WebRequestCallbackInfc{

	// View
	private TextView mPhoneNotice;//提示用户输入绑定的手机号码
	private EditText mPhone;		//手机号码
	private EditText mVerify;	//验证码
	private EditText mNewPassword;	//新密码
	private ImageView mPwdVisibility;	//密码显示设置
	private TextView mGetVerifyCode;	//获取验证码按钮
	private TextView mAccomplish;	//完成
	
	//是否可见，默认密码不可见
	private boolean isVisible;
	
	/**
	 * Bound number from the bundle. sendVeriCode compares only its first 3 and last 4 characters,
	 * so it must be non-null and at least 4 characters long for the substring calls to succeed.
	 */
	private String phoneStr;
	/**
	 * Trimmed contents of mPhone, refreshed at the start of every click.
	 */
	private String phone;
	
	/**
	 * webservice返回的rcode
	 * 发送验证码时返回的校验码，重置密码时需要一并提交
	 */
	private String rcode;
	/**
	 * 获取手机验证码的标示
	 */
	private static int getVeriCodeTag = 1;
	/**
	 * 根据手机找回密码的标示
	 */
	private static int byPhoneTag = 2;
	
	public RetrievePwdByPhoneView(Context context, Bundle bundle) {
		super(context, bundle);
	}


	@Override
	public int getId() {
		return 24;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_retrievepwd_byphone, null);
		
		mPhoneNotice = (TextView) findViewById(R.id.tv_phone_notice);
		mPhone = (EditText) findViewById(R.id.et_input_phone);
		mVerify = (EditText) findViewById(R.id.et_input_verify);
		mNewPassword = (EditText) findViewById(R.id.et_set_pwd);
		mPwdVisibility = (ImageView) findViewById(R.id.iv_visible);
		mGetVerifyCode = (TextView) findViewById(R.id.iv_send_verify_code);
		mAccomplish = (TextView) findViewById(R.id.tv_accomplish);
		
		//获取需要找回密码的手机号
		phoneStr = bundle.getString("phone");
		// If the bundle had no "phone" entry, string concatenation shows the word "null" here.
		mPhoneNotice.setText("请输入您的绑定手机号码："+phoneStr);
	}

	@Override
	protected void setListener() {
		mPhoneNotice.setOnClickListener(this);
		mPhone.setOnClickListener(this);
		mVerify.setOnClickListener(this);
		mNewPassword.setOnClickListener(this);
		mPwdVisibility.setOnClickListener(this);
		mGetVerifyCode.setOnClickListener(this);
		mAccomplish.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Read before the switch so that both the send-code branch and the finish branch get the
		// current trimmed input; for the visibility toggle the value goes unused.
		phone = mPhone.getText().toString().trim();
		switch(v.getId()) {
			case R.id.iv_visible:
				//点击密码是否可见
				setPasswordVisibility();
				break;
			case R.id.iv_send_verify_code:
				//发送验证码
				sendVeriCode(phone);
				break;
			case R.id.tv_accomplish:
				//完成
				accomplishRetrieve(phone);
				break;
		}
	}
	
	/**
	 * 完成通过手机找回密码
	 */
	private void accomplishRetrieve(String phone) {
		// Checks run in order: phone present, phone format, code present, password present. The
		// first failure shows a toast and no request is sent.
		if(StringUtil.isEmpty(phone)) {
			Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
		} else {
			if(!com.sollelia.util.StringUtil.isPhoneNm(phone)) {
				Toast.makeText(context, "手机号码不正确", Toast.LENGTH_SHORT).show();
			} else {
				String veriCode = mVerify.getText().toString().trim();
				if(StringUtil.isEmpty(veriCode)) {
					Toast.makeText(context, "请输入手机验证码", Toast.LENGTH_SHORT).show();
				} else {
					String newPassword = mNewPassword.getText().toString().trim();
					if(StringUtil.isEmpty(newPassword)) {
						Toast.makeText(context, "请输入新密码", Toast.LENGTH_SHORT).show();
					} else {
						//从SharedPreferences中读取所保存好的rcode值
						SharedPreferences sp = context.getSharedPreferences("code", Context.MODE_PRIVATE);
						// This local shadows the rcode field and reads the value that onFinished
						// saved. If no code was ever requested, it defaults to "".
						String rcode = sp.getString("rcode", "");
						
						// "username" was put into the bundle by RetrievePwdView; byPhoneTag routes
						// the reply to the tag-2 branches of onFinished and onException.
						NetServiceManager.findPwdStep2_byMobile(context, true, true, "", this, bundle.getString("username"),
								phone, veriCode, rcode, newPassword, byPhoneTag);
					}
				}
			}
		}
	}

	/**
	 * 发送手机验证码
	 */
	private void sendVeriCode(String phone) {
		if(StringUtil.isEmpty(phone)) {
			Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
		} else {
			// The typed number must pass isPhoneNm and must match the bundle number at both ends.
			// For example, with phoneStr "13800005678" the input must start with "138" and end
			// with "5678".
			if((com.sollelia.util.StringUtil.isPhoneNm(phone)) && (phone.startsWith(phoneStr.substring(0, 3))) && (phone.endsWith(phoneStr.substring(phoneStr.length() - 4)))) {
				NetServiceManager.sendFindPwdMobileCode(context, true, true, "正在发送验证码", this, phone, getVeriCodeTag);
			} else {
				Toast.makeText(context, "手机号码不正确", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 密码是否可见设置
	 */
	private void setPasswordVisibility() {
		// isVisible starts false as a boolean field, so the first tap reveals the password; each
		// tap flips the icon, input type and flag together.
		if(!isVisible) {
			//如果密码不可见,则设置成可见
			mPwdVisibility.setImageResource(R.drawable.bt_hide_pwd);
			// The visible-password variation is set together with TYPE_CLASS_TEXT, as hiding
			// also sets both.
			mNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			isVisible = true;
		} else {
			mPwdVisibility.setImageResource(R.drawable.bt_show_pwd);
			mNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			isVisible = false;
		}
	}
	
	@Override
	public void onPreExecute(WebRequestTask wtk) {}


	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if(tag == getVeriCodeTag) {
			//通过校验返回的字段，提示用户已发送验证码至你的手机
			Toast.makeText(context, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
			
			// The rcode returned with the sent code is kept in the field and also written to
			// preferences, which is where accomplishRetrieve reads it from.
			rcode = result.result.getString("rcode");
			
			//将rcode的值保存至SharedPreferences中
			SharedPreferences sp = context.getSharedPreferences("code", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("rcode", rcode);
			// commit() writes synchronously, so the value is stored before the user can submit;
			// its boolean result is not checked.
			editor.commit();
			
		} else if(tag == byPhoneTag) {
			Toast.makeText(context, "新密码已经成功设置", Toast.LENGTH_SHORT).show();
			alertLoginDialog(context, EnumTab.HOMEVIEW);
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if(tag == getVeriCodeTag) {
			// For the code request only error code 4 gets a message; any other code produces no
			// feedback.
			switch(e.code) {
				case 4:
					Toast.makeText(context, "请勿重复获取", Toast.LENGTH_SHORT).show();
					break;
			}
		} else if(tag == byPhoneTag) {
			// For the reset request, codes 5, 4 and 6 map to timeout, wrong phone and wrong code;
			// other codes are silent.
			switch(e.code) {
				case 5:
					Toast.makeText(context, "连接超时", Toast.LENGTH_SHORT).show();
					break;
				case 4:
					Toast.makeText(context, "手机号码不正确", Toast.LENGTH_SHORT).show();
					break;
				case 6:
					Toast.makeText(context, "验证码不正确", Toast.LENGTH_SHORT).show();
					break;
			}
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {}


	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}


	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
	}

}
