/*
 * Text field that shows a clear icon on its right edge while focused and empties its text when a
 * finger lifts over that edge. The focus listener adds or removes the icon, and onTouchEvent
 * checks for a hit only while the icon is present.
 */
package com.sollelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sollelia.sollelia.R;

public class EditTextWithDeleteButton extends EditText {

	private Drawable deleteImage;

	public EditTextWithDeleteButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithDeleteButton);
		// The hint comes from index 0 of the EditTextWithDeleteButton styleable; a missing
		// attribute yields a null hint.
		String hint = ta.getString(0);
		ta.recycle();
		setHint(hint);
		deleteImage = context.getResources().getDrawable(R.drawable.cancle);
		setBackgroundResource(R.drawable.selector_input_field_funds);
		setTextColor(getResources().getColor(android.R.color.black));
		setPadding(10, 0, 0, 0);
		setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					setCompoundDrawablesWithIntrinsicBounds(null, null, deleteImage, null);
				} else {
					setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
			}
		});
	}

	/**
	 * hideDeleteButton and showDeleteButton override the icon only until the next focus change,
	 * when the listener sets it again.
	 */
	public void hideDeleteButton() {
		setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
	}
	
	public void showDeleteButton() {
		setCompoundDrawablesWithIntrinsicBounds(null, null, deleteImage, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Index 2 of getCompoundDrawables() is the right-hand drawable, so the hit test is skipped
		// when no icon is set.
		if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP) {
			int eventX = (int) event.getRawX();
			int eventY = (int) event.getRawY();
			Rect rect = new Rect();
			getGlobalVisibleRect(rect);
			// The hit zone is the right-most 50 px of the visible rect, in screen coordinates like
			// getRawX/Y. The check runs only while the icon is shown.
			rect.left = rect.right - 50;
			if (rect.contains(eventX, eventY)) {
				setText("");
			}
		}
		// Even after clearing, the event is still passed to the normal EditText handling.
		return super.onTouchEvent(event);
	}

}
