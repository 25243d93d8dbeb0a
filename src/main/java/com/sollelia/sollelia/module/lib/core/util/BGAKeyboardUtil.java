package com.sollelia.sollelia.module.lib.core.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

/**
 * Copies text to the clipboard.
 */
public class BGAKeyboardUtil {
    public static void clip(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastHelper.showText("已复制");
        }
    }
}
