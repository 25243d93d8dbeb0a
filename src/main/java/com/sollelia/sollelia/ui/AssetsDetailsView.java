/*
 * Shows the logged-in user's account assets. On each resume, if logged in, it sends an
 * asset-detail request with this view as the callback. It then fills balance, nickname and
 * portrait at once from the cached user info in SolleLiaActivity. onFinished later fills the
 * verification icons and the finance-plan sums and counts from the response. The same tag field is
 * passed with the request and compared when the result arrives; the error and cancel callbacks do
 * nothing, so on failure those fields keep their layout text.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollelia.domain.model.UserInfoModel;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.util.UIHelper;

/**
 * 资产详情
 * @Filename: AssetsDetailsView.java
 * @Project: SolleLia
 */
public class AssetsDetailsView extends BaseView implements WebRequestTask.WebRequestCallbackInfc{

	private TextView mYuE;
	private TextView mNickname;
	private ImageView mPortrait;
	private ImageView mId;
	private ImageView mMail;
	private ImageView mPhone;
	private ImageView mLock;
	private TextView mInterest;
	private TextView mCurrentAmount;
	private TextView mAllAmount;
	private TextView mAverageRate;
	private TextView mTotalOut;
	private TextView mAlreadyBack;
	private TextView mForBack;
	private TextView mCurrentPlanNum;
	private TextView mTotalPlanNum;
	private TextView mTotalOutNum;
	private TextView mAlreadyBackNum;
	private TextView mForBackNum;
	/**
	 * Not assigned in this class, so it keeps the default 0, both as the tag sent with the request
	 * and as the value matched in onFinished.
	 */
	private int oUserAssetDetailTag;

	public AssetsDetailsView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 4;
	}

	@Override
	protected void init() {
		showView  = (ViewGroup) View.inflate(context, R.layout.view_assets_details, null);
		mYuE = (TextView) findViewById(R.id.tv_assets_details_money);
		mNickname = (TextView) findViewById(R.id.tv_assets_details_nickname);
		mNickname.setSelected(true);
		mPortrait = (ImageView) findViewById(R.id.iv_assets_details_portrait);
		mId = (ImageView) findViewById(R.id.iv_icon_id);
		mMail = (ImageView) findViewById(R.id.iv_icon_mail);
		mPhone = (ImageView) findViewById(R.id.iv_icon_phone);
		mLock = (ImageView) findViewById(R.id.iv_icon_lock);
		mInterest = (TextView) findViewById(R.id.tv_interest_sum_num);
		mCurrentAmount = (TextView) findViewById(R.id.tv_current_amount_num);
		mAllAmount = (TextView) findViewById(R.id.tv_all_amount_num);
		mAverageRate = (TextView) findViewById(R.id.tv_average_rate_num);
		mTotalOut = (TextView) findViewById(R.id.tv_total_out_num);
		mAlreadyBack = (TextView) findViewById(R.id.tv_already_back_num);
		mForBack = (TextView) findViewById(R.id.tv_for_back_num);
		mCurrentPlanNum = (TextView) findViewById(R.id.tv_current_plan_sum);
		mTotalPlanNum = (TextView) findViewById(R.id.tv_total_plan_sum);
		mTotalOutNum = (TextView) findViewById(R.id.tv_total_out_sum);
		mAlreadyBackNum = (TextView) findViewById(R.id.tv_already_back_sum);
		mForBackNum = (TextView) findViewById(R.id.tv_for_back_sum);
	}

	@Override
	protected void setListener() {
	}
	
	@Override
	public void onResume() {
		super.onResume();
		setPortraitAndNick();
	}

	/**
	 * 设置昵称头像
	 */
	private void setPortraitAndNick() {
		UserInfoModel mUserInfo = SolleLiaActivity.getmUserInfo();
		if (SolleLiaActivity.loginStatus) {
			// Each resume sends a fresh request before the local fields are filled; its data comes
			// back through onFinished.
			NetServiceManager.obtainUserAssetDetail(context, true, true, "", this, oUserAssetDetailTag);
			if(!com.sollelia.util.Constants.XSNetWorkBaseURL.equalsIgnoreCase(SolleLiaActivity.portraitUrl)) {
				UIHelper.showUserFace(mPortrait, SolleLiaActivity.portraitUrl);
			}
			// Balance is rounded to two places, e.g. 1234.5 gives 账户余额：1234.50元; String.format
			// uses the default locale's decimal sign.
			mYuE.setText("账户余额：" + String.format("%.2f", mUserInfo.getYue())
					+ "元");
			mNickname.setText(mUserInfo.getNickName());
		}
	}

	/**
	 * Only calls through to BaseView, whose onPause does nothing.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object data, int tag) {
		
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// Results with any other tag are ignored.
		if(tag == oUserAssetDetailTag){//账户详情
			// Each icon is only switched to its verified image, never back, so on this instance a
			// flag that later turns false leaves the verified icon shown.
			if(result.result.getBoolean("idCardValidated")){
				mId.setBackgroundResource(R.drawable.icon_id_ok);
			}
			if(result.result.getBoolean("emailValidated")){
				mMail.setBackgroundResource(R.drawable.icon_mail_ok);
			}
			if(result.result.getBoolean("mobileValidated")){
				mPhone.setBackgroundResource(R.drawable.icon_phone_ok);
			}
			if(result.result.getBoolean("isOpenHuiFu")){
				mLock.setBackgroundResource(R.drawable.icon_lock_ok);
			}
			// Amounts use the same two-place format as the balance, e.g. 80 becomes 80.00元.
			mInterest.setText(String.format("%.2f", result.result.getDouble("totalFinancePlanInterest")) + "元");
			mCurrentAmount.setText(String.format("%.2f", result.result.getDouble("currentFinancePlanAmount")) + "元");
			mAllAmount.setText(String.format("%.2f", result.result.getDouble("totalFinancePlanAmount")) + "元");
			// The average rate goes through toString rather than the two-place format, so 8.5
			// shows as 8.5%.
			mAverageRate.setText(result.result.getDouble("weightingAvgIncomeRate").toString() + "%");
			mTotalOut.setText(String.format("%.2f", result.result.getDouble("totalFinancePlanSuccessBidAmount")) + "元");
			mAlreadyBack.setText(String.format("%.2f", result.result.getDouble("alreadyFinancePlanCollectAmount")) + "元");
			mForBack.setText(String.format("%.2f", result.result.getDouble("notFinancePlanCollectAmount")) + "元");
			// The plans held now are those not yet collected; all plans are all successful bids.
			mCurrentPlanNum.setText(result.result.getInteger("notFinancePlanCollectCount").toString() + "个");
			// The successful-bid count fills two labels, one counted as plans (个) and one as bids
			// (笔).
			mTotalPlanNum.setText(result.result.getInteger("totalFinancePlanSuccessBidCount").toString() + "个");
			mTotalOutNum.setText(result.result.getInteger("totalFinancePlanSuccessBidCount").toString() + "笔");
			mAlreadyBackNum.setText(result.result.getInteger("alreadyFinancePlanCollectCount").toString() + "笔");
			mForBackNum.setText(result.result.getInteger("notFinancePlanCollectCount").toString() + "笔");
		}
	}
	
	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}


}
