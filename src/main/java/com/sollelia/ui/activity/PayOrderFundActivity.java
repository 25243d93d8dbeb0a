/*
 * Takes a fund purchase from payment details to submission: it shows the amount from the launching
 * intent and lets the user pick a bank card through SelectPayWayActivity. It also requests a trade
 * verification code and collects a pay password on a custom keyboard bound to the dots container,
 * then submits the purchase. Both server calls report back through requestSuccess and
 * requestException, told apart by the tags "sendCode" and "payOrderFund". The verification-code
 * countdown is kept as start and end timestamps in the "config" preferences, so leaving and
 * returning resumes it rather than restarting it. A successful purchase opens
 * PaySuccessRemindActivity with TYPE_FUND and finishes this screen.
 */
package com.sollelia.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.bean.FundDetail;
import com.sollelia.bean.UserBindCardForFunds;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.BankIconLoader;
import unnamed.BackClickListener;
import unnamed.CloseReceiver;
import unnamed.CountdownTask;
import unnamed.HttpRequest;
import unnamed.KeyboardCallback;
import unnamed.KeyboardUtil;
import unnamed.LayoutListener;
import unnamed.NetworkCallbacks;
import unnamed.ReceiverRegistrar;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.VerifyCodeTouchListener;

/**
 * 基金支付
 */
public class PayOrderFundActivity extends BaseActivity implements
		View.OnClickListener, NetworkCallbacks.RequestCallback {
	/**
	 * Keys in the "config" preferences: START_TIME is stamped when a code request succeeds,
	 * END_TIME on every onStop, and onStart combines both to resume the countdown.
	 */
	private final String END_TIME = "end_time_pay_fund";
	private final String START_TIME = "start_time_pay_fund";
	private EditText et_input_vericode;
	public Button bt_confirm;
	public Button bt_get_vericode;
	private InputMethodManager im;
	public KeyboardView showKeyboard;
	private SharedPreferences sp;
	private RelativeLayout rl_choose_pay_way;
	public Timer timer;
	private TextView tv_card_info;
	private TextView tv_pay_amount;
	private TextView tv_limit;
	/**
	 * Seconds left on the verification-code countdown; onStart recomputes it, and any value
	 * outside 1 to 59 is reset to 60 with the button re-enabled.
	 */
	public int remainTime = 60;
	private NetworkImageView niv_bank_icon;
	private LinearLayout ll_dots_container;
	private FundDetail fund_detail;
	private String amount;
	private String fund_order_id;
	private CheckBox cb_agreements;
	public ScrollView scrollview;
	public KeyboardUtil keyboardUtil;
	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
	/**
	 * Starts as an empty card rather than null, so onClick treats a card without a trade account as
	 * unselected until a result from SelectPayWayActivity sets this field.
	 */
	private UserBindCardForFunds selectedCard = new UserBindCardForFunds();
	/**
	 * Request code for SelectPayWayActivity; onActivityResult reads the returned card only for
	 * this code together with RESULT_OK.
	 */
	private static final int CHOOSEBANK = 10008;
	public String payPassword;
	/**
	 * Registered through ReceiverRegistrar in onCreate and unregistered in onDestroy, so both
	 * calls must use this one instance.
	 */
	private BroadcastReceiver closeReceiver = new CloseReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_pay_order_fund);
		setTitle("支付订单");
		setLeftButton(R.drawable.selector_title_back, null,
				new BackClickListener(PayOrderFundActivity.this));
		im = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// PayPasswordDialog opens the same "config" file for its own backStackTime key.
		sp = this.getSharedPreferences("config", MODE_PRIVATE);
		niv_bank_icon = (NetworkImageView) findViewById(R.id.niv_bank_icon);
		// The icon stays hidden until a card is chosen and BankIconLoader is handed this view in
		// onActivityResult.
		niv_bank_icon.setVisibility(View.GONE);
		ll_dots_container = (LinearLayout) findViewById(R.id.ll_dots_container);
		rl_choose_pay_way = (RelativeLayout) findViewById(R.id.rl_choose_pay_way);
		tv_pay_amount = (TextView) findViewById(R.id.tv_pay_amount);
		tv_card_info = (TextView) findViewById(R.id.tv_card_info);
		tv_limit = (TextView) findViewById(R.id.tv_limit);
		et_input_vericode = (EditText) findViewById(R.id.et_input_vericode);
		bt_get_vericode = (Button) findViewById(R.id.bt_get_vericode);
		bt_confirm = (Button) findViewById(R.id.bt_confirm);
		cb_agreements = (CheckBox) findViewById(R.id.cb_agreements);
		TextView tv_invest_notice = (TextView) findViewById(R.id.tv_invest_notice);
		TextView tv_forget_pay_password = (TextView) findViewById(R.id.tv_forget_pay_password);
		scrollview = (ScrollView) findViewById(R.id.scrollview);

		ll_dots_container.setOnClickListener(this);
		bt_confirm.setOnClickListener(this);
		bt_get_vericode.setOnClickListener(this);
		tv_invest_notice.setOnClickListener(this);
		tv_forget_pay_password.setOnClickListener(this);
		rl_choose_pay_way.setOnClickListener(this);
		et_input_vericode.setOnTouchListener(new VerifyCodeTouchListener(this));
		// The text typed on this keyboard becomes the encrypted pay password sent on confirm.
		keyboardUtil = new KeyboardUtil(this, PayOrderFundActivity.this,
				ll_dots_container);
		keyboardUtil.setListener(new KeyboardCallback(this));
		onGlobalLayoutListener = new LayoutListener(this);
		scrollview.getViewTreeObserver().addOnGlobalLayoutListener(
				onGlobalLayoutListener);

		// 注册接收接口
		ReceiverRegistrar.registerCloseReceiver(this.getApplicationContext(),
				closeReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Extras are reread on each start, not only at creation, so amount, order id and fund
		// detail follow the current intent.
		Intent intent = this.getIntent();
		amount = intent.getStringExtra("amount");
		fund_order_id = intent.getStringExtra("fund_order_id");
		fund_detail = (FundDetail) intent.getSerializableExtra("fund_detail");
		tv_pay_amount.setText(amount);

		// 计算验证码倒计时剩余秒数
		long startTime = sp.getLong(START_TIME, 0);
		long endTime = sp.getLong(END_TIME, 0);
		// Both zero means neither timestamp has ever been stored, so a full 60 seconds is used.
		if (startTime == 0 && endTime == 0) {
			remainTime = 60;
		} else {
			long currentTime = System.currentTimeMillis();
			long position = currentTime - endTime;
			long finishTime = endTime - startTime;
			// The two terms add up to now minus start, so this is 60 s minus the time since the
			// code was sent: sent at 0 s, stopped at 20 s, resumed at 30 s gives (60000 - 10000 -
			// 20000) / 1000 = 30.
			remainTime = (int) ((60 * 1000 - position - finishTime) / 1000);
		}

		// Only a countdown still running resumes; an expired one, or the large negative result
		// when END_TIME exists without a START_TIME, goes to the reset branch.
		if (remainTime > 0 && remainTime < 60) {
			bt_get_vericode.setText(remainTime + "S后重新获取");
			bt_get_vericode.setTextSize(14);
			bt_get_vericode.setBackgroundResource(R.drawable.button_gray_3_corner_bg);
			startTimer();
		} else {
			remainTime = 60;
			bt_get_vericode.setEnabled(true);
			bt_get_vericode.setText("获取验证码");
			bt_get_vericode.setTextSize(18);
			bt_get_vericode.setBackgroundResource(R.drawable.blue_button_selector);
		}
	}

	@Override
	protected void onDestroy() {
		ReceiverRegistrar.unregister(getApplicationContext(), closeReceiver);
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancels the countdown while the screen is stopped and stamps END_TIME, which onStart
		// uses to subtract the time already gone.
		if(timer != null){
			timer.cancel();
		}
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(END_TIME, System.currentTimeMillis());
		editor.commit();
	}

	@Override
	public void finish() {
		super.finish();
	}

	/** 倒计时开始 */
	private void startTimer() {
		timer = new Timer();
		// Each call creates a new Timer that runs CountdownTask at once and then every 1000 ms;
		// onStop cancels only the Timer held in this field.
		timer.scheduleAtFixedRate(new CountdownTask(this), 0, 1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_dots_container:
			// Hides the system soft keyboard first so it does not sit over the custom pay-password
			// keyboard shown next.
			if (im.isActive()) {
				im.hideSoftInputFromWindow(et_input_vericode.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			showKeyboard = keyboardUtil.show();
			break;
		// The reply arrives in requestSuccess under "sendCode", which stamps START_TIME and starts
		// the countdown; a failure only toasts a server message.
		case R.id.bt_get_vericode:
			// 获取验证码
			HttpRequest.requestVerifyCode(this.getApplicationContext(), this,
					ApiConfig.baseUrl + "fund123/buy/sendTradeVerifyCode",
					"sendCode");
			break;
		case R.id.tv_forget_pay_password:
			// 忘记支付密码
			startActivity(new Intent(PayOrderFundActivity.this,
					GetPayPasswordGetcodeActivity.class));
			break;
		// Checks run in order: a card with a trade account, a non-empty trimmed code, then a
		// ticked agreement; the first that fails shows a toast and stops.
		case R.id.bt_confirm:
			// 选择银行卡
			if (selectedCard == null
					|| StringUtils.isEmpty(selectedCard.getTradeAccount())) {
				ToastUtil.show(PayOrderFundActivity.this, "请选择银行卡");
				break;
			}

			/** 确认支付 */
			String input_vericode = et_input_vericode.getText().toString()
					.trim();
			if (StringUtils.isEmpty(input_vericode)) {
				ToastUtil.show(PayOrderFundActivity.this, "验证码不能为空");
				break;
			} else if (!cb_agreements.isChecked()) {
				ToastUtil.show(PayOrderFundActivity.this, "请查看并勾选协议");
				break;
			}
			// fund_detail comes from the launch intent and must be non-null here; the pay password
			// is the keyboard text passed through StringUtils.encrypt, and success returns under
			// "payOrderFund".
			HttpRequest.submitFundBuy(this.getApplicationContext(),
					PayOrderFundActivity.this, ApiConfig.baseUrl
							+ "fund123/buy/submit", fund_detail.getFundCode(),
					fund_detail.getShareType(), selectedCard.getTradeAccount(),
					amount, input_vericode, fund_order_id,
					StringUtils.encrypt(keyboardUtil.getInputText()),
					"payOrderFund");
			break;
		case R.id.rl_choose_pay_way:
			Intent intent1 = new Intent(this.getApplicationContext(),
					SelectPayWayActivity.class);
			intent1.putExtra("selectedCardNumber",
					selectedCard.getBankCardNo());
			startActivityForResult(intent1, CHOOSEBANK);
			break;
		case R.id.tv_invest_notice:
			Intent intent = new Intent(PayOrderFundActivity.this,
					WebViewActivity.class);
			intent.putExtra("type", 9);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		// With the custom keyboard open, back only hides it and returns false; otherwise this case
		// falls through to default and normal key handling runs.
		case KeyEvent.KEYCODE_BACK: {
			if (keyboardUtil.isShowing()) {
				keyboardUtil.hide();

				result = false;
				break;
			}
		}
		default: {
			result = super.onKeyUp(keyCode, event);
		}
		}
		return result;
	}

	@Override
	public void requestSuccess(JSONObject resultJson, String tag) {
		if ("sendCode".equalsIgnoreCase(tag)) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putLong(START_TIME, System.currentTimeMillis());
			editor.commit();
			// The countdown starts only once the server accepts the send request, so a failed
			// request leaves the button unchanged.
			startTimer();
		} else if ("payOrderFund".equalsIgnoreCase(tag)) {
			MobclickAgent.onEvent(PayOrderFundActivity.this,
					"V2_fund_pay_succeed");
			Intent intent = new Intent(this, PaySuccessRemindActivity.class);
			intent.putExtra("type", PaySuccessRemindActivity.TYPE_FUND);
			intent.putExtra("name", fund_detail.getFundName());
			intent.putExtra("joinMoney", amount);
			startActivity(intent);
			// Finishes so this payment screen is not left beneath the success screen.
			finish();
		}
	}

	@Override
	public void requestException(int statusCode, JSONObject object, String tag) {
		try {
			// object.get throws JSONException when "data" is absent, which is caught and printed,
			// so only a response with a non-empty data.message shows a toast.
			if(object.get("data") != null && object.getJSONObject("data").has("message") && !StringUtils.isEmpty(object.getJSONObject("data")
					.getString("message")))
				ToastUtil.show(PayOrderFundActivity.this, object
						.getJSONObject("data").getString("message"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case CHOOSEBANK:
				if (data != null) {
					// The returned card replaces selectedCard; a non-empty card number must have
					// at least four characters for the tail taken below.
					selectedCard = data.getParcelableExtra("selectedCard");
					if (!StringUtils.isEmpty(selectedCard.getBankCardNo())) {
						// Shows the bank name plus the last four digits, e.g. a number ending in
						// 1234 becomes the name followed by （尾号1234）.
						tv_card_info.setText(selectedCard.getBankName() + "（尾号"
								+ selectedCard.getBankCardNo().substring(selectedCard.getBankCardNo().length() - 4) + "）");
					} else {
						tv_card_info.setText(selectedCard.getBankName());
					}
					BankIconLoader.load(getApplicationContext(),
							selectedCard.getBankName(), selectedCard.getUrl(),
							niv_bank_icon);
					tv_limit.setText(selectedCard.getLimitPrompt());
					tv_limit.setVisibility(View.VISIBLE);
				} else {
					// With no returned data the display is reset while selectedCard keeps its
					// previous value.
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
	}
}
