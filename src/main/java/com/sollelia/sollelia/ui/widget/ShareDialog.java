/*
 * Builds a vertical dialog in code with a heading, a text and a share button. The share setters
 * only store the title, content, link and icon strings, which the button passes to
 * ShareUtils.share at tap time, so they can be set in any order before the tap. The success
 * setters write straight to the visible views. A tap notifies the listener, shares, then dismisses
 * the dialog.
 */
package com.sollelia.sollelia.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollelia.sollelia.util.ShareUtils;
import com.umeng.socialize.UMShareListener;

/**
 * After a purchase: the success title and text, and a button that shares the recommendation link
 * (through the system's share sheet; the listener is told the share started).
 */
public class ShareDialog extends Dialog {
    private final Activity activity;
    private final TextView tvTitle;
    private final TextView tvContent;
    private UMShareListener listener;
    private String title = "";
    private String shareContent = "";
    private String recommendUrl = "";
    private String icon = "";

    public ShareDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        tvTitle = new TextView(activity);
        tvTitle.setTextSize(18);
        tvContent = new TextView(activity);
        Button share = new Button(activity);
        share.setText("分享给好友");
        share.setOnClickListener(v -> {
            // onStart is given null as its platform argument. With no listener set, the share
            // still runs.
            if (listener != null) listener.onStart(null);
            ShareUtils.share(activity, title, shareContent, recommendUrl, icon);
            dismiss();
        });
        root.addView(tvTitle);
        root.addView(tvContent);
        root.addView(share);
        setContentView(root);
    }

    public void setShareListener(UMShareListener listener) {
        this.listener = listener;
    }

    /**
     * This String overload only stores the share title. Calls with a String resolve here rather
     * than to Dialog.setTitle(CharSequence), so the window title is not changed.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setRecommendUrl(String url) {
        recommendUrl = url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Sets the visible heading, unlike setTitle, which only feeds the share.
     */
    public void setSuccessTitle(String text) {
        tvTitle.setText(text);
    }

    public void setSuccessContent(String text) {
        tvContent.setText(text);
    }
}
