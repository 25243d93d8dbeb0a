/*
 * Holds a SharePager, built from the caller's params, inside a BaseDialog; the constructor creates
 * both once. The panel is shown only after the phone, location and storage permission groups are
 * granted, optionally after a Umeng share listener is handed to the pager. Direct sharing to one
 * platform goes through the pager's share2 without showing the dialog. primaryAction hides the
 * pager's share buttons and secondaryAction shows its recall panel, and the remaining methods
 * delegate to these.
 */
package com.sollelia.sollelia.module.lib.core.third.helper;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDialog;
import com.sollelia.sollelia.module.lib.core.third.share.SharePager;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.util.HashMap;

/**
 * 这是一个分享弹出窗口
 */
public class ShareDialog {

    private BaseActivity activity;
    private SharePager shareView;
    private BaseDialog dialog;
    private HashMap<String, String> params;

    public ShareDialog(BaseActivity activity, HashMap<String, String> params) {
        this.activity = activity;
        this.params = params;
        initDialog();
    }

    private void initDialog() {
        shareView = new SharePager(activity, params);
        dialog = ViewUtils.getBaseDialog(activity, shareView);
    }

    public void primaryAction() {
        shareView.hideShareButtons();
    }

    public void secondaryAction() {
        shareView.showRecallPanel();
    }

    /**
     * 申请权限后显示对话框
     */
    public void shareDefault() {
        // No listener is passed, so any listener set earlier on the pager stays in place.
        showWithPermission((UMShareListener) null);
    }

    public void share(SHARE_MEDIA shareMedia) {
        share(shareMedia, null);
    }

    /**
     * 分享 直接分享
     *
     * @param shareMedia
     * @param shareListener
     */
    public void share(SHARE_MEDIA shareMedia, UMShareListener shareListener) {
        // A null listener leaves the pager's previous listener unchanged; this class never clears
        // it.
        if (shareListener != null) {
            shareView.setExternalShareListener(shareListener);
        }
        shareView.share2(shareMedia);
    }

    public void showWithPermission(final UMShareListener shareListener) {
        if (shareListener != null)
            shareView.setExternalShareListener(shareListener);
        // When the dialog is already open, permissions are not asked again, but a listener given
        // above has still been set.
        if (dialog.isShowing())
            return;
        PermissionUtils.permission("android.permission-group.PHONE", "android.permission-group.LOCATION", "android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // Shown only on grant; on denial a toast appears and the dialog stays hidden.
                dialog.show();
            }

            @Override
            public void onDenied() {
                ToastHelper.showText("应用权限被拒绝");
            }

        }).request();
    }

    public SharePager getShareView() {
        return shareView;
    }

    /** Asks for the permissions, then shows the share panel. */
    public void show() {
        shareDefault();
    }

    public void open() {
        shareDefault();
    }

    public void show(UMShareListener shareListener) {
        showWithPermission(shareListener);
    }

    /** Shares straight to the platform. */
    public void shareTo(SHARE_MEDIA shareMedia, UMShareListener shareListener) {
        share(shareMedia, shareListener);
    }

    /** The panel for sharing to WeChat only. */
    public void initWeiXinShare() {
        primaryAction();
    }

    /** The panel for calling a friend back, with its explanation link. */
    public void initRecallFriendShare() {
        secondaryAction();
    }
}
