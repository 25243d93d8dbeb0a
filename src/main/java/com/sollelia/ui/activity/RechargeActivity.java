/*
 * Drives a recharge screen. On creation it asks the server for the default recharge card, and the
 * card chooser and recharge button get their click listeners only when that answer arrives. The
 * recharge button validates the amount and card, then asks the server for a pay type: a CASHIER
 * answer opens a cashier screen for a result, and anything else opens the pay-password entry. When
 * the cashier screen returns a status URL, the status is queried under the tag RechargePending;
 * failed queries are retried at one-second intervals while the retry counter stays at eight or
 * below, and a success opens the payment-reminder screen. Results from ChoosePayWay replace or
 * clear the selected card.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.UserBindCard;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.BackClickListener;
import unnamed.BankIconLoader;
import unnamed.HttpRequest;
import unnamed.RequestQueueSingleton;
import unnamed.InsuranceClickListener;
import unnamed.NetworkCallbacks;
import unnamed.StringUtils;
import unnamed.ToastUtil;

/**
 * 充值页面
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener, NetworkCallbacks.RequestCallback {

	private TextView tv_card_info, tv_limit, tv_insurance;
	private NetworkImageView niv_bank_icon;
	private EditText et_recharge_amount;
	private Button bt_recharge;
	private RelativeLayout rl_choose_card;
	/**
	 * Starts as an empty UserBindCard, is replaced by the parsed default card, and becomes null
	 * when the chooser returns without a card.
	 */
	private UserBindCard selectedCard;
	/**
	 * requestUrl holds the status URL returned by the cashier screen; an empty value stops status
	 * retries.
	 */
	private String rechargeAmount , requestUrl;
	/**
	 * Request codes that onActivityResult uses to tell the card chooser apart from the cashier
	 * screen.
	 */
	private final static int REQUESTCODE_CHOOSEPAYWAY = 0, REQESTCODE_YIBAOPAY = 1;
	/**
	 * Counts failed status queries; it is reset in onStart and whenever retries stop.
	 */
	private int retryTimes;// 充值重试次数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_recharge);
		setTitle("充值");
		setLeftButton(R.drawable.selector_title_back, null, new BackClickListener(this));
		
		selectedCard = new UserBindCard();
		// The request is sent before the views are looked up, and its answer attaches the click
		// listeners for the card row and the recharge button.
		HttpRequest.get(getApplicationContext(), this, ApiConfig.baseUrl + "my/recharge/default", "Tag_getDefaultRechargeCard");

		niv_bank_icon = (NetworkImageView) findViewById(R.id.niv_bank_icon);
		tv_card_info = (TextView) findViewById(R.id.tv_card_info);
		tv_limit = (TextView) findViewById(R.id.tv_limit);
		et_recharge_amount = (EditText) findViewById(R.id.et_recharge_amount);
		bt_recharge = (Button) findViewById(R.id.bt_recharge);
		rl_choose_card = (RelativeLayout) findViewById(R.id.rl_choose_card);
		tv_insurance = (TextView) findViewById(R.id.tv_insurance);
		tv_insurance.setText(SolleLiaApplication.sunShineDesp);
		tv_insurance.setOnClickListener(new InsuranceClickListener(RechargeActivity.this));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Each return to the screen starts the status-retry count from zero.
		retryTimes = 0;
	}

	private void setCardInfo() {
		if(selectedCard == null){
			// With no card, the icon and limit are hidden and the prompt text takes the card
			// label's place.
			niv_bank_icon.setVisibility(View.GONE);
			tv_limit.setVisibility(View.GONE);
			tv_card_info.setText("选择银行卡");
		}else{
			BankIconLoader.loadBankIcon(getApplicationContext(), selectedCard.getBankName(), null, niv_bank_icon);
			// Shows the bank name plus the last four digits; for example, 6222020012345678 gives
			// （尾号5678）. The number needs at least four characters for substring.
			if (!StringUtils.isEmpty(selectedCard.getCardNumber())) {
				tv_card_info.setText(selectedCard.getBankName() + "（尾号" + selectedCard.getCardNumber().substring(selectedCard.getCardNumber().length()-4) + "）");
			} else {
				tv_card_info.setText(selectedCard.getBankName());
			}
			tv_limit.setVisibility(View.VISIBLE);
			tv_limit.setText(selectedCard.getLimitdesc());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_choose_card:
			Intent intent = new Intent(getApplicationContext(), ChoosePayWay.class);
			// Passes null when no card is selected.
			intent.putExtra("selectedCardNumber", selectedCard != null ? selectedCard.getCardNumber() : null);
			intent.putExtra("is_not_from_pay", true);
			startActivityForResult(intent, REQUESTCODE_CHOOSEPAYWAY);
			break;
		case R.id.bt_recharge:
			rechargeAmount = et_recharge_amount.getText().toString().trim();
			if (StringUtils.isEmpty(rechargeAmount)) {
				ToastUtil.show(this, "请输入充值金额!");
				break;
			}
			// An amount such as ".5" is rejected; other input is sent as typed, after trimming.
			if(rechargeAmount.startsWith(".")){
				ToastUtil.show(this, "请输入正确的金额!");
				break;
			}
			if (selectedCard == null || StringUtils.isEmpty(selectedCard.getCardNumber())) {
				ToastUtil.show(this, "请选择银行卡!");
				break;
			}
			// The amount is sent twice, followed by the card number and bank id; the answer
			// arrives in requestSuccess under the tag rechargePayType.
			HttpRequest.post(RechargeActivity.this, RechargeActivity.this, ApiConfig.baseUrl + "my/recharge/payType",
					rechargeAmount, rechargeAmount, selectedCard.getCardNumber(), selectedCard.getBankId(),"rechargePayType");
			break;

		default:
			break;
		}
		
				
	}

	@Override
	public void requestSuccess(JSONObject json, String tag) {
		if("rechargePayType".equalsIgnoreCase(tag)) {
			try {
				// The cashier branch passes the server's url and payChannel, and waits for a
				// result under REQESTCODE_YIBAOPAY.
				if ("CASHIER".equalsIgnoreCase(json.getJSONObject("data").getString("payType"))) {// 易宝支付
					Intent intent2 = new Intent(this, YiBaoPayActivity.class);
					intent2.putExtra("url", json.getJSONObject("data").getString("url")); //易宝支付页面链接
					intent2.putExtra("rechargeAmount", rechargeAmount);
					intent2.putExtra("payChannel", json.getJSONObject("data").getString("payChannel"));
					startActivityForResult(intent2, REQESTCODE_YIBAOPAY);
				} else {
					// Any other pay type goes to password entry with the amount and the selected
					// card's number and bank id.
					Intent intent = new Intent(this, InputPayPasswordActivity.class);
					intent.putExtra("submitType", "recharge");
					intent.putExtra("orderAmount", rechargeAmount);
					intent.putExtra("bankCardAmount", rechargeAmount);
					intent.putExtra("cardNumber", selectedCard.getCardNumber());
					intent.putExtra("bankId", selectedCard.getBankId());
					startActivity(intent);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The tag checks are separate ifs, but the tags differ, so at most one branch runs per
		// response.
		if("RechargePending".equalsIgnoreCase(tag)) {
			Intent intent = new Intent(this, PaySuccessRemindActivity.class);
			intent.putExtra("type", 4);
			intent.putExtra("joinMoney", rechargeAmount);
			startActivity(intent);
		}
		// 解析默认充值银行卡
		if("Tag_getDefaultRechargeCard".equalsIgnoreCase(tag)) {
			// Listeners are attached here, so both controls respond only after the default-card
			// answer.
			rl_choose_card.setOnClickListener(RechargeActivity.this);
			bt_recharge.setOnClickListener(RechargeActivity.this);
			// If parsing yields null, setCardInfo shows the select-card prompt.
			selectedCard = SolleLiaApplication.from(getApplication()).parseObject(json, UserBindCard.class);
			setCardInfo();
		}
		
	}

	@Override
	public void requestException(int errorCode, JSONObject json, String tag) {
		if ("RechargePending".equalsIgnoreCase(tag)) {
			retryTimes++;
			// Trace: the first failure makes the count 1 and schedules a retry, and so on up to 8.
			// The ninth failure makes it 9 > 8, so the count resets and querying stops.
			if(retryTimes > 8 || StringUtils.isEmpty(requestUrl)){
				retryTimes = 0;
				return;
			}
			// The status query is queued again one second later, without blocking the screen.
			bt_recharge.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Uses the stored requestUrl, so each retry targets the URL the cashier screen
					// returned.
					NetworkCallbacks request = new NetworkCallbacks(1, RechargeActivity.this, RechargeActivity.this, requestUrl, "RechargePending", true, "正在获取充值状态...");
					RequestQueueSingleton.getInstance(RechargeActivity.this).add(request);
				}
			}, 1000);
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored and leave the current selection as it is.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case REQUESTCODE_CHOOSEPAYWAY:
				if(null != data) {// 重新选择了银行卡
					// The returned card is shown by bank name only, without the last four digits
					// that setCardInfo adds.
					selectedCard = (UserBindCard) data.getParcelableExtra("selectedCard");
					BankIconLoader.loadBankIcon(getApplicationContext(), selectedCard.getBankName(), null, niv_bank_icon);
					tv_card_info.setText(selectedCard.getBankName());
					tv_limit.setText(selectedCard.getLimitdesc());
					tv_limit.setVisibility(View.VISIBLE);
				} else {// 重新选择了支付方式
					// A result without data clears the card, so the recharge button will ask for
					// one.
					selectedCard = null;
					niv_bank_icon.setVisibility(View.GONE);
					tv_card_info.setText("选择银行卡");
					tv_limit.setText("");
					tv_limit.setVisibility(View.GONE);
				}
				break;
			case REQESTCODE_YIBAOPAY:
				// Cleared first, so a result without requestURL leaves retries disabled.
				requestUrl = "";
				if(null != data&&data.hasExtra("requestURL")) {// 已请求易宝确认充值状态接口
					requestUrl = data.getStringExtra("requestURL");
					NetworkCallbacks request = new NetworkCallbacks(1, RechargeActivity.this, RechargeActivity.this, data.getStringExtra("requestURL"), "RechargePending", true, "正在获取充值状态...");
					RequestQueueSingleton.getInstance(RechargeActivity.this).add(request);
				}
				break;
			default:
				break;
			}
		}
	}

}
