/*
 * Hosts a ScreenSharePager inside a BaseDialog and offers several ways to prepare content before
 * the dialog appears. The content can be a title with text, or a list of views, once the phone,
 * location and storage permission groups are granted. It can also be a page composed from its
 * layout parts, or a whole ViewGroup. In each path the pager does the preparation and then calls
 * back, and only then is the dialog shown, skipping show when it is already on screen. The pager's
 * confirm action is the one place this class closes the dialog.
 */
package com.sollelia.sollelia.module.lib.core.third.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDialog;
import com.sollelia.sollelia.module.lib.core.third.share.ScreenSharePager;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

/**
 * 分享对外入口
 */
public class ScreenShareDialog {

    private BaseActivity activity;
    private ScreenSharePager contentView;
    private BaseDialog dialog;

    /**
     * The dialog and its ScreenSharePager content are built once here and reused for every show.
     */
    public ScreenShareDialog(BaseActivity activity) {
        this.activity = activity;
        initDialog();
    }

    private void initDialog() {
        contentView = new ScreenSharePager(activity);
        dialog = ViewUtils.getBaseDialog(activity, contentView);
        // Ties the pager's confirm action to dialog.close().
        contentView.setConfirmListener(() -> closeDialog());
    }

    private void closeDialog() {
        dialog.close();
    }

    public void requestPermissionThenShow(final String title, String content) {
        // Nothing is prepared until PermissionUtils reports; on denial only a toast appears and
        // the pager is not touched.
        PermissionUtils.permission("android.permission-group.PHONE", "android.permission-group.LOCATION", "android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // A single blank View created on the pager's activity is passed as the views
                // argument, with the caller's title and content as text.
                contentView.showShareDialog(title, content, () -> showDialog(), new View[]{new View(contentView.getBaseActivity())});
            }

            @Override
            public void onDenied() {
                ToastHelper.showText("应用权限被拒绝");
            }

            // This private method inside the callback shadows the outer showDialog; both show the
            // dialog only when it is not already showing.
            private void showDialog() {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }).request();
    }

    /**
     * 需要整体分享的部位
     *
     * @param container     展示的整个容器 一般是Constraint或者RelativeLayout帧布局
     * @param topContainer  上面需隐藏的容器 按需定义 方便展示以及占用父布局空间
     * @param contentSample 容器里面显示的头部
     * @param content       需要分享的部位
     * @param bottomSample  底部文案部位
     * @param des           底部描述
     */
    public void showWithLayouts(ConstraintLayout container, LinearLayout topContainer, RecyclerView contentSample,
                                LinearLayout content, TextView bottomSample,
                                String des) {
        // The pager gets all the layout parts and the description; the dialog is shown only from
        // its completion callback.
        contentView.shareComposedPage(container, topContainer, contentSample, content, bottomSample, des,
                () -> {
                    showDialog();
                });
    }

    private void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    public void showInGroup(ViewGroup container, String des, View... shareButtons) {
        contentView.shareViewGroup(container, des, () -> {
            showInGroupDelayed(container, shareButtons);
        });
    }

    private void showInGroupDelayed(ViewGroup container, View[] shareButtons) {
        // The buttons are made clickable again only when this call shows the dialog; if it is
        // already showing, they keep whatever clickable state they have.
        if (!dialog.isShowing()) {
            dialog.show();
            // Clickable is restored 150 ms later through the container's message queue, not right
            // after show.
            container.postDelayed(() -> enableClickable(shareButtons), 150);
        }
    }

    private static void enableClickable(View[] shareButtons) {
        for (View view : shareButtons) {
            view.setClickable(true);
        }
    }

    public void requestPermissionThenShowViews(final String title, View... views) {
        PermissionUtils.permission("android.permission-group.PHONE", "android.permission-group.LOCATION", "android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // This path passes "Activity" as the first argument and the caller's title second,
                // where requestPermissionThenShow passes its title and content.
                contentView.showShareDialog("Activity", title, () -> showDialog(), views);
            }

            @Override
            public void onDenied() {
                ToastHelper.showText("应用权限被拒绝");
            }

            private void showDialog() {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }).request();
    }

    /** Shares a picture of the page composed of its parts (see showWithLayouts). */
    public void shareViews(ConstraintLayout container, LinearLayout topContainer, RecyclerView contentSample,
                           LinearLayout content, TextView bottomSample, String des) {
        showWithLayouts(container, topContainer, contentSample, content, bottomSample, des);
    }

    /** Shares a picture of the views, with the title. */
    public void share(String title, View... views) {
        requestPermissionThenShowViews(title, views);
    }

    /** Shares a picture of the content with the link; the two buttons are hidden from the picture meanwhile. */
    public void shareScreenshot(LinearLayout content, String shareUrl, TextView shareButton, TextView expandButton) {
        showInGroup(content, shareUrl, shareButton, expandButton);
    }
}
