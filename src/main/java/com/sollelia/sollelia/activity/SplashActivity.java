/*
 * Runs the launch screen. After a permission request, whichever way it resolves, it syncs a device
 * preference, copies any push extras, asks SplashViewModel for splash config and then moves on.
 * The config delivered through liveData drives an update dialog when the server version code is
 * higher, and an advert shown as web content, video or image with a skip countdown. Every exit
 * path ends in startTargetActivity, which picks the guide or the main screen. The shared fields
 * newVersionFound, version and dialog let an open update dialog hold back navigation until it is
 * dismissed.
 */
package com.sollelia.sollelia.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.barlibrary.ImmersionBar;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.databinding.ActivitySplashBinding;
import com.sollelia.sollelia.model.SplashBean;
import com.sollelia.sollelia.module.lib.core.api.ThreadPoolManager;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDialog;
import com.sollelia.sollelia.module.lib.core.common.DeviceBlacklist;
import com.sollelia.sollelia.module.lib.core.third.helper.CustomerServiceHelper;
import com.sollelia.sollelia.module.lib.core.util.AppUtil;
import com.sollelia.sollelia.module.lib.core.util.AppXsUtil;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.RxHelper;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.pager.UpdatePager;
import com.sollelia.sollelia.viewmodel.SplashViewModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {

    private SplashBean.VersionBean version;
    /**
     * Set once a higher version code arrives, and from then on navigateNext proceeds only after
     * the update dialog has closed.
     */
    private boolean newVersionFound = false;
    /**
     * Handle to the running countdown. The tick callback also checks that it is non-null and not
     * disposed, so late ticks leave the label alone.
     */
    private Disposable countdownDisposable;
    private int countdownSeconds = 5;
    private boolean fromPush = false;
    /**
     * Extras forwarded to the main screen: the push bundle on push launches, or just "urlPath"
     * after being cleared on other launches.
     */
    private HashMap<String, Object> pushParams = new HashMap<>();
    private BaseDialog dialog;

    @Override
    protected void initView() {

        // Both callbacks call initData, so startup continues whether or not the permission groups
        // are granted; the request only delays it.
        PermissionUtils.permission("android.permission-group.PHONE", "android.permission-group.LOCATION", "android.permission-group.STORAGE", "android.permission-group.CALENDAR")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {

                        initData();
                    }

                    @Override
                    public void onDenied() {

                        initData();
                    }
                })
                .request();

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).reset().statusBarColorTransform(R.color.white).statusBarDarkFont(true, 0.2f).statusBarAlpha(0f).init();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected Class<SplashViewModel> getViewModelClass() {
        return SplashViewModel.class;
    }

    private void initData() {

        // Keeps the "open_device" preference in step with the blacklist result on every launch,
        // writing only when the stored value differs.
        if (DeviceBlacklist.isBlacklistedImei(AppXsUtil.getIMEI())) {

            if(!SpUtil.getDefaultBoolean("open_device",false)){
                SpUtil.saveDefaultBoolean("open_device",true);
            }

        } else {

            if(SpUtil.getDefaultBoolean("open_device",false)){
                SpUtil.saveDefaultBoolean("open_device",false);
            }

        }

        Intent intent = getIntent();
        //是否从推送来的
        if (intent != null) {

            // "ISTOPUSH" marks a launch from a notification. The bundle's values are copied key by
            // key into pushParams so that startTargetActivity can forward them to the main screen.
            fromPush = intent.getBooleanExtra("ISTOPUSH", false);
            if (fromPush) {

                Bundle b = intent.getBundleExtra("PUSHPARAMS");
                pushParams.put("ISTOPUSH", fromPush);
                pushParams.put("messageClicked", b.getBoolean("messageClicked"));
                pushParams.put("type", b.getString("type"));
                pushParams.put("title", b.getString("title"));
                pushParams.put("message", b.getString("message"));
                pushParams.put("alertTitle", b.getString("alertTitle"));
                pushParams.put("notifyId", b.getInt("notifyId"));
            }
        }

        if (SpUtil.isLogin()) {

            CustomerServiceHelper.autoLogin();
        }

        SpUtil.saveDefaultString("register_label", "");

        SpUtil.saveDefaultBoolean("is_show_home_ad", true);

        // The observer is registered before the load, so a result from loadSplashConfig reaches
        // handleSplash. Without internet no config is requested, and the app moves on after a
        // one-second delay.
        mViewModel.liveData.observe(this, this::handleSplash);
        if (AppUtil.hasInternet()) {
            mViewModel.loadSplashConfig();
        } else {
            scheduleDelayedGoNext();
        }
    }

    private void handleSplash(SplashBean data) {

        if (data == null) {
            scheduleDelayedGoNext();
        } else {
            //版本号
            version = data.getVersion();
            // The server's version code string is parsed and compared with the installed one. For
            // example, server "12" against installed 11 sets newVersionFound and opens the dialog
            // before any advert is set up.
            if (Integer.parseInt(version.getCode()) > AppUtil.getVersionCode()) {
                newVersionFound = true;
                showUpdateDialog(version);
                SpUtil.saveDefaultBoolean("new_version", true);
            } else {
                SpUtil.saveDefaultBoolean("new_version", false);
            }
            //广告
            String screenUrl = data.getScreenUrl();
            // With an update pending, this branch is entered even when the URL is empty, so
            // leaving the screen is left to the advert's skip paths together with the dialog.
            if (!TextUtils.isEmpty(screenUrl) || newVersionFound) {

                //gif
                if ("gif".equalsIgnoreCase(data.getScreenType())) {

                    // GIF adverts are shown in the web view, and the countdown starts at once
                    // because no load event is awaited.
                    mViewDataBinding.advertWebView.setVisibility(View.VISIBLE);
                    mViewDataBinding.advertWebView.loadUrl(screenUrl);

                    mViewDataBinding.getOverText.setVisibility(View.VISIBLE);
                    startCountdown();

                    mViewDataBinding.getOverText.setOnClickListener(v -> skipSplash());

                } else if ("mp4".equalsIgnoreCase(data.getScreenType())) {

                    //广告
                    mViewDataBinding.advertVideo.setVisibility(View.VISIBLE);
                    mViewDataBinding.getOverText.setVisibility(View.VISIBLE);
                    // The cover stays up until onVideoInfo sees the first rendered frame, so the
                    // countdown does not run while the video is still buffering.
                    mViewDataBinding.coverView.setVisibility(View.VISIBLE);

                    mViewDataBinding.getOverText.setOnClickListener(v -> {

                        mViewDataBinding.advertVideo.stopPlayback();
                        skipSplash();
                    });

                    //设置广告来源地址
                    mViewDataBinding.advertVideo.setVideoPath(Uri.parse(screenUrl).toString());

                    // The info listener can only be attached to the MediaPlayer, which is first
                    // available in the prepared callback.
                    mViewDataBinding.advertVideo.setOnPreparedListener(this::setupVideoInfoListener);

                    mViewDataBinding.advertVideo.setOnCompletionListener(this::onVideoCompleted);

                    //开始播放广告
                    mViewDataBinding.advertVideo.start();
                    //让广告获取焦点
                    mViewDataBinding.advertVideo.requestFocus();

                } else {

                    mViewDataBinding.getOverText.setOnClickListener(v -> skipSplash());

                    mViewDataBinding.advertImage.setVisibility(View.VISIBLE);

                    // For images, the skip label and the countdown wait for onResourceReady, and a
                    // failed load skips straight on.
                    Glide.with(this).load(screenUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            skipSplash();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {


                            // While an update is pending the skip label stays hidden, but the
                            // countdown still runs. Its end calls skipSplash, which navigateNext
                            // ignores while the dialog is open.
                            if (!newVersionFound) {
                                mViewDataBinding.getOverText.setVisibility(View.VISIBLE);
                            }
                            mViewDataBinding.advertImage.setImageDrawable(resource);
                            startCountdown();

                            Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.alpha_splash_img);
                            mViewDataBinding.advertImage.startAnimation(animation);

                            // With a target URL, tapping the image routes to the main screen with
                            // that URL as "urlPath", even on a first launch.
                            if (!TextUtils.isEmpty(data.getTargetUrl())) {
                                mViewDataBinding.advertImage.setOnClickListener(v -> openTarget(data, v));
                            }
                            // Returning true tells Glide the listener has handled the resource,
                            // which is why the drawable is set on the image view by hand above.
                            return true;
                        }
                    }).into(mViewDataBinding.advertImage);
                }
            } else {

                scheduleDelayedGoNext();
            }

        }
    }

    private boolean onVideoInfo(MediaPlayer mp, int what, int extra) {
        // Only the first rendered frame is handled; returning false leaves every other info event
        // to the player.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                mViewDataBinding.coverView.setVisibility(View.GONE);
                startCountdown();
                return true;
            default:
                return false;
        }
    }

    private void setupVideoInfoListener(MediaPlayer mp) {

        mp.setOnInfoListener(this::onVideoInfo);
    }

    private void onVideoCompleted(MediaPlayer mp) {

        skipSplash();
    }

    private void openTarget(SplashBean data, View view) {
        navigateNext(data.getTargetUrl());
    }

    private void showUpdateDialog(SplashBean.VersionBean version) {

        UpdatePager pager = new UpdatePager(this, version);
        // The dialog cannot be cancelled, so confirm is the only way to dismiss it. Dismissal
        // leads on through skipSplash only when isEnable is true; otherwise navigateNext returns
        // without leaving.
        dialog = ViewUtils.getBaseDialogCenter(this, pager.getRootView(), false);
        dialog.setCancelable(false);
        pager.setConfirmListener(() -> dialog.dismiss());
        if (version.isEnable()) {

            dialog.setOnDismissListener(dialog -> skipSplash());
        }

        dialog.show();
    }

    private void startCountdown() {

        // Cancelling first stops a second call, such as from the video's rendering start, from
        // leaving two timers that both end in skipSplash.
        cancelCountdown();
        // The label is filled before subscribing, so it shows the full count, for example "5S",
        // straight away.
        mViewDataBinding.getOverText.setText("跳过 " + countdownSeconds + "S");
        countdownDisposable =
                RxHelper.countdown(countdownSeconds)
                        .subscribe(t -> {
                                    if (countdownDisposable != null &&
                                            !countdownDisposable.isDisposed()) {

                                        mViewDataBinding.getOverText.setText("跳过 " + t + "S");
                                    }
                                },
                                throwable -> skipSplash(),
                                () -> skipSplash());
    }

    private void cancelCountdown() {

        if (countdownDisposable != null) {

            countdownDisposable.dispose();
        }
    }

    private void scheduleDelayedGoNext() {

        // After one second goHome calls startTargetActivity directly, without the update-dialog
        // check in navigateNext.
        ThreadPoolManager.getDelayedScheduler()
                .scheduleDelayed(1000L, () -> this.goHome());
    }

    private void goHome() {

        startTargetActivity("");
        finish();
    }

    //跳过
    private void skipSplash() {

        // An empty path means a plain launch: the guide on a first run, otherwise the main screen
        // with an empty "urlPath".
        String urlPath = "";
        navigateNext(urlPath);
    }

    private void navigateNext(String path) {
        cancelCountdown();

        // With an update pending, this proceeds only once the dialog exists and is no longer
        // showing. A call made while it is open is dropped, and the dismiss listener calls
        // skipSplash again later.
        if (newVersionFound) {

            if (dialog != null && !dialog.isShowing()) {

                if (version != null && !version.isEnable()) {

                    return;
                }
                startTargetActivity(path);
                finish();
            }

        } else {

            startTargetActivity(path);
            finish();
        }

    }

    //路由到下个activity
    private void startTargetActivity(String path) {

        // A stored value of 0 or one older than the installed code sets "push_dialog_show_new".
        // For example, stored 10 with installed 11 sets it to true.
        int version = SpUtil.getDefaultInt("push_dialog_show_version", 0);

        if (version == 0 || version < AppUtil.getVersionCode()) {
            SpUtil.saveDefaultBoolean("push_dialog_show_new", true);
        }

        if (fromPush) {

            // Push launches always go to the main screen with the push extras, ignoring the path
            // and the guide flag.
            startActivity("com.sollelia.sollelia.activity.MainActivity", pushParams);
        } else {

            // The guide is shown only when it has not been seen and no target path was given.
            if (!SpUtil.getDefaultBoolean("is_first_in", false) && TextUtils.isEmpty(path)) {

                startActivity("com.sollelia.sollelia.activity.GuideActivity");
            } else {

                pushParams.clear();
                pushParams.put("urlPath", path);
                startActivity("com.sollelia.sollelia.activity.MainActivity", pushParams);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing here keeps countdown ticks and completion from calling skipSplash on an
        // activity that has already finished.
        cancelCountdown();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true; // 已处理
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
