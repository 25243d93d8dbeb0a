/*
 * Shows a one-screen introduction whose start button opens the tab activity.
 */
package com.sollelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sollelia.sollelia.R;

/**
 * First-run introduction that SplashActivity opens on a new install; its button goes on to the
 * tab screen.
 */
public class IntroActivity extends XSBaseAct {

	private static final long serialVersionUID = -4318064523208753071L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		findViewById(R.id.btn_intro_start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(IntroActivity.this, SolleliaTabAct.class));
				// Finishing removes the introduction from the back stack, so pressing back on the
				// tab screen does not return here.
				finish();
			}
		});
	}
}
