/*
 * Security overview with four tappable images. Each tap builds a new bundle holding "type_id" and
 * switches to SECURITYDETAILVIEW, which uses that id to highlight a tab and call the page's
 * script. The ids are investsafe 1, moneysafe 2, digitalsafe 3 and privatesafe 4, matching the
 * cases in SecurityDetailView.initType.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;

/**
 *安全保障
 */

public class SecurityView extends BaseView {
	private ImageView privatesafe;
	private ImageView digitalsafe;
	private ImageView moneysafe;
	private ImageView investsafe;
	
	public SecurityView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 10;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_security, null);
		privatesafe = (ImageView) findViewById(R.id.iv_privatesafe);
		digitalsafe = (ImageView) findViewById(R.id.iv_digitalsafe);
		moneysafe = (ImageView) findViewById(R.id.iv_moneysafe);
		investsafe = (ImageView) findViewById(R.id.iv_investsafe);
	}

	@Override
	protected void setListener() {
		privatesafe.setOnClickListener(this);
		digitalsafe.setOnClickListener(this);
		moneysafe.setOnClickListener(this);
		investsafe.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// A new Bundle on each click means no value from an earlier tap is carried into the detail
		// view.
		bundle = new Bundle();
		switch (v.getId()) {
			case R.id.iv_privatesafe:
				//隐私安全
				bundle.putInt("type_id", 4);
				UiManager.getUiManager().changeView(context, EnumTab.SECURITYDETAILVIEW, bundle);
				break;
			case R.id.iv_digitalsafe:
				//数据安全
				bundle.putInt("type_id", 3);
				UiManager.getUiManager().changeView(context, EnumTab.SECURITYDETAILVIEW, bundle);
				break;
			case R.id.iv_moneysafe:
				//资金安全
				bundle.putInt("type_id", 2);
				UiManager.getUiManager().changeView(context, EnumTab.SECURITYDETAILVIEW, bundle);
				break;
			case R.id.iv_investsafe:
				//投资安全
				bundle.putInt("type_id", 1);
				UiManager.getUiManager().changeView(context, EnumTab.SECURITYDETAILVIEW, bundle);
				break;
		}
	}

	@Override
	public void onPause() {
		
	}

}
