/*
 * Shows the user's masked name, ID number and phone. The user enters an email and an SMS code, and
 * Next passes the code and email, with is_open_account set to true, to InPutCardInfoActivity. The
 * personal data comes from a FundDetail "fund_info" extra, or else from separate string extras,
 * and is read again on every onResume. The code button uses a START_TIME/END_TIME countdown kept
 * in the "confrim_code" preferences. Unlike the card-validation screen, onResume never sends an
 * SMS on its own, and a failed send resets the button so the user can retry.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.bean.FundDetail;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.EditTextWithDeleteButtonNoBG;
import com.sollelia.sollelia.R;

import java.util.Timer;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.ConfirmationBackListener;
import unnamed.ConfirmationTextWatcher;
import unnamed.ConfirmationTimerTask;
import unnamed.EditTextUtil;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.StringUtils;
import unnamed.ToastUtil;

/**
 * 确认信息
 */
public class ConfirmationInformationActivity extends BaseActivity implements View.OnClickListener, NetworkCallbacks.RequestCallback{
	private TextView real_name,persion_id,phone_num ;
	private EditTextWithDeleteButtonNoBG et_email;
	public Button get_code;
	public Button next;
	private EditText code;

	/**
	 * Name of the preferences file that holds this screen's countdown times.
	 */
	private final String CONFRIM_CODE = "confrim_code";
	private final String END_TIME = "end_time";
	private final String START_TIME = "start_time";
	private final String GET_CODE = "0";
	/**
	 * Static, so one value is shared by every instance of this activity in the process.
	 */
	public static int remainTime = 60;
	public Timer timer;
//倒计时的sp
	private SharedPreferences sp;
	private String realname; //真实姓名
	private String idCard;	//对应的身份证号
	private String email;	//对应的email
	private String mobile;	//对应的注册手机号码
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("确认信息");
		setLeftButton(R.drawable.selector_title_back, "",new ConfirmationBackListener(this));
		setContentView(R.layout.confirmation_information_activity);
		initView();
	}
	
	private void initView(){
		real_name = (TextView) findViewById(R.id.real_name);
		persion_id = (TextView) findViewById(R.id.persion_id);
		phone_num = (TextView) findViewById(R.id.phone_num);
		et_email = (EditTextWithDeleteButtonNoBG) findViewById(R.id.email);
		get_code = (Button) findViewById(R.id.get_code);
		next = (Button) findViewById(R.id.next);
		code = (EditText) findViewById(R.id.code);
		get_code.setOnClickListener(this);
		next.setOnClickListener(this);

		// Opened in initView, so sp is ready before onResume and onPause read or write the times.
		sp = getSharedPreferences(CONFRIM_CODE, MODE_PRIVATE);
		code.addTextChangedListener(new ConfirmationTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.get_code){
			HttpRequest.requestRegSms(this, this, ApiConfig.baseUrl+"fund123/account/sendRegSms", GET_CODE);
			
		}
		if(id == R.id.next){
			// Checks run in order: email empty, email format by StringUtils.isEmail, then code
			// empty; the first failure shows a toast and nothing is sent.
			if(EditTextUtil.isEmpty(et_email)){
				ToastUtil.show(this, "请输入邮箱！");
			}else if(!StringUtils.isEmail(et_email.getText().toString())){
				ToastUtil.show(this, "请输入正确的邮箱！");
			}else if(EditTextUtil.isEmpty(code)){
				ToastUtil.show(this, "请输入验证码");
			}else{
				Intent intent = new Intent(this,InPutCardInfoActivity.class);
				intent.putExtra("sms_code", code.getText().toString());
				intent.putExtra("email", et_email.getText().toString());
				intent.putExtra("is_open_account", true);
				startActivity(intent);
				MobclickAgent.onEvent(this, "V2_fund_open_account_next");
			}
		}
	}
	
	//开始计时 
	private void startTimer() {
		timer = new Timer();
		timer.scheduleAtFixedRate(new ConfirmationTimerTask(this), 0, 1000);
	}
     
	//保存值 
	@Override
	public void onPause() {
		super.onPause();
		if(timer != null){
			timer.cancel();
		}
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(END_TIME, System.currentTimeMillis());
		editor.commit();
	}

    //重新获取
	@Override
	public void onResume() {
		super.onResume();
		// fund_info is preferred; the individual extras are used only when it is absent.
		FundDetail frd =(FundDetail) getIntent().getSerializableExtra("fund_info");
		if(frd !=null){
			realname = frd.getRealname();
			idCard = frd.getIdCard();
			email = frd.getEmaill();
			mobile = frd.getMobile();
		}else{
			realname = getIntent().getStringExtra("realname");
			idCard = getIntent().getStringExtra("idCard");
			email = getIntent().getStringExtra("email");
			mobile = getIntent().getStringExtra("mobile");
		}
		
		// Every character after the first is replaced, and String.replace replaces all
		// occurrences, e.g. "张小明" gives "张**". A first character that appears again later is
		// starred too. Reading the extras again on each resume keeps the mask from being applied
		// twice.
		char[]chars = realname.toCharArray(); //姓名隐藏中间
		for(int i=0;i<chars.length;i++ ){
			   if(i > 0){
				   realname =realname.replace(chars[i], '*');
			   }
		}
		
		real_name.setText(realname);
		// Keeps the first and last three characters with ten stars between, e.g.
		// "110101199001011234" gives "110**********234"; an empty ID gives "".
		idCard = TextUtils.isEmpty(idCard)?"":idCard.subSequence(0, 3)+"**********"+idCard.substring(idCard.length()-3,idCard.length());
		persion_id.setText(idCard);
		// Keeps the first three and last four digits, e.g. "13812345678" gives "138****5678".
		String maskedMobile = TextUtils.isEmpty(mobile)?"":mobile.subSequence(0, 3)+"****"+mobile.substring(mobile.length()-4,mobile.length());
		phone_num.setText(maskedMobile);
		
		// The email is filled only while the field is empty, so a resume does not overwrite what
		// the user typed.
		if(!TextUtils.isEmpty(email) && EditTextUtil.isEmpty(et_email)){ //电子邮箱
			et_email.setText(email);
		}
		
		long start_time = sp.getLong(START_TIME,0);
		long end_time = sp.getLong(END_TIME,0);
		if(start_time ==0&&end_time ==0){
			remainTime = 60;
		}else{
			// Same as 60000 minus (now − start), e.g. sent, paused 10 s later and resumed 5 s
			// after that leaves 45 s.
			remainTime= (int) ((60 * 1000 - (System.currentTimeMillis() - end_time) - (end_time - start_time))/1000);
		}
		// Outside 1 to 59 the button is just reset; no SMS is requested until the user taps it.
		if(remainTime >0&&remainTime<60){
			get_code.setText(String.valueOf(remainTime)+"S后重新获取");
			startTimer();
		}else{
			remainTime = 60;
			get_code.setEnabled(true);
			get_code.setText("获取验证码");
		}
	}

	@Override
	public void requestSuccess(JSONObject response, String mRequestTag) {
		// The send time is saved before the timer starts, so a later onResume can measure from it.
		if(mRequestTag.equals(GET_CODE)){ 
			SharedPreferences.Editor editor = sp.edit();
			editor.putLong(START_TIME, System.currentTimeMillis());
			editor.commit();
			startTimer();
			ToastUtil.show(this, "验证码已发送！");
		}
	}

	@Override
	public void requestException(int error, JSONObject response, String mRequestTag) {
		// A failed send stops any countdown and restores the button so the code can be requested
		// again.
		if(mRequestTag.equals(GET_CODE)){
			if(timer !=null){
				timer.cancel();
			}
			remainTime = 60;
			get_code.setText("获取验证码");
			get_code.setEnabled(true);
		}
	}
}
