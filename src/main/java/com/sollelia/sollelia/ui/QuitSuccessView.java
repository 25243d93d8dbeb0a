/*
 * Closing screen of the quit flow: init binds the amount text, notice text and a button, and
 * tapping the button opens WRITEDIARYVIEW with the bundle this view was given.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;

@SuppressWarnings("deprecation")
public class QuitSuccessView extends BaseView {
	private TextView mQuitSum, mNotice;
	private Button mConfirm;

	public QuitSuccessView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 38;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_quit_success, null);
		mQuitSum = (TextView) findViewById(R.id.tv_quit_sum);
		mNotice = (TextView) findViewById(R.id.tv_notice);
		mConfirm = (Button) findViewById(R.id.bt_write_diary);
	}

	@Override
	protected void setListener() {
		// Both text views are click targets too, but only bt_write_diary has a branch in onClick,
		// so taps on them end in the default case.
		mQuitSum.setOnClickListener(this);
		mNotice.setOnClickListener(this);
		mConfirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_write_diary:
			UiManager.getUiManager().changeView(context, EnumTab.WRITEDIARYVIEW, bundle);
			break;

		default:
			break;
		}
	}

}
