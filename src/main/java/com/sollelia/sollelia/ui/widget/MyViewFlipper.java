/*
 * Flips between number views, sliding each one in from the bottom and out toward the top with the
 * push_up animations. At construction it adds two NumTextView children showing 0 and 1 in 12 sp
 * text.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sollelia.sollelia.R;

public class MyViewFlipper extends ViewFlipper {
	
	protected TextView count0;
	protected TextView count1;
	protected TextView count2;
	protected TextView count3;
	protected TextView count4;
	protected TextView count5;
	protected TextView count6;
	protected TextView count7;
	protected TextView count8;
	protected TextView count9;
	/**
	 * Built from the count fields while each is still null, so it starts as ten null slots.
	 * initViews fills slots 0 and 1, and the count fields themselves stay unset.
	 */
	private TextView[] counts = { count0, count1, count2, count3, count4,
			count5, count6, count7, count8, count9};

	public MyViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);

		setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
		setOutAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_up_out));
	}

	private void initViews(Context context) {
		for (int i = 0; i < 2; ++i) {
			counts[i] = new NumTextView(context, null);
			counts[i].setTextSize(12);
			counts[i].setText(String.valueOf(i));
			addView(counts[i]);
		}
	}

	@Override
	public void showNext() {
		super.showNext();
	}

}
