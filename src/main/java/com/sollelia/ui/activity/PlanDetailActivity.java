/*
 * Shows one finance plan's details, checks the amount the user wants to join with, and then
 * requests an order preview. onResume fetches the plan by the id from the launching intent, and
 * requestSuccess then branches on the request tag. The 'planDetail' reply fills the views, works
 * out the rate used for interest, may start a one-second countdown and then asks for usable banks.
 * The 'getBanks' reply enables the supported-banks row, and the 'showOrderMoney' reply opens the
 * payment screen. The clicks for the introduction, join record, agreement and join button are
 * attached only once the plan has arrived, because their handlers read planDetail.
 */
package com.sollelia.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.BankCardUM;
import com.sollelia.bean.PlanDetail;
import com.sollelia.bean.SubmitOrderInfo;
import com.sollelia.ui.BaseActivity;
import com.sollelia.ui.widget.ProgressLine;
import com.sollelia.sollelia.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.PlanDetailCloseReceiver;
import unnamed.CountdownTimerTask;
import unnamed.HttpRequest;
import unnamed.JoinAmountTextWatcher;
import unnamed.NetworkCallbacks;
import unnamed.PlanBackClickListener;
import unnamed.PlanDetailHandler;
import unnamed.ReceiverRegistrar;
import unnamed.ShareClickListener;
import unnamed.ToastUtil;
import unnamed.ActivityHelper;
import unnamed.StringUtils;

/**
 * 计划详情
 */
public class PlanDetailActivity extends BaseActivity implements View.OnClickListener, NetworkCallbacks.RequestCallback {

	private String financePlanId;// 计划ID
	private String planName;// 计划名

	public TextView tv_expected_interest;// 预期收益
	private TextView tv_expected_rate;// 预期年化收益率
	private TextView tv_total_amount;// 计划总量
	private TextView tv_interest_days;// 付息周期
	private TextView tv_lock_days;// 锁定期限
	private TextView tv_base_join_amount;// 起投金额
	private TextView tv_room;// 剩余额度
	private TextView tv_headcount;// 累计加入人次
	private TextView tv_progress;// 进度
	private TextView tv_vender;// 服务机构
	private TextView tv_insurance;// 保险

	private RelativeLayout rl_check_introduction;// 产品介绍
	private RelativeLayout rl_check_jieyue;// 借款协议
	private RelativeLayout rl_check_join_record;// 查看加入记录

	private RelativeLayout rl_check_supported_banks;// 支持的银行

	public Button bt_join_now;// 立即加入
	private EditText et_join_amount;// 加入金额
	private ProgressLine pl_progress;

	private PlanDetail planDetail;
	private List<BankCardUM> banks;

	/**
	 * Time left before joining opens, parsed from the plan; zero or less enables the join button
	 * straight away, and a positive value starts the countdown.
	 */
	public long  leftTime;
	/**
	 * Created only when a planDetail reply has a positive leftTime, and cancelled in onStop; each
	 * such reply creates a new Timer.
	 */
	public Timer timer;
	public Handler handler = new PlanDetailHandler(this);
	public ActivityHelper util;

	private UMSocialService mController;
	private BroadcastReceiver closeReceiver = new PlanDetailCloseReceiver(this);

	/**
	 * Lock period used elsewhere; it is set from the plan when the server marks the plan as fixed,
	 * and reset to 90 otherwise.
	 */
	public String days = "90";
	/**
	 * Share defaults, replaced by the plan's share title, content and url when sharing is enabled
	 * in the reply.
	 */
	public String title = "快来与我一起乐投";
	public String content = "我正在使用乐投，有百万小伙伴与我一起，很安全，收益比银行理财产品高多了，以后理财就靠她。";
	public String url = "http://www.finance-app.example/pageapp/dream/dream.html";

	private String join_amount;// 加入金额

	public RelativeLayout rl_plus_rate;//加息部分布局
	public TextView tv_plus_rate;
	/**
	 * Starts as the plan interest; with a ladder plus rate it becomes the discounted rate plus the
	 * ladder value, e.g. "8.5" + "0.5" gives "9.0".
	 */
	public String calRate;//要计算的利率有可能根据加息而变化
	public JSONObject opmRuleVo;
	private boolean flagFulfilledPlusRate;//是否达标加息
	private boolean flagLadderPlusRate;//是否阶梯加息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		financePlanId = getIntent().getStringExtra("financePlanId");
		planName = getIntent().getStringExtra("planName");
		util = new ActivityHelper(this);
		setTitle(planName);
		setLeftButton(R.drawable.selector_title_back, "", new PlanBackClickListener(this));
		setContentView(R.layout.activity_plan_detail);
		tv_expected_interest = (TextView) findViewById(R.id.tv_expected_interest);
		tv_expected_rate = (TextView) findViewById(R.id.tv_expected_rate);
		tv_total_amount = (TextView) findViewById(R.id.tv_total_amount);
		tv_vender = (TextView) findViewById(R.id.tv_vender);
		tv_room = (TextView) findViewById(R.id.tv_room);
		tv_headcount = (TextView) findViewById(R.id.tv_headcount);
		tv_progress = (TextView) findViewById(R.id.tv_progress);
		tv_interest_days = (TextView) findViewById(R.id.tv_interest_days);
		tv_lock_days = (TextView) findViewById(R.id.tv_lock_days);
		tv_base_join_amount = (TextView) findViewById(R.id.tv_base_join_amount);
		pl_progress = (ProgressLine) findViewById(R.id.pl_progress);
		rl_check_introduction = (RelativeLayout) findViewById(R.id.rl_check_introduction);
		rl_check_join_record = (RelativeLayout) findViewById(R.id.rl_check_join_record);
		rl_plus_rate = (RelativeLayout)findViewById(R.id.rl_plus_rate);
		tv_plus_rate = (TextView) findViewById(R.id.tv_plus_rate);
		rl_check_supported_banks = (RelativeLayout) findViewById(R.id.rl_check_supported_banks);
		rl_check_jieyue = (RelativeLayout) findViewById(R.id.rl_check_jieyue);
		et_join_amount = (EditText) findViewById(R.id.et_join_amount);
		bt_join_now = (Button) findViewById(R.id.bt_join_now);
		tv_insurance = (TextView) findViewById(R.id.tv_insurance);
		// The insurance text comes from an application-wide static, and its click is attached now,
		// so onClick must ignore it until planDetail exists.
		tv_insurance.setText(SolleLiaApplication.sunShineDesp);
		tv_insurance.setOnClickListener(this);
		// 加入金额输入监听器
		et_join_amount.addTextChangedListener(new JoinAmountTextWatcher(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with the unregister in onDestroy rather than onStop, so the receiver stays active
		// while this screen is stopped in the back stack.
		ReceiverRegistrar.register(getApplicationContext(), closeReceiver);
	}

	@Override
	protected void onDestroy() {
		ReceiverRegistrar.unregister(getApplicationContext(), closeReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetches on every resume, so details, button state and countdown are refreshed after
		// returning from any screen opened here.
		HttpRequest.requestPlanDetail(getApplicationContext(), this, ApiConfig.BASE_URL + "product/plan/detail" + "/" + financePlanId, "planDetail");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops the countdown task while the screen is hidden; the refetch in onResume can start a
		// new one.
		if (timer != null){
			timer.cancel();
		}
	}

	@Override
	public void requestSuccess(JSONObject jsonObject, String url) {
		// The tags compared here are the request names given to HttpRequest, not real URLs.
		if ("planDetail".equalsIgnoreCase(url)) {
			SolleLiaApplication application = SolleLiaApplication.from(getApplication());
			planDetail = application.parseObject(jsonObject, PlanDetail.class);
			if (planDetail.getShare().isIsEnable()) {
					content = planDetail.getShare().getContent();
					title = planDetail.getShare().getTitle();
					this.url  = planDetail.getShare().getUrl();
					setRightButton(R.string.share, null, new ShareClickListener(this));
			}
			try {
				JSONObject head = jsonObject.getJSONObject("data");
				// The server sends this flag as a string; a JSONException here leaves days at its
				// previous value.
				if ("1".equalsIgnoreCase(head.getString("isFixedFinanceplan"))) {// 固定利率则在这里给锁定期限字段赋值
					days = planDetail.getLockDays();
				}else{
					days = "90";
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Global login state taken from a string flag; parseBoolean gives false for anything
			// but "true" in any case, and that sends join clicks to the login screen.
			SolleLiaApplication.isPatternLoaded = Boolean.parseBoolean(planDetail.getUserStatus().getIsLogin());
			tv_vender.setText(planDetail.getAgencies()[0].getDesc());
			rl_check_introduction.setOnClickListener(this);
			rl_check_join_record.setOnClickListener(this);
			rl_check_jieyue.setOnClickListener(this);
			bt_join_now.setOnClickListener(this);

			//处理加息
			calRate = planDetail.getInterest();//有可能根据加息而变化
			try {
				// If opmRuleVo or one of its keys is missing, the exception leaves calRate as the
				// plan interest, and the flags not yet read keep their earlier values.
				opmRuleVo = jsonObject.getJSONObject("data").getJSONObject("opmRuleVo");
				String planDiscountInterest = opmRuleVo.getString("planDiscountInterest");//折扣处理后的年化利率
				flagFulfilledPlusRate = opmRuleVo.getBoolean("flagFulfilledPlusRate");//是否达标加息
				flagLadderPlusRate = opmRuleVo.getBoolean("flagLadderPlusRate");//是否阶梯加息
				if (flagLadderPlusRate){//阶梯加息时加上加息值
					calRate = planDiscountInterest;//有可能根据加息而变化
					String ladderPlusRateValue = opmRuleVo.getString("ladderPlusRateValue");//要加的利率
					// DECIMAL128 keeps the sum exact for ordinary rate strings and avoids float
					// rounding.
					calRate = new BigDecimal(planDiscountInterest).add(new BigDecimal(ladderPlusRateValue), MathContext.DECIMAL128).toString();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			setTitle(planDetail.getPlanName());
			// The rate label shows the base plan interest, not calRate.
			tv_expected_rate.setText(planDetail.getInterest() );
			tv_total_amount.setText(StringUtils.formatAmount(planDetail.getMaxFinancialAmount()));// 计划总量
			tv_room.setText(StringUtils.formatAmount(planDetail.getLeftFinancialAmount()));// 剩余额度
			tv_headcount.setText(planDetail.getTotalBuyerCount());// 累计加入人次
			tv_interest_days.setText(planDetail.getInterestDays());
			tv_lock_days.setText("期限" + planDetail.getLockDays() + "天");
			tv_base_join_amount.setText(planDetail.getMinBuyAmount() + "元起投");
			// 计划进度
			BigDecimal hundred = new BigDecimal("100");
			// Progress comes as a fraction; "0.756" × 100 = 75.6, and intValue truncates it to 75
			// for the label.
			BigDecimal progress = new BigDecimal(planDetail.getProgress()).multiply(hundred);
			tv_progress.setText(String.valueOf(progress.intValue()));
			pl_progress.setProgress(planDetail.getProgress());
			et_join_amount.setHint(planDetail.getMultipleAmount() + "的倍数");

			// A non-numeric leftTime throws here, and nothing catches it.
			leftTime = Long.parseLong(planDetail.getLeftTime());
			if (leftTime <= 0) {
				bt_join_now.setEnabled(true);
				bt_join_now.setText("立即加入");
				bt_join_now.setTextSize(18);
			} else {
				bt_join_now.setEnabled(false);
				// A smaller font is used when the formatted time contains 小时, so the longer text
				// fits on the button.
				bt_join_now.setTextSize(StringUtils.formatLeftTime(leftTime).contains("小时") ? 14 : 18);
				bt_join_now.setText(StringUtils.formatLeftTime(leftTime));
				timer = new Timer();
				// Runs immediately and then every 1000 ms with this activity passed in.
				timer.scheduleAtFixedRate(new CountdownTimerTask(this), 0, 1000);
			}

			// Checked after the countdown branch, so a full plan overrides both outcomes; since
			// progress is truncated, 0.999 shows 99 and is not treated as full.
			if (progress.intValue() >= 100) {
				bt_join_now.setEnabled(false);
				bt_join_now.setText("已满额");
				bt_join_now.setTextSize(18);
			}
			// The bank list is requested only after the plan detail has loaded, so its reply
			// always comes after this one.
			HttpRequest.requestUsableBanks(this, this, ApiConfig.BASE_URL + "bankcard/usableBanks", "getBanks");
		}
		// 获取银行列表
		if ("getBanks".equalsIgnoreCase(url)) {
			SolleLiaApplication application = SolleLiaApplication.from(getApplication());
			try {
				banks = application.parseList(jsonObject.getString("data"), BankCardUM[].class);
				// The banks row becomes clickable only after a successful parse, which keeps banks
				// non-null in onClick.
				rl_check_supported_banks.setOnClickListener(this);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if ("showOrderMoney".equalsIgnoreCase(url)) {
			Intent intent = new Intent();
			intent.setClass(this, PayOrderActivity.class);
			SubmitOrderInfo submitOrderInfo = SolleLiaApplication.from(getApplication()).parseObject(jsonObject,
					SubmitOrderInfo.class);
			// join_amount holds the value that passed onClick's checks when this preview was
			// requested.
			intent.putExtra("amount", join_amount);
			intent.putExtra("submitOrderInfo", submitOrderInfo);
			intent.putExtra("plan_detail", planDetail);
			startActivity(intent);
		}
	}

	@Override
	public void requestException(int taskId, JSONObject jsonObject, String url) {

	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.tv_insurance:
				// This listener is attached in onCreate, before the plan has loaded, so a click at
				// that point does nothing.
				if (planDetail == null) {
					break;
				}
				intent = new Intent(this, H5WebViewActvity.class);
				intent.putExtra("type", 18);
				intent.putExtra("url", planDetail.getSunShineUrl());
				startActivity(intent);
				break;
			case R.id.bt_join_now:
				// The checks run in order (login, phone, real name, pay password), and each one
				// opens a single screen and stops, so the user fixes one step at a time.
				if (!SolleLiaApplication.isPatternLoaded) {
					startActivity(new Intent(this, LoginActivity.class));
					break;
				}
				if (!Boolean.parseBoolean(planDetail.getUserStatus().getMobileValidate())) {// 手机号校验
					intent = new Intent();
					// The extras tell the phone dialog which later steps are still needed.
					intent.putExtra("shouldVerifyRealname", !Boolean.parseBoolean(planDetail.getUserStatus().getIdCardValidate()));
					intent.putExtra("shouldVerifyPaypassword", !Boolean.parseBoolean(planDetail.getUserStatus().getPayPasswordFlag()));
					intent.setClass(this, PhoneBindDialog.class);
					startActivity(intent);
					break;
				}
				if (!Boolean.parseBoolean(planDetail.getUserStatus().getIdCardValidate())) {// 实名认证
					intent = new Intent();
					intent.putExtra("shouldVerifyPaypassword", !Boolean.parseBoolean(planDetail.getUserStatus().getPayPasswordFlag()));
					intent.setClass(this, RealNameAuthDialog.class);
					startActivity(intent);
					break;
				}
				if (!Boolean.parseBoolean(planDetail.getUserStatus().getPayPasswordFlag())) {// 没有支付密码
					intent = new Intent();
					intent.setClass(this, PayPasswordDialog.class);
					startActivity(intent);
					break;
				}
				join_amount = et_join_amount.getText().toString().trim();

				// A null canBuy means no restriction; an explicit false shows the server's reason
				// instead.
				if(planDetail.getCanBuy() != null && !Boolean.parseBoolean(planDetail.getCanBuy())){
					ToastUtil.show(this, planDetail.getBuyCause());
					break;
				}

				if (StringUtils.isEmpty(join_amount)) {
					ToastUtil.show(this, "请输入加入金额!");
					break;
				}
				// Rejects a leading zero, e.g. "0", "050" or "0.5".
				if(join_amount.charAt(0) == '0'){
					ToastUtil.show(this, "输入的金额不合法！");
					break;
				}
				if (planDetail.getMinBuyAmount() != null
						&& Float.parseFloat(planDetail.getMinBuyAmount()) > Float.parseFloat(join_amount)) {
					ToastUtil.show(this, "最低购买金额为" + planDetail.getMinBuyAmount() + "元！");
					break;
				}
				// For example, "250" with multiple "100" leaves 50 and is rejected, while "300"
				// passes.
				if (Float.parseFloat(join_amount) % Integer.parseInt(planDetail.getMultipleAmount()) != 0) {
					ToastUtil.show(this, "购买金额必须为" + planDetail.getMultipleAmount() + "的倍数！");
					break;
				}
				// The per-user remaining limit is checked only when the server sends one.
				if (planDetail.getUserStatus().getLeftMaxBuyAmount() != null
						&& Float.parseFloat(planDetail.getUserStatus().getLeftMaxBuyAmount()) < Float.parseFloat(join_amount)) {
					ToastUtil.show(this, "您还可以购买" + planDetail.getUserStatus().getLeftMaxBuyAmount() + "元！");
					break;
				}
				MobclickAgent.onEvent(this, "V2_plan_detail_join_now");
				HttpRequest
						.requestShowOrderMoney(this, this, ApiConfig.BASE_URL + "product/plan/showOrderMoney/" + join_amount + "/" + planDetail.getId(), "showOrderMoney");
				break;
			case R.id.rl_check_introduction:
				Intent productIntroduction = new Intent(getApplicationContext(), ProductIntroduction.class);
				productIntroduction.putExtra("planDetail", planDetail);
				startActivity(productIntroduction);
				break;
			case R.id.rl_check_join_record:
				Intent plan_records = new Intent(this, JoinRecordActivity.class);
				plan_records.putExtra("plan_id", planDetail.getId());
				startActivity(plan_records);
				break;
			case R.id.rl_check_supported_banks:
				intent = new Intent(getApplicationContext(), SearchActivity.class);
				intent.putParcelableArrayListExtra(SolleLiaApplication.dataSetClassName, (ArrayList<? extends Parcelable>) banks);
				intent.putExtra(SolleLiaApplication.adapterTypeKey, 0);
				startActivity(intent);
				break;
			case R.id.rl_check_jieyue:
				intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("type", 13);
				// Both the agreement page and the vendor label use only the first agency.
				intent.putExtra("url", planDetail.getAgencies()[0].getPage());
				startActivity(intent);
				break;
		}
	}
}
