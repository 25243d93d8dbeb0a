/*
 * Shows a custom KeyboardView in a PopupWindow at the bottom of the screen and writes its key
 * presses into a target EditText through the OnClickKeyBoard callbacks. The popup, target field,
 * length limit and flags are static, so all instances share them and the latest showKeyboard call
 * decides where input goes. In password mode the field shows "*" for each digit while the real
 * digits collect in its content description, which getInputText returns. clickNumber and delete
 * expect showKeyboard to have set the target field first.
 */
package com.sollelia.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.sollelia.activity.XSApplication;

public class KeyboardManager implements KeyboardView.OnClickKeyBoard {
	private static PopupWindow pop;
	private static EditText mEditText;
	/**
	 * Maximum number of characters accepted, counting a decimal point; Integer.MAX_VALUE means no
	 * limit until showKeyboard sets one.
	 */
	private static int allowDigit = Integer.MAX_VALUE;
	private static boolean isPointUsable = true;
	private static boolean isPassword = false;
	private OnkeyboardDismissListener  listener;
	
	
	/**
	 * 显示数字键盘，digit为允许输入的最大长度，小数点算进去
	 */
	public void showKeyboard(Activity context, View rootView, EditText et, int hight, int digit, boolean isPointUsable, OnkeyboardDismissListener listener, boolean isPassword) {
		mEditText = et;
		allowDigit = digit;
		this.isPointUsable = isPointUsable;
		this.listener = listener;
		this.isPassword = isPassword;
		final KeyboardView keyboardView = new KeyboardView(context, hight);
		keyboardView.setFocusable(true);

		keyboardView.setKeyBoardHight(hight);

		keyboardView.setOnClickKeyBoard(this);
		// Dismisses any popup still showing before pop is replaced, which fires that earlier
		// popup's own dismiss listener.
		hideKeyboard();
		// 创建PopupWindow对象，指定宽度和高度
		pop = new PopupWindow(keyboardView, XSApplication.WIDTH, hight);
		ColorDrawable colorDrawable = new ColorDrawable(0x0000000);
		pop.setContentView(keyboardView);
		pop.setOutsideTouchable(true);

		int location[] = new int[2];
		keyboardView.getLocationOnScreen(location);
		pop.showAtLocation(rootView, Gravity.BOTTOM, location[0], location[1]);
		
		pop.setOutsideTouchable(true);
		// The interceptor consumes ACTION_OUTSIDE, so taps outside the keyboard never reach the
		// popup's default handling even though outside touches are enabled.
		pop.setTouchInterceptor(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {//拦截popupWindow窗口外的点击
					return true;
				}
				return false;
			}
		});
		
		
		// For key events delivered to rootView, the back key hides the popup and is consumed.
		rootView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					// 返回
					hideKeyboard();
					return true;
				}

				return false;
			}
		});
		
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				if (listener != null) {
					listener.onDismiss();
				}
			}
		});
	}
	
	/**
	 * Keeps whatever limit and decimal-point setting the previous call left in the static fields
	 * (at first no limit, point allowed) and always turns password mode off.
	 */
	public void showKeyboard(Activity context, View rootView, EditText et, int hight, OnkeyboardDismissListener listener) {
		showKeyboard(context, rootView, et, hight, allowDigit, isPointUsable, listener, false);
	}
	
	public boolean isKeyboardShowing() {
		return pop != null ? pop.isShowing() : false; 
	}

	public void hideKeyboard() {
		if (pop != null && pop.isShowing()) {
			pop.dismiss();
		}
	}
	
	/**
	 * 获取输入框的内容，密码输入时获取真实内容
	 */
	public String getInputText() {
		if (mEditText == null) {
			return null;
		}
		// Falls back to the visible text when the content description is empty, for example right
		// after cleanInputText.
		if (isPassword && !TextUtils.isEmpty(mEditText.getContentDescription())) {
			return mEditText.getContentDescription().toString();
		} else {
			return mEditText.getText().toString();
		}
	}
	
	/**
	 * 清空输入框的内容
	 */
	public void cleanInputText(){
		if (mEditText != null) {
			mEditText.setContentDescription("");
			mEditText.setText("");
		}
	}

	@Override
	public void clickNumber(String number) {

		/**校验输入是否合法
		 * 1）长度达到允许位数时不再输入
		 * 2）小数点不可用时忽略"."，"#"始终忽略
		 **/
		String amount = mEditText.getText().toString();
		// The limit counts the displayed text, which in password mode is the "*" characters. With
		// allowDigit 6, "12.34" accepts one more key and "12.345" accepts none.
		if (TextUtils.isEmpty(amount) || amount.length() < allowDigit) {
			// "#" is always dropped, and "." only when isPointUsable is false. A null key passes
			// these checks but is stopped by the null test below.
			if ((isPointUsable || !(number == "." || ".".equals(number))) && !(number == "#" || "#".equals(number))) {
				if(number!=null){
					if (!isPassword) {
						mEditText.append(number);
					} else {
						mEditText.append("*");
						CharSequence des = mEditText.getContentDescription();
						if (des != null) {
							String desStr = des.toString();
							desStr += number;
							mEditText.setContentDescription(desStr);
						} else {
							mEditText.setContentDescription(number);
						}
					}
				}
			}
		}
	}
	
	@Override
	public void delete() {
		String amount = mEditText.getText().toString();

		// On an empty field nothing changes. Otherwise the last shown character is dropped and the
		// cursor moved to the end, and in password mode the matching last real digit is also
		// trimmed from the content description.
		if (!TextUtils.isEmpty(amount)) {
			mEditText.setText(amount.substring(0, amount.length() - 1));
			// 设置光标
			mEditText.setSelection(mEditText.getText().toString().length());
		}
		
		if (!TextUtils.isEmpty(amount) && isPassword) {
			CharSequence des = mEditText.getContentDescription();
			if (!TextUtils.isEmpty(des)) {
				des = des.subSequence(0, des.length() - 1);
				mEditText.setContentDescription(des);
			}
		}
	
	}

	@Override
	public void confirm() {
		// Dismissing the popup here also triggers the OnkeyboardDismissListener passed to
		// showKeyboard.
		hideKeyboard();
	}
	
	public interface OnkeyboardDismissListener {
		public void onDismiss();
	}

}
