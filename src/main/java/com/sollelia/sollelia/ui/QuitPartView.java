/*
 * Step of the quit flow for leaving with part of the amount. init binds the maximum, fee and
 * balance texts, the amount input and a confirm button, and confirming moves to QUITCONFIRMVIEW.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;

@SuppressWarnings("deprecation")
public class QuitPartView extends BaseView {
	private TextView mCanQuitMax, mQuitFee, mYuE;
	private EditText mInputSum;
	private Button mConfirm;

	public QuitPartView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 36;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_quit_part, null);
		mCanQuitMax = (TextView) findViewById(R.id.tv_can_quit_max);
		mQuitFee = (TextView) findViewById(R.id.tv_quit_fee);
		mYuE = (TextView) findViewById(R.id.tv_yue);
		mInputSum = (EditText) findViewById(R.id.et_quit_sum);
		mConfirm = (Button) findViewById(R.id.bt_confirm);
	}

	@Override
	protected void setListener() {
		mConfirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_confirm:
			// The typed amount in mInputSum is not read before switching; the bundle passed on is
			// the same one this view was built with.
			UiManager.getUiManager().changeView(context, EnumTab.QUITCONFIRMVIEW, bundle);
			break;

		default:
			break;
		}
	}

}
