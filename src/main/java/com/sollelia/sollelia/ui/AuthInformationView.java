/*
 * Shows the user's security level and which of four checks are done: real name, phone, email and
 * third-party account. The status request is sent once from init, which BaseView's constructor
 * runs. onFinished then sets the level colour, the level icon and the icon of each finished check.
 * onResume also marks real name and phone as done when SolleLiaActivity's refresh flags are set,
 * so a check finished on another view shows on return. Taps open the real-name or phone view, or
 * show a toast pointing to the website for email and third-party.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.StringUtil;

/**
 * 安全等级/认证信息
 * @Filename: AuthInformationView.java
 * @Project: SolleLia
 */
public class AuthInformationView extends BaseView implements WebRequestTask.WebRequestCallbackInfc{

	private ImageView mNameAuth;
	private ImageView mPhoneAuth;
	private ImageView mEmailAuth;
	private ImageView mThirdParty;
	private ImageView mSafeLevel;
	private ImageView mSafeLevelStatus;
	private TextView mPresentation;
	/**
	 * Not assigned in this class, so it stays 0 for both the request and the match in onFinished.
	 */
	private int authInfoTag;

	public AuthInformationView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 21;
	}

	@Override
	protected void init() {
		showView  = (ViewGroup) View.inflate(context, R.layout.view_auth_information, null);
		mNameAuth = (ImageView) findViewById(R.id.iv_name_auth);
		mPhoneAuth = (ImageView) findViewById(R.id.iv_phone_auth);
		mEmailAuth = (ImageView) findViewById(R.id.iv_email_auth);
		mThirdParty = (ImageView) findViewById(R.id.iv_third_party);
		mSafeLevel = (ImageView) findViewById(R.id.iv_secutiry_rate);
		mSafeLevelStatus = (ImageView) findViewById(R.id.iv_myxs_level);
		mPresentation = (TextView) findViewById(R.id.tv_presentation);
		// Sent from init, so only once per instance; later resumes rely on the refresh flags
		// instead of a new request.
		NetServiceManager.obtainUserAuthenticInfo(context, true, false, "", this, authInfoTag);
	}
	
	@Override
	public void onResume() {
		// Does not call super.onResume, so BaseView's log line is skipped here.
		updateAuthStatus();//更新认证状态
	}

	/**
	 * 更新实名和手机认证状态
	 */
	private void updateAuthStatus() {
		//是否需要刷新
		if(SolleLiaActivity.nameAuth_suc_need_refresh){
			mNameAuth.setImageResource(R.drawable.name_authed);
		}
		if(SolleLiaActivity.phoneAuth_suc_need_refresh){
			mPhoneAuth.setImageResource(R.drawable.phone_authed);
		}
	}

	@Override
	protected void setListener() {
		mNameAuth.setOnClickListener(this);
		mPhoneAuth.setOnClickListener(this);
		mEmailAuth.setOnClickListener(this);
		mThirdParty.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_name_auth:
			UiManager.getUiManager().changeView(context, EnumTab.REALNAMEAUTHVIEW, bundle);
			break;
		case R.id.iv_phone_auth:
			UiManager.getUiManager().changeView(context, EnumTab.PHONEAUTHVIEW, bundle);
			break;
		case R.id.iv_email_auth:
			Toast.makeText(context, "请登录网站进行邮箱验证", Toast.LENGTH_SHORT).show();
			break;
		case R.id.iv_third_party:
			Toast.makeText(context, "请登录网站进行开户", Toast.LENGTH_SHORT).show();
			break;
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
		if(tag == authInfoTag){//账户基本信息
			// These three are Boolean objects unboxed by the if tests below, so a null for any of
			// them throws NullPointerException.
			Boolean emailValidated = result.result.getBoolean("emailValidated");
			Boolean idCardValidated = result.result.getBoolean("idCardValidated");
			Boolean isOpenHuiFu = result.result.getBoolean("isOpenHuiFu");
			String phone = result.result.getString("mobile");
			int safelevel = result.result.getIntValue("safelevel");
			//设置安全等级文本内容和颜色
			switch (safelevel) {
			case 1:
				mSafeLevel.setBackgroundColor(context.getResources().getColor(R.color.progress_red));
				mSafeLevelStatus.setImageResource(R.drawable.myxs_level_low);
				break;
			case 2:
				mSafeLevel.setBackgroundColor(context.getResources().getColor(R.color.progress_yellow));
				mSafeLevelStatus.setImageResource(R.drawable.myxs_level_middle);
				break;
			case 3:
				mSafeLevel.setBackgroundColor(context.getResources().getColor(R.color.progress_green));
				mSafeLevelStatus.setImageResource(R.drawable.myxs_level_high);
				mPresentation.setText("您的安全等级已经是最高");
				break;
			default:
				break;
			}
			// Phone counts as verified when the mobile field is non-empty, not by a flag.
			if(!StringUtil.isEmpty(phone)){
				mPhoneAuth.setImageResource(R.drawable.phone_authed);
				// setListener ran in the constructor and setOnClickListener makes a view
				// clickable, so disabling clicks must come after it or the listener would turn
				// clicks back on.
				mPhoneAuth.setClickable(false);
			}
			if(idCardValidated){
				mNameAuth.setImageResource(R.drawable.name_authed);
				mNameAuth.setClickable(false);
			}
			if(emailValidated){
				mEmailAuth.setImageResource(R.drawable.email_authed);
				mEmailAuth.setClickable(false);
			}
			if(isOpenHuiFu){
				mThirdParty.setImageResource(R.drawable.third_party_authed);
				mThirdParty.setClickable(false);
			}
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
