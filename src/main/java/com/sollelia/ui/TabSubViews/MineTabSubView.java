/*
 * Shows the account home screen, with nickname, portrait, plan entries, verification icons and
 * security level, and routes taps to other sub-views. initView only binds the widgets; each
 * onResume shows the tab bar, reloads the portrait and requests the index data. onFinished copies
 * the reply's flags into boolean fields and then calls reSetViewState, which turns them into
 * visibility and icon choices. handleEvent pushes a sub-view onto the controller for each known
 * row id.
 */
package com.sollelia.ui.TabSubViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.XSApplication;
import com.sollelia.activity.XSBaseAct;
import com.sollelia.ui.absTabSubView.AbsMineSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.BitmapUtil;
import com.sollelia.util.UIHelper;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

public class MineTabSubView extends AbsMineSubView implements WebRequestTask.WebRequestCallbackInfc {
	private static final long serialVersionUID = -3147191305530921702L;
	private TextView nickNameTV;
	private RelativeLayout webPlanLayout;
	private RelativeLayout appPlanLayout;
	private LinearLayout authStateLayout;
	private TextView completeAuth;
	/**
	 * Passed as the tag of the index request; none of the callbacks check it.
	 */
	private int myXSIndexTaskTag = 100099;
	// 设置是否有计划
	private boolean hasSitePlan = false;
	/**
	 * These flags start false and only onFinished writes them. reSetViewState reads them, so a
	 * reply with no data redraws the previous state.
	 */
	private boolean hasAppPlan = false;
	// 设置验证状态
	private boolean idCarhAuthed = false;
	private boolean mailAtuhed = false;
	private boolean mobileAuthed = false;
	private boolean hfOpened = false;
	private ImageView idImage;
	private ImageView mailImage;
	private ImageView mobileImage;
	private ImageView hfImage;
	private ImageView mSafeLevel;
	private ImageView mPortrait;

	public MineTabSubView(AbsTabViewController ctr, TabSubViewEnum subviewValue) {
		super(ctr, subviewValue);
	}

	@Override
	public String getTitle() {
		return "我的向上";
	}

	@Override
	public void loadView() {
		super.loadView();
	}

	@Override
	public void loadData() {
		super.loadData();
	}

	private void setAuthState(JSONObject authData) {

	}

	@Override
	public void initView() {
		// init views
		currentLayoutView = this.currentInflater.inflate(R.layout.view_mine, null);
		mPortrait = (ImageView) currentLayoutView.findViewById(R.id.iv_portrait);
		webPlanLayout = (RelativeLayout) currentLayoutView.findViewById(R.id.rl_xs_plan);
		appPlanLayout = (RelativeLayout) currentLayoutView.findViewById(R.id.rl_app_plan);
		authStateLayout = (LinearLayout) currentLayoutView.findViewById(R.id.ll_auth_status);
		completeAuth = (TextView) currentLayoutView.findViewById(R.id.tv_complete_auth);
		nickNameTV = (TextView) currentLayoutView.findViewById(R.id.tv_nickname);
		idImage = (ImageView) currentLayoutView.findViewById(R.id.iv_icon_id);
		mailImage = (ImageView) currentLayoutView.findViewById(R.id.iv_icon_mail);
		mobileImage = (ImageView) currentLayoutView.findViewById(R.id.iv_icon_phone);
		hfImage = (ImageView) currentLayoutView.findViewById(R.id.iv_icon_lock);
		mSafeLevel = (ImageView) currentLayoutView.findViewById(R.id.iv_secutiry_rate);
		nickNameTV.setSelected(true);
		super.initView();
	}

	private void loadMyXSData() {
		NetServiceManager.obtainMyXSIndex(getActContext(), false, false, null, this, myXSIndexTaskTag);
	}

	@Override
	public void onResume() {
		// The index data is requested on every resume, so coming back from a pushed sub-view
		// fetches fresh values.
		this.ctx.showTabBar();
		UIHelper.showUserFace(mPortrait, XSApplication.portraitUrl);
		BitmapUtil.changeImageViewToRound(mPortrait);
		this.loadMyXSData();
	}

	@Override
	public void hiddenAbsTabSubView() {
		super.hiddenAbsTabSubView();
	}

	@Override
	public XSBaseAct getActContext() {
		return super.getActContext();
	}

	@Override
	public void handleEvent(View v) {
		// Ids not listed here are ignored.
		switch (v.getId()) {
		// This row pushes the account-manage view without logging an analytics event, unlike the
		// other rows.
		case R.id.rl_complete_auth:
			currentController.pushView(TabSubViewEnum.MORETABACCOUNTMANAGESUBVIEW);
			break;
		case R.id.rl_assets_details:
			MobclickAgent.onEvent(ctx, "toAssetDetail");
			currentController.pushView(TabSubViewEnum.MINETABASSETSDETAILSSUBVIEW);
			break;
		// The site-plan and app-plan rows log the same event name as the assets-details row.
		case R.id.rl_xs_plan:
			MobclickAgent.onEvent(ctx, "toAssetDetail");
			currentController.pushView(TabSubViewEnum.MINETABSITEEXCLUSIVEPLANSUBVIEW);
			break;
		case R.id.rl_app_plan:
			MobclickAgent.onEvent(ctx, "toAssetDetail");
			currentController.pushView(TabSubViewEnum.MINETABAPPEXCLUSIVEPLANLISTSUBVIEW);
			break;
		case R.id.rl_card_manage:
			MobclickAgent.onEvent(ctx, "toCardsList");
			currentController.pushView(TabSubViewEnum.MINETABCARDMANAGESUBVIEW);
			break;
		case R.id.rl_financial_record:
			MobclickAgent.onEvent(ctx, "toInvestHistory");
			currentController.pushView(TabSubViewEnum.MINETABFINANCIALRECORDSUBVIEW);
			break;
		}
	}

	/**
	 * Maps each flag to VISIBLE or GONE for the plan rows, or to the _ok or plain icon for each
	 * verification; it is called at the end of onFinished.
	 */
	private void reSetViewState() {

		if (hasSitePlan) {
			webPlanLayout.setVisibility(View.VISIBLE);
		} else {
			webPlanLayout.setVisibility(View.GONE);
		}

		if (hasAppPlan) {
			appPlanLayout.setVisibility(View.VISIBLE);
		} else {
			appPlanLayout.setVisibility(View.GONE);
		}

		if (idCarhAuthed) {
			idImage.setBackgroundResource(R.drawable.icon_id_ok);
		} else {
			idImage.setBackgroundResource(R.drawable.icon_id);
		}

		if (mailAtuhed) {
			mailImage.setBackgroundResource(R.drawable.icon_mail_ok);
		} else {
			mailImage.setBackgroundResource(R.drawable.icon_mail);
		}

		if (mobileAuthed) {
			mobileImage.setBackgroundResource(R.drawable.icon_phone_ok);
		} else {
			mobileImage.setBackgroundResource(R.drawable.icon_phone);
		}

		if (hfOpened) {
			hfImage.setBackgroundResource(R.drawable.icon_lock_ok);
		} else {
			hfImage.setBackgroundResource(R.drawable.icon_lock);
		}

	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		JSONObject data = result.result;
		if (data != null) {
			// set nickname
			String nickNameStr = data.getString("nickname");
			nickNameTV.setText(nickNameStr);
			// fastjson's getBooleanValue gives false for a missing key, so an absent field reads
			// as no plan or not verified.
			hasSitePlan = data.getBooleanValue("hassiteplan");
			hasAppPlan = data.getBooleanValue("hasappplan");
			idCarhAuthed = data.getBooleanValue("idcardvalidated");
			mailAtuhed = data.getBooleanValue("emailvalidated");
			mobileAuthed = data.getBooleanValue("mobilevalidated");
			hfOpened = data.getBooleanValue("isopenhuifu");
		}
		// 设置安全等级
		int safelevel = data != null ? data.getIntValue("safelevel") : 0;
		switch (safelevel) {
		case 1:
			mSafeLevel.setBackgroundResource(R.drawable.security_level_low);
			break;
		case 2:
			mSafeLevel.setBackgroundResource(R.drawable.security_level_middle);
			break;
		case 3:
			mSafeLevel.setBackgroundResource(R.drawable.security_level_high);
			// Only level 3 sets this text; levels 1 and 2 leave it as it was.
			completeAuth.setText("安全等级已为最高，点击查看");
			break;

		default:
			break;
		}

		// Runs even when data is null, in which case it redraws from the flags' previous values.
		reSetViewState();
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void handleResult(WebRequestTask wtk, Object c, int tag) {

	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {

	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {

	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {

		return null;
	}

}
