/*
 * Collects a purchase amount for a fund and submits it as a subscription request. The confirm
 * handler rejects empty, malformed or below-minimum input, stores the trimmed amount in moneyCount
 * and then starts the request with tag TAG. onFinished later reads that same moneyCount and the
 * server's record id, returns both to the caller with result code 100 and closes the screen.
 */
package com.sollelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

/**
 * 继续申购
 */
public class NewContinueBuyActivity extends XSBaseAct implements
		WebRequestTask.WebRequestCallbackInfc {

	TextView cancel, confirm;
	EditText inputPay;
	/**
	 * moneyCount is set only when confirm passes validation, just before the request, and is the
	 * value onFinished hands back; fundCode and minAmount come from the launching intent.
	 */
	String moneyCount, fundCode,minAmount;
	final int TAG = 0;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.n_activity_contoune_buy);
		cancel = (TextView) findViewById(R.id.tv_cancel);
		confirm = (TextView) findViewById(R.id.tv_confirm);
		inputPay = (EditText) findViewById(R.id.et_input_fund_money);
		// Both extras are read as strings; minAmount must parse as a number, because the confirm
		// handler calls Double.parseDouble on it.
		fundCode = (String) getIntent().getExtras().get("fund_code");
		minAmount = (String) getIntent().getExtras().get("minAmount");
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (StringUtil.isEmpty(inputPay.getText().toString())) {
					MyUtil.showSpecToast(NewContinueBuyActivity.this, "请输入金额");
				} else if (!StringUtil.isMoney(inputPay.getText().toString())) {
					MyUtil.showSpecToast(NewContinueBuyActivity.this,
							"请输入正确的金额");
				} else {
					moneyCount = inputPay.getText().toString().trim();
					// The amounts are compared as doubles, so an input of 50 against a minAmount
					// of 100 shows the minimum-amount toast and sends nothing, while an input of
					// 100 passes.
					if(Double.parseDouble(moneyCount) < Double.parseDouble(minAmount)){
						MyUtil.showSpecToast(NewContinueBuyActivity.this,
								 "您输入的金额小于最低申购金额" + minAmount + "元");
					}else{
						
						NetServiceManager.getSubscriptionApply(
						 NewContinueBuyActivity.this, true, false, "正在处理中....",
						 NewContinueBuyActivity.this, TAG, fundCode, moneyCount);
						
					}
				}
			}
		});
	}

	@Override
	protected void onPause() {

		super.onPause();
		im.hideSoftInputFromWindow(inputPay.getWindowToken(), 0);
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object obj, int tag) {

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == TAG) {
			Intent i = new Intent();
			i.putExtra("money_count", moneyCount);
			// The response key is read as recodeId and passed on under the extra name recordId.
			i.putExtra("recordId", result.result.getString("recodeId"));
			setResult(100, i);
			finish();
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException weExp, int tag) {

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException weExp, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

}
