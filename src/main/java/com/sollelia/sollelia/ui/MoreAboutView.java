/*
 * About screen: it logs an analytics event, makes the two link text views clickable, and shows the
 * installed app's version name prefixed with "V".
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.R;

public class MoreAboutView extends BaseView {

	private TextView mVersion;
	private TextView mWeibo;
	private TextView mWebsite;
	
	public MoreAboutView(Context _context, Bundle _data) {
		super(_context, _data);
	}

	@Override
	public int getId() {
		return 30;
	}

	@Override
	protected void init() {
		MobclickAgent.onEvent(context, "userGotoAboutFromMoreVIew");
		showView = (ViewGroup)View.inflate(context, R.layout.view_more_about, null);
		mVersion = (TextView) findViewById(R.id.tv_version_name);
		mWeibo = (TextView) findViewById(R.id.tv_weibo);
		mWebsite = (TextView) findViewById(R.id.tv_website);
		// LinkMovementMethod makes links inside these texts respond to taps; without it the links
		// are drawn but cannot be clicked.
		mWeibo.setMovementMethod(LinkMovementMethod.getInstance());
		mWebsite.setMovementMethod(LinkMovementMethod.getInstance());
		mVersion.setText("版本号：V" + getAppVersion());
	}
	
	/**
	 * Looks up this app's PackageInfo by its own package name with no flags and returns
	 * versionName. If the lookup fails, the empty string is returned and the label ends in just
	 * "V".
	 */
	private String getAppVersion() {
	    PackageManager pm = context.getPackageManager();
	    PackageInfo packinfo;
	    String versionName = "";
		try {
			packinfo = pm.getPackageInfo(context.getPackageName(), 0);
		    versionName = packinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	    return versionName;
	}

	@Override
	protected void setListener() {
		
	}

}
