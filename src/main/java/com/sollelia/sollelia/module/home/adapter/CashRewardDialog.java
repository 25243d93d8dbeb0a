/*
 * Shows a full-screen dialog with a transparent background that displays a cash reward amount with
 * comma grouping. The reward button sends a "home_to_product" event through the shared
 * ServiceObservable singleton and then closes the dialog, while cancel only closes it. The
 * constructor must inflate the layout before it configures the window, because setCashReward
 * writes to a view that initView binds.
 */
package com.sollelia.sollelia.module.home.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;

public class CashRewardDialog extends Dialog {

	private BaseActivity mActivity;
	private String cashReward;
	private TextView rewardText;
	private Button rewardButton;
	private Button cancelButton;

	public CashRewardDialog(BaseActivity context, String cashReward) {
		super(context, R.style.ad_dialog);
		this.mActivity = context;
		this.cashReward = cashReward;
		// initView must run first, because setCashReward below writes to rewardText, which is only
		// found once the content view is set.
		initView(context);
		setupWindow();
	}

	private void initView(Context context) {
		setContentView(R.layout.home_dialog_cash_reward);
		rewardText = (TextView) findViewById(R.id.tv_cash_reward);
		rewardText.getPaint().setFakeBoldText(true);
		rewardButton = (Button) findViewById(R.id.bt_get_reward);
		cancelButton = (Button) findViewById(R.id.bt_cancel);
		setCashReward(cashReward);
		cancelButton.setOnClickListener(v -> dismiss());
		rewardButton.setOnClickListener(v -> {
			// The event name is the only payload, so observers must match on this exact string.
			ServiceObservable.getInstance().notifyObservers(new ObserverObject("home_to_product"));
			dismiss();
		});
	}

	public String getCashReward() {
		return cashReward;
	}

	public void setCashReward(String cashReward) {
		this.cashReward = cashReward;
		rewardText.setText(StringUtils.addCommaToMoney(cashReward));
	}

	public void setupWindow() {
		final Window win = getWindow();
		win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		win.setGravity(Gravity.CENTER);
		win.setBackgroundDrawableResource(android.R.color.transparent);
		// Only outside touches stop dismissing the dialog; the cancelable flag is left as it was,
		// so back can still close it.
		setCanceledOnTouchOutside(false);
	}
}
