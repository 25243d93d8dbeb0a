/*
 * Shows the order-confirmation screen for a fund purchase. It reads the fund info and purchase
 * amount from controller attributes and loads the user's bound bank cards into a spinner. It also
 * handles an SMS verification code with a resend countdown. Card loading, order submission and
 * code sending are network requests whose callbacks arrive in onFinished or onException, told
 * apart by integer tags. Submitting takes a fixed path: handleEvent validates the form and opens
 * the pay-password activity with request code 1000. onActivityResult then calls submitOrder with
 * the card chosen in the spinner, and setData shows the success dialog.
 */
package com.sollelia.ui.TabSubViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.InputPayPasswordActivity;
import com.sollelia.activity.RegisterAgreementSubView;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.EditTextWithDeleteButton;
import com.sollelia.sollelia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class HomeTabSubmitOrderSubView extends AbsHomeSubView implements
		WebRequestCallbackInfc, OnClickListener {

	private static final long serialVersionUID = 5340679588196345482L;
	private TextView tv_fund_name, tv_purchase_amount, tv_get_return_period,
			tv_poundage, tv_submit_order, tv_notice, tv_agreement,
			tv_get_check_code;
	private ImageView iv_checkbox;
	private EditTextWithDeleteButton et_input_veri_code;
	/**
	 * Each entry holds four slots: bank name, the "ending in" text, the verification label, and
	 * the card's JSONObject, which CardListAdapter sets as the row's tag.
	 */
	private ArrayList<Object[]> cardInfos;
	private Spinner spinner_bank_cards;
	private CardListAdapter cardListAdapter;
	static Handler handler;
	/**
	 * These tags are passed with each request and compared in setData and onException to route the
	 * response to the right branch.
	 */
	private static int getBindCardsTag = 0, getSubFundDpTaskTag = 1,
			sendTradeVerifyCode = 2;
	/**
	 * Holds the selected card only when it is verified; it is reset to null on every new
	 * selection, and submitOrder sends nothing while it is null.
	 */
	private JSONObject submitObject;
	private String veriCode, smsCode;
	/**
	 * Static, so the agreement state is shared by every instance of this view; it starts true, so
	 * the agreement counts as accepted until the user taps the checkbox.
	 */
	private static boolean isChecked = true;
	private SharedPreferences sp;
	private Timer timer;
	/**
	 * restartCounter is the number of seconds left before the code can be resent; timer tasks
	 * decrement it on the Timer thread and reset it to 60 on the UI thread.
	 */
	private int counter, restartCounter;
	private long savedTime;

	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {

			super.dispatchMessage(msg);
		}
	};

	public HomeTabSubmitOrderSubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public void initView() {
		cardInfos = new ArrayList<Object[]>();
		currentLayoutView = currentInflater.inflate(R.layout.view_submit_order,
				null);

		tv_fund_name = (TextView) currentLayoutView
				.findViewById(R.id.tv_fund_name);
		tv_purchase_amount = (TextView) currentLayoutView
				.findViewById(R.id.tv_purchase_amount);
		tv_get_return_period = (TextView) currentLayoutView
				.findViewById(R.id.tv_get_return_period);
		tv_poundage = (TextView) currentLayoutView
				.findViewById(R.id.tv_poundage);
		tv_submit_order = (TextView) currentLayoutView
				.findViewById(R.id.tv_submit_order);
		tv_notice = (TextView) currentLayoutView.findViewById(R.id.tv_notice);
		iv_checkbox = (ImageView) currentLayoutView
				.findViewById(R.id.iv_checkbox);
		et_input_veri_code = (EditTextWithDeleteButton) currentLayoutView
				.findViewById(R.id.et_input_veri_code);
		spinner_bank_cards = (Spinner) currentLayoutView
				.findViewById(R.id.spinner_bank_cards);
		tv_get_check_code = (TextView) currentLayoutView
				.findViewById(R.id.tv_get_check_code);

		tv_get_check_code.setOnClickListener(this);
		tv_submit_order.setOnClickListener(this);
		iv_checkbox.setOnClickListener(this);

		// Both attributes must be set before this view is pushed; the amount string must parse as
		// a double, e.g. "1000" is shown as "1000.00元".
		JSONObject fundsInfo = (JSONObject) currentController
				.getAtribute("AtributeHomeTabFundsInfo");
		String amount = (String) currentController
				.getAtribute("AtributeBuyFundsAmount");
		tv_fund_name.setText(fundsInfo.getString("fundName"));
		tv_purchase_amount.setText(String.format("%.2f",
				Double.valueOf(amount))
				+ "元");
		if (fundsInfo.getBooleanValue("rapidRedeem")) {
			tv_get_return_period.setText("T+0");
		} else {
			tv_get_return_period.setText("T+3");
		}
		tv_agreement = (TextView) currentLayoutView
				.findViewById(R.id.tv_agreement);
		tv_agreement.setOnClickListener(this);
		// Card results are appended to cardInfos in setData; the adapter wraps that same list, so
		// notifyDataSetChanged makes the new rows appear.
		NetServiceManager.getBindCards(ctx, false, false, null, this,
				getBindCardsTag);
		cardListAdapter = new CardListAdapter(ctx,
				R.layout.item_buy_funds_card_list, cardInfos);
		cardListAdapter
				.setDropDownViewResource(R.layout.item_buy_funds_card_list);
		spinner_bank_cards.setAdapter(cardListAdapter);

		spinner_bank_cards
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// The row tag decides the action: "select" is the placeholder at position
						// 0, null is the trailing add-card row, and any other tag is a card's
						// JSONObject.
						if (view != null) {
							// Cleared before anything else, so a placeholder, an add-card row or
							// an unverified card all leave nothing to submit.
							submitObject = null;
							tv_notice.setVisibility(View.GONE);
							if (view.getTag() != null
									&& "select".equals(view.getTag()))
								return;
							final JSONObject jo = (JSONObject) view.getTag();
							if (jo == null) {
								currentController.setAtribute("is_add_card",
										true);
								currentController
										.pushView(TabSubViewEnum.BANKCARDVERIFICATION);
								// Resetting to the placeholder means a later pick of the same row
								// fires onItemSelected again once the user comes back from the
								// pushed view.
								spinner_bank_cards.setSelection(0);
								return;
							}
							if (!jo.getBooleanValue("vaild")) {
								// An unverified card is routed by bindWay: 1 goes to phone-captcha
								// entry with the card number, 2 goes to amount verification with
								// the whole card object, and other values only stay selected.
								if (jo.getIntValue("bindWay") == 1) {
									currentController.setAtribute(
											"bankCard_no",
											jo.getString("no"));
									currentController
											.pushView(TabSubViewEnum.INPUTPHONECAPTCHA);
									spinner_bank_cards.setSelection(0);
								} else if (jo.getIntValue("bindWay") == 2) {
									currentController.setAtribute(
											"verifyBankcardAttribute", jo);
									currentController
											.pushView(TabSubViewEnum.INPUTMONEY);
									spinner_bank_cards.setSelection(0);
								}
							} else {
								submitObject = jo;
								tv_notice.setVisibility(View.VISIBLE);
								tv_notice.setText(submitObject
										.getString("limitDescribe"));
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		// Read only by startTimer, which needs both sp and tv_get_check_code, so this order within
		// initView matters.
		sp = getActContext().getSharedPreferences("submit_view_status", Context.MODE_PRIVATE);
		startTimer();
		super.initView();
	}
	
	/**
	 * 复选框选中/非选中
	 */
	private void setCheckBoxStatus() {
		// The flag and the icon flip together, so the image always reflects the value that
		// tv_submit_order checks.
		if (isChecked == false) {
			iv_checkbox.setImageResource(R.drawable.checkbox_selected);
			isChecked = true;
		} else {
			iv_checkbox.setImageResource(R.drawable.checkbox);
			isChecked = false;
		}
	}

	@Override
	public void handleEvent(View view) {
		switch (view.getId()) {
		case R.id.tv_agreement:
			Intent mIntent = new Intent(ctx, RegisterAgreementSubView.class);
			mIntent.putExtra("title", "投资权益人须知");
			mIntent.putExtra("url", "http://www.wealth-app.example/mobile/page/investorProtocol.html");
			ctx.startActivity(mIntent);
			break;
		case R.id.tv_get_check_code:
			// 发送短信验证码
			NetServiceManager.sendTradeVerifyCode(ctx, true, false,
					"正在获取验证信息...", this, sendTradeVerifyCode, "11");
			break;
		case R.id.iv_checkbox:
			setCheckBoxStatus();
			break;
		case R.id.tv_check_intent_contract:
			currentController
					.pushView(TabSubViewEnum.HOMETABCHECKINTENTLISTCONTACTSUBVIEW);
			break;
		case R.id.tv_submit_order:// 点击提交订单
			// Validation runs in order: agreement checked, code non-empty, then a non-placeholder
			// spinner row selected; the first failure shows a toast and stops.
			if (isChecked == false) {
				MyUtil.showSpecToast(ctx, "请先查看并勾选协议");
				break;
			}
			smsCode = et_input_veri_code.getText().toString().trim();
			if (StringUtil.isEmpty(smsCode)) {
				MyUtil.showSpecToast(ctx, "请输入验证码");
				break;
			}
			if (spinner_bank_cards.getSelectedView() != null
					&& !"select".equals(spinner_bank_cards.getSelectedView()
							.getTag())) {
				MobclickAgent.onEvent(ctx, "summit_order");
				// The request code 1000 is the one onActivityResult matches on.
				ctx.startActivityForResult(new Intent(ctx,
						InputPayPasswordActivity.class), 1000);

			} else {
				MyUtil.showSpecToast(ctx, "请选择银行卡");
			}
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not examined; any non-null data Intent with a verified card in
		// submitObject triggers submission.
		if (requestCode == 1000 && data != null) {
			if (submitObject != null) {
				submitOrder();
			}
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		// Lets an incoming Intent name a TabSubViewEnum that this controller then pushes.
		if (intent.hasExtra("targetView")) {
			TabSubViewEnum targetView = (TabSubViewEnum) intent
					.getSerializableExtra("targetView");
			currentController.pushView(targetView);
		}
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
		MobclickAgent.onResume(ctx);
	}

	@Override
	public void onPause() {
		super.onPause();
		ctx.im.hideSoftInputFromWindow(et_input_veri_code.getWindowToken(),
				0);
		MobclickAgent.onPause(ctx);// 统计页面
	}

	@Override
	public String getTitle() {

		return "订单信息";
	}

	@Override
	public OnClickListener getLeftListener() {

		return new OnClickListener() {

			@Override
			public void onClick(View v) {

				currentController.popView();
			}
		};
	}

	/**
	 * Wraps cardInfos with two extra rows: a placeholder at 0 and an add-card row at size+1. Cards
	 * fill positions 1..size, read from objects[position-1]. With 2 cards, getCount is 4 and
	 * position 3 is add-card.
	 */
	class CardListAdapter extends ArrayAdapter<Object[]> {

		private int resource;
		private Context context;
		private List<Object[]> objects;

		public CardListAdapter(Context context, int resource,
				List<Object[]> objects) {
			super(context, resource, objects);
			this.resource = resource;
			this.context = context;
			this.objects = objects;
		}

		@Override
		public int getCount() {
			return objects.size() + 2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewGroup item;
			// convertView is ignored, so every call inflates a fresh row; dropdown rows reuse this
			// same logic.
			if (position == 0) {
				item = (ViewGroup) View
						.inflate(context,
								R.layout.item_buy_funds_select_card, null);
				item.setTag("select");
			} else if (position == (objects.size() + 1)) {
				item = (ViewGroup) View.inflate(context,
						R.layout.item_buy_funds_add_card, null);
				item.setTag(null);
			} else {
				item = (ViewGroup) View.inflate(context, resource, null);
				TextView tv_bank_name = (TextView) item
						.findViewById(R.id.tv_bank_name);
				TextView tv_card_number = (TextView) item
						.findViewById(R.id.tv_card_number);
				TextView tv_card_state = (TextView) item
						.findViewById(R.id.tv_card_state);
				tv_bank_name.setText((String) objects.get(position - 1)[0]);
				tv_card_number.setText((String) objects.get(position - 1)[1]);
				tv_card_state.setText((String) objects.get(position - 1)[2]);
				// The tag is the card's JSONObject, which the spinner listener reads back to
				// decide what a selection does.
				item.setTag(objects.get(position - 1)[3]);
			}
			return item;
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getView(position, convertView, parent);
		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {

		setData(result, tag);

	}

	private void setData(WebResponse result, int tag) {
		if (tag == getBindCardsTag) {
			if (result.result != null) {
				JSONArray cardList = result.result.getJSONArray("list");
				String status = "";
				if (cardList != null && cardList.isEmpty() == false) {
					for (Object jo : cardList) {
						Object[] cardInfo = new Object[4];
						cardInfo[0] = ((JSONObject) jo).getString("bankName");
						// Shows the last four characters of "no", e.g. "6222001234" becomes
						// "（尾号为1234）".
						cardInfo[1] = "  （尾号为"
								+ ((JSONObject) jo).getString("no").substring(
										((JSONObject) jo).getString("no")
												.length() - 4)
								+ "）";
						// "vaild" sets the label here and, in the spinner listener, whether the
						// card may be submitted.
						status = ((JSONObject) jo).getBooleanValue("vaild") ? "已验证"
								: "未验证";
						cardInfo[2] = status;
						cardInfo[3] = jo;
						cardInfos.add(cardInfo);
					}
				}
				cardListAdapter.notifyDataSetChanged();
			}
		} else if (tag == getSubFundDpTaskTag) {
			// On a successful purchase, confirming the dialog pops the controller back to its root
			// view.
			MobclickAgent.onEvent(ctx, "pay_fund_success");// 基金申购成功点
			MyUtil.showDialogWithOkAction(ctx, "基金申购提交成功，1-2个工作日可确认份额",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							currentController.popToRootView();
						}
					});
		} else if (tag == sendTradeVerifyCode) {
			MyUtil.showSpecToast(ctx, "验证码已发送，请注意查收");
			// The Timer fires at once and then every 1000 ms. Each tick posts the remaining
			// seconds to the UI thread, then decrements. At zero it resets to 60, re-enables the
			// button on the UI thread and cancels, so the countdown lasts about a minute.
			restartCounter = 60;
			timer = new Timer();
			tv_get_check_code.setClickable(false);
			tv_get_check_code.setBackgroundResource(R.drawable.bt_gray_s);
			timer.scheduleAtFixedRate(new TimerTask() {

				@Override
				public void run() {
					getActContext().runOnUiThread(new Runnable() {

						@Override
						public void run() {
							tv_get_check_code.setText(String.valueOf(restartCounter)
									+ "秒后重新获取");
						}
					});
					restartCounter--;
					if (restartCounter == 0) {
						getActContext().runOnUiThread(new Runnable() {
		
							@Override
							public void run() {
								restartCounter = 60;
								tv_get_check_code.setClickable(true);
								tv_get_check_code.setBackgroundResource(R.drawable.selector_bt_green);
								tv_get_check_code.setText("获取验证码");
							}
						});
						timer.cancel();
					}
				}
			}, 0, 1000);

		}
	}

	private void startTimer() {
		// The stored counter defaults to 60 and the saved time to 0, so without stored values the
		// else branch simply enables the button.
		counter = sp.getInt("submit_view_code_counter", 60);
		savedTime = sp.getLong("savedTime", 0);
		long currentTime = System.currentTimeMillis();
		// Remaining seconds equal the stored counter minus the seconds elapsed since savedTime;
		// e.g. a counter of 45 saved 10 s ago gives 35.
		restartCounter = (int) (counter - ((currentTime - savedTime) / 1000));
		// The countdown only resumes for a partial counter (not 60 or 0) whose time has not yet
		// run out; counter * 1000 is in milliseconds to match the timestamps.
		if (counter != 60 && counter != 0
				&& currentTime - savedTime < counter * 1000 ) {
			timer = new Timer();
			tv_get_check_code.setClickable(false);
			tv_get_check_code.setBackgroundResource(R.drawable.bt_gray_s);
			// Same tick logic as the countdown in setData, but starting from the resumed
			// restartCounter instead of 60.
			timer.scheduleAtFixedRate(new TimerTask() {

				@Override
				public void run() {
					getActContext().runOnUiThread(new Runnable() {

						@Override
						public void run() {
							tv_get_check_code.setText(String.valueOf(restartCounter)
									+ "秒后重新获取");
						}
					});
					restartCounter--;
					if (restartCounter == 0) {
						getActContext().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								restartCounter = 60;
								tv_get_check_code.setClickable(true);
								tv_get_check_code.setBackgroundResource(R.drawable.selector_bt_green);
								tv_get_check_code.setText("获取验证码");
							}
						});
						timer.cancel();
					}
				}
			}, 0, 1000);
		} else {
			restartCounter = 60;
			tv_get_check_code.setClickable(true);
			tv_get_check_code.setBackgroundResource(R.drawable.selector_bt_green);
			tv_get_check_code.setText("获取验证码");
		}
	}

	private void submitOrder() {
		// 提交订单
		if (submitObject != null) {
			// Sends the fund code and share type from the fund info, the tradeAccount of the
			// verified card, the amount and recordId attributes, and the SMS code captured when
			// submit was tapped.
			NetServiceManager.getSubFundDpTask(ctx, true, false,
					"正在提交订单信息...", this, getSubFundDpTaskTag,
					((JSONObject) currentController
							.getAtribute("AtributeHomeTabFundsInfo"))
							.getString("fundCode"), ((JSONObject) currentController
							.getAtribute("AtributeHomeTabFundsInfo"))
							.getString("shareType"), submitObject
							.getString("tradeAccount"),
					(String) currentController
							.getAtribute("AtributeBuyFundsAmount"),
					(String) currentController.getAtribute("recordId"), smsCode);
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// Bind-card failures show nothing here; the other two tags each produce a toast.
		if (tag != getBindCardsTag) {
			if (tag == getSubFundDpTaskTag) {
				MobclickAgent.onEvent(ctx, "pay_fund_failed");// 基金申购失败点
				String alertStr = "提交失败";
				String causeMSG = e.msg;
				// Codes 5 and 4 replace the server message with fixed text. Otherwise e.msg is
				// used, and if it is null only "提交失败" is shown. For example, code 4 gives
				// "提交失败(原因：向上订单失败)".
				switch (e.code) {
				case 5:
					causeMSG = "数米订单失败";
					break;
				case 4:
					causeMSG = "向上订单失败";
					break;
				}
				alertStr += causeMSG != null ? ("(原因：" + causeMSG + ")") : "";
				MyUtil.showSpecToast(ctx, alertStr);
			} else if (tag == sendTradeVerifyCode) {
				// This branch shows a notice that the code was sent but does not start the
				// countdown or disable the button.
				MyUtil.showSpecToast(ctx, "校验码已发送至您手机，请查收");
			}
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public WebRequestCallbackInfc getCallback() {

		return null;
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public void onClick(View v) {
		// The three click listeners set in initView all route through handleEvent, which switches
		// on the view id.
		handleEvent(v);
	}
}
