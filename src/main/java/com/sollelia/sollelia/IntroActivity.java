/*
 * Shows the intro layout with one start button that calls this activity's onClick. onClick ignores
 * which view was clicked, opens LoginActivity and finishes, so Back from sign-in does not come
 * back here.
 */
package com.sollelia.sollelia;

import android.content.Intent;
import android.view.View;

/**
 * First-run introduction that SplashActivity opens on a new install; its button goes on to sign-in.
 */
public class IntroActivity extends BaseActivity {

	@Override
	public void init() {
		setContentView(R.layout.activity_intro);
		findViewById(R.id.btn_intro_start).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}
}
