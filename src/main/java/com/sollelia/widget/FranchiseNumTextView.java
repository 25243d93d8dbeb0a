/*
 * Text view that always draws with a typeface loaded from the app's fonts/franchise_num.ttf asset.
 */
package com.sollelia.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FranchiseNumTextView extends TextView {

	public FranchiseNumTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Each instance loads the font from assets when it is constructed.
		Typeface franchise_num = Typeface.createFromAsset(context.getAssets(), "fonts/franchise_num.ttf");
		setTypeface(franchise_num);
	}

}
