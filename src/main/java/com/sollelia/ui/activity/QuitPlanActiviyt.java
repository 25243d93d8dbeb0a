/*
 * Loads the quit details for the order in the orderId extra, fills in the plan name and three
 * amounts, then enables the confirm button, whose listener holds this activity. requestSuccess
 * handles two tags in separate checks, both compared ignoring case: "getQuitOrderDetail" for the
 * details and "quitPlan" for the completed quit.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.QuitPlan;
import com.sollelia.bean.QuitPlanSuccess;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.QuitPlanBackListener;
import unnamed.ConfirmQuitListener;

/**
 * Shows the quit amounts for an order and sends the user back to My Sollelia once the quit
 * succeeds.
 */
public class QuitPlanActiviyt extends BaseActivity implements NetworkCallbacks.RequestCallback {

	/**
	 * Public, and null until the detail response arrives.
	 */
	public QuitPlan quitPlan;
	private TextView planName;
	private TextView canQuitMoney;
	private TextView quitCast;
	private TextView willGetMoney;
	private Button confirmQuitBt;
	private QuitPlanSuccess quitPlanSuccess;
	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quit_plan);
		setTitle("退出计划");
		setLeftButton(R.drawable.selector_title_back, "",
				new QuitPlanBackListener(this));
		init();
	}

	private void init() {
		planName = (TextView) findViewById(R.id.plan_name_tv);
		canQuitMoney = (TextView) findViewById(R.id.can_quit_money_tv);
		quitCast = (TextView) findViewById(R.id.quit_cast_tv);
		willGetMoney = (TextView) findViewById(R.id.will_get_money_tv);
		confirmQuitBt = (Button) findViewById(R.id.confirm_quit_bt);
		confirmQuitBt.setOnClickListener(new ConfirmQuitListener(this));
		orderId = getIntent().getStringExtra("orderId");
		// orderId is appended to the path as is, so a missing extra puts the text "null" in the
		// URL.
		HttpRequest.getQuitOrderDetail(QuitPlanActiviyt.this, this,
				ApiConfig.baseUrl + "show/quit/order/" + orderId,
				"getQuitOrderDetail");
	}

	@Override
	public void requestSuccess(JSONObject jsonObj, String typeTag) {
		if ("getQuitOrderDetail".equalsIgnoreCase(typeTag)) {
			SolleLiaApplication app = SolleLiaApplication.from(getApplication());
			// Parses the whole response object rather than a nested data field.
			quitPlan = app.parseObject(jsonObj, QuitPlan.class);
			planName.setText(quitPlan.getPlanName());
			canQuitMoney.setText(quitPlan.getTotalExitedAmt() + "元");
			quitCast.setText(quitPlan.getQuitCost() + "元");
			willGetMoney.setText(quitPlan.getExpectedAmt() + "元");
			// Enabled only once quitPlan is set.
			confirmQuitBt.setEnabled(true);
		}
		
		if ("quitPlan".equalsIgnoreCase(typeTag)) {
			// This screen is not finished here; it goes away only if it sits above an existing
			// MySolleliaActivity in the task.
			Intent intent = new Intent(this, MySolleliaActivity.class);
			// CLEAR_TOP removes the screens above an existing MySolleliaActivity instead of
			// stacking another one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		

	}

	/**
	 * Failures leave the button state and the shown amounts unchanged.
	 */
	@Override
	public void requestException(int resultCode, JSONObject jsonObject,
			String typeTag) {

	}

}
