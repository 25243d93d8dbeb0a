/*
 * Adds a bank card. onResume loads the usable banks, and SearchActivity lets the user pick one.
 * The chosen bank id and the card number go to the bind-card endpoint, whose reply is turned into
 * an XML request for the payment SDK's Initialize activity. When the screen resumes with a result
 * containing "0000", it polls the bind status by merchantOrderId. On SUCCESS, or once the retries
 * run out, it returns to PayOrderActivity unless the intent sets "is_not_from_pay", then finishes.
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
import com.hxcr.chinapay.activity.Initialize;
import com.hxcr.chinapay.util.CPGlobaInfo;
import com.hxcr.chinapay.util.Utils;
import com.seltadex.sdk.v2.ui.util.StringUtil;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.BankCardUM;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.AddCardBackClickListener;
import unnamed.AddCardInsuranceClickListener;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.BankIconLoader;
import unnamed.ReceiverRegistrar;
import unnamed.ToastUtil;

public class AddCardForXS extends BaseActivity implements View.OnClickListener,
		NetworkCallbacks.RequestCallback {

	/**
	 * Request code for the bank picker, matched in onActivityResult.
	 */
	private static final int SELECTCARD = 0;
	private Button bt_next;
	private EditText et_card_number;
	private List<BankCardUM> banks;
	private RelativeLayout rl_choose_bank;
	private BankCardUM selectedCard;
	private TextView tv_limit;
	private NetworkImageView niv_bank_icon;
	private TextView tv_card_info;
	/**
	 * Counts WAITTING replies in one polling round; reset to 0 whenever a successful pay result
	 * starts a new round.
	 */
	private int retryTimes;
	/**
	 * Taken from the bind-card reply and reused in every status URL, so it must be set before the
	 * payment flow returns.
	 */
	private String merchantOrderId;
	private TextView tv_insurance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_add_card);
		setTitle("添加银行卡");
		setLeftButton(R.drawable.selector_title_back, null,
				new AddCardBackClickListener(this));
		niv_bank_icon = (NetworkImageView) findViewById(R.id.niv_bank_icon);
		tv_card_info = (TextView) findViewById(R.id.tv_card_info);
		tv_limit = (TextView) findViewById(R.id.tv_limit);
		et_card_number = (EditText) findViewById(R.id.et_card_number);
		bt_next = (Button) findViewById(R.id.bt_next);
		rl_choose_bank = (RelativeLayout) findViewById(R.id.rl_choose_bank);
		tv_insurance = (TextView) findViewById(R.id.tv_insurance);
		tv_insurance.setText(SolleLiaApplication.sunShineDesp);
		tv_insurance.setOnClickListener(new AddCardInsuranceClickListener(this));
		// The bank row gets its listener only in requestSuccess, after the bank list parses, so
		// banks is never null when passed to the picker.
		bt_next.setOnClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		// A non-empty result containing "0000" starts polling; a non-empty result without it does
		// nothing; a null or empty result reloads the bank list.
		if (Utils.getPayResult() != null && !Utils.getPayResult().equals("")) {
			if (Utils.getPayResult().contains("0000")) {
				retryTimes = 0;
				HttpRequest.queryBindStatus(
						getApplicationContext(),
						this,
						ApiConfig.baseUrl + "chinapay/isBindStatus/"
								+ merchantOrderId,
						"checkBindStatus");

			}

		} else {
			HttpRequest.queryBanks(
					this,
					this,
					ApiConfig.baseUrl + "bankcard/usableBanks",
					"getBanks");
		}

		CPGlobaInfo.init();

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.rl_choose_bank:
			Intent i = new Intent(getApplicationContext(), SearchActivity.class);
			// The cast requires the parsed list to be an ArrayList, as putParcelableArrayListExtra
			// demands.
			i.putParcelableArrayListExtra(
					SolleLiaApplication.dataSetClassName,
					(ArrayList<BankCardUM>) banks);
			i.putExtra(SolleLiaApplication.adapterTypeKey, 1);
			startActivityForResult(i, SELECTCARD);
			break;
		case R.id.bt_next:
			// The bank choice is checked before the card number; the number is trimmed both for
			// the emptiness check and for the request.
			if (selectedCard != null) {
				if (StringUtil.isEmpty(et_card_number.getText().toString()
						.trim())) {
					ToastUtil.showToast(getApplicationContext(), "请输入银行卡号");
					break;
				}

				HttpRequest.bindCard(this, this,
						ApiConfig.baseUrl + "chinapay/bindCard",
						selectedCard.getId(), et_card_number.getText()
								.toString().trim(),
						"getBindCardInfo");

			} else {
				ToastUtil.showToast(getApplicationContext(), "请选择银行");
			}

			break;
		default:
			break;
		}

	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A cancelled picker returns early, so the current selection and display stay as they
		// were.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case SELECTCARD:
			// With a result but no data, the bank display and selectedCard are cleared.
			if (data != null) {
				selectedCard = data
						.getParcelableExtra("selectedItem");
				BankIconLoader.loadBankIcon(getApplicationContext(),
						selectedCard.getBankName(), selectedCard.getPicture(),
						niv_bank_icon);
				tv_card_info.setText(selectedCard.getBankName());
				tv_limit.setText(selectedCard.getLimitPrompt());
				tv_limit.setVisibility(View.VISIBLE);
			} else {
				selectedCard = null;
				niv_bank_icon.setVisibility(View.GONE);
				tv_card_info.setText("请选择银行卡");
				tv_limit.setText("");
				tv_limit.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void requestSuccess(JSONObject result, String actionName) {
		if ("getBanks".equalsIgnoreCase(actionName)) {

			SolleLiaApplication xiangshangapplication = SolleLiaApplication.from(getApplication());
			try {
				// The "data" string is parsed as an array of BankCardUM; on JSONException the row
				// listener is never set, so the bank row does nothing when tapped.
				banks = xiangshangapplication.parseList(
						result.getString("data"),
						BankCardUM[].class);

				rl_choose_bank.setOnClickListener(this);

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		if ("getBindCardInfo".equalsIgnoreCase(actionName)) {
			String str = "";
			try {
				merchantOrderId = result
						.getJSONObject("data").getString(
								"merchantOrderId");
				// Every field after env is copied from the reply's data object; env is fixed to
				// PRODUCT.
				str = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
						+ "<CpPay application=\"LunchPay.Req\">" + "<env>"
						+ "PRODUCT" + "</env>"
						+ "<merchantId>"
						+ result.getJSONObject("data")
								.getString("merchantId") + "</merchantId>"
						+ "<merchantOrderId>"
						+ result.getJSONObject("data")
								.getString("merchantOrderId")
						+ "</merchantOrderId>"
						+ "<merchantOrderTime>"
						+ result.getJSONObject("data")
								.getString("merchantOrderTime")
						+ "</merchantOrderTime>"
						+ "<orderKey>"
						+ result.getJSONObject("data")
								.getString("orderKey") + "</orderKey>" + "<sign>"
						+ result.getJSONObject("data")
								.getString("sign") + "</sign>" + "</CpPay>";
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The package name is set on the SDK just before its Initialize activity starts with
			// the XML in the "xml" extra.
			Utils.setPackageName("com.sollelia.sollelia");
			Intent intent = new Intent(getApplicationContext(),
					Initialize.class);
			intent.putExtra("xml", str);
			startActivity(intent);

		}

		if ("checkBindStatus"
				.equalsIgnoreCase(actionName)) {

			try {
				String value = result.getJSONObject(
						"data")
						.getString(
								"status");
				// On SUCCESS, unless "is_not_from_pay" is true, a pay-finished broadcast is sent
				// and PayOrderActivity is brought forward with CLEAR_TOP, which removes the
				// screens above an existing instance.
				if ("SUCCESS".equalsIgnoreCase(value)) {

					if (!getIntent()
							.getBooleanExtra(
									"is_not_from_pay",
									false)) {
						ReceiverRegistrar
								.sendPayFinished(getApplicationContext());
						Intent intent = new Intent(this,
								PayOrderActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);

					}
					finish();
					ToastUtil
							.showToast(getApplicationContext(), "银行卡添加成功");
				}

				if ("WAITTING"
						.equalsIgnoreCase(value)) {
					// Incremented before the check: the first WAITTING gives 1 and the second 2,
					// each scheduling another query; the third gives 3 and ends polling.
					retryTimes++;
					// At most three status queries are made in total, counting the one started
					// from onResume, each asked 3 s after the last answer without blocking the
					// screen. After that the screen closes with a "still processing" message.
					if (retryTimes < 3) {
						// postDelayed on a view runs the query on the main thread after 3000 ms.
						bt_next.postDelayed(new Runnable() {
							@Override
							public void run() {
								HttpRequest.queryBindStatus(
										getApplicationContext(),
										AddCardForXS.this,
										ApiConfig.baseUrl
												+ "chinapay/isBindStatus/"
												+ merchantOrderId,
										"checkBindStatus");
							}
						}, 3000);

					} else {
						if (!getIntent()
								.getBooleanExtra(
										"is_not_from_pay",
										false)) {
							ReceiverRegistrar
									.sendPayFinished(getApplicationContext());
							Intent intent = new Intent(this,
									PayOrderActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);

						}
						finish();
						ToastUtil.showToast(getApplicationContext(),
								"系统正在处理，请稍后");

					}
				}

				// FAILED only shows a toast; the screen stays open so the user can try again.
				if ("FAILED"
						.equalsIgnoreCase(value)) {

					ToastUtil.showToast(getApplicationContext(),
							"银行卡添加失败");

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The full reply is logged for every status response, including ones whose parsing
			// failed.
			ToastUtil.logMessage(null, result.toString());

		}

	}

	@Override
	public void requestException(int code, JSONObject result, String actionName) {

	}
}
