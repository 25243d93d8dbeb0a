/*
 * Lets the user confirm quitting one order. initView fills the screen from the order JSON held in
 * XSApplication.fromOrderLsit2orderInfo_orderObject and keeps its id and quit flag. Clicks on the
 * checkbox and the confirm button go through onClick to handleEvent. Confirming needs the
 * agreement box ticked and the order's quit flag set, then asks in a dialog before
 * quitUserBuyOrder is sent. Either callback outcome pops the view and reports success or failure
 * in a toast.
 */
package com.sollelia.ui.TabSubViews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MineTabQuitPlanSubView extends AbsMineSubView implements
		WebRequestTask.WebRequestCallbackInfc, View.OnClickListener {

	private static final long serialVersionUID = -5485460105589654459L;

	private String orderId;
	private boolean isAllowQuit;
	private TextView mAgreement;
	/**
	 * Static, so the agreement state is shared by all instances and survives leaving and reopening
	 * this view; it starts as true.
	 */
	private static boolean isChecked = true;
	private ImageView check;

	public MineTabQuitPlanSubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_quit_plan,
				null);
		JSONObject data = XSApplication.fromOrderLsit2orderInfo_orderObject;
		// With no order object nothing is bound: no text is filled and neither the checkbox nor
		// the confirm button gets a listener.
		if (data != null) {
			MyUtil.log("order", "退出计划页面--->" + data);
			check = (ImageView) this.currentLayoutView
					.findViewById(R.id.iv_checkbox);
			check.setOnClickListener(this);
			TextView planNameTV = (TextView) currentLayoutView
					.findViewById(R.id.tv_plan_name);
			String planName = data.getString("planName");
			planNameTV.setText(planName);

			TextView quitAmountTV = (TextView) currentLayoutView
					.findViewById(R.id.tv_order_quit_amount);
			// getDoubleValue yields 0 for a missing key, so the amount then reads 0.00; a value of
			// 1500 is shown as "1500.00".
			Double amount = data.getDoubleValue("currentLoanValue");
			quitAmountTV.setText(String.format("%.2f", amount));

			TextView joinTimeTV = (TextView) currentLayoutView
					.findViewById(R.id.tv_order_quit_jointime);
			String date = data.getString("buyTime");
			joinTimeTV.setText(StringUtil.shortformatDate(date));

			TextView lastLockTV = (TextView) currentLayoutView
					.findViewById(R.id.tv_order_quit_lock_day);
			String lastLock = data.getString("unlockDays");
			lastLockTV.setText("剩余锁定期：" + lastLock + "天");

			TextView quitConstTV = (TextView) currentLayoutView
					.findViewById(R.id.tv_order_quit_cost);
			// Uses the same two-decimal format as the amount, so a cost of 12.5 is shown as
			// "退出手续费：12.50".
			double quitCost = data.getDoubleValue("quitCost");
			quitConstTV.setText("退出手续费：" + String.format("%.2f", quitCost));

			TextView quitLoansTV = (TextView) currentLayoutView
					.findViewById(R.id.tv_order_quit_loan_count);
			String quitLoans = data.getString("currentLoanCount");
			quitLoansTV.setText("退出债权数：" + quitLoans);
			orderId = data.getString("id");

			// The "isExtOrdFrm" flag decides whether the confirm button may go on to the quit
			// dialog.
			isAllowQuit = data.getBooleanValue("isExtOrdFrm");

			mAgreement = (TextView) currentLayoutView
					.findViewById(R.id.tv_agreement);
			// LinkMovementMethod makes links inside the agreement text clickable.
			mAgreement.setMovementMethod(LinkMovementMethod.getInstance());

			currentLayoutView.findViewById(R.id.tv_order_confirm_quit)
					.setOnClickListener(this);
		}
		super.initView();
	}

	private void quitCurrentOrder() {
		MobclickAgent.onEvent(ctx, "quitPlan");
		// Tag 0 is passed, but neither callback checks the tag.
		NetServiceManager.quitUserBuyOrder(ctx, false, false, null, this,
				orderId, 0);
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	/**
	 * Flips isChecked and shows the matching image: an unticked box becomes checkbox_selected and
	 * true, a ticked one becomes the plain checkbox and false.
	 */
	private void setCheckBoxStatus() {
		if (!isChecked) {
			check.setImageResource(R.drawable.checkbox_selected);
			isChecked = true;
		} else {
			check.setImageResource(R.drawable.checkbox);
			isChecked = false;
		}
	}

	@Override
	public void handleEvent(View view) {
		switch (view.getId()) {
		case R.id.iv_checkbox:
			setCheckBoxStatus();
			break;
		case R.id.tv_order_confirm_quit:
			// The agreement check comes before the quit flag, so an unticked box hides the "cannot
			// quit" message.
			if (isChecked == false) {
				MyUtil.showSpecToast(ctx, "请先查看并勾选协议");
				return;
			}
			if (isAllowQuit) {
				new AlertDialog.Builder(ctx)
						.setIcon(R.drawable.icon)
						.setTitle("订单退出")
						.setMessage("是否确认退出该订单")
						.setPositiveButton("确认",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// The request is only sent from the dialog's positive
										// button; the negative button just closes the dialog.
										quitCurrentOrder();
									}
								}).setNegativeButton("取消", null).show();
			} else
				MyUtil.showSpecToast(ctx, "该订单还不能退出");
			break;

		default:
			break;
		}
	}

	@Override
	public String getTitle() {
		return "退出计划";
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
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// Any completed response is reported as a successful submission, whatever its body holds.
		currentController.popView();
		MyUtil.showSpecToast(ctx, "订单退出提交成功");
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		currentController.popView();
		MyUtil.showSpecToast(ctx, "订单退出提交失败");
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

	@Override
	public void onClick(View v) {
		handleEvent(v);
	}
}
