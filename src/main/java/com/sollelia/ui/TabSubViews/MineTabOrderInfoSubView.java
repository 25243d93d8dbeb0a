/*
 * Shows one order's figures, read from XSApplication.fromOrderLsit2orderInfo_orderObject, and
 * routes to its follow-up views. initView fills the labels and publishes the order's plan key
 * under "AtributeFromView2BuyView", which the loan details and order list views read. The append
 * and quit buttons go through onClick to handleEvent, gated by two flags from the order. The right
 * title button opens the order's loan list only when the order reports loans.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.sollelia.R;

/**
 * 
 * @说明 我的订单详情
 * 
 */
public class MineTabOrderInfoSubView extends AbsMineSubView implements
		View.OnClickListener {

	private static final long serialVersionUID = 6121829071368692861L;

	private TextView allBenifitsTV;
	private TextView avgInvestRateTV;
	private TextView investAmountTV;
	private TextView investBidCountTV;
	private TextView joinTimeTV;
	private String currentLoanCount;
	private String currentPlanId;
	private boolean isAllowdAppend;
	private boolean isAllowedQuit;

	public MineTabOrderInfoSubView(AbsTabViewController controller,
			TabSubViewEnum tabSubView) {
		super(controller, tabSubView);
	}

	@Override
	public void initView() {
		MobclickAgent.onEvent(ctx, "toOrderInfo");

		currentLayoutView = currentInflater.inflate(
				R.layout.view_order_info, null);

		JSONObject jsonObj = XSApplication.fromOrderLsit2orderInfo_orderObject;

		MyUtil.log("order", "orderInfo--->" + jsonObj);

		// getBooleanValue yields false when a key is missing, so an order without these keys
		// allows neither append nor quit.
		isAllowdAppend = jsonObj.getBooleanValue("canAppend");
		isAllowedQuit = jsonObj.getBooleanValue("isExtOrdFrm");
		currentPlanId = jsonObj.getString("plnKey");
		// The plan key is stored before any push, so every view opened from here can read it from
		// the controller.
		currentController
				.setAtribute(
						"AtributeFromView2BuyView",
						currentPlanId);

		// 累计收益
		allBenifitsTV = (TextView) currentLayoutView
				.findViewById(R.id.tv_order_all_benefits_value);
		String valueString = jsonObj.getString("income");
		allBenifitsTV.setText(valueString);

		// 平均年率
		avgInvestRateTV = (TextView) currentLayoutView
				.findViewById(R.id.tv_average_rate_value);
		valueString = jsonObj.getString("avgIncomeRate");
		avgInvestRateTV.setText(valueString);
		// 加入金额
		investAmountTV = (TextView) currentLayoutView
				.findViewById(R.id.tv_order_all_join_value);
		valueString = jsonObj.getString("joinAmount");
		investAmountTV.setText(valueString);
		// 当前投资借款数
		investBidCountTV = (TextView) currentLayoutView
				.findViewById(R.id.tv_order_bid_count);

		currentLoanCount = jsonObj.getString("currentLoanCount");
		investBidCountTV.setText(currentLoanCount);

		// 加入时间
		joinTimeTV = (TextView) currentLayoutView
				.findViewById(R.id.tv_order_join_time);
		String str = jsonObj.getString("buyTime");
		String remainDay = jsonObj.getString("unlockDays");
		// Builds a label such as "加入时间：<short date>(锁定剩余30天)" from buyTime and unlockDays "30".
		valueString = "加入时间：" + StringUtil.shortformatDate(str) + "(锁定剩余"
				+ remainDay + "天)";
		joinTimeTV.setText(valueString);

		TextView appendTV = (TextView) currentLayoutView
				.findViewById(R.id.tv_append);
		appendTV.setOnClickListener(this);
		TextView quitTV = (TextView) currentLayoutView
				.findViewById(R.id.tv_quit);
		quitTV.setOnClickListener(this);

		// Only the append button is hidden. The quit button always shows, and handleEvent answers
		// a disallowed quit with a toast.
		if (!isAllowdAppend) {
			appendTV.setVisibility(View.GONE);
		}

		super.initView();
	}

	@Override
	public void handleEvent(View view) {
		// The flags are checked again here, so a click reaching this method still respects the
		// order's permissions.
		switch (view.getId()) {
		case R.id.tv_append:
			if (isAllowdAppend) {
				currentController.pushView(TabSubViewEnum.HOMETABBUYSUBVIEW);
			} else {
				MyUtil.showSpecToast(ctx, "该订单不能追加");
			}
			break;
		case R.id.tv_quit:
			if (isAllowedQuit) {
				currentController.pushView(TabSubViewEnum.MINETABQUITPLANSUBVIEW);
			} else {
				MyUtil.showSpecToast(ctx, "该订单还不能退出");
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	@Override
	public String getTitle() {
		return "订单详情";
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
	public View.OnClickListener getRightListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(ctx, "toLoansList");
				// Integer.valueOf throws NumberFormatException when currentLoanCount is missing or
				// not a whole number.
				if (Integer.valueOf(currentLoanCount) > 0) {
					String orderID = XSApplication.fromOrderLsit2orderInfo_orderObject
							.getString("id");
					// The order id is placed in the shared static field before the push, so the
					// credit list view can find the order.
					XSApplication.fromOrderInfo2orderLoansList_orderId = orderID;
					currentController
							.pushView(TabSubViewEnum.MINETABCREDITLISTSUBVIEW);
				} else {
					MyUtil.showSpecToast(getActContext(), "当前没有投资列表");
				}
			}
		};
	}

	@Override
	public int getRightButtonImgId() {
		return R.drawable.invest_list;
	}

	@Override
	public void onClick(View v) {
		handleEvent(v);
	}
}
