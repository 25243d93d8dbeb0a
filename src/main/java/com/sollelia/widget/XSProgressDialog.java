/*
 * The static show method builds, configures and shows the dialog in one call. It returns the
 * dialog so the caller can dismiss it when the request ends.
 */
package com.sollelia.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/** The loading dialog shown while a request runs. */
public class XSProgressDialog extends ProgressDialog {

	public XSProgressDialog(Context context) {
		super(context);
	}

	public static XSProgressDialog show(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable) {
		return show(context, title, message, indeterminate, cancelable, null);
	}

	public static XSProgressDialog show(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		XSProgressDialog dialog = new XSProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		// With the five-argument form the listener is null, so cancelling only closes the dialog.
		dialog.setOnCancelListener(cancelListener);
		// show() must run on the main thread, with a context that can host a window, such as a
		// running Activity.
		dialog.show();
		return dialog;
	}
}
