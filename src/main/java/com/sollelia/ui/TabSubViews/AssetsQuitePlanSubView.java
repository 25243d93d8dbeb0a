/*
 * Confirms and sends a request to quit one plan, the one stored on the controller under
 * "planInfo". initView fills the labels from that PlanInfo and wires the agreement checkbox, the
 * agreement link and the quit button. Quitting needs the checkbox ticked and then a yes in a
 * confirm dialog before quitUserBuyOrder is sent with the plan's id. A successful reply shows a
 * toast and pops two views off the controller.
 */
package com.sollelia.ui.TabSubViews;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.NotTransferAgreementSubView;
import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class AssetsQuitePlanSubView extends AbsFundsSubView implements
		WebRequestTask.WebRequestCallbackInfc {

	private TextView plan_name;
	private TextView login_number;
	private TextView getMoney;
	private TextView exit_cost;
	private Button quite_plan;
	private AssetsPlanFragment.PlanInfo mPlanInfo;
	private final int QUITE_TAG = 0;
	private TextView logn_money;
	private TextView logn_price;
	private TextView tv_agreement;
	private ImageView check_box;
	/**
	 * Toggled by check_box and read by the quit button, which refuses to go on while it is false.
	 */
	private boolean isCheck = true;
	public AssetsQuitePlanSubView(AbsTabViewController controller,
			TabSubViewEnum value) {
		super(controller, value);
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

	public void initView() {

		mPlanInfo = (AssetsPlanFragment.PlanInfo) currentController.getAtribute("planInfo");

		// Without a PlanInfo nothing is inflated and super.initView is skipped, so no layout is
		// built.
		if (mPlanInfo == null) {
			return;
		}

		currentLayoutView = currentInflater.inflate(R.layout.assets_quite_plan,
				null);
		
		
		tv_agreement=(TextView) currentLayoutView.findViewById(R.id.tv_agreement);
		
		check_box = (ImageView) currentLayoutView.findViewById(R.id.check_box);
		check_box.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isCheck = !isCheck;
				if (isCheck) {
					check_box.setBackgroundResource(R.drawable.checkbox_selected);
				}else {
					check_box.setBackgroundResource(R.drawable.checkbox);
				}
				
			}
		});
		tv_agreement.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the agreement screen with a title and type "quit".
				Intent mIntent=new Intent(ctx, NotTransferAgreementSubView.class);
				mIntent.putExtra("title","债权转让协议");
				mIntent.putExtra("type","quit");
				ctx.startActivity(mIntent);
			}
		});
		
		plan_name = (TextView) currentLayoutView.findViewById(R.id.plan_name);
		plan_name.setText(mPlanInfo.tv_order_name);

		login_number = (TextView) currentLayoutView
				.findViewById(R.id.login_number);

		// Doubles are appended in Java's default text form, so 1500 shows as "1500.0" followed by
		// the currency unit.
		login_number.setText(new StringBuilder()
				.append(mPlanInfo.totalExitedAmt).append("元").toString());

		getMoney = (TextView) currentLayoutView.findViewById(R.id.get_money);

		getMoney.setText(new StringBuilder().append(mPlanInfo.expectedAmt)
				.append("元").toString());

		exit_cost = (TextView) currentLayoutView.findViewById(R.id.exit_cost);

		// quitCost was already rounded to two decimals when the PlanInfo was built.
		exit_cost.setText( mPlanInfo.quitCost);

		quite_plan = (Button) currentLayoutView.findViewById(R.id.quite_plan);
		quite_plan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The analytics event is logged on every tap, before the checkbox is checked.
				MobclickAgent.onEvent(ctx, "confirm_quit_plan");
				
				if (!isCheck) {
					MyUtil.showSpecToast(ctx, "尚未勾选向上计划债权转让协议！");
					return;
				}
				
				Dialog dialog = new AlertDialog.Builder(ctx)
						.setTitle("提示")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
										// Sends the row's id, not its planId. This view receives
										// the reply in onFinished.
										NetServiceManager.quitUserBuyOrder(ctx,
												true, false, "正在退出...",
												AssetsQuitePlanSubView.this,
												mPlanInfo.id, QUITE_TAG);
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).setMessage("是否退出该计划？").create();
				dialog.show();

			}
		});
		// The base class runs last, after currentLayoutView has been built and wired.
		super.initView();
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == QUITE_TAG) {
			Toast.makeText(ctx, "退出成功！", 500).show();

			// Two pops leave both this screen and the one beneath it.
			currentController.popView();
			currentController.popView();
		}
	}

	/**
	 * Failures leave the screen open with nothing changed.
	 */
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

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}
}
