/*
 * Screen where the user enters an SMS code to verify a bank card. Confirm sends the code only if
 * the field is not empty, and success closes the screen. A 60-second resend countdown survives
 * leaving the screen: a successful send stores START_TIME, onPause cancels the timer and stores
 * END_TIME, and onResume works out the seconds left from both values. If time remains, onResume
 * resumes the countdown; otherwise it requests a new SMS at once. Ticks run in
 * CodeValidateTimerTask, which is given the activity and so can reach its public remainTime, timer
 * and get_code fields.
 */
package com.sollelia.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.Timer;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.CodeValidateBackListener;
import unnamed.CodeValidateTextWatcher;
import unnamed.CodeValidateTimerTask;
import unnamed.EditTextUtil;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.ToastUtil;

public class CodeValidateActivity extends BaseActivity implements View.OnClickListener, NetworkCallbacks.RequestCallback{
	
	private EditText code;
	public Button get_code,confirm;
	/**
	 * Request tags; requestSuccess uses them to tell the SMS send apart from the code check.
	 */
	private final String GET_CODE = "0";
	private final String VALIDATE_BY_CODE = "1";
	/**
	 * Seconds left before another code can be requested; recalculated in each onResume.
	 */
	public int remainTime = 60;
	public Timer timer;

//	时间
	private final String END_TIME = "end_time";
	private final String START_TIME = "start_time";
//倒计时的sp
	private SharedPreferences sp;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("添加银行卡");
		setContentView(R.layout.code_validate_activity);
		initView();
	}
	
	private void initView(){
		code = (EditText) findViewById(R.id.code);
		get_code = (Button) findViewById(R.id.get_code);
		confirm = (Button) findViewById(R.id.confirm);
		get_code.setOnClickListener(this);
		confirm.setOnClickListener(this);
		code.addTextChangedListener(new CodeValidateTextWatcher(this));
		setLeftButton(R.drawable.selector_title_back, "",new CodeValidateBackListener(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.get_code){
			HttpRequest.requestSms(CodeValidateActivity.this, this, ApiConfig.baseUrl+"fund123/card/sendCardValidataSms", GET_CODE);
		}
		
		if(id == R.id.confirm){
			if(EditTextUtil.isEmpty(code)){
				ToastUtil.show(this, "请输入验证码！");
			}else{
				HttpRequest.requestVerify(this, this, ApiConfig.baseUrl+"fund123/card/verifyCodeBySms", code.getText().toString(), VALIDATE_BY_CODE);
			}
		}
		
	}

	@Override
	public void requestSuccess(JSONObject response, String mRequestTag) {
		if(mRequestTag.equals(GET_CODE))
		{
			ToastUtil.show(this, "验证码已发送！");
			// START_TIME records when the code was sent, so a resumed countdown measures from it.
			sp.edit().putLong(START_TIME, System.currentTimeMillis()).commit();
			startTimer();
		}else if(mRequestTag.equals(VALIDATE_BY_CODE)){
			ToastUtil.show(this, "验卡成功！");
			finish();
		}
	}

	@Override
	public void requestException(int error, JSONObject response, String mRequestTag) {

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(timer !=null){
			timer.cancel();
		}
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(END_TIME, System.currentTimeMillis());
		editor.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// sp is opened here, not in onCreate; requestSuccess and onPause use it, and both run only
		// after onResume.
		sp = getSharedPreferences("code_validate_cardconfig", MODE_PRIVATE);
		long start_time = sp.getLong(START_TIME,0);
		long end_time = sp.getLong(END_TIME,0);
		if(start_time ==0&&end_time ==0){
			remainTime = 60;
		}else{
			// This equals 60000 minus (now − start), truncated to seconds, e.g. a code sent, the
			// screen paused 20 s later and resumed 15 s after that gives (60000 − 15000 − 20000) /
			// 1000 = 25.
			remainTime= (int) ((60 * 1000 - (System.currentTimeMillis() - end_time) - (end_time - start_time))/1000);
		}
		// Only 1 to 59 seconds resumes the countdown; an expired count (0 or less) or a first open
		// (both times 0, so 60) falls through and sends a new SMS immediately.
		if(remainTime >0&&remainTime<60){
			get_code.setText(String.valueOf(remainTime)+"S后重新获取");
			startTimer();
		}else{
			remainTime = 60;
			get_code.setEnabled(true);
			get_code.setText("获取验证码");
			HttpRequest.requestSms(CodeValidateActivity.this, this, ApiConfig.baseUrl+"fund123/card/sendCardValidataSms", GET_CODE);
		}
	}

	/**
	 * Each call makes a new Timer whose task first runs at once and then every 1000 ms.
	 */
	private void startTimer() {
		timer = new Timer();
		timer.scheduleAtFixedRate(new CodeValidateTimerTask(this), 0, 1000);
	}
}
