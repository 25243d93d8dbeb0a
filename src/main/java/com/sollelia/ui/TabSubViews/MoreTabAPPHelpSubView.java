/*
 * Help menu screen with five rows. A tap on any row logs a Umeng analytics event, stores a
 * WebPageEnum in the static XSApplication.currentWebPageValue and then pushes the common web page
 * view. The push happens only after the value is stored, and nothing else is handed to the pushed
 * view. All taps go through onClick to handleEvent, so the rows share one path.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.domain.model.enumvalue.WebPageEnum;
import com.sollelia.ui.absTabSubView.AbsMoreSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.sollelia.R;

public class MoreTabAPPHelpSubView extends AbsMoreSubView implements View.OnClickListener {

	private static final long serialVersionUID = -1990065053019635704L;

	public MoreTabAPPHelpSubView(AbsTabViewController absTabViewController,
			TabSubViewEnum sybject) {
		super(absTabViewController, sybject);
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
	public void initView() {
		currentLayoutView = currentInflater.inflate(R.layout.view_help, null);
		currentLayoutView.findViewById(R.id.rl_faq).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_account_operation).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_investment_related).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_recharge_or_quit).setOnClickListener(this);
		currentLayoutView.findViewById(R.id.rl_funds_help).setOnClickListener(this);

		super.initView();
	}

	@Override
	public void handleEvent(View v) {
		switch (v.getId()) {
			case R.id.rl_faq://常见问题
				MobclickAgent.onEvent(ctx,"commonQr");
				XSApplication.currentWebPageValue=WebPageEnum.COMMONE_HELP;

				break;
			case R.id.rl_account_operation :
				MobclickAgent.onEvent(ctx,"accountQR");
				XSApplication.currentWebPageValue = WebPageEnum.ACCOUNT_HELP;
				break;
			case R.id.rl_investment_related:
				MobclickAgent.onEvent(ctx,"InvestQR");
				XSApplication.currentWebPageValue = WebPageEnum.INVEST_HELP;
				break;

			case R.id.rl_recharge_or_quit:
				MobclickAgent.onEvent(ctx,"rechargeCashQR");
				XSApplication.currentWebPageValue = WebPageEnum.RECHARGE_HELP;
				break;
			case R.id.rl_funds_help:
				MobclickAgent.onEvent(ctx,"rl_app_help");
				XSApplication.currentWebPageValue = WebPageEnum.APP_HELP;
				break;

			default :
				break;
		}

		// Runs for every id, including unmatched ones; those push the page with whatever value was
		// stored last.
		currentController.pushView(TabSubViewEnum.COMMONWEBPAGESUBVIEW);
	}

	@Override
	public String getTitle() {
		return  "应用帮助";
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onClick(View v) {
		// Routes every row's click into handleEvent so that logging, page selection and the push
		// happen in one place.
		handleEvent(v);
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}
}
