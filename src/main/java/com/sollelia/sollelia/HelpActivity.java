/*
 * Shows the help layout; clicks get only the base activity's handling.
 */
package com.sollelia.sollelia;

import android.view.View;

public class HelpActivity extends BaseActivity{
	@Override
	public void init() {
		setContentView(R.layout.activity_help);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
