/*
 * "About" screen. It sets the title and back button through BaseActivity, shows the app version
 * and the application's insurance description, and sends taps on three rows to a web page, the
 * app's store listing, or the welcome screen.
 */
package com.sollelia.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.BaseActivity;
import com.sollelia.sollelia.R;

import unnamed.BackClickListener;
import unnamed.InsuranceClickListener;
import unnamed.EditTextUtil;

public class AboutUp extends BaseActivity implements View.OnClickListener {

	private TextView codeTv;
	private RelativeLayout upGoldService;
	private RelativeLayout goScore;
	private RelativeLayout goWelcome;
	private TextView tv_insurance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init looks up views in it; the bar setters
		// rely on views prepared in super.onCreate.
		setContentView(R.layout.about_up);
		setTitle("关于向上");
		setLeftButton(R.drawable.selector_title_back, "", new BackClickListener(this));
		init();
	}

	private void init() {
		codeTv = (TextView) findViewById(R.id.code_num);
		tv_insurance = (TextView) findViewById(R.id.tv_insurance);
		tv_insurance.setText(SolleLiaApplication.sunShineDesp);
		tv_insurance.setOnClickListener(new InsuranceClickListener(this));
		upGoldService = (RelativeLayout) findViewById(R.id.up_gold_service);
		upGoldService.setOnClickListener(this);
		goScore = (RelativeLayout) findViewById(R.id.go_score);
		goScore.setOnClickListener(this);
		goWelcome = (RelativeLayout) findViewById(R.id.go_welcome);
		goWelcome.setOnClickListener(this);
		// Prefixes the versionName from the package info with a "version" label and "V".
		codeTv.setText("版本号:V" + EditTextUtil.getPackageInfo(getApplicationContext()).versionName);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.up_gold_service:
			Intent intent = new Intent(this, WebViewActivity.class);
			// Opens WebViewActivity with the integer extra "type" set to 5.
			intent.putExtra("type", 5);
			startActivity(intent);
			break;

		case R.id.go_score:
			Intent localIntent = new Intent(Intent.ACTION_VIEW);
			// A market: URI opens the store listing for this package; without an app that handles
			// it, startActivity throws ActivityNotFoundException.
			localIntent.setData(Uri.parse("market://details?id=com.sollelia.sollelia"));// directly market with your app's package name
			startActivity(localIntent);
			break;

		case R.id.go_welcome:
			Intent welcome = new Intent(this, WelcomeNewActivity.class);
			startActivityForResult(welcome, 11);
			break;

		default:
			break;
		}
	}
}
