/*
 * Extends ProgressDialog with a static show that builds, configures and displays a dialog in one
 * call. It returns the dialog so the caller can dismiss it when the request ends.
 */
package com.sollelia.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/** The app's loading dialog: a spinner with a message, shown while a request runs. */
public class XSProgressDialog extends ProgressDialog {

	public XSProgressDialog(Context context) {
		super(context);
	}

	public static XSProgressDialog show(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		XSProgressDialog dialog = new XSProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		// The cancel listener runs only when the dialog can be cancelled, that is, when cancelable
		// is true.
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}

}
