/*
 * A CheckBox under another name; its checked state is the switch's on or off state.
 */
package com.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** An on/off switch. */
public class SwitchButton extends CheckBox {

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
