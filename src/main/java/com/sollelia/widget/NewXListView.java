/*
 * Adds nothing to XListView: it only passes both constructors through, so it behaves the same
 * wherever a layout names it.
 */
package com.sollelia.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The newer screens' refresh list: the same pull-to-refresh and load-more list as XListView.
 */
public class NewXListView extends XListView {

	public NewXListView(Context context) {
		super(context);
	}

	public NewXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
