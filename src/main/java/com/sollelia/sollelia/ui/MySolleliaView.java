/*
 * Builds the account home screen. init inflates the layout, sends one request for the user's index
 * level and binds the widgets. onResume fills in the portrait and nickname from static state on
 * SolleLiaActivity. onFinished colours the safety indicator and level badge once the response
 * tagged mXSTag arrives. Each of the four entry rows hands a target tab to alertLoginDialog, some
 * after logging an analytics event. The other web callbacks are empty, so a failed or cancelled
 * request leaves the indicators as laid out.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.domain.model.UserInfoModel;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.UIHelper;

public class MySolleliaView extends BaseView implements WebRequestTask.WebRequestCallbackInfc {
	private ImageView asset, up, card;
	private RelativeLayout author;
	private ImageView mPortrait , mXSLevel;
	/**
	 * Never assigned in the shown code, so it keeps the int default 0; that 0 is both the tag sent
	 * with the request in init and the value onFinished compares against.
	 */
	private int mXSTag;
	private TextView mNickname;
	private ImageView  mSafeLevel, mAirplane;
	
	@SuppressWarnings("deprecation")
	public MySolleliaView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 2;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_myxiangshang, null);
		
		//请求向上指数等级
		NetServiceManager.obtainMyXSIndex(context, true, false, "", this, mXSTag);
		
		// The level request above is sent before these lookups; onFinished writes to mSafeLevel,
		// mXSLevel and mAirplane, so they must be bound before a response is delivered.
		author = (RelativeLayout) findViewById(R.id.rl_myxs_author);
		asset = (ImageView) findViewById(R.id.iv_myxs_asset);
		up = (ImageView) findViewById(R.id.iv_myxs_up);
		card = (ImageView) findViewById(R.id.iv_myxs_card);
		mPortrait = (ImageView) findViewById(R.id.iv_myxs_portrait);
		mNickname = (TextView) findViewById(R.id.tv_myxs_nickname);
		mNickname.setSelected(true);
		mSafeLevel = (ImageView) findViewById(R.id.iv_myxs_secritygrade);
		mAirplane = (ImageView) findViewById(R.id.iv_myxs_airplane);
		mXSLevel = (ImageView) findViewById(R.id.iv_myxs_level_high);
	}

	

	@Override
	public void onResume() {
		setPortraitAndData();
	}

	/**
	 * 设置用户头像和各类数据
	 */
	private void setPortraitAndData() {
		UserInfoModel mUserInfo = SolleLiaActivity.getmUserInfo();
		if (SolleLiaActivity.loginStatus) {
			// A portrait URL equal to the bare base URL, compared ignoring case, is treated as
			// having no portrait, so the image view keeps whatever it already shows.
			if (!com.sollelia.util.Constants.XSNetWorkBaseURL.equalsIgnoreCase(SolleLiaActivity.portraitUrl)) {
				UIHelper.showUserFace(mPortrait, SolleLiaActivity.portraitUrl);
			}
			mNickname.setText(mUserInfo.getNickName());
		}
		// Logged on every resume, whether or not the user is signed in.
		MobclickAgent.onEvent(context, "userGoInMyxiangshang");	
	}

	@Override
	protected void setListener() {
		author.setOnClickListener(this);
		asset.setOnClickListener(this);
		up.setOnClickListener(this);
		card.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The superclass handler runs first, before the branches below handle this view's own ids.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_myxs_author:
			MobclickAgent.onEvent(context, "userGotoAuthViewFromMyxiangshang");	
			alertLoginDialog(context, EnumTab.AUTHINFORMATIONVIEW);			
			break;

		case R.id.iv_myxs_asset:
			MobclickAgent.onEvent(context, "userGotoMyassetInfoFromMyxiangshang");	
			alertLoginDialog(context, EnumTab.ASSETSDETAILSVIEW);
			break;

		case R.id.iv_myxs_up:
			int id = SolleLiaActivity.getmUserInfo().getId();
			// A user id of 0 is read as no plan bought: the user gets a short toast and no tab is
			// opened; any other id goes on to MYXSINFOVIEW.
			if (id!= 0) {
				alertLoginDialog(context, EnumTab.MYXSINFOVIEW);
			}else {
				Toast.makeText(context, "您尚未购买向上计划", Toast.LENGTH_SHORT).show();
				return;
			}
			break;

		case R.id.iv_myxs_card:
			alertLoginDialog(context, EnumTab.CARDMANAGEVIEW);
			break;

		default:
			break;
		}
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {

	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		if (tag == mXSTag) {
			// The safelevel field arrives as a string and is parsed to an int; a non-numeric value
			// makes parseInt throw NumberFormatException here.
			int safeLevel = Integer.parseInt(result.result.getString("safelevel"));
			switch (safeLevel) {
			case 1:
				mSafeLevel.setBackgroundColor(context.getResources().getColor(R.color.progress_red));
				mXSLevel.setBackgroundResource(R.drawable.myxs_level_low);
				break;
			case 2:
				mSafeLevel.setBackgroundColor(context.getResources().getColor(R.color.progress_yellow));
				mXSLevel.setBackgroundResource(R.drawable.myxs_level_middle);
				break;
			case 3:
				mSafeLevel.setBackgroundColor(context.getResources().getColor(R.color.progress_green));
				mXSLevel.setBackgroundResource(R.drawable.myxs_level_high);
				break;
			// Levels outside 1 to 3 leave both indicators unchanged, yet the airplane icon below
			// is still shown for every response carrying this tag.
			default:
				break;
			}
			mAirplane.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object o, int tag) {
		
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}

}
