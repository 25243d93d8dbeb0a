/*
 * Shows a notice screen listing why a purchase can't go ahead. init inflates the layout and binds
 * seven rows. initData then reads status flags from the bundle passed in at construction and
 * reveals each row whose condition fails.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sollelia.sollelia.R;

@SuppressWarnings("deprecation")
public class NoticeView extends BaseView {
	private RelativeLayout mIsBind, mAllowLend, mRight, mOpenHuifu, mPlanStop, mPlanFull, mCheckPlan;

	public NoticeView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 34;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_cannot_buy, null);
		mIsBind = (RelativeLayout) findViewById(R.id.rl_not_bind);
		mAllowLend = (RelativeLayout) findViewById(R.id.rl_allow);
		mRight = (RelativeLayout) findViewById(R.id.rl_give_right);
		mOpenHuifu = (RelativeLayout) findViewById(R.id.rl_third);
		mPlanStop = (RelativeLayout) findViewById(R.id.rl_stop);
		mPlanFull = (RelativeLayout) findViewById(R.id.rl_full);
		mCheckPlan = (RelativeLayout) findViewById(R.id.rl_server_error);
		initData();
	}

	private void initData() {
		// Bundle.getInt returns 0 for an absent key, so any flag the caller leaves out counts as
		// not equal to 1 and its row is shown.
		int isBanding = bundle.getInt("isBanding");// 银行卡.用户绑定银行卡状态码
		int allowLend = bundle.getInt("allowLend");
		int openHuifu = bundle.getInt("openHuifu");
		int planStop = bundle.getInt("planStop");// 活期计划状态；0标识停售，1标识正常
		int planFull = bundle.getInt("planFull");// 活期计划状态；0标识售罄，1标识未售罄
		int checkPlan = bundle.getInt("checkPlan");// 胜券在握计划状态；0标识异常，1标识正常

		// 自动投标
		boolean isOpenAutoBidLoanForHuifu = bundle.getBoolean("isOpenAutoBidLoanForHuifu");
		// Rows are only ever made visible here, never hidden, so the final state is the layout's
		// initial visibility plus whatever these checks reveal.
		if (planFull != 1) {
			mPlanFull.setVisibility(View.VISIBLE);
		}
		if (isBanding != 1) {
			mIsBind.setVisibility(View.VISIBLE);
		}
		if (!isOpenAutoBidLoanForHuifu) {
			mRight.setVisibility(View.VISIBLE);
		}
		if (allowLend != 1) {
			mAllowLend.setVisibility(View.VISIBLE);
		}
		if (openHuifu != 1) {
			mOpenHuifu.setVisibility(View.VISIBLE);
		}
		if (checkPlan != 1) {
			mCheckPlan.setVisibility(View.VISIBLE);
		}
		if (planStop != 1) {
			mPlanStop.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void setListener() {
	}

}
