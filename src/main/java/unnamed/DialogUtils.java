/*
 * Builds alert dialogs through one four-argument showDialog that every other method ends in. The
 * three-argument forms split a combined button text, or fall back to a cancel button beside the
 * given one. Each new dialog replaces the static reference, so that reference only ever points at
 * the last dialog shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The screens' prompts: a message with a confirm button (and cancel), or with two buttons given as one
 * text "left，right". The dialog last shown stays in {@link #dialog} for callers that add a dismiss listener.
 */
public class DialogUtils {
	public static Dialog dialog;

	/** A screen that is told when the user closes its prompt without choosing. */
	public interface DialogListener {
		void onPromptCancel();
	}

	public static Dialog showConfirmDialog(Context context, String message, String confirm,
			DialogInterface.OnClickListener listener) {
		// The cancel text goes in the negative slot, so a tap on it also reaches the listener,
		// with BUTTON_NEGATIVE.
		return showDialog(context, message, "取消", confirm, listener);
	}

	public static Dialog showDialog(Context context, String message, String buttons,
			DialogInterface.OnClickListener listener) {
		// Splits on a full-width or ASCII comma: "取消,确定" gives negative 取消 and positive 确定. Text
		// with no comma becomes a single confirm button beside 取消, and parts after the second are
		// ignored.
		String[] parts = buttons.split("[，,]");
		if (parts.length < 2) {
			return showConfirmDialog(context, message, buttons, listener);
		}
		return showDialog(context, message, parts[0], parts[1], listener);
	}

	public static Dialog show(Context context, String message, String buttons,
			DialogInterface.OnClickListener listener) {
		return showDialog(context, message, buttons, listener);
	}

	/** The listener hears both buttons: {@link DialogInterface#BUTTON_NEGATIVE} or {@link DialogInterface#BUTTON_POSITIVE}. */
	public static Dialog showDialog(Context context, String message, String negative, String positive,
			DialogInterface.OnClickListener listener) {
		dialog = new AlertDialog.Builder(context).setMessage(message).setNegativeButton(negative, listener)
				.setPositiveButton(positive, listener).show();
		return dialog;
	}
}
