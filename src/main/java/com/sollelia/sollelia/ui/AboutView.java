/*
 * Shows an about screen with three tabs whose content is a single WebView, built in code and
 * placed in a container. init inflates the layout, finds the tabs and container, builds the
 * WebView, loads the bundled about page into it and logs an analytics event for the visit. A tab
 * click clears every tab highlight and empties the container. It then highlights the tapped tab
 * and loads that tab's local asset page into the same WebView before adding it back.
 */
package com.sollelia.sollelia.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.R;

/**
 * 关于界面
 * @Filename: AboutView.java
 * @Project: SolleLia
 */
public class AboutView extends BaseView {

	private TextView mIntroduce;
	private TextView mContact;
	private TextView mCoagent;
	private WebView mIntroduceContent;
	private RelativeLayout mContainer;

	public AboutView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 20;
	}

	@Override
	protected void init() {
		showView  = (ViewGroup) View.inflate(context, R.layout.view_about, null);
		mIntroduce = (TextView) findViewById(R.id.tv_introduce);
		mContact = (TextView) findViewById(R.id.tv_contact);
		mCoagent = (TextView) findViewById(R.id.tv_coagent);
		mContainer = (RelativeLayout) findViewById(R.id.rl_container);
		initWebView();
	}
	
	/**
	 * NewApi is suppressed because setLayerType needs API 11; the version check below only runs it
	 * on API 12 and up.
	 */
	@SuppressLint("NewApi")
	private void initWebView(){
		mIntroduceContent = new WebView(context);
		if (Build.VERSION.SDK_INT > 11) {
			mIntroduceContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		WebSettings wSet = mIntroduceContent.getSettings();
		// Smallest text size and zoom support apply to all three asset pages, since this one
		// WebView is reused for every tab.
		wSet.setTextSize(WebSettings.TextSize.SMALLEST); 
    	wSet.setSupportZoom(true); 
    	mIntroduceContent.setVerticalScrollBarEnabled(false);
    	mIntroduceContent.setBackgroundColor(Color.TRANSPARENT);
        mIntroduceContent.loadUrl("file:///android_asset/about.html");
        mContainer.addView(mIntroduceContent);
		MobclickAgent.onEvent(context, "userGotoAboutSollelia");// 用户访问"关于"界面
	}

	@Override
	protected void setListener() {
		mIntroduce.setOnClickListener(this);
		mContact.setOnClickListener(this);
		mCoagent.setOnClickListener(this);
		mIntroduceContent.setOnClickListener(this);
	}

	/**
	 * 初始化背景
	 */
	private void initBg() {
		// Resource id 0 removes the background, so no tab stays highlighted before onClick marks
		// the tapped one.
		mIntroduce.setBackgroundResource(0);
		mContact.setBackgroundResource(0);
		mCoagent.setBackgroundResource(0);
	}
	
	@Override
	public void onClick(View v) {
		initBg();
		// The WebView is the container's only child and is added back below; it must be removed
		// first because adding a view that already has a parent throws IllegalStateException.
		mContainer.removeAllViews();
		switch (v.getId()) {
		case R.id.tv_introduce:
			mIntroduce.setBackgroundResource(R.drawable.about_button_bg);
	        mIntroduceContent.loadUrl("file:///android_asset/about.html");
	        mContainer.addView(mIntroduceContent);
			break;
		case R.id.tv_contact:
			mContact.setBackgroundResource(R.drawable.about_button_bg);
	        mIntroduceContent.loadUrl("file:///android_asset/Contact.html");
	        mContainer.addView(mIntroduceContent);
			break;
		case R.id.tv_coagent:
			mCoagent.setBackgroundResource(R.drawable.about_button_bg);
			mIntroduceContent.loadUrl("file:///android_asset/Partner.html");
			mContainer.addView(mIntroduceContent);
			break;
		default:
			break;
		}
	}

}
