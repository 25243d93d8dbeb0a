/*
 * Builds a three-column grid of buttons in the order of KEYS. The rows read 1–3, 4–6 and 7–9, then
 * ".", 0 and 删除 (delete), with 确定 (confirm) alone on a fifth row. All buttons share one click
 * handler, which tells the keys apart by the text stored as each button's tag.
 */
package com.sollelia.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

/**
 * Number keypad shown by KeyboardManager: keys 1-9, ".", 0 and delete, and a confirm key. Each key
 * reports to the OnClickKeyBoard listener.
 */
public class KeyboardView extends GridLayout implements View.OnClickListener {

	private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "删除", "确定"};

	private OnClickKeyBoard onClickKeyBoard;

	public KeyboardView(Context context, int hight) {
		super(context);
		setColumnCount(3);
		setKeyBoardHight(hight);
		for (String key : KEYS) {
			Button button = new Button(context);
			button.setText(key);
			// onClick reads this tag, not the shown text, so an entry in KEYS changes both the
			// label and the key's meaning.
			button.setTag(key);
			button.setGravity(Gravity.CENTER);
			button.setOnClickListener(this);
			addView(button);
		}
	}

	public void setKeyBoardHight(int hight) {
		setMinimumHeight(hight);
	}

	public void setOnClickKeyBoard(OnClickKeyBoard onClickKeyBoard) {
		this.onClickKeyBoard = onClickKeyBoard;
	}

	@Override
	public void onClick(View v) {
		// Clicks that come before a listener is set are dropped.
		if (onClickKeyBoard == null) {
			return;
		}
		String key = (String) v.getTag();
		if ("删除".equals(key)) {
			onClickKeyBoard.delete();
		} else if ("确定".equals(key)) {
			onClickKeyBoard.confirm();
		} else {
			// Digits and "." reach clickNumber as their text, for example "7"; building the number
			// is the listener's job.
			onClickKeyBoard.clickNumber(key);
		}
	}

	public interface OnClickKeyBoard {
		void clickNumber(String number);

		void delete();

		void confirm();
	}
}
