/*
 * Shows a fund's detail page and walks the user through the checks needed to buy it. onResume
 * fetches the detail for the "fund_id" extra on each resume. requestSuccess routes replies by tag:
 * the detail reply fills the text views and both trend charts, the authorization reply shows a
 * toast, and the order reply opens PayOrderFundActivity. onClick on the join button runs a fixed
 * chain of login, amount and account checks; each failed check opens a screen or toast and
 * returns, and only a fully verified user reaches the subscription request. A close receiver is
 * held for the activity's whole life.
 */
package com.sollelia.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seltadex.sdk.v2.SeltadexSdk;
import com.seltadex.sdk.v2.SeltadexSdkEnv;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.FundCurve;
import com.sollelia.bean.FundDetail;
import com.sollelia.bean.SeltadexSdkDataImpl;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.TendencyChartView;
import com.sollelia.sollelia.R;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountAuthCallback;
import unnamed.ApiConfig;
import unnamed.CloseReceiver;
import unnamed.DialogUtils;
import unnamed.EditTextUtil;
import unnamed.FundDetailBackListener;
import unnamed.HttpRequest;
import unnamed.NetworkCallbacks;
import unnamed.OpenAccountListener;
import unnamed.ReceiverRegistrar;
import unnamed.SevenCurveComparator;
import unnamed.StringUtils;
import unnamed.TenCurveComparator;
import unnamed.ToastUtil;

@SuppressLint("SimpleDateFormat")
public class FundDetailActivity extends BaseActivity implements
		android.view.View.OnClickListener, NetworkCallbacks.RequestCallback {

	/**
	 * Tags sent with each request and compared in requestSuccess to choose the branch.
	 */
	private final String FUND_DETAIL = "0", SAVE_AOUTH = "1", ODER_ID = "2";

	private Button join_bt;

	private TextView year_earn;

	private TextView income_per_tenthousand;

	private TextView min_shen_buy;

	private TextView total_amount;

	private TextView fund_company;

	private TextView total_persons;

	private TextView quit_rate;

	private TextView rapid_redeem;

	private TextView fund_notice;
	private EditText input_money_count;

	/**
	 * Null until the first detail reply is parsed; onClick returns early while it is null.
	 */
	public FundDetail fundDetail;

	private TendencyChartView earnTendencyChartView;
	private TendencyChartView ten_thouthd_earn_tendency_chart_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fund_detail_activity);
		earnTendencyChartView = (TendencyChartView) findViewById(R.id.earn_tendency_chart_view);

		join_bt = (Button) findViewById(R.id.join_bt);
		join_bt.setOnClickListener(this);

		ten_thouthd_earn_tendency_chart_view = (TendencyChartView) findViewById(R.id.ten_thouthd_earn_tendency_chart_view);

		year_earn = (TextView) findViewById(R.id.year_earn);
		income_per_tenthousand = (TextView) findViewById(R.id.income_per_tenthousand);
		min_shen_buy = (TextView) findViewById(R.id.min_shen_buy);
		total_amount = (TextView) findViewById(R.id.total_amount);
		fund_company = (TextView) findViewById(R.id.fund_company);
		total_persons = (TextView) findViewById(R.id.total_persons);
		quit_rate = (TextView) findViewById(R.id.quit_rate);
		rapid_redeem = (TextView) findViewById(R.id.rapid_redeem);
		fund_notice = (TextView) findViewById(R.id.fund_notice);
		input_money_count = (EditText) findViewById(R.id.input_money_count);

		setLeftButton(R.drawable.selector_title_back, "",
				new FundDetailBackListener(this));
		// The close receiver is registered once; onDestroy releases it.
		ReceiverRegistrar.registerCloseReceiver(getApplicationContext(), closeReceiver);
	}

	@Override
	protected void onDestroy() {
		ReceiverRegistrar.unregister(getApplicationContext(), closeReceiver);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The detail is requested again on every resume, not only at creation, so the page
		// refreshes after returning from the verification screens.
		String fundId = getIntent().getStringExtra("fund_id");
		if (!TextUtils.isEmpty(fundId)) {
			HttpRequest.getFundDetail(this, FundDetailActivity.this, ApiConfig.BASE_URL
					+ "product/fund/detail" + "/" + fundId, FUND_DETAIL);
		}
	}

	@Override
	public void requestSuccess(JSONObject result, String tag) {
		if (tag.equals(FUND_DETAIL)) {
			// 更新页面
			SolleLiaApplication app = SolleLiaApplication.from(getApplication());
			fundDetail = app.parseObject(result, FundDetail.class);
			List<FundCurve> sevenCurveList = null;
			List<FundCurve> tenCurveList = null;
			try {
				// Both lists are read before either is sorted, so a JSONException on "tenList"
				// leaves sevenList parsed but unsorted.
				sevenCurveList = app.parseList(result.getJSONObject("data")
						.getString("sevenList"), FundCurve[].class);
				tenCurveList = app.parseList(result.getJSONObject("data")
						.getString("tenList"), FundCurve[].class);
				Collections.sort(tenCurveList, new TenCurveComparator(this));
				Collections.sort(sevenCurveList, new SevenCurveComparator(this));
			} catch (JSONException e) {
				e.printStackTrace();
				if (sevenCurveList == null) sevenCurveList = Collections.<FundCurve> emptyList();
				if (tenCurveList == null) tenCurveList = Collections.<FundCurve> emptyList();
			}
			year_earn.setText(fundDetail.getPercentSevenDays());
			income_per_tenthousand.setText(fundDetail.getIncomePerTenThousand());
			min_shen_buy.setText(fundDetail.getMinShenBuy());

			total_amount.setText(StringUtils.formatDecimal(
					fundDetail.getTotalAmount(), 2));
			fund_company.setText(fundDetail.getFundCompany());
			total_persons.setText(fundDetail.getTotalPersons());
			quit_rate.setText(fundDetail.getQuitRate() + "%");
			// Boolean.parseBoolean is true only for "true" in any case; any other value, or null,
			// shows the unsupported text.
			rapid_redeem
					.setText(Boolean.parseBoolean(fundDetail.getRapidRedeem()) ? "支持"
							: "不支持");
			fund_notice.setText(fundDetail.getExplanation());
			// Both curve lists are dereferenced here; a curve the JSON parse above did not read is
			// empty and its chart is left without data.
			float[] years = new float[sevenCurveList.size()];
			String[] months = new String[sevenCurveList.size()];
			FundCurve fundCurve;
			// Each curve value is parsed as a float and its date formatted, building parallel
			// value and label arrays of equal length.
			for (int i = 0; i < sevenCurveList.size(); i++) {
				fundCurve = sevenCurveList.get(i);
				years[i] = Float.parseFloat(fundCurve.getValue());

				months[i] = StringUtils.formatDate(fundCurve
						.getDate());
			}
			// A chart receives data only when its list is non-empty.
			if (years.length > 0) earnTendencyChartView.setData(years, months);

			float[] years2 = new float[tenCurveList.size()];
			String[] months2 = new String[tenCurveList.size()];
			FundCurve fundCurve2;
			for (int i = 0; i < tenCurveList.size(); i++) {
				fundCurve2 = tenCurveList.get(i);
				years2[i] = Float.parseFloat(fundCurve2.getValue());

				months2[i] = StringUtils.formatDate(fundCurve2
						.getDate());
			}
			if (years2.length > 0) ten_thouthd_earn_tendency_chart_view.setData(years2, months2);
			// 设置titile
			int size = EditTextUtil.convertTextSize(this,
					getResources().getDimension(R.dimen.textsize_titlebar_title));
			String htmlTitle = "<font style='font-size:" + size + "px;'>"
					+ fundDetail.getFundName()
					+ "</font><br /><font style='font-size:" + size / 2
					+ "px;'>(" + fundDetail.getFundCode() + ")</font>";
			System.out.println(htmlTitle);

			setHtmlTitle("<font style='font-size:" + size
					+ "px;'>" + fundDetail.getFundName()
					+ "</font><br /><font style='font-size:" + size / 4
					+ "px;'>(" + fundDetail.getFundCode() + ")</font>");
			// 设置按钮的状态
			if (!Boolean.parseBoolean(fundDetail.getCanBuy())) {
				join_bt.setEnabled(false);
			} else {
				join_bt.setEnabled(true);
			}
			// The hint repeats the minimum purchase amount that onClick enforces.
			input_money_count.setHint("申购金额≥" + fundDetail.getMinShenBuy()
					+ "元");
		}
		if (tag.equals(SAVE_AOUTH)) {
			// 授权回来调用
			ToastUtil.show(FundDetailActivity.this, "授权成功！");
		}
		if (tag.equals(ODER_ID)) {// 订单处理
			Intent intent = new Intent(this, PayOrderFundActivity.class);
			// The amount is read from the field when the order reply arrives, not when the join
			// button was pressed.
			intent.putExtra("amount", input_money_count.getText().toString());
			intent.putExtra("fund_detail", fundDetail);
			try {
				// If "recodeId" cannot be read, the activity is still started, just without the
				// order id extra.
				intent.putExtra("fund_order_id", result.getJSONObject("data")
						.getString("recodeId"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			startActivity(intent);
		}
	}

	@Override
	public void requestException(int exceptionCode, JSONObject result,
			String tag) {
	}

	/**
	 * Field initializers run during construction, so the receiver exists before onCreate registers
	 * it.
	 */
	private BroadcastReceiver closeReceiver = new CloseReceiver(this);

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.join_bt) {
			// Checks run in a fixed order, and each failure returns: pattern loaded, detail
			// present, server login flag, non-empty amount, no leading zero, minimum, then
			// maximum.
			if (!SolleLiaApplication.isPatternLoaded) {
				startActivity(new Intent(this, LoginActivity.class));
				return;
			}
			if (fundDetail == null) {
				return;
			}
			if (!Boolean.parseBoolean(fundDetail.getIsLogin())) {
				startActivity(new Intent(this, LoginActivity.class));
				return;
			}
			if (EditTextUtil.isEmpty(input_money_count)) {
				ToastUtil.show(FundDetailActivity.this,
						"请输入金额！");
				return;
			}
			// Any input starting with '0' is refused, for example "0.5" or "050".
			if (input_money_count.getText().toString().charAt(0) == '0') {
				ToastUtil.show(FundDetailActivity.this,
						"输入的金额不合法！");
				return;
			}
			// The minimum and total amount are parsed as decimals.
			if (Float.parseFloat(fundDetail.getMinShenBuy()) > Float
					.parseFloat(input_money_count.getText().toString())) {
				ToastUtil.show(FundDetailActivity.this,
						"最低申购额为" + fundDetail.getMinShenBuy() + "元!");
				return;// 不能执行后面的部分
			}
			// The total amount is the upper bound; equal to the total is still accepted.
			if (Float.parseFloat(fundDetail.getTotalAmount()) < Float
					.parseFloat(input_money_count.getText().toString())) {
				ToastUtil.show(FundDetailActivity.this,
						"最大申购金额为" + fundDetail.getTotalAmount() + "元!");
				return;// 不能执行后面的部分
			}
			Intent intent = new Intent();
			// 检测用户验证状态
			if (!Boolean.parseBoolean(fundDetail.getMobileValidated())) {
				intent.setClass(FundDetailActivity.this, PhoneBindDialog.class);
				intent.putExtra("shouldVerifyRealname", !Boolean
						.parseBoolean(fundDetail.getIdCardValidated()));
				intent.putExtra("shouldVerifyPaypassword", !Boolean
						.parseBoolean(fundDetail.getPayPwd()));
				startActivity(intent);
				return;// 不能执行后面的部分
			}
			if (!Boolean.parseBoolean(fundDetail.getIdCardValidated())) {
				intent.setClass(FundDetailActivity.this, RealNameAuthDialog.class);
				intent.putExtra("shouldVerifyPaypassword", !Boolean
						.parseBoolean(fundDetail.getPayPwd()));
				startActivity(intent);
				return;// 不能执行后面的部分
			}
			if (!Boolean.parseBoolean(fundDetail.getPayPwd())) {
				intent.setClass(FundDetailActivity.this, PayPasswordDialog.class);
				startActivity(intent);
				return;// 不能执行后面的部分
			}
			// When the account flag is false every path below returns, so the subscription request
			// is only reached when it is true.
			if (!Boolean.parseBoolean(fundDetail.getXsAccount())) {
				// Status "0" offers to open an account through a confirm dialog.
				if (fundDetail.getFundAccountStatus().getStatus().equals("0")) {// 0表示没有开通
					DialogUtils.showConfirmDialog(this,
							"您尚未开通数米基金账户，是否现在开户？", "确定",
							new OpenAccountListener(FundDetailActivity.this));
					return;
				}
				boolean isTemporaryPassword = Boolean
						.parseBoolean(fundDetail.getFundAccountStatus()
								.getIsTemporaryPassword());// bool临时密码
				boolean setMobileLogin = Boolean.parseBoolean(fundDetail
						.getFundAccountStatus().getSetMobileLogin());// bool设置手机登录

				// With a temporary password and mobile login set, or mobile login set alone, the
				// user goes to AccountAouthActivity with the account's mobile number. A temporary
				// password without mobile login does nothing, and neither flag set starts SDK
				// authorization.
				if (isTemporaryPassword && setMobileLogin) {
					intent = new Intent();
					intent.putExtra("mobile", fundDetail.getFundAccountStatus()
							.getMobile());
					intent.setClass(FundDetailActivity.this, AccountAouthActivity.class);
					startActivity(intent);
					return;
				}
				if (isTemporaryPassword && !setMobileLogin) {
					return;
				}
				if (!isTemporaryPassword && setMobileLogin) {
					intent = new Intent();
					intent.putExtra("mobile", fundDetail.getFundAccountStatus()
							.getMobile());
					intent.setClass(FundDetailActivity.this, AccountAouthActivity.class);
					startActivity(intent);
					return;
				}
				// 第三方授权
				if (!isTemporaryPassword && !setMobileLogin) {
					initSeltadexSdk();
					gotoAuthorize();
					return;
				}
			}
			// 提交申购
			MobclickAgent.onEvent(FundDetailActivity.this, "V2_fund_buy_now");
			// Logs an analytics event, then posts the fund code and the entered amount; the reply
			// returns with the order tag.
			HttpRequest.applyFundSubscription(getApplicationContext(),
					FundDetailActivity.this, ApiConfig.BASE_URL
							+ "fund123/buy/subscriptionApply", fundDetail
							.getFundCode(), input_money_count.getText()
							.toString(), ODER_ID);
		}
	}

	/**
	 * Runs before every authorization: sets the online environment, initializes with the
	 * application, then supplies the data object, in that order.
	 */
	private void initSeltadexSdk() {
		SeltadexSdk.getInstance()
				.setEnviroment(SeltadexSdkEnv.ONLINE);
		// 初始化SDK
		SeltadexSdk.getInstance().init(getApplication());
		// 设置SDK所需要的参数
		SeltadexSdk.getInstance().setSeltadexSdkData(new SeltadexSdkDataImpl());
	}

	/**
	 * 跳转授权网页
	 */
	private void gotoAuthorize() {
		// The id number comes from the fund detail, while the real name and user name come from
		// its account status.
		SeltadexSdk.Param param = new SeltadexSdk.Param();
		param.put("id_number", fundDetail.getIdCard());
		param.put("real_name", fundDetail.getFundAccountStatus()
				.getRealName());
		param.put("user_name", fundDetail.getFundAccountStatus()
				.getUserName());
		AccountAuthCallback callback = new AccountAuthCallback(
				FundDetailActivity.this);
		SeltadexSdk.getInstance().doAccountAuth(FundDetailActivity.this,
				param, callback);
	}
}
