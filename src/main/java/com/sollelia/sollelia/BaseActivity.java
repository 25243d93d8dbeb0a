/*
 * Gives every screen the same start: super.onCreate, then registration with AppManager, then the
 * subclass's init, so views are built only after the activity is recorded. Subclasses override
 * init and onClick rather than onCreate. The empty onClick lets any screen pass this as its click
 * listener.
 */
package com.sollelia.sollelia;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sollelia.util.AppManager;

/**
 * Base of the middle version's screens (SolleLiaActivity, sign-in, gesture, help, welcome): each builds itself in
 * init(), called from onCreate, and handles its clicks in onClick. The screens are kept for AppManager.AppExit.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		init();
	}

	/** Sets the layout and finds the views. */
	public void init() {
	}

	@Override
	public void onClick(View v) {
	}
}
