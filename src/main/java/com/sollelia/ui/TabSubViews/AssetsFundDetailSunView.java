/*
 * Shows the details of one held fund and routes the user on to redeem it or buy more. initView
 * reads the FundInfo that the fund list stored in the controller under "fundInfo", fills the
 * labels with two-decimal strings and wires both buttons. Redemption opens the fast or the common
 * redemption view, chosen by rapidRedeem. Continue-buy is refused with a toast unless canBuy is
 * true; otherwise it starts NewContinueBuyActivity. When that activity returns, onActivityResult
 * passes the amount and record id on through the controller to the submit-order view.
 */
package com.sollelia.ui.TabSubViews;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollelia.activity.NewContinueBuyActivity;
import com.sollelia.ui.absTabSubView.AbsFundsSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.sollelia.R;

public class AssetsFundDetailSunView extends AbsFundsSubView{

	private TextView yesterday_earn;
	private TextView currect_assets;
	private TextView total_earn;
	private TextView not_pay_earn;
	private TextView usableRemainShare;
	private TextView unpaidIncome;
	private Button redemption;
	private Button continutBuy;
	/**
	 * Assigned only in initView, so getTitle and both click handlers need initView to have run
	 * first.
	 */
	private AssetsFundFragment.FundInfo mFundInfo;
	public AssetsFundDetailSunView(AbsTabViewController ctrl, TabSubViewEnum vEnum) {
		super(ctrl, vEnum);
	}
	@Override
	public String getTitle() {
		return mFundInfo.fundName;
	}
	
	
	@Override
	public void initView() {
		// This value is set by AssetsFundFragment's item click just before it pushes this view.
		mFundInfo = (AssetsFundFragment.FundInfo) currentController.getAtribute("fundInfo");
		currentLayoutView = currentInflater.inflate(R.layout.assets_fund_detail, null);
		yesterday_earn = (TextView) currentLayoutView.findViewById(R.id.yesterday_earn);
		yesterday_earn.setText(StringUtil.formatFloatStr(mFundInfo.yesterdayEarn, 2));
		currect_assets = (TextView) currentLayoutView.findViewById(R.id.currect_assets);
		currect_assets.setText(StringUtil.formatFloatStr(mFundInfo.allCount, 2));
		total_earn = (TextView) currentLayoutView.findViewById(R.id.total_earn);
		total_earn.setText(StringUtil.formatFloatStr(mFundInfo.allEarn, 2));
		not_pay_earn = (TextView) currentLayoutView.findViewById(R.id.not_pay_earn);
		// The label with this id shows holdCost.
		not_pay_earn.setText(StringUtil.formatFloatStr(mFundInfo.holdCost, 2));
		usableRemainShare = (TextView) currentLayoutView.findViewById(R.id.usable_remain_share);
		usableRemainShare.setText(StringUtil.formatFloatStr(mFundInfo.usableRemainShare, 2));
		unpaidIncome = (TextView) currentLayoutView.findViewById(R.id.unpaid_income);
		unpaidIncome.setText(StringUtil.formatFloatStr(mFundInfo.unpaidIncome, 2));
		redemption = (Button) currentLayoutView.findViewById(R.id.redemption_button);
		continutBuy = (Button) currentLayoutView.findViewById(R.id.contonut_buy);
		redemption.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// rapidRedeem picks which of the two redemption views is pushed.
				if(mFundInfo.rapidRedeem){
					currentController.pushView(TabSubViewEnum.FUNDSTABREDEMPTIONSUBVIEW);
				}else{
					currentController.pushView(TabSubViewEnum.FUNDSTABCOMMONREDEMPTIONSUBVIEW);
				}
			}
		});
		continutBuy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!mFundInfo.canBuy){
					// When canBuy is false, no activity is started and only this toast appears.
					MyUtil.showSpecToast(ctx, "当前基金不可申购!");
				}else{
					Intent intent = new Intent(ctx, NewContinueBuyActivity.class);
					intent.putExtra("fund_code", mFundInfo.fundCode);
					intent.putExtra("minAmount", mFundInfo.minAmount);
					// The request code 100 matches the result code that onActivityResult checks
					// for.
					ctx.startActivityForResult(intent, 100);
				}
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
	//基金续投，跳转下单
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 100 means the buy screen finished with an amount; any other code skips
		// the push and goes straight to super.
		if(resultCode == 100){
			String inputMoney = data.getExtras().getString("money_count");
			String recodeId = data.getExtras().getString("recordId");
			// The submit-order view reads these two attributes, so they must be stored before
			// pushView.
			currentController.setAtribute("AtributeBuyFundsAmount", inputMoney);
			currentController.setAtribute("recordId",recodeId);
			currentController.pushView(TabSubViewEnum.HOMETABSUBMITORDERSUBVIEW);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
