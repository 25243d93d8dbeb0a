/*
 * A main-screen page that inflates the help layout as its view, with a fixed id and no listeners.
 */
package com.sollelia.sollelia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.sollelia.sollelia.R;

/** The help page of the main screen (the same help as HelpActivity shows). */
public class HelpView extends BaseView {

	public HelpView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 33;
	}

	@Override
	protected void init() {
		// Inflated without a parent, so it is not attached to anything here.
		showView = (ViewGroup) View.inflate(context, R.layout.activity_help, null);
	}

	@Override
	protected void setListener() {
	}
}
