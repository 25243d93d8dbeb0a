/*
 * Shows the logged-in user's portrait and nickname, refreshed on every resume from static login
 * state held by SolleLiaActivity. Tapping the modify row switches to the portrait-setting view
 * through UiManager and passes this view's bundle on.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.domain.model.UserInfoModel;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.UIHelper;

/**
 * 账户管理
 * @Filename: AccountManageView.java
 * @Project: SolleLia
 */
public class AccountManageView extends BaseView{

	private ImageView mPortrait;
	private TextView mNickname;
	private View modify;

	public AccountManageView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 27;
	}

	@Override
	protected void init() {
		showView  = (ViewGroup) View.inflate(context, R.layout.view_account_manage, null);
		mNickname = (TextView) findViewById(R.id.tv_nickname);
		mNickname.setSelected(true);
		mPortrait = (ImageView) findViewById(R.id.iv_portrait);
		modify = findViewById(R.id.rl_modify);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		setPortraitAndNick();
	}

	/**
	 * 设置头像和昵称
	 */
	private void setPortraitAndNick() {
		UserInfoModel mUserInfo = SolleLiaActivity.getmUserInfo();
		// When logged out, the portrait and nickname stay as the layout set them, but the
		// analytics event below is still sent on each resume.
		if (SolleLiaActivity.loginStatus) {
			// A portrait URL equal to the network base URL, compared ignoring case, counts as no
			// portrait, so the image is left unchanged.
			if(!com.sollelia.util.Constants.XSNetWorkBaseURL.equalsIgnoreCase(SolleLiaActivity.portraitUrl)) {
				UIHelper.showUserFace(mPortrait, SolleLiaActivity.portraitUrl);
			}
			mNickname.setText(mUserInfo.getNickName());
		}
		MobclickAgent.onEvent(context, "userGotoAccountMgmt");// 用户访问"账户管理"界面
	}

	@Override
	protected void setListener() {
		modify.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// BaseView.onClick does nothing, so this call has no effect.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_modify:
			UiManager.getUiManager().changeView(context, EnumTab.SETPORTRAITVIEW, bundle);
			break;
		default:
			break;
		}
	}

}
