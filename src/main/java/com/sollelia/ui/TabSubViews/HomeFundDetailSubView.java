/*
 * Shows one fund's detail screen and starts its purchase. Each onResume requests the fund's
 * details by the controller's "fundCode", and onFinished, routed by request tag, fills the labels,
 * stores the verification flags, minimum amount and account status, and draws two charts sorted by
 * date. The buy handler reads that stored state in a fixed order: identity and phone checks, the
 * amount checks, then an optional account-authorization step, and finally a subscription request.
 * The subscription response puts the amount, fund info and record id on the controller and opens
 * one of two follow-up views chosen by fundStatus.
 */
package com.sollelia.ui.TabSubViews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltadex.sdk.v2.ISeltadexSdkCallback;
import com.seltadex.sdk.v2.SeltadexSdk;
import com.seltadex.sdk.v2.SeltadexSdkEnv;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.bean.SeltadexSdkDataImpl;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.widget.EditTextWithDeleteButton;
import com.sollelia.widget.FundChart;
import com.sollelia.widget.TendencyChartView;
import com.sollelia.sollelia.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 首页基金详情
 */
public class HomeFundDetailSubView extends AbsHomeSubView implements WebRequestTask.WebRequestCallbackInfc {

	/**
	 * Request tags passed to NetServiceManager; onFinished uses them to tell the detail response
	 * from the subscription response.
	 */
	private final int FUND_DETAIL = 0;
	private final int SUBSCRIPTIONAAPPLY = 1;
	private EditTextWithDeleteButton editText;
	private TextView tv_income_per_ten_thousand;
	private TextView tv_base_join_amount_num;
	private TextView tv_poundage;
	private TextView tv_confirm_time;
	private TextView join_amount;
	private TextView tv_celerity_withdraw;
	private TextView joinNumber;
	private TextView data;
	private TextView joinScale;
	private TextView joinStatus;
	private FundChart lc_progress;

	private Button buy;
	/**
	 * The last detail response. It stays null until the first one arrives, and the buy handler
	 * does nothing while it is null.
	 */
	private JSONObject fundsInfo;

	/**
	 * Holds the same detail response; gotoAuthorize reads the name, ID number and account user
	 * name from it.
	 */
	private JSONObject fundInfo;
	/**
	 * Chooses the view opened after a subscription succeeds: true opens the order-submit view,
	 * false opens the confirm view.
	 */
	private boolean fundStatus;

	private Object recodeId;

	/**
	 * Minimum subscription amount from the detail response. It is 0 until that response arrives.
	 */
	private double minShenBuy;
	/**
	 * Account status object. A "status" of "0" skips the authorization branch in the buy handler.
	 */
	private JSONObject fundAccountStatus;
	/**
	 * Taken from the response's "xsAccount"; true skips the authorization branch entirely.
	 */
	private boolean isXsOpen;
	private TendencyChartView tcv_headcount;
	TendencyChartView tcv_headcoun;


	public HomeFundDetailSubView(AbsViewController controller, TabSubViewEnum value) {
		super(controller, value);
	}

	/**
	 * Request tag sent with the plugin authorization call in gotoAuthorize.
	 */
	public final int AOUTH = 5;

	@Override
	public String getTitle() {
		// String concatenation turns a missing attribute into the text "null" instead of throwing.
		return "" + currentController.getAtribute("fundName");
	}

	@Override
	public String getSubtitle() {
		return "（" + currentController.getAtribute("fundCode") + "）";
	}

	@Override
	public View.OnClickListener getRightListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(ctx,"use_calculator");
				// Reads the rate from the last detail response, so it needs onResume's request to
				// have finished.
				currentController.setAtribute("rate", fundsInfo.getFloat("percentSevenDays"));
				currentController.setAtribute("isFund", true);
				currentController.pushView(TabSubViewEnum.FUNDCALCULATOR);
			}
		};
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentController.popView();
			}
		};
	}

	@Override
	public int getRightButtonImgId() {
		return R.drawable.calculator;
	}


	@Override
	public void initView() {
		MobclickAgent.onEvent(ctx,"fund_product_details");
		currentLayoutView = currentInflater.inflate(R.layout.view_fund_details, null);
		editText = (EditTextWithDeleteButton)currentLayoutView.findViewById(R.id.edit_text);

		tv_income_per_ten_thousand = (TextView) currentLayoutView.findViewById(R.id.tv_income_per_ten_thousand);
		tv_base_join_amount_num = (TextView) currentLayoutView.findViewById(R.id.tv_base_join_amount_num);
		tv_poundage = (TextView) currentLayoutView.findViewById(R.id.tv_poundage);
		tv_confirm_time = (TextView) currentLayoutView.findViewById(R.id.tv_confirm_time);

		join_amount = (TextView) currentLayoutView.findViewById(R.id.join_amount);
		tv_celerity_withdraw = (TextView) currentLayoutView.findViewById(R.id.tv_celerity_withdraw);

		joinNumber = (TextView) currentLayoutView.findViewById(R.id.join_number);
		joinScale = (TextView) currentLayoutView.findViewById(R.id.tv_fund_company);
		joinStatus = (TextView) currentLayoutView.findViewById(R.id.tv_fund_state);

		data = (TextView) currentLayoutView.findViewById(R.id.data);
		buy = (Button) currentLayoutView.findViewById(R.id.buy);
		editText = (EditTextWithDeleteButton) currentLayoutView.findViewById(R.id.edit_text);
		lc_progress = (FundChart)currentLayoutView.findViewById(R.id.lc_progress);

		tcv_headcount = (TendencyChartView)currentLayoutView.findViewById(R.id.tcv_headcount);
		tcv_headcoun = (TendencyChartView)currentLayoutView.findViewById(R.id.tcv_headcoun);

		buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(fundsInfo == null) return;
				if(fundsInfo != null) {
					currentController.setAtribute("AtributeHomeTabFundsInfo", fundsInfo);
				}
				// Checks run in order: both checks missing opens the combined auth screen, a
				// missing ID check opens real-name auth, and a missing phone check opens phone
				// auth.
				if(!phoneVerified && !idCardVerified) {
					MyUtil.showSpecToast(ctx, "完成实名认证及手机认证之后才能购买");
					XSApplication.fromBuy2AccountManage_idcardvalidated = false;
					currentController.pushView(TabSubViewEnum.MYXSTABAUTHITEMSSUBVIEW);
					return;
				}
				if(!idCardVerified) {
					MyUtil.showSpecToast(ctx, "请完成实名认证后再购买");
					XSApplication.fromBuy2AccountManage_idcardvalidated = false;
					currentController.pushView(TabSubViewEnum.MYXSTABREALNAMEAUTHSUBVIEW);
					return;
				}

				XSApplication.fromBuy2AccountManage_idcardvalidated = true;
				if(!phoneVerified) {
					MyUtil.showSpecToast(ctx, "请完成手机认证后再购买");
					currentController.pushView(TabSubViewEnum.MYXSTABPHONEAUTHSUBVIEW);
					return;
				}
				// The dialog appears only when no pay password is set. It does not block, so the
				// amount checks below still run.
				showSetPayNoticeDialog();
				String amount = editText.getText().toString();
				if(!StringUtil.isMoney(amount)) {
					MyUtil.showSpecToast(ctx, "请输入正确金额");
					return;
				}
				// Worked example: with minShenBuy 100 and input "50", the toast shows and no
				// request is sent.
				if(Double.valueOf(amount)<minShenBuy ){
					MyUtil.showSpecToast(ctx, "您输入的金额小于最低申购金额"+minShenBuy+"元");
					return;
				}
				// Four cases: temporary password with mobile login opens the authorization view;
				// temporary password alone returns with no action; mobile login alone opens the
				// authorization view; neither runs the SDK authorization flow.
				if(!isXsOpen && fundAccountStatus != null && !fundAccountStatus.getString("status").equals("0")){
					boolean isTemporaryPassword = fundAccountStatus.getBooleanValue("isTemporaryPassword");
					boolean setMobileLogin = fundAccountStatus.getBooleanValue("setMobileLogin");
					if(isTemporaryPassword && setMobileLogin){
						currentController.pushView(TabSubViewEnum.HOMETABACCOUNTAUTHORIZATIONSUBVIEW);
						return;
					}
					if(isTemporaryPassword && !setMobileLogin){
						return;
					}
					if(!isTemporaryPassword && setMobileLogin){
						currentController.pushView(TabSubViewEnum.HOMETABACCOUNTAUTHORIZATIONSUBVIEW);
						return;
					}
					if(!isTemporaryPassword && !setMobileLogin){
						initSeltadexSdk();
						gotoAuthorize();
						return;
					}
				}
				MobclickAgent.onEvent(ctx,"buy_now");
				// The response comes back to onFinished with the SUBSCRIPTIONAAPPLY tag.
				NetServiceManager.getSubscriptionApply(ctx, true, false, "正在获取数据...", HomeFundDetailSubView.this, SUBSCRIPTIONAAPPLY, (String)currentController.getAtribute("fundCode"), amount);
			}
		});

		super.initView();
	}

	/**
	 * Both start false and are overwritten by every detail response.
	 */
	private Boolean phoneVerified=false,idCardVerified = false;

	/**
	 * Updated only when the response contains "canBuy". A false value disables the buy button, and
	 * nothing in this class enables it again.
	 */
	private boolean canBuy = false;

	/**
	 * Confirming opens the set-pay-password view; cancelling pops the controller back to its root
	 * view.
	 */
	public void showSetPayNoticeDialog() {
		if(!XSApplication.haspaypassword) {
			new  AlertDialog.Builder(ctx).setMessage("只有设置支付密码后才能继续，现在是否设置支付密码？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					currentController.pushView(TabSubViewEnum.MORETABSETPAYPASSWORDSUBVIEW);
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					currentController.popToRootView();
				}
			}).show();
		}

	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
		// Runs on every resume, so coming back from an auth screen reloads the verification flags.
		NetServiceManager.getFundDetailTask(ctx, true, false, "正在获取基金详情...", this, FUND_DETAIL, (String)currentController.getAtribute("fundCode"));
		super.onResume();
		MobclickAgent.onResume(ctx);

	}

	@Override
	public void onPause() {
		// Closes the keyboard through the amount field's window token.
		ctx.im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		MobclickAgent.onPause(ctx);

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if(tag ==FUND_DETAIL){
			JSONObject jsonObject = result.result;
			this.fundInfo = jsonObject;
			if(jsonObject.containsKey("canBuy")) {
				canBuy = jsonObject.getBoolean("canBuy");
			}
			if(!canBuy) {
				buy.setEnabled(false);
			}

			tv_income_per_ten_thousand.setText(StringUtil.formatFloatStr(jsonObject.getString("incomePerTenThousand"), 2));

			// getIntValue drops the fraction, so 100.5 shows as "100", while minShenBuy keeps the
			// full double value.
			tv_base_join_amount_num.setText(String.valueOf(jsonObject.getIntValue("minShenBuy")));

			tv_confirm_time.setText(jsonObject.getString("confirmTime"));
			tv_poundage.setText("0%");
			String s;
			if(jsonObject.getBoolean("rapidRedeem")) {
				s = "支持";
			} else {
				s = "不支持";
			}
			tv_celerity_withdraw.setText(s);

			joinNumber.setText(jsonObject.getString("totalPersons")+"人");
			join_amount.setText(StringUtil.addCommaToMoney(StringUtil.formatFloatStr(jsonObject.getString("totalAmount"), 2))+"元");
			// Removes the percent sign before passing the rate to the chart, e.g. "2.35%" becomes
			// "2.35".
			lc_progress.setRate(jsonObject.getString("percentSevenDays").replace("%", ""));
			joinScale.setText(jsonObject.getString("fundCompany"));
			joinStatus.setText(jsonObject.getString("status"));
			data.setText(jsonObject.getString("updateTime"));
			fundsInfo = result.result;
			fundStatus = result.result.getBooleanValue("fundStatus");
			idCardVerified = result.result.getBoolean("idCardVerified");
			phoneVerified = result.result.getBoolean("phoneVerified");
			minShenBuy =  result.result.getDoubleValue("minShenBuy");
			editText.setHint("申购金额 ≥"+String.valueOf(minShenBuy));
			isXsOpen = result.result.getBooleanValue("xsAccount");
			fundAccountStatus =  result.result.getJSONObject("fundAccountStatus");

			// Entries are copied into a list and sorted by ascending date, so index 0 is the
			// oldest and the last index is the newest.
			JSONArray seven = result.result.getJSONArray("sevenList");
			List<JSONObject>list = new ArrayList<JSONObject>();
			int k ;
			for (k=0;k<seven.size();k++){
				list.add(seven.getJSONObject(k));
			}
			Collections.sort(list, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject b1, JSONObject b2) {
					return b1.getDate("date").compareTo(b2.getDate("date"));
				}
			});
			float[] sevenValue = new float[seven.size()];
			String [] sevenDate = new String[seven.size()];
			// Turns each entry's date into the chart label, e.g. "2020-03-01".
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			int i ;
			for (i=0;i<list.size();i++){
				JSONObject o= list.get(i);
				sevenValue[i] = (o.getFloat("value"));
				sevenDate[i] = (format.format(o.getDate("date")));
			}

			tcv_headcoun.setData(sevenValue,sevenDate);
			// After the sort, the last value belongs to the latest date.
			tcv_headcoun.setChartDescription("收益率："+(sevenValue[sevenValue.length-1])+"%");

			// Built the same way as the seven-day series and drawn on the amount chart.
			JSONArray ten = result.result.getJSONArray("tenList");
			List<JSONObject>list2 = new ArrayList<JSONObject>();
			for (k=0;k<ten.size();k++){
				list2.add(ten.getJSONObject(k));
			}
			Collections.sort(list2, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject b1, JSONObject b2) {
					return b1.getDate("date").compareTo(b2.getDate("date"));
				}
			});
			float[] tenValue = new float[ten.size()];
			String [] tenDate = new String[ten.size()];
			for (i=0;i<list2.size();i++){
				JSONObject o= list2.get(i);
				tenValue[i] = (o.getFloat("value"));
				tenDate[i] = (format.format(o.getDate("date")));
			}

			tcv_headcount.setData(tenValue,tenDate);
			tcv_headcount.setChartDescription("金额："+(tenValue[tenValue.length-1])+"元");
		}


		// Copies the entered text again from the field at response time.
		if(tag == SUBSCRIPTIONAAPPLY){
			recodeId = result.result.getString("recodeId");
			currentController.setAtribute("AtributeBuyFundsAmount", editText.getText().toString());
			currentController.setAtribute("AtributeHomeTabFundsInfo", fundsInfo);
			currentController.setAtribute("recordId", recodeId);
			if(fundStatus){
				currentController.pushView(TabSubViewEnum.HOMETABSUBMITORDERSUBVIEW);
			}else{
				currentController.pushView(TabSubViewEnum.HOMETABFUNDSINFOCOMFIRMSUBVIEW);
			}

		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}


	/**
	 * Sets up the SDK singleton with the online environment and the app's data provider;
	 * gotoAuthorize relies on this running first.
	 */
	private void initSeltadexSdk() {
		SeltadexSdk.getInstance().setEnviroment(SeltadexSdkEnv.ONLINE);
		SeltadexSdk.getInstance().init(ctx.getApplication());
		SeltadexSdk.getInstance().setSeltadexSdkData(new SeltadexSdkDataImpl());
	}

	/**
	 * 跳转授权页
	 */
	private void gotoAuthorize() {
		// The SDK is given the ID number, real name and account user name. Its callback either
		// shows the returned "Message" when no token comes back, or sends the token and secret to
		// the server under the AOUTH tag. TextUtils.isEmpty counts both null and "" as no token.
		SeltadexSdk.Param param = new SeltadexSdk.Param();
		param.put("id_number", fundInfo.getString("idCard"));
		param.put("real_name", fundInfo.getString("realName"));
		param.put("user_name", fundInfo.getJSONObject("fundAccountStatus").getString("userName"));
		ISeltadexSdkCallback callBack = new ISeltadexSdkCallback() {

			@Override
			public void onCallBack(String jsonString) {
				JSONObject jsonObject = JSONObject.parseObject(jsonString);
				String token = jsonObject.getString("Token");
				String secret = jsonObject.getString("TokenSecret");
				if (TextUtils.isEmpty(token)) {
					Toast.makeText(ctx, jsonObject.getString("Message"), Toast.LENGTH_LONG).show();
				} else {
					NetServiceManager.authByPlugin(ctx, true, false, "正在获取授权结果...", HomeFundDetailSubView.this, AOUTH,
							fundInfo.getString("realName"), fundInfo.getString("idCard"), token, secret);
				}
			}
		};
		SeltadexSdk.getInstance().doAccountAuth(ctx, param, callBack);
	}

}
