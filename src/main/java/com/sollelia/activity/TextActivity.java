/*
 * Shows the keyboard_layout screen and offers a static helper that returns a context's display
 * width in pixels.
 */
package com.sollelia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.sollelia.sollelia.R;

public class TextActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keyboard_layout);
		
	}

	public static int getDisplayWidth(Context context) {
		// The new DisplayMetrics is replaced at once by the resources' own instance, so only that
		// one is read.
		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;

	}

}
