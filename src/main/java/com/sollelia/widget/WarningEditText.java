/*
 * Combines a text field with a status icon from an inflated layout. setNotifyMessage(true) shows
 * the right icon and disables it. false shows the wrong icon and enables it, so tapping the icon
 * clears the input. The other methods set the hint and read the text back.
 */
package com.sollelia.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollelia.sollelia.R;

public class WarningEditText extends LinearLayout {
	private EditText et;
	private ImageView notifyImage;
	private View mView;
	private Context mContext;

	public WarningEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
		
	}
	
	public WarningEditText(Context context) {
		super(context);
		mContext = context;
		init();
	}
	
	private void init() {
		// Inflates straight into this layout, so the returned view is this container and the
		// children are found inside it.
		View mView = View.inflate(mContext, R.layout.warning_edit_text, this);
		et = (EditText) mView.findViewById(R.id.et);
		notifyImage = (ImageView) mView.findViewById(R.id.notify);
		// The icon starts disabled, so its clear-on-tap listener has no effect until
		// setNotifyMessage(false) enables it.
		notifyImage.setEnabled(false);
		notifyImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				et.setText("");
			}
		});
	}
	
	public void setNotifyMessage(boolean b) {
		if (b) {
			notifyImage.setEnabled(false);
			notifyImage.setBackgroundResource(R.drawable.right);
		}else {
			notifyImage.setEnabled(true);
			notifyImage.setBackgroundResource(R.drawable.wrong);
		}
	}

	/**
	 * 设定默认显示的文本
	 * @param text
	 */
	public void setDefaultText(String text) {
		// A null hint is ignored and the existing hint stays.
		if (null!=text) {
			et.setHint(text);
		}
	}

	public boolean isEmpty(){
		return TextUtils.isEmpty(et.getText().toString());
	}

	/**
	 * Returns an empty string for empty input and the current text otherwise, so the result is
	 * never null.
	 */
	public String getInputString(){
		String input = "";
		if(TextUtils.isEmpty(et.getText().toString())){
			input = "";
		}else{
			input = et.getText().toString();
		}
		return input;
	}
}
