/*
 * Shows a dialog with the saved server address as its description and a text field; Save stores
 * the trimmed input under "IP", while blank input leaves the setting untouched. The dialog closes
 * in both cases.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

/**
 * Debug builds only: switches the server the app talks to (the saved setting "IP" that ApiEndpoints.baseUrl
 * reads when the app starts).
 */
public class TestUtil {
    private final BaseActivity activity;

    public TestUtil(BaseActivity activity) {
        this.activity = activity;
    }

    public void showNetDialog() {
        RemindDialog dialog = new RemindDialog(activity);
        dialog.setTitle("服务器地址")
                .setDesc(SpUtil.getDefaultString("IP", ""))
                .setSureText("保存")
                .setCancelText("取消")
                .setSureClickListener(v -> {
                    String url = dialog.getNickInput().getText().toString().trim();
                    if (!TextUtils.isEmpty(url)) {
                        // A trailing slash is added when missing, so "host:8080" is stored as
                        // "host:8080/", while "host:8080/" is stored as is.
                        SpUtil.saveDefaultString("IP", url.endsWith("/") ? url : url + "/");
                        ToastHelper.showText("重启应用后生效");
                    }
                    dialog.dismiss();
                });
        dialog.showNickInput();
    }
}
