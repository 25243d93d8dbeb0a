/*
 * Final confirm step of the quit flow. init binds the summary texts, code input, checkbox and
 * confirm button. The confirm button forwards the bundle received at construction, unchanged, to
 * QUITSUCCESSVIEW.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;

public class QuitConfirmView extends BaseView {
	private TextView mQuitSum, mMatchSum, mQuitFee, mSupposeSum, mPolicy;
	private EditText mVeriCode;
	private ImageView mCheckBox, mCode;
	private Button mConfirm;

	public QuitConfirmView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 37;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_quit_confirm, null);
		mQuitSum = (TextView) findViewById(R.id.tv_quit_sum);
		mMatchSum = (TextView) findViewById(R.id.tv_match_sum);
		mQuitFee = (TextView) findViewById(R.id.tv_quit_fee);
		mSupposeSum = (TextView) findViewById(R.id.tv_suppose_sum);
		mPolicy = (TextView) findViewById(R.id.tv_policy);
		mVeriCode = (EditText) findViewById(R.id.et_vericode);
		mCheckBox = (ImageView) findViewById(R.id.iv_checkbox);
		mCode = (ImageView) findViewById(R.id.iv_vericode);
		mConfirm = (Button) findViewById(R.id.bt_confirm_quit);
	}

	@Override
	protected void setListener() {
		mConfirm.setOnClickListener(this);
		// Checkbox, code image and policy text are registered as click targets, but onClick has no
		// branch for them, so their taps reach the default case and do nothing.
		mCheckBox.setOnClickListener(this);
		mCode.setOnClickListener(this);
		mPolicy.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// No superclass onClick call is made here, so only the ids switched on below get any
		// handling from this method.
		switch (v.getId()) {
		case R.id.bt_confirm_quit:
			UiManager.getUiManager().changeView(context, EnumTab.QUITSUCCESSVIEW, bundle);
			break;

		default:
			break;
		}
	}

}
