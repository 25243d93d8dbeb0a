/*
 * Shows an order summary for a chosen plan before payment. initView reads the "plan_detail" JSON
 * and the "join_money" string that earlier views stored on the shared controller, inflates the
 * layout and fills six labels from them. The submit button pushes the plan-pay view onto the
 * controller's stack, and the left button pops this view. onResume hides the tab bar before the
 * base class resumes.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sollelia.ui.absTabSubView.AbsHomeSubView;
import com.sollelia.ui.baseView.AbsViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class HomeOrderInfoSubView extends AbsHomeSubView {
	private TextView planName, joinMoney, expectedEarn, lockTime, joinCost,
			exitCost;

	private Button submitOrder;

	private JSONObject detailJsonObject;

	public HomeOrderInfoSubView(AbsViewController controller,
			TabSubViewEnum value) {
		super(controller, value);
	}

	@Override
	public String getTitle() {
		return "订单信息 ";
	}

	@Override
	public void initView() {
		// "plan_detail" must already be on the controller when this view is built; if it is
		// absent, the getString calls below throw NullPointerException.
		detailJsonObject = (JSONObject) currentController.getAtribute("plan_detail");
		currentLayoutView = currentInflater.inflate(
				R.layout.n_home_order_info, null);
		planName = (TextView) currentLayoutView.findViewById(R.id.plan_name);
		joinMoney = (TextView) currentLayoutView.findViewById(R.id.join_money);
		expectedEarn = (TextView) currentLayoutView
				.findViewById(R.id.expected_earn);
		lockTime = (TextView) currentLayoutView.findViewById(R.id.lock_time);
		joinCost = (TextView) currentLayoutView.findViewById(R.id.join_cost);
		exitCost = (TextView) currentLayoutView.findViewById(R.id.exit_cost);

		submitOrder = (Button) currentLayoutView
				.findViewById(R.id.submit_order);

		planName.setText(detailJsonObject.getString("name"));
		// The attribute is cast to String, so a value of another type throws ClassCastException,
		// and a missing one shows as "null元".
		joinMoney.setText((String) currentController.getAtribute("join_money") + "元");
		expectedEarn.setText(detailJsonObject.getString("expectedRate"));
		lockTime.setText(detailJsonObject.getString("baseLockPeriod") + "天");
		// The entry fee is fixed text, while the exit fee comes from "commoncost" with a percent
		// sign appended.
		joinCost.setText("无");
		exitCost.setText( detailJsonObject.getString("commoncost") + "%");

		submitOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentController
						.pushView(TabSubViewEnum.HOMETABPLANPAY);
			}
		});
		super.initView();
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
	public void onResume() {
		ctx.hideTabBar();
		super.onResume();
	}
}
