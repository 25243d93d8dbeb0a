/*
 * Entry screen of the quit flow: it binds an amount text, a list and two buttons, then routes
 * button taps to the next step with the bundle it was built with.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.sollelia.util.EnumTab;

public class QuitView extends BaseView {
	private Button mQuitPart, mQuitAll;
	private TextView mCanQuitSum;
	private ListView mSunList;

	public QuitView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 35;
	}

	@Override
	protected void init() {
		showView = (ViewGroup) View.inflate(context, R.layout.view_quit, null);
		mCanQuitSum = (TextView) findViewById(R.id.tv_can_quit_num);
		mQuitPart = (Button) findViewById(R.id.bt_quit_part);
		mQuitAll = (Button) findViewById(R.id.bt_quit_all);
		mSunList = (ListView) findViewById(R.id.lv_sum_list);
	}

	@Override
	protected void setListener() {
		mQuitPart.setOnClickListener(this);
		mQuitAll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Partial quit goes through QUITPARTVIEW to pick an amount first, while quitting all skips
		// that and opens QUITCONFIRMVIEW directly; both paths reach the same confirm screen.
		case R.id.bt_quit_part:
			UiManager.getUiManager().changeView(context, EnumTab.QUITPARTVIEW, bundle);
			break;

		case R.id.bt_quit_all:
			UiManager.getUiManager().changeView(context, EnumTab.QUITCONFIRMVIEW, bundle);
			break;

		default:
			break;
		}
	}

}
