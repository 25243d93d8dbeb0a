/*
 * Drives a daily shake-for-reward screen. onCreate only asks the server for the shake status, and
 * a reply tagged "shakeStatus" stores the counts and share details and then runs init, which
 * builds the sensor, sound, animation and views. onSensor starts a ShakeSensorThread only when no
 * shake is in flight, chances remain and no reward dialog is open. isShake is cleared by a
 * "shakeInfo" reply or by any request exception. A "shakeInfo" reply updates the count and opens
 * the reward dialog, and isShowDialog stays set until onPromptCancel or onStop clears it.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.controller.UMSocialService;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.DialogUtils;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.SensorHelper;
import unnamed.ShakeBackClickListener;
import unnamed.ShakeAnimationListener;
import unnamed.ShakeRewardDialogListener;
import unnamed.ShakeSensorThread;
import unnamed.SoundPlayer;
import unnamed.ToastUtil;
import unnamed.ActivityHelper;

public class ShakeActivity extends BaseActivity implements View.OnClickListener,NetworkCallbacks.RequestCallback,DialogUtils.DialogListener,SensorHelper.SensorListener{
	private SensorManager sensorManager = null;
	private Vibrator vibrator = null;
	public ImageView shakeIcon;
	private boolean isShake = false;
	public SoundPlayer beepManager;
	/**
	 * shakenumber starts as "0", so parseInt gives 0 and onSensor ignores shakes until the status
	 * reply replaces it; the other two stay null until a reply sets them.
	 */
	private String shakenumber = "0",rewardnumbe,amount;
	private LinearLayout shake_content_top_layout;
	private TextView shake_instruction_tv;
	private TextView reward_tv,reminder_shake_num;
	private  TextView tv1 ,tv2;
	private View loading_layout;
	public Animation shake;
	private SensorHelper sensorGet;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shake_main);
		setTitle("摇一摇");
		setLeftButton(R.drawable.selector_title_back, "", new ShakeBackClickListener(this));
		HttpRequest.requestShakeStatus(getApplicationContext(), this, ApiConfig.baseUrl+"daily/shakestatus", "shakeStatus");
	}
	
	/**
	 * Must run only after the status reply, because both the view setup and the branch below read
	 * shakenumber; every view field stays null until this has run.
	 */
	private void init(){
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		beepManager = new SoundPlayer(ShakeActivity.this);
		beepManager.load();
		sensorGet =  new SensorHelper(this, ShakeActivity.this);
		// The sensor is started here, stopped in onPause and onDestroy, and started again in
		// onResume.
		sensorGet.start();
		util = new ActivityHelper(ShakeActivity.this);
		shake=AnimationUtils.loadAnimation(this, R.anim.anim);
		shake.setAnimationListener(new ShakeAnimationListener(ShakeActivity.this));
		shake_content_top_layout =  (LinearLayout) findViewById(R.id.shake_content_top_layout);
		shakeIcon = (ImageView) findViewById(R.id.shake_icon);
		 reward_tv = (TextView) findViewById(R.id.reward_tv);
		 tv1 = (TextView) findViewById(R.id.tv1);
		 tv2 = (TextView) findViewById(R.id.tv2);
		 shake_instruction_tv =  (TextView) findViewById(R.id.shake_instruction_tv);
		 shake_instruction_tv.setOnClickListener(this);
		 reward_tv.setOnClickListener(this);
		 // For example "3" shows the instruction block and the lit icon and hides the invite text,
		 // while "0" hides the block and shows the no-chance icon plus the invite link; a
		 // non-numeric string would throw NumberFormatException here.
		 if(Integer.parseInt(shakenumber)>0){
			 shake_content_top_layout.setVisibility(View.VISIBLE);
			 shakeIcon.setBackgroundResource(R.drawable.shake_icon_light);
			 reward_tv.setVisibility(View.GONE);
			 tv1.setText("请将你的手机向左倾斜,再摇向右侧");
			 tv2.setText("这个动作或许会改变很多事情......");
			}else {
				shake_content_top_layout.setVisibility(View.GONE);
				shakeIcon.setBackgroundResource(R.drawable.shake_no_chance_icon);
				reward_tv.setVisibility(View.VISIBLE);
				tv1.setText("什么?摇一摇机会已用完？");
				tv2.setText("别急,邀请好友注册有更多摇钱机会!");
			}
		 loading_layout = findViewById(R.id.loading_layout);
		 loading_layout.setVisibility(View.GONE);
		 reminder_shake_num =  (TextView) findViewById(R.id.reminder_shake_num);
		 reminder_shake_num.setText(shakenumber);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The null check is needed because sensorGet is created only in init, so a resume before
		// the status reply arrives has no sensor to start.
		if(sensorGet!=null){
			sensorGet.start();
		}
	}	
	
	@Override
	protected void onPause() {
		super.onPause();
		if(sensorGet!=null){
			sensorGet.stop();
		}
	}	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(sensorGet!=null){
			sensorGet.stop();
		}
	}

	@Override
	public void requestSuccess(JSONObject jsonobj, String tag) {
		if(tag.equals("shakeStatus")){
			try {
				// If "data" or any of these keys is missing, the JSONException skips init, so the
				// screen keeps no sensor and unbound views; fields already read before the failing
				// key keep their new values.
				shakenumber=jsonobj.getJSONObject("data").getString("shakenumber");
				rewardnumbe=jsonobj.getJSONObject("data").getString("rewardnumbe");
				recommend = jsonobj.getJSONObject("data").getBoolean("recommend");
				title=jsonobj.getJSONObject("data").getString("title");
				content =jsonobj.getJSONObject("data").getString("content");
				url=jsonobj.getJSONObject("data").getString("recommendurl");
				init();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Clearing isShake first lets the next sensor event start a new shake once the dialog is
		// dismissed; this branch also relies on init having run, since it writes to views set
		// there.
		if(tag.equals("shakeInfo")){
			isShake = false;
			 try {
				 shakenumber=jsonobj.getJSONObject("data").getString("shakenumber");
				 rewardnumbe=jsonobj.getJSONObject("data").getString("rewardnumbe");
				 amount=jsonobj.getJSONObject("data").getString("amount");
				reminder_shake_num.setText(shakenumber);
				 if(Integer.parseInt(shakenumber)>0){
					 shake_content_top_layout.setVisibility(View.VISIBLE);
					 shakeIcon.setBackgroundResource(R.drawable.shake_icon_light);
					 reward_tv.setVisibility(View.GONE);
					}else {
						shake_content_top_layout.setVisibility(View.GONE);
						shakeIcon.setBackgroundResource(R.drawable.shake_no_chance_icon);
						reward_tv.setVisibility(View.VISIBLE);
					}
				 // The amount returned by the server is placed inside a red font tag in this HTML
				 // text passed to the dialog.
				 String content  = "<html><body>或许你从未看过一颗流星,但此刻你要到<font color=\"#FF0000\">"+amount+"</font>元现金,你可以选择以下方式表达你的喜悦之情.</body></html>";
				 // Set before the dialog is shown so that onSensor refuses new shakes while the
				 // result is on screen.
				 isShowDialog = true;
				 DialogUtils.showDialog(this, content, "去提现啊",
							"再摇一摇", new ShakeRewardDialogListener(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void requestException(int code, JSONObject jsonobj, String tag) {
		// Resetting the flag on any failure keeps a failed request from blocking all later shakes.
		isShake = false;
	}
	
	private ActivityHelper util;
	private UMSocialService mController;
	private boolean recommend;
	private String title;
	private String url;
	private String content;
	public boolean isShowDialog = false;
	
	@Override
	public void onPromptCancel() {
		// Clears the dialog flag before leaving so shakes are accepted again when this screen
		// returns.
		isShowDialog = false;
		startActivity(new Intent(ShakeActivity.this,MySolleliaActivity.class));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shake_instruction_tv:
			Intent intent = new Intent(ShakeActivity.this,ShakeInstructionsActivity.class);
			// These extra keys must match the ones ShakeInstructionsActivity reads back in its
			// onCreate.
			intent.putExtra("num", rewardnumbe);
			intent.putExtra("title", title);
			intent.putExtra("content", content);
			intent.putExtra("url", url);
			intent.putExtra("recommend", recommend);
			startActivity(intent);
			break;
		case R.id.reward_tv:
			// recommend comes from the status reply and defaults to false, so before that reply
			// the invite link only shows the purchase-first toast.
			if(recommend){
				mController= util.setShareContent(content, title, url);
				util.openShare();
			}else {
				ToastUtil.show(ShakeActivity.this, "请购买理财产品后再邀请好友");
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onStop() {
		// Clearing the flag when the screen is no longer visible stops a dialog left open on exit
		// from blocking shakes after the user comes back.
		isShowDialog = false;
		super.onStop();
	}

	@Override
	public void onSensor() {
		// only start a new shake while chances remain and no result dialog is open
		if (!isShake && Integer.parseInt(shakenumber) > 0 && !isShowDialog) {
			// Set before the thread starts so that sensor events arriving while this shake is
			// handled are ignored.
			isShake = true;
			new ShakeSensorThread(ShakeActivity.this).start();
		}
	}
}
