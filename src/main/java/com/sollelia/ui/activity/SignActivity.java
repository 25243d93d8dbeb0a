/*
 * Handles the daily sign-in screen. onCreate requests the sign status, and a "signStatus" reply
 * stores the flags and counts and then runs init, which sets up the button and labels. Clicking
 * sends a sign-in request tagged "sign". A successful reply disables the button, refreshes the
 * counts, and shows either a coupon dialog or a success toast.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.DialogUtils;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.SignBackClickListener;
import unnamed.SignCouponDialogListener;
import unnamed.StringUtils;
import unnamed.ToastUtil;

public class SignActivity extends BaseActivity implements View.OnClickListener, NetworkCallbacks.RequestCallback {
	private Button sign_tv;
	private TextView link_sign_num, num;
	private boolean todaysign, todayreceive;
	private String continuoussignindays, baddays,couponvalue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign_main);
		setTitle("签到");
		setLeftButton(R.drawable.selector_title_back, "", new SignBackClickListener(this));
		HttpRequest.requestSignStatus(getApplicationContext(), this, ApiConfig.baseUrl + "daily/signstatus",
				"signStatus");
	}

	/**
	 * Runs only from the status reply, so the view fields used by the "sign" branch exist only
	 * after that reply has arrived.
	 */
	private void init() {
		link_sign_num = (TextView) findViewById(R.id.link_sign_num);
		num = (TextView) findViewById(R.id.num);
		sign_tv = (Button) findViewById(R.id.sign_tv);
		// todayreceive is checked first, so the button offers to collect the red packet even if
		// today is already signed; only then does todaysign disable it, and otherwise the button
		// is enabled for signing.
		if(todayreceive){
			sign_tv.setText("领取红包");
		}else if (todaysign) {
			sign_tv.setText("今日已签");
			sign_tv.setFocusable(true);
			sign_tv.setEnabled(false);
		}else {
			sign_tv.setText("今日签到");
			sign_tv.setFocusable(false);
			sign_tv.setEnabled(true);
		}
		sign_tv.setOnClickListener(this);
		link_sign_num.setText(continuoussignindays);
		num.setText(baddays);
	}

	@Override
	public void requestSuccess(JSONObject jsonobj, String tag) {
		if (tag.equals("signStatus")) {
			try {
				todaysign = jsonobj.getJSONObject("data").getBoolean("todaysign");
				todayreceive = jsonobj.getJSONObject("data").getBoolean("todayreceive");
				continuoussignindays = jsonobj.getJSONObject("data").getString("continuoussignindays");
				baddays = jsonobj.getJSONObject("data").getString("baddays");
				init();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if(tag.equals("sign")){
			// Starts as false so a reply without a readable status field falls through to the
			// failure toast.
			boolean status = false;
			try {
				status = jsonobj.getJSONObject("data").getBoolean("status");
			} catch (JSONException e1) {
				e1.printStackTrace();
			} 
			if (status) {
				try {
					 continuoussignindays = jsonobj.getJSONObject("data").getString("continuoussignindays");
						baddays = jsonobj.getJSONObject("data").getString("baddays");
						couponvalue = jsonobj.getJSONObject("data").getString("couponvalue");
						sign_tv.setText("今日已签");
						sign_tv.setFocusable(true);
						sign_tv.setEnabled(false);
						link_sign_num.setText(continuoussignindays);
						num.setText(baddays);
						// A missing or empty coupon value gets a plain success toast instead of
						// the coupon dialog.
						if(!StringUtils.isEmpty(couponvalue)){
							DialogUtils.showDialog(SignActivity.this, "恭喜!\n 您获得了一个" + couponvalue + "元红包", "稍后再说", "立即查看", new SignCouponDialogListener(SignActivity.this));
						}else {
							ToastUtil.show(this, "恭喜!签到成功!");
						}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else {
				ToastUtil.show(this, "签到失败!");
			}
		}
	}

	@Override
	public void requestException(int code, JSONObject jsonobj, String tag) {
	}

	

	@Override
	public void onClick(View v) {
		// Sends the request without checking which view was clicked; sign_tv is the only view
		// registered with this listener.
		HttpRequest.requestSign(getApplicationContext(), this, ApiConfig.baseUrl + "daily/signin",
				"sign");
		}

	
}
