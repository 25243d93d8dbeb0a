/*
 * Subclasses ExpandableListView without adding behaviour. Each constructor passes its arguments
 * straight to the matching superclass constructor, so the view can be built from XML or in code.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class HomePageListview extends ExpandableListView {

	public HomePageListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HomePageListview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public HomePageListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomePageListview(Context context) {
		super(context);
	}

}
