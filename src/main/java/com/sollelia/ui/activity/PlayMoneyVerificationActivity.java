/*
 * Verifies a bank card by a remitted amount. onResume reads the fund_bank_info and bank_card
 * extras and queries the remittance with the GET_MONEY tag, and the confirm case sends the typed
 * amount with the VALIDATE_MONEY tag. Only a VALIDATE_MONEY success is acted on: it shows a toast
 * and closes the screen.
 */
package com.sollelia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sollelia.bean.FundBank;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.VerificationBackListener;
import unnamed.MoneyTextWatcher;
import unnamed.ToastUtil;

public class PlayMoneyVerificationActivity extends BaseActivity implements View.OnClickListener,NetworkCallbacks.RequestCallback {
	public Button confirm;
	private FundBank fundBank;
	private String cardNum;
	/**
	 * Tags passed with each request and handed back to requestSuccess, which uses them to tell the
	 * two responses apart.
	 */
	private final String GET_MONEY = "1";
	private final  String VALIDATE_MONEY = "2";
	private EditText money_count;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("添加银行卡");
		setLeftButton(R.drawable.selector_title_back,"",new VerificationBackListener(this));
		setContentView(R.layout.pay_money_verification_activity);


		confirm = (Button) findViewById(R.id.confirm);
		money_count = (EditText) findViewById(R.id.money_count);
		money_count.addTextChangedListener(new MoneyTextWatcher(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on every resume, so the remittance query is sent again each time the screen returns
		// to the front; the fund_bank_info extra must be present for the calls below.
		fundBank = (FundBank) getIntent().getExtras().get("fund_bank_info");
		cardNum = getIntent().getStringExtra("bank_card");
		HttpRequest.queryRemittance(getApplicationContext(),this, ApiConfig.baseUrl + "fund123/card/remittanceQuery", fundBank.getBankSerial(), cardNum, fundBank.getCapitalMode(), GET_MONEY);

	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.confirm :
			// Sends the amount text as typed, together with the bank info and card number read in
			// onResume.
			HttpRequest.verifyBankcardByAmount(getApplicationContext(),this, ApiConfig.baseUrl + "fund123/card/verifyBankcardByAmount", fundBank.getCapitalMode(), fundBank.getBankSerial(), cardNum, money_count.getText().toString(), VALIDATE_MONEY);
			break;

		}
	}

	@Override
	public void requestSuccess(JSONObject jsonObj, String typeTag) {
		// GET_MONEY successes fall through with no effect.
		if (typeTag.equals(VALIDATE_MONEY)) {
			ToastUtil.show(PlayMoneyVerificationActivity.this,"验证成功！");
			finish();
		}
	}

	@Override
	public void requestException(int resultCode, JSONObject jsonObject,
			String typeTag) {
	}
	
	
}
