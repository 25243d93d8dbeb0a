/*
 * Shows a fund the user already owns and gives access to redeeming it. onCreate takes the fund
 * code and name from the intent, titles the page, and requests the holding detail with a fixed
 * tag. The redeem button stays disabled until requestSuccess has parsed that reply and filled the
 * profit, asset and share fields. The click listener is given the fund code up front.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.BoughtFundDetail;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.FundDetailTBackListener;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.RedeemClickListener;

public class FundDetailTActivity extends BaseActivity implements NetworkCallbacks.RequestCallback {

	private TextView total_profits, current_assets_tv, current_portion_tv,
			no_pay_profits_tv, can_use_portion_tv, tv_redemption_info;
	/**
	 * Null until the holding reply is parsed.
	 */
	public BoughtFundDetail boughtFundDetail;
	private Button redeem_bt;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fund_detail_t);
		total_profits = (TextView) findViewById(R.id.total_profits);
		current_assets_tv = (TextView) findViewById(R.id.current_assets_tv);
		current_portion_tv = (TextView) findViewById(R.id.current_portion_tv);
		no_pay_profits_tv = (TextView) findViewById(R.id.no_pay_profits_tv);
		can_use_portion_tv = (TextView) findViewById(R.id.can_use_portion_tv);
		tv_redemption_info = (TextView) findViewById(R.id.tv_redemption_info);
		redeem_bt = (Button) findViewById(R.id.redeem_bt);

		Intent intent = getIntent();
		String fundCode = intent.getStringExtra("fundCode");
		title = intent.getStringExtra("fundName");
		setTitle(title);
		setLeftButton(R.drawable.selector_title_back, "",
				new FundDetailTBackListener(this));
		// The listener gets the fund code at creation, not from the later reply.
		redeem_bt.setOnClickListener(new RedeemClickListener(
				FundDetailTActivity.this, fundCode));
		// Disabled so redemption cannot start before the holding data has loaded.
		redeem_bt.setEnabled(false);

		// The tag string here must match the one compared in requestSuccess.
		HttpRequest.getBoughtFundDetail(FundDetailTActivity.this, FundDetailTActivity.this,
				ApiConfig.BASE_URL + "fund123/myFund/" + fundCode,
				"getBoughtFundOrderDetail");
	}

	@Override
	public void requestSuccess(JSONObject result, String tag) {
		// The match ignores case; the five text fields are filled from the parsed holding before
		// the button is enabled.
		if ("getBoughtFundOrderDetail".equalsIgnoreCase(tag)) {
			SolleLiaApplication app = SolleLiaApplication.from(getApplication());
			boughtFundDetail = app.parseObject(result,
					BoughtFundDetail.class);
			total_profits.setText(boughtFundDetail.getTotalIncome());
			current_assets_tv.setText(boughtFundDetail.getMarketValue());
			current_portion_tv.setText(boughtFundDetail.getCurrentRemainShare());
			no_pay_profits_tv.setText(boughtFundDetail.getUnpaidIncome());
			can_use_portion_tv.setText(boughtFundDetail.getUsableRemainShare());
			redeem_bt.setEnabled(true);
		}
	}

	@Override
	public void requestException(int exceptionCode, JSONObject result,
			String tag) {

	}

}
