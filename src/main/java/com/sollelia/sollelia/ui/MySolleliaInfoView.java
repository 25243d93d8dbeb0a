/*
 * Shows the user's plan summary. init inflates the layout and requests the product index data
 * under productTag, and onFinished writes the returned totals into the text views and keeps
 * financePlanSubPointId. onResume separately refreshes the balance, nickname and portrait from the
 * static user state in SolleLiaActivity. The detail link forwards the stored id to the TIANTIANXS
 * view, and failures of the product request are reported by error code.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.domain.model.UserInfoModel;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.UIHelper;

public class MySolleliaInfoView extends BaseView implements WebRequestCallbackInfc {


	// 昵称，余额，当前总额，当前收益，累计收益，收益率
	private TextView mNickname, mYuE, mCurrentTotal, mCurrentAmount,
			mAllAmount, mAverageRate;
	// 头像
	private ImageView mPortrait;
	// 本页查看更多，追加项目
	private View planDetails, append, earned;
	// 项目资产信息id
	private Integer financePlanSubPointId;
	/**
	 * Tag for the product request; onFinished compares against its value 0 directly.
	 */
	private static int productTag = 0;

	public MySolleliaInfoView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 5;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_myxiangshang_info, null);
		// Issued before the views are looked up; the text fields are filled only when the response
		// reaches onFinished.
		NetServiceManager.obtainMyProductIndexInfo(this.context,
				true, false, "", this, productTag);
		planDetails = this.findViewById(R.id.tv_detail);
		append = this.findViewById(R.id.iv_append);
		mPortrait = (ImageView) this.findViewById(R.id.iv_myxiangshang_info_portrait);
		mNickname = (TextView) this.findViewById(R.id.tv_myxiangshang_info_nickname);
		mNickname.setSelected(true);
		mYuE = (TextView) this.findViewById(R.id.tv_myxiangshang_info_money);
		mCurrentTotal = (TextView) this.findViewById(R.id.tv_current_total_num);
		mCurrentAmount = (TextView) this.findViewById(R.id.tv_current_amount_num);
		mAllAmount = (TextView) this.findViewById(R.id.tv_all_amount_num);
		mAverageRate = (TextView) this.findViewById(R.id.tv_average_rate_num);

	}

	@Override
	public void onResume() {
		setPortraitAndNick();
	}

	private void setPortraitAndNick() {
		UserInfoModel mUserInfo = SolleLiaActivity.getmUserInfo();
		if (SolleLiaActivity.loginStatus) {
			// Two decimal places in the default locale: a balance of 1234.5 appears as 1234.50.
			mYuE.setText("账户余额："
					+ String.format("%.2f", mUserInfo.getYue()) + "元");
			mNickname.setText(mUserInfo.getNickName());
			// The portrait is loaded only when portraitUrl differs, ignoring case, from the base
			// network URL; otherwise the current image stays.
			if(!com.sollelia.util.Constants.XSNetWorkBaseURL.equalsIgnoreCase(SolleLiaActivity.portraitUrl)) {
				UIHelper.showUserFace(mPortrait, SolleLiaActivity.portraitUrl);
			}
		} else {
			// When logged out, a placeholder balance, a login prompt as the nickname and the
			// default portrait are shown.
			mYuE.setText("账户余额：" + "0元");
			mNickname.setText("点击登录");
			mPortrait.setImageResource(R.drawable.portrait);
		}
		// Recorded on every resume, whether or not the user is logged in.
		MobclickAgent.onEvent(this.context, "userGotoMyPlanView");
	}
	
	@Override
	protected void setListener() {
		planDetails.setOnClickListener(this);
		append.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_append:
			// Passes the inherited bundle field as it stands, which may be the one last built by
			// the detail link.
			UiManager.getUiManager().changeView(context,
			EnumTab.BUYVIEW, bundle);
			break;
		case R.id.tv_detail:
			bundle = new Bundle();
			// The id is added only after the product request has succeeded; before that the detail
			// view gets an empty bundle.
			if (financePlanSubPointId != null) {
				bundle.putInt("financePlanSubPointId", financePlanSubPointId);
			}
			UiManager.getUiManager().changeView(context,
					EnumTab.TIANTIANXS,  bundle);
			MobclickAgent.onEvent(context, "userGotoInvestDetail");
			break;
		}

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if(tag == 0) {
			mCurrentTotal.setText(String.format("%.2f", result.result.getDouble("financeplanAsseets")) + "元");
			mCurrentAmount.setText(String.format("%.2f", result.result.getDouble("joinAmount")) + "元");
			mAllAmount.setText(String.format("%.2f", result.result.getDouble("totalAsseetsAmout")) + "元");
			// Unlike the amounts, the rate is not rounded: Double.toString turns 8.0 into "8.0%".
			mAverageRate.setText(result.result.getDouble("weightingAvgIncomeRate").toString() + "%");
			financePlanSubPointId = result.result.getInteger("financePlanSubPointId");
		}
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		if(tag == productTag) {
			// Codes 3, 9 and 5 map to the login-required, system-error and no-plan-purchased
			// toasts; any other code shows nothing.
			switch(e.code) {
			case 3:
				Toast.makeText(context, "请登录后重试", Toast.LENGTH_SHORT).show();
				break;
			case 9:
				Toast.makeText(context, "系统异常", Toast.LENGTH_SHORT).show();
				break;
			case 5:  
				Toast.makeText(context, "您还没有购买理财计划", Toast.LENGTH_SHORT).show();
				break;
			}
		}
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {

	}

	@Override
	public WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}
}
