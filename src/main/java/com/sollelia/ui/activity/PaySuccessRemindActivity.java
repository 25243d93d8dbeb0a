/*
 * Shows the completion screen for a plan purchase, fund purchase, redemption, withdrawal or
 * recharge, chosen by the int extra "type" matched against the TYPE_ constants. onCreate inflates
 * all five layouts, sets the matching one as content, fills its name and amount views from the
 * launch extras, then wires the complete button found in that layout. It also asks the server for
 * share-page text at start. requestSuccess replaces the default title, url and content, and
 * ShareHandler hands whatever values are current to ActivityHelper when it receives a message.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.socialize.controller.UMSocialService;
import com.sollelia.bean.PlanDetail;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.CompleteClickListener;
import unnamed.ShareClickListener;
import unnamed.ActivityHelper;
import unnamed.StringUtils;

public class PaySuccessRemindActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {
	private TextView joinProductValue;
	private TextView joinProductName;
	private TextView profits;
	private String name;
	private String joinMoney;
	private String profitMoney;
	private String interest;
	
	private PlanDetail plan_detail; 
	private Button complete_bt;
	private TextView tv_year_profit_rate;
	private UMSocialService mController;
	public ShareHandler mHandler = null;
	private ActivityHelper util;
	/**
	 * Defaults used for sharing until requestSuccess replaces them with server values.
	 */
	private String title = "快来与我一起使用云帆金服";
	private String content = "我正在使用云帆金服，有百万小伙伴与我一起，很安全，收益比银行理财产品高多了，以后理财就靠她。";
	private String url = "http://www.finance-app.example/pageapp/dream/dream.html";
	
	/**
	 * Values for the "type" extra; PayOrderFundActivity sends TYPE_FUND along with "name" and
	 * "joinMoney".
	 */
	public static final int TYPE_PLAN = 0;
	public static final int TYPE_FUND = 1;
	public static final int TYPE_REDEMPTION = 2;
	public static final int TYPE_WITHDRAW = 3;
	public static final int TYPE_RECHARGE = 4;
	public int type;

	private View planView;
	private View fundView;
	private View redeemView;
	private View withdrawView;
	private View rechargeView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setTitle("成功");
		setRightButton(R.string.share, "", new ShareClickListener(this));
		// The reply may arrive after the user taps share; ShareHandler reads the fields at message
		// time, so an early share uses the defaults.
		HttpRequest.requestSharePage(this.getApplicationContext(), this, ApiConfig.baseUrl + "getSharePage", "0");
		util = new ActivityHelper(this);
		mHandler = new ShareHandler();
		
		// The extras must be non-null and type must be one of the five constants, because
		// complete_bt is looked up in the content view set by one of the branches below.
		type = this.getIntent().getExtras().getInt("type");
		planView = this.getLayoutInflater().inflate(R.layout.plan_pay_sucess_remind, null);
		fundView = this.getLayoutInflater().inflate(R.layout.fund_pay_sucess_remind, null);
		redeemView = this.getLayoutInflater().inflate(R.layout.redeem_sucess_remind, null);
		withdrawView = this.getLayoutInflater().inflate(R.layout.withdraw_sucess_remind, null);
		rechargeView = this.getLayoutInflater().inflate(R.layout.recharge_sucess_remind, null);
		if(type == TYPE_PLAN){
			this.setContentView(planView);
			name = this.getIntent().getExtras().getString("name");
			joinMoney = this.getIntent().getExtras().getString("joinMoney");
			// Only the plan branch reads profitMoney and interest; the other types leave them
			// null.
			profitMoney = this.getIntent().getExtras().getString("profitMoney");
			interest = this.getIntent().getExtras().getString("interest");
			this.initPlan();
		}
		if(type == TYPE_FUND) {
			this.setContentView(fundView);
			name = this.getIntent().getExtras().getString("name");
			joinMoney = this.getIntent().getExtras().getString("joinMoney");
			this.initFund();
		}
		if(type == TYPE_RECHARGE){
			this.setContentView(rechargeView);
			joinMoney = this.getIntent().getExtras().getString("joinMoney");
			this.initRecharge();
		}
		if(type == TYPE_REDEMPTION){
			this.setContentView(redeemView);
			name = this.getIntent().getExtras().getString("name");
			joinMoney = this.getIntent().getExtras().getString("joinMoney");
			this.initRedeem();
		}
		if(type == TYPE_WITHDRAW){
			this.setContentView(withdrawView);
			name = this.getIntent().getExtras().getString("name");
			joinMoney = this.getIntent().getExtras().getString("joinMoney");
			this.initWithdraw();
		}
		
		
		complete_bt = (Button) this.findViewById(R.id.complete_bt);
		complete_bt.setOnClickListener(new CompleteClickListener(this));

	}
	
	private void initRecharge(){
		this.joinProductName = (TextView) this.findViewById(R.id.join_product_name);
		// Html.fromHtml renders the amount in red between label and unit; recharge alone passes it
		// through StringUtils.formatAmount with 2 decimals, while withdraw shows joinMoney as
		// received.
		String html = "<html><body>" + "充值金额" + "<font color=\"#fe3430\">"+ StringUtils.formatAmount(joinMoney, 2) + "</font>元" + "</body></html>";
		this.joinProductName.setText(Html.fromHtml(html));
	}

	private void initWithdraw(){
		this.joinProductName = (TextView) this.findViewById(R.id.join_product_name);
		String html = "<html><body>" + "本次提现金额" + "<font color=\"#fe3430\">"+ joinMoney + "</font>元" + "</body></html>";
		this.joinProductName.setText(Html.fromHtml(html));
	}
	
	private void initRedeem(){
		this.joinProductName = (TextView) this.findViewById(R.id.join_product_name);
		this.joinProductName.setText(name);
		// Redeem and fund put the amount in the end_time_assets_num view, where the plan screen
		// shows profitMoney instead.
		this.joinProductValue = (TextView) this.findViewById(R.id.end_time_assets_num);
		this.joinProductValue.setText(joinMoney);
	}

	private void initFund() {
		this.joinProductName = (TextView) this.findViewById(R.id.join_product_name);
		this.joinProductName.setText(name);
		this.joinProductValue = (TextView) this.findViewById(R.id.end_time_assets_num);
		this.joinProductValue.setText(joinMoney);
	}

	private void initPlan() {
		this.joinProductName = (TextView) this.findViewById(R.id.join_product_name);
		tv_year_profit_rate = (TextView)this.findViewById(R.id.tv_year_profit_rate);
		tv_year_profit_rate.setText(StringUtils.formatRate(interest));
		this.joinProductName.setText("加入" + name + "计划");
		String html = "<html><body>" + "加入" + name + "计划" + "<font color=\"#fe3430\">"+ joinMoney + "</font>元" + "</body></html>";
		this.joinProductName.setText(Html.fromHtml(html));
		this.profits = (TextView) this.findViewById(R.id.end_time_assets_num);
		this.profits.setText(profitMoney);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so this key never closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void requestSuccess(JSONObject resultJson, String tag) {
		try {
			JSONObject data = resultJson.getJSONObject("data");
			// getJSONObject throws on a missing key rather than returning null, so a reply without
			// "data" ends in the catch. Keys are read in order: if "url" is missing, title is
			// already replaced but url and content keep their defaults.
			if(data == null) return;
			title = data.getString("title");
			url = data.getString("url");
			content = data.getString("content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestException(int statusCode, JSONObject object, String tag) {
		
	}

	/**
	 * Every message, whatever its what value, shares the current title, content and url; the
	 * private constructor leaves creation to this activity, which makes one in onCreate.
	 */
	public class ShareHandler extends Handler {
		private ShareHandler() {}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			default: {
				util.share(content, title, url);
				util.showShareDialog();
			}
			}
			super.handleMessage(msg);
		}
	}
}
