/*
 * Wraps two system services. The clipboard manager takes plain text and confirms with a toast. The
 * input method manager shows the keyboard for a given edit text, or hides it for whatever view has
 * focus in an activity.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

/**
 * Copies text to the clipboard; opens and closes the soft keyboard.
 */
public class BGAKeyboardUtil {
    public static void clip(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "text" is only the clip's label; the copied content is the text argument.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            // The confirmation appears only when a clipboard service was found.
            ToastHelper.showText("已复制");
        }
    }

    /** Focuses the edit text and shows the soft keyboard for it. */
    public static void openKeyboard(Context context, EditText editText) {
        // showSoftInput acts on the focused view, so focus is requested before it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide from, so nothing happens.
        if (view != null && imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
