/*
 * Shows a dialog in the R.style.Dialog theme whose content is the loadingdialog layout, and keeps
 * its loading_text view so the message can change later. The window is centered, fully opaque, and
 * leaves the screen behind it undimmed.
 */
package com.sollelia.sollelia.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sollelia.sollelia.R;

public class LoadingDialog extends Dialog{
	private Context mContext;
	private LayoutInflater inflater;
	private TextView loadtext;
	private WindowManager.LayoutParams lp;

	public LoadingDialog(Context context) {
		super(context, R.style.Dialog);
		mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.loadingdialog, null);
		loadtext = (TextView) layout.findViewById(R.id.loading_text);
		setContentView(layout);
		lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.0f;
		lp.alpha = 1.0f;
		getWindow().setAttributes(lp);
	}

	/**
	 * Replaces the label text in the inflated layout.
	 */
	public void setLoadText(String content){
		loadtext.setText(content);
	}
}
