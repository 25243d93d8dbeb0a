/*
 * Shows ways to follow or contact the company: copy either of two account names to the clipboard,
 * open the website, or show the service call dialog. Each copy shows one reused RemindDialog whose
 * button runs openWeChat, which launches the chat app if it is installed and then dismisses that
 * dialog. The service phone text is underlined and filled from a saved value. Activity results are
 * passed on to UMShareAPI.
 */
package com.sollelia.sollelia.module.user.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.DefaultViewModel;
import com.sollelia.sollelia.module.lib.core.util.BGAKeyboardUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityFollowUsBinding;

/**
 * 功能描述:关注我们
 */
public class FollowUsActivity extends BaseActivity<UserActivityFollowUsBinding, DefaultViewModel> {

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_follow_us;
    }

    @Override
    protected Class getViewModelClass() {
        // No view model class is given; nothing in this activity calls mViewModel.
        return null;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("关注我们");
        // Underline and anti-alias are set on the paint so the number reads like a link.
        mViewDataBinding.servicePhoneText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mViewDataBinding.servicePhoneText.getPaint().setAntiAlias(true);
        // Uses the stored service_tel_number and falls back to the built-in number when none is
        // saved.
        mViewDataBinding.servicePhoneText.setText(SpUtil.getDefaultString("service_tel_number", "4000-000-000"));
    }

    /**
     * 复制成功dialog
     */
    public void showCopyDialog(String title, String msg, String buttonText, View.OnClickListener listener) {
        // One dialog is created once and refilled with title, text, button label and listener on
        // each call, so the listener from the latest call is the one that runs.
        if (copySuccessDialog == null) {
            copySuccessDialog = new RemindDialog(this);
        }
        copySuccessDialog.setTitle(title).setDesc(msg).setSureText(buttonText)
                .setSureClickListener(listener).show();
    }

    private RemindDialog copySuccessDialog;
    /**
     * Built on the first phone tap and reused.
     */
    private RemindDialog serviceCallDialog;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.follow_wechat_layout) {
            //复制公众号
            BGAKeyboardUtil.clip(this, "company_official_account");
            // Both copy branches use the same hint text and the same button action.
            showCopyDialog("微信账号复制成功", "请在微信“添加朋友”中粘贴，搜索关注公众号。", "去关注公众号", v -> openWeChat());
        } else if (view.getId() == R.id.follow_wechat_service) {
            //复制客服微信号
            BGAKeyboardUtil.clip(this, "company_service_account");
            showCopyDialog("客服微信号复制成功", "请在微信“添加朋友”中粘贴，搜索关注公众号。", "去关注公众号", v -> openWeChat());
        } else if (view.getId() == R.id.follow_site_layout) {
            //打开网站
            openWebsite();
        } else if (view.getId() == R.id.us_ly_call_phone) {
            if (serviceCallDialog == null) {
                serviceCallDialog = ViewUtils.getServiceCallDialog(this);
            }
            serviceCallDialog.show();
        }

    }

    void openWebsite() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);    //设置Activity的Action
        // Opens the site in whichever app handles ACTION_VIEW for this URI.
        Uri uri = Uri.parse("http://www.company.example");
        intent.setData(uri);
        startActivity(intent);             //调用startActivity完成Activity的跳转
    }

    /**
     * 打开微信
     */
    private void openWeChat() {
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        // The app is launched through its launcher component only when Umeng reports it installed;
        // otherwise a toast says it is missing.
        if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the other app in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } else {
            ToastHelper.showText("未安装微信");
        }
        // Runs in both cases, so the copy dialog closes whether or not the app opened.
        copySuccessDialog.dismiss();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the Umeng share API as well.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
