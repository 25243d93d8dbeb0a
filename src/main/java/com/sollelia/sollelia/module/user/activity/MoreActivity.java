/*
 * "More" page showing the app version, the service phone number and a set of rows. Row clicks open
 * web pages, other activities, the app-market listing, a service-call dialog or an invite-sharing
 * flow. The title bar starts with a transparent white background tied to the scroll view, and
 * initImmersionBar makes the status bar follow its colour. The invite row calls loadShareInfo, and
 * onComplete handles the type 0 reply by showing a share dialog or a toast.
 */
package com.sollelia.sollelia.module.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.Share;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.third.helper.ShareDialog;
import com.sollelia.sollelia.module.lib.core.util.AppUtil;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.R;
import com.sollelia.sollelia.module.user.databinding.UserActivityMoreBinding;
import com.sollelia.sollelia.module.user.viewmodel.MoreModel;

import java.util.HashMap;

/**
 * 更多
 */

public class MoreActivity extends BaseActivity<UserActivityMoreBinding, MoreModel> {

    private ShareDialog shareDialog;
    private RemindDialog serviceCallDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_more;
    }

    @Override
    protected Class getViewModelClass() {
        return MoreModel.class;
    }

    @Override
    protected void initView() {
        mTitleBar.setTitleBar("更多");
        mViewDataBinding.tvVersionName.setText("示例理财 V" + AppUtil.getVersionName());
        mViewDataBinding.tvServiceNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mViewDataBinding.tvServiceNumber.getPaint().setAntiAlias(true);//抗锯齿
        // The number comes from the SpUtil key "service_tel_number", with a built-in default when
        // the key is absent.
        mViewDataBinding.tvServiceNumber.setText(SpUtil.getDefaultString("service_tel_number", "400-000-0000"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundColor(Color.WHITE);
        // The title bar is bound to the scroll view over the 0f–1f range, and its background alpha
        // is set to 0 so the page opens with it transparent.
        mTitleBar.bindScrollView(mViewDataBinding.scrollView, 0f, 1f);
        mTitleBar.getBackground().setAlpha(0);
    }

    @Override
    public void onComplete(int type, XsBaseResponse xsBaseResponse) {
        // The base class handles the response first, then type 0 is treated as the share-info
        // reply.
        super.onComplete(type, xsBaseResponse);
        if (type == 0 && xsBaseResponse.isOk()) {
            Share share = GsonUtil.changeGsonToBean(xsBaseResponse.getDataString(), Share.class);
            // Three outcomes follow. A recommendable Share with a title opens the share dialog. A
            // Share that is not recommendable shows its content as a toast. No Share, or a
            // recommendable one with an empty title, shows a generic failure toast.
            if (share != null && !TextUtils.isEmpty(share.getTitle()) && share.isRecommend()) {
                HashMap<String, String> map = ViewUtils.getShareHashMap(share.getTitle(), share.getContent(), share.getRecommendurl(), share.getIcon());
                // The dialog is built once from the first map and then reused. Maps built on later
                // loads are not passed to it.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, map);
                }
                shareDialog.show();
            } else if (share != null && !share.isRecommend()) {
                ToastHelper.showText(share.getContent());
            } else {
                ToastHelper.showText("数据获取失败");
            }
        }
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.setTitleBar(this, mTitleBar);
        ImmersionBar.with(this)
                .statusBarColorTransform(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .addViewSupportTransformColor(mTitleBar)
                .statusBarAlpha(0f)
                .init();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.more_ly_about) {//了解我们
            ViewUtils.toH5Activity(this, "了解我们", "https://m.app.example/html/newwap/about/index.html?type=app&id=about");
        } else if (v.getId() == R.id.more_ly_information_disclosure) {//信息披露
            ViewUtils.toH5Activity(this, "信息披露", "https://m.app.example/html/newwap/inforDisclosure/index.html");
        } else if (v.getId() == R.id.more_ly_follow) {//关注我们
            startActivity("com.sollelia.sollelia.module.user.activity.FollowUsActivity");
        } else if (v.getId() == R.id.more_ly_safe) {//安全保障
            ViewUtils.toH5Activity(this, "安全保障", "https://m.app.example/html/newwap/about/safe.html");
        } else if (v.getId() == R.id.more_ly_invite) {//推荐有礼
            mViewModel.loadShareInfo();
        } else if (v.getId() == R.id.more_ly_score) {//五星评价
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The store app is started in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                ToastHelper.showText("没有找到应用市场");
            }
        } else if (v.getId() == R.id.more_ly_feedback) {//意见反馈
            startActivity("com.sollelia.sollelia.module.user.activity.FeedBackActivity");
        } else if (v.getId() == R.id.more_ly_call_phone) {
            // The service-call dialog is built on first use and reused for later clicks.
            if (serviceCallDialog == null)
                serviceCallDialog = ViewUtils.getServiceCallDialog(this);
            serviceCallDialog.show();
        }
    }


}
