/*
 * Lets the user rebind their mobile number in two server steps. First it requests an SMS code for
 * the entered number. Then it submits the number, the code and the trade password, together with
 * the id number from the launching intent. initParam builds both request services, initWidget
 * wires the three inputs and two buttons, and updateContentView prefills the number and sets the
 * submit button's starting state. Each request installs its own handler just before it is sent;
 * the handlers dismiss the progress dialog, drive the SMS countdown through timerCallBack, and
 * store the outcome in SeltadexSdkResultData.
 */
package com.seltadex.sdk.v2.ui;

import android.graphics.Color;
import android.text.Editable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.seltadex.sdk.v2.R;
import com.seltadex.sdk.v2.SeltadexSdk;
import com.seltadex.sdk.v2.bean.SeltadexSdkError;
import com.seltadex.sdk.v2.data.SeltadexSdkResultData;
import com.seltadex.sdk.v2.data.service.openapi.ISeltadexSdkOpenApiDataServiceHandler;
import com.seltadex.sdk.v2.data.service.openapi.impl.SeltadexSdkChangeBindMobileDataService;
import com.seltadex.sdk.v2.data.service.openapi.impl.SeltadexSdkSendSMSDataService;
import com.seltadex.sdk.v2.impl.empty.SeltadexSdkTextWatcher;
import com.seltadex.sdk.v2.ui.util.DeviceUtil;
import com.seltadex.sdk.v2.ui.util.JsonUtil;
import com.seltadex.sdk.v2.ui.util.ObjectUtil;
import com.seltadex.sdk.v2.ui.util.SMSTimer;
import com.seltadex.sdk.v2.ui.util.StringUtil;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Screen for rebinding the account's mobile number. It needs the "id_number" extra, and it reports
 * its outcome through SeltadexSdkResultData keyed by this class.
 */
public class SeltadexSdkChangeMobileActivity extends SeltadexSdkActivity{
	private String idNumber;
	private SeltadexSdkChangeBindMobileDataService changeMobileService;

    EditText authCodeEditText;
    EditText mobileNumEditText;
    Button sendCodeButton;
    private EditText tradePassEditText;
    private Button submitButton;
    private SeltadexSdkSendSMSDataService sendSmsService;
    /**
     * Set once an SMS send succeeds on this instance; after that, focusing the code field no
     * longer sends an SMS on its own.
     */
    AtomicBoolean isSMSSended = new AtomicBoolean(false);
    /**
     * Maps the integer "Result" field of a change-binding response to the message shown to the
     * user; code 0 is the success case.
     */
    static class ChangeMobileResult{
    	private static final SparseArray<String> resultMessages = new SparseArray<String>();
    	static{
    		resultMessages.put(0, "修改手机绑定成功");
    		resultMessages.put(1, "验证码无效");
    		resultMessages.put(2, "验证码已过期");
    		resultMessages.put(3, "验证码已被使用");
    		resultMessages.put(4, "手机号已被其他用户绑定");
    		resultMessages.put(5, "交易密码错误");
    		resultMessages.put(6, "修改手机绑定失败，请稍候重试");
    		resultMessages.put(7, "该账户已绑定手机");
    		resultMessages.put(8, "修改手机绑定失败，请稍候重试");
    	}
    	/**
    	 * Codes without an entry, such as -1 or 9, yield null from the SparseArray.
    	 */
    	public static String valueOf(int errorCode){
    		return resultMessages.get(errorCode);
    	}
    }
	/**
	 * Attached to all three inputs, so every edit re-evaluates whether submitting is allowed.
	 */
	private SeltadexSdkTextWatcher textListener = new SeltadexSdkTextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			updateSubmitButton();
		}
	};
    /**
     * One minute in milliseconds: the gap that must pass after last_sendsms_time before focusing
     * the code field sends an SMS by itself.
     */
    private static final long EXPIRE_TIME = 60*1000;
    /**
     * Static, so the time of the last successful send is kept across separate openings of this
     * screen within the same process; 0 means no send yet.
     */
    static long last_sendsms_time = 0;
	/**
	 * Drives the send-code button from the countdown. While it runs, the button is disabled and
	 * shows the remaining seconds; at the end it is re-enabled with a resend label.
	 */
	SMSTimer.SMSTimerCallBack timerCallBack = new SMSTimer.SMSTimerCallBack() {
		@Override
		public void onUpdate(int remain) {
			if(sendCodeButton!=null){
				sendCodeButton.setText(String.format("%s秒后重发", remain));
			}
		}
		@Override
		public void onStart(int total) {
			if(sendCodeButton!=null){
				sendCodeButton.setText(String.format("%s秒后重发", total));
				sendCodeButton.setEnabled(false);
			}
		}
		@Override
		public void onFinish() {
			if(sendCodeButton!=null){
				sendCodeButton.setText("重新发送");
				sendCodeButton.setEnabled(true);
			}
		}
	};
	private ISeltadexSdkOpenApiDataServiceHandler sendSMSListener = new ISeltadexSdkOpenApiDataServiceHandler() {
		
		@Override
		public void onError(int statusCode, String response, String reasonPhrase) {
			dismissProgressDialog();
			SeltadexSdkError seltadexSdkError = JsonUtil.parse(response, SeltadexSdkError.class);
			if(seltadexSdkError!=null){
				String message = seltadexSdkError.message;
				// The server's error message may carry the seconds still to wait, so the first run
				// of one or two digits is taken as that number. For a message containing 45,
				// remain becomes 45 and the countdown restarts from 45 with no toast. A message
				// with no digits leaves remain at 0 and is shown as is.
				int remain = 0;
		    	Pattern p = Pattern.compile("[0-9]{1,2}");
		    	Matcher matcher = p.matcher(message);
		    	if(matcher.find()){
		    		String remainStr = matcher.group();
		    		try{
		    			remain = Integer.parseInt(remainStr);
		    		}catch(Exception e){
		    		}
		    	}
		    	if(remain>0){
		    		SMSTimer smsTimer = SMSTimer.getInstance(remain);
		    		smsTimer.setCallBack(timerCallBack);
		    		smsTimer.start();
		    	}else{
		    		showToast(message);
		    	}
			}else{
				// Used when the error body cannot be parsed into a SeltadexSdkError.
				showToast("获取验证码失败，请稍候重试");
			}
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, String response) {
			dismissProgressDialog();
    		showToast("验证码已发送");
    		// Feeds the one-minute gate in the code field's focus listener.
    		last_sendsms_time = System.currentTimeMillis();
    		isSMSSended.set(true);
    		if(authCodeEditText!=null){
    			authCodeEditText.requestFocus();
    			showSoftInputMethod(authCodeEditText);
    		}
    		// The number is locked once a code is sent, so the number submitted later is the one
    		// that received the code.
    		if(mobileNumEditText!=null){
    			mobileNumEditText.setEnabled(false);
    			mobileNumEditText.setTextColor(Color.GRAY);
    			mobileNumEditText.clearFocus();
    		}
    		// A fresh 60-second countdown keeps the send button disabled until a resend is
    		// allowed.
    		SMSTimer smsTimer = SMSTimer.getInstance(60);
    		smsTimer.setCallBack(timerCallBack);
    		smsTimer.start();
		}
	};
	private ISeltadexSdkOpenApiDataServiceHandler changeMobileListener = new ISeltadexSdkOpenApiDataServiceHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String response) {
			dismissProgressDialog();
			// The raw response is stored first. It stays the result only when Result is 0, because
			// each failure branch overwrites it with an error.
			SeltadexSdkResultData.set(SeltadexSdkChangeMobileActivity.class, response);
			// -1 marks a body that is not JSON or has no integer Result field.
			int errorCode = -1;
			try {
				JSONObject jsonObject = new JSONObject(response);
				errorCode = jsonObject.getInt("Result");
			} catch (Exception e) {
			}
			if(errorCode==-1){
				showToast("修改手机绑定失败，请稍候重试");
				SeltadexSdkResultData.set(SeltadexSdkChangeMobileActivity.class, SeltadexSdkError.SERVER_ERROR);
			}else if(errorCode==0){
				showToast("修改手机绑定成功");
				// Only a Result of 0 closes the screen; failures leave it open for another
				// attempt.
				finish();
			}else{
				// Codes 1 to 8 map to specific messages; for example, Result 5 selects the
				// wrong-trade-password message. The HTTP status code is stored alongside the
				// message.
				String message = ChangeMobileResult.valueOf(errorCode);
				SeltadexSdkResultData.set(SeltadexSdkChangeMobileActivity.class, new SeltadexSdkError(statusCode, message));
				showToast(message);
			}
		}
		@Override
		public void onError(int statusCode, String response,
				String reasonPhrase) {
			dismissProgressDialog();
			// A parsable error body supplies both the toast and the stored result. Otherwise the
			// status code and raw body are stored, with a generic toast.
			SeltadexSdkError seltadexSdkError = null;
			try {
				seltadexSdkError = JsonUtil.parse(response, SeltadexSdkError.class);
			} catch (Exception e) {
			}
			if(seltadexSdkError!=null){
				showToast(seltadexSdkError.message);
				SeltadexSdkResultData.set(SeltadexSdkChangeMobileActivity.class, seltadexSdkError);
			}else{
				showToast("修改手机绑定失败，请稍候重试");
				SeltadexSdkResultData.set(SeltadexSdkChangeMobileActivity.class, new SeltadexSdkError(statusCode, response));
			}
		}
	};

	@Override
	protected void initParam() {
		// The id number comes only from the launching intent and is sent unchanged with the change
		// request.
		idNumber = getIntent().getExtras().getString("id_number");
		// Without it, the screen records PARAM_ERROR with a detail naming the missing extra and
		// closes before either service is created.
		if(StringUtil.isEmpty(idNumber)){
			SeltadexSdkError seltadexSdkError = SeltadexSdkError.PARAM_ERROR;
			seltadexSdkError.detail = "ID_NUMBER is null";
			SeltadexSdkResultData.set(SeltadexSdkChangeMobileActivity.class, seltadexSdkError);
			finish();
		}else{
			sendSmsService = new SeltadexSdkSendSMSDataService(this, SeltadexSdk
					.getInstance().getSeltadexSdkData());
			changeMobileService = new SeltadexSdkChangeBindMobileDataService(this, SeltadexSdk.getInstance().getSeltadexSdkData());
			sendSmsService.setInterceptor(this);
			changeMobileService.setInterceptor(this);
		}
	}

	@Override
	protected void initWidget() {
		setContentView(R.layout.seltadex_activity_change_mobile);
        authCodeEditText = (EditText)findViewById(R.id.et_verify_code);
        tradePassEditText = (EditText)findViewById(R.id.et_trade_pass);
        mobileNumEditText = (EditText)findViewById(R.id.et_mobile_number);
        submitButton = (Button) findViewById(R.id.btn_submit);
        sendCodeButton = (Button)findViewById(R.id.btn_send_code);
        
        // If any view id is missing from the layout, the screen records RESID_ERROR and closes
        // instead of wiring listeners.
        if(ObjectUtil.containNull(new Object[]{authCodeEditText, tradePassEditText, mobileNumEditText, submitButton, sendCodeButton})){
        	SeltadexSdkResultData.set(SeltadexSdkChangeMobileActivity.class, SeltadexSdkError.RESID_ERROR);
        	finish();
        }else{
        	if(authCodeEditText!=null){
        		authCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        			@Override
        			public void onFocusChange(View v, boolean hasFocus) {
        				// An automatic send on focus needs three conditions: no successful send
        				// yet on this instance, the send button enabled (no countdown running),
        				// and more than 60000 ms since the last send on any instance. Example:
        				// with a send at time T, a reopened screen focused at T+30000 ms sends
        				// nothing.
        				if(hasFocus && !isSMSSended.get()){
        					if(sendCodeButton!=null){
            					if(sendCodeButton.isEnabled()){
            						if(System.currentTimeMillis()-last_sendsms_time>EXPIRE_TIME){
                						sendSMS();
            						}
            					}
        					}
        				}
        			}
        		});
        	}
        	if(sendCodeButton!=null){
	        	sendCodeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						sendSMS();
					}
				});
        	}
        	
        	if(submitButton!=null){
        		submitButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideSoftInputMethod(v);
						changeBindMobile();
					}
				});
        	}
        	if(mobileNumEditText!=null){
        		mobileNumEditText.addTextChangedListener(textListener);
        	}
        	if(authCodeEditText!=null){
        		authCodeEditText.addTextChangedListener(textListener);
        	}
        	if(tradePassEditText!=null){
        		tradePassEditText.addTextChangedListener(textListener);
        	}
        }
	}

	@Override
	protected void updateContentView() {
		if(mobileNumEditText!=null){
			// Prefills the number the device reports, if there is one, with the cursor placed at
			// its end.
			String mobile = DeviceUtil.getMobileNumber(this);
			if(StringUtil.isNotEmpty(mobile)){
				mobileNumEditText.setText(mobile);
				mobileNumEditText.setSelection(mobileNumEditText.length());
			}
			mobileNumEditText.requestFocus();
		}
		// Sets the submit button from the current field contents, so it starts disabled while any
		// field is empty.
		updateSubmitButton();
	}

	/**
	 * Enables submit only when the mobile number, code and trade password are all non-empty after
	 * trimming, and stops at the first empty field. The number's format is not checked here;
	 * changeBindMobile checks it.
	 */
	final void updateSubmitButton() {
		if(submitButton!=null){
			String mobileNumber = "";
			if(mobileNumEditText!=null){
				mobileNumber = mobileNumEditText.getText().toString().trim();
			}
			if(StringUtil.isEmpty(mobileNumber)){
				submitButton.setEnabled(false);
				return;
			}
			//check authcode
			String authCode = "";
			if(authCodeEditText!=null){
				authCode = authCodeEditText.getText().toString().trim();
			}
			if(StringUtil.isEmpty(authCode)){
				submitButton.setEnabled(false);
				return;
			}
			String tradePassword = "";
			if(tradePassEditText!=null){
				tradePassword = tradePassEditText.getText().toString().trim();
			}
			if(StringUtil.isEmpty(tradePassword)){
				submitButton.setEnabled(false);
				return;
			}
			submitButton.setEnabled(true);
		}
	}

	/**
	 * Checks that the number is present and passes StringUtil.isMobileNumber before requesting a
	 * code; invalid input refocuses the number field. The handler is attached on each call before
	 * the request, and both of its methods dismiss the progress dialog shown here.
	 */
	final void sendSMS() {
		if(mobileNumEditText!=null){
			String mobileNumber = mobileNumEditText.getText().toString().trim();
			if(StringUtil.isEmpty(mobileNumber)){
				showToast("请输入手机号码");
				mobileNumEditText.requestFocus();
			}else if(!StringUtil.isMobileNumber(mobileNumber)){
				showToast("请输入正确的手机号码");	
				mobileNumEditText.requestFocus();
			}else{
	            SeltadexSdkSendSMSDataService.Param param = new SeltadexSdkSendSMSDataService.Param();
	            param.mobile = mobileNumber;
	            sendSmsService.setDataServiceCallback(sendSMSListener);
	            sendSmsService.get(param);
	    		showProgessDialog(String.format("发送验证短信...", mobileNumber));
			}
		}
	}

	/**
	 * Repeats the checks in this order: number present, number format, code, password. It stops at
	 * the first failure with a toast, then sends all four values with the intent's id number.
	 */
	final void changeBindMobile() {
		if(mobileNumEditText!=null && authCodeEditText!=null && tradePassEditText!=null){
			String mobileNumber = mobileNumEditText.getText().toString().trim();
			if(StringUtil.isEmpty(mobileNumber)){
				showToast("请输入手机号码");
				mobileNumEditText.requestFocus();
				return;
			}else if(!StringUtil.isMobileNumber(mobileNumber)){
				showToast("请输入正确的手机号码");
				mobileNumEditText.requestFocus();
				return;
			}
			String authCode = authCodeEditText.getText().toString().trim();
			if(authCode==null || authCode.length()==0){
				showToast("请输入验证码");
				return;
			}
			String tradePassword = tradePassEditText.getText().toString().trim();
			if(tradePassword==null || tradePassword.length()==0){
				showToast("请输入交易密码");
				return;
			}
			SeltadexSdkChangeBindMobileDataService.Param param = new SeltadexSdkChangeBindMobileDataService.Param();
			param.IdentityNo = idNumber;
			param.TradePassword = tradePassword;
			param.Code = authCode;
			param.Mobile = mobileNumber;
			// The callback is set right before the request, so the response reaches
			// changeMobileListener.
			changeMobileService.setDataServiceCallback(changeMobileListener);
			changeMobileService.get(param);
    		showProgessDialog("正在修改手机绑定...");
		}
	}
	@Override
	protected void onCancelRequest() {
		super.onCancelRequest();
        if( sendSmsService != null){
        	sendSmsService.cancel();
        }
        if(changeMobileService!=null){
        	changeMobileService.cancel();
        }
	}
}
