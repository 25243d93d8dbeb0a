/*
 * Runs the launch screen: it fetches start-up data from the server, shows a splash advert and may
 * offer an app update before moving on to the main screen. After permissions are requested,
 * initNet sends one init request; a good reply drives both showScreenPic and showUpdataDialog, and
 * a bad reply or a failure goes to noNet. Two flags, isAnimationEnd for the advert and
 * isDialogdismiss for the update step, are each set by their own path, and LeavePage navigates
 * only once both are true, so whichever path ends second triggers the exit.
 */
package com.sollelia.sollelia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.sollelia.AppConfig;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.activity.GuideActivity;
import com.sollelia.sollelia.common.service.UpdataService;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.manager.net.callback.ResponseCallback;
import com.sollelia.sollelia.model.SplashBean;
import com.sollelia.sollelia.model.bean.XsResponse;
import com.sollelia.sollelia.ui.base.BaseActivity;
import com.sollelia.sollelia.util.AppInitializer;
import com.sollelia.sollelia.util.ChannelUtils;
import com.sollelia.sollelia.util.DateUtils;
import com.sollelia.sollelia.util.EventTracker;
import com.sollelia.sollelia.util.ImageLoaderHelper;
import com.sollelia.sollelia.util.JsonUtil;
import com.sollelia.sollelia.util.NetworkUtils;
import com.sollelia.sollelia.util.PermissionRequester;
import com.sollelia.sollelia.util.UserManager;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.wv_advert)
    WebView wv_advert;
    @BindView(R.id.vv_advert)
    VideoView vv_advert;
    @BindView(R.id.iv_advert)
    ImageView iv_advert;
    @BindView(R.id.tv_get_over)
    TextView tv_get_over;
    @BindView(R.id.v_cover)
    View v_cover;

    /**
     * 动画是否播放完成
     */
    private boolean isAnimationEnd = false;
    /**
     * 对话框是否消失
     */
    private boolean isDialogdismiss = false;

    /**
     * Counts down 5100 ms in one-second ticks; under integer division the first tick shows
     * 5100/1000 = 5, and later ticks show 4, 3, 2, 1. It is started only for gif and video
     * adverts, and its onFinish sets the advert flag as if the user had skipped.
     */
    private CountDownTimer timer = new CountDownTimer(5100, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_over.setText("跳过 " + millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            tv_get_over.setText("跳过 " + "0S");
            isAnimationEnd = true;
            LeavePage();
        }
    };

    @Override
    public boolean isShowBackGround() {
        return false;
    }

    @Override
    public void initView() {
        // Reset on every launch; showUpdataDialog later overwrites the label only when the server
        // sends a non-empty one.
        UserManager.getInstance(SplashActivity.this).setRegisterLabel("");
        UserManager.getInstance(SplashActivity.this).setFirstStart(true);
    }

    @Override
    public void initData() {
        AppInitializer.init(this);
        initPrivatization();
        MobclickAgent.e(false);

        // Both outcomes call initNet, so the init request is sent whether or not the permissions
        // are granted.
        PermissionRequester.PermissionCallback callback = new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                initNet();
            }

            @Override
            public void onDenied() {
                initNet();
            }
        };
        PermissionRequester permissionRequester = new PermissionRequester(this);
        permissionRequester.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CALENDAR).setCallback(callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 私有化
     */
    private void initPrivatization() {
        ZhugeSDK.c().d();
        // The channel is read from ChannelUtils using the application context.
        ZhugeSDK.c().a(getApplicationContext(), "YOUR_ZHUGE_APP_KEY", ChannelUtils.getChannel(getApplicationContext()));
    }

    private void initNet() {

        NetManager.init();
        // A reply that is not ok is handled like a network failure, so both lead to noNet and the
        // two-second exit.
        NetManager.newRequest().url(AppConfig.baseUrl + "init/android").tag(TAG).build().enqueue(new ResponseCallback(SplashActivity.this) {
            @Override
            public void onSuccess(XsResponse tResponse) {
                if (!tResponse.isOk()) {
                    noNet();
                } else {
                    SplashBean splash_bean = JsonUtil.fromJson(tResponse.getData(), SplashBean.class);
                    showScreenPic(splash_bean);
                    showUpdataDialog(splash_bean);
                }
            }

            @Override
            public void onFailure(int id, Call call, Exception e) {
                super.onFailure(id, call, e);
                SplashActivity.this.noNet();
            }
        });
    }

    /**
     * 加载开屏图片
     */
    public void showScreenPic(SplashBean splash_bean) {
        String screenUrl = splash_bean.getScreenUrl();
        // With no advert URL only the advert flag is set after two seconds; the page still waits
        // for the update step before leaving.
        if (TextUtils.isEmpty(screenUrl)) {
            io.reactivex.Observable.timer(2L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(l -> {
                isAnimationEnd = true;
                LeavePage();
            });
            return;
        }
        // The type is matched without regard to case; any value other than gif or mp4, including
        // null, falls through to the image branch.
        if ("gif".equalsIgnoreCase(splash_bean.getScreenType())) {
            wv_advert.setVisibility(View.VISIBLE);
            wv_advert.loadUrl(screenUrl);
            tv_get_over.setVisibility(View.VISIBLE);
            // For gif the countdown starts at once, so the page can leave about 5.1 s later even
            // if the web view is still loading.
            timer.start();
            tv_get_over.setOnClickListener(v -> {
                isAnimationEnd = true;
                LeavePage();
            });
        } else if ("mp4".equalsIgnoreCase(splash_bean.getScreenType())) {
            vv_advert.setVisibility(View.VISIBLE);
            tv_get_over.setVisibility(View.VISIBLE);
            // The cover stays up until the first video frame renders, and the countdown waits for
            // that too, so buffering time does not use up the five seconds.
            v_cover.setVisibility(View.VISIBLE);
            tv_get_over.setOnClickListener(v -> {
                isAnimationEnd = true;
                // Playback is stopped first so the video does not keep playing while the page is
                // leaving.
                vv_advert.stopPlayback();
                LeavePage();
            });
            vv_advert.setVideoPath(Uri.parse(screenUrl).toString());
            // The info listener can only be attached once the player is prepared; it returns true
            // only for the rendering-start event, leaving all other info events unhandled.
            vv_advert.setOnPreparedListener(mp -> mp.setOnInfoListener((mp1, what, extra) -> {
                boolean ret = false;
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    //视频开始渲染后隐藏遮罩并开始倒计时
                    v_cover.setVisibility(View.GONE);
                    timer.start();
                    ret = true;
                }
                return ret;
            }));
            // If the video ends before the countdown does, it leaves early. Leaving cancels the
            // countdown, so its onFinish does not leave a second time.
            vv_advert.setOnCompletionListener(mp -> {
                isAnimationEnd = true;
                LeavePage();
            });
            vv_advert.start();
            vv_advert.requestFocus();
        } else {
            iv_advert.setVisibility(View.VISIBLE);
            // Disk and memory caching are off, so the image is downloaded again on every launch.
            DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
                    .cacheOnDisk(false)
                    .cacheInMemory(false)
                    .build();
            ImageLoaderHelper.getInstance().displayImage(screenUrl, iv_advert, mOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                // A failed or cancelled load sets the advert flag at once, so no image does not
                // hold up leaving.
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    isAnimationEnd = true;
                    LeavePage();
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    isAnimationEnd = true;
                    LeavePage();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Here no countdown runs; the advert flag is set only when the fade animation
                    // ends, so its length sets how long the image stays.
                    Animation mAnimation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.alpha_splash_img);
                    iv_advert.startAnimation(mAnimation);
                    mAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            isAnimationEnd = true;
                            LeavePage();
                        }
                    });
                }
            });
        }

    }

    /**
     * 提示更新
     */
    public void showUpdataDialog(final SplashBean splash_bean) {
        if (!TextUtils.isEmpty(splash_bean.getRegisterLabel())) {
            UserManager.getInstance(SplashActivity.this).setRegisterLabel(splash_bean.getRegisterLabel());
        }
        if (!TextUtils.isEmpty(splash_bean.getRegisterIcon())) {
            String imgUrl = splash_bean.getRegisterIcon().replace("https", "http");
            UserManager.getInstance(SplashActivity.this).setRegisterIcon(imgUrl);
        } else {
            UserManager.getInstance(SplashActivity.this).setRegisterIcon("");
        }
        // The server code is a string parsed as an int, and a non-numeric value throws
        // NumberFormatException. If it is not greater than the installed code, no dialog is shown
        // and the dialog flag is set straight away.
        if (Integer.parseInt(splash_bean.getVersion().getCode()) > NetworkUtils.getAppVersionCode()) {
            showUpDialog(splash_bean);
        } else {
            isDialogdismiss = true;
            LeavePage();
        }
    }

    private void showUpDialog(SplashBean SplashBean) {
        DecimalFormat df = new DecimalFormat("0.00");
        String versionName = "版本号：" + SplashBean.getVersion().getName();
        // The size is divided by 1048576 and shown to two decimals, e.g. 3145728 becomes 3.00M.
        String versionSize = "大小：" + df.format(SplashBean.getVersion().getSize() / (1024 * 1024d)) + "M";
        // The creation time is turned into a string before DateUtils formats it.
        String versionTime = "更新时间：" + DateUtils.formatDate("" + SplashBean.getVersion().getCreateTime());
        String content = SplashBean.getVersion().getContent();
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("发现新版本").setMessage(versionName + "\n" + versionSize + "\n" + versionTime + "\n" + content);
        // Starting the background update closes the dialog, so the splash goes on.
        builder.setPositiveButton("后台更新", (dialog, id) -> {
            final String downloadUrl = SplashBean.getVersion().getUrl();
            updataService(downloadUrl);
        });
        // Only when the update is not forced does the dialog get a dismiss button. Either button
        // closes the dialog, which sets isDialogdismiss.
        if (SplashBean.getVersion().isEnable()) {
            builder.setNegativeButton("暂不更新", null);
        }
        builder.setOnDismissListener(dialog -> {
            isDialogdismiss = true;
            LeavePage();
        });
        AlertDialog dialog = builder.create();
        // The back key and taps outside cannot close the dialog, so only a button can set the
        // dialog flag; when isEnable is false the update button is the only one.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 开启更新
     *
     * @param downloadurl 下载路径
     */
    private void updataService(String downloadurl) {
        final Intent intent = new Intent(this, UpdataService.class);
        // UpdataService receives the download URL in the downloadurl extra.
        intent.putExtra("downloadurl", downloadurl);
        PermissionRequester.PermissionCallback callback = new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                EventTracker.showToast(EventTracker.getString(R.string.updata_app));
                // The service starts only after storage permission is granted; on denial the app's
                // settings page opens and no download begins.
                startService(intent);
            }

            @Override
            public void onDenied() {
                EventTracker.showToast(EventTracker.getString(R.string.sd_permission_denied));
                NetworkUtils.openAppDetails(SplashActivity.this, SplashActivity.this.getPackageName());
            }
        };
        // 判断是否有写内存卡权限
        PermissionRequester permissionRequester = new PermissionRequester(this);
        permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).setCallback(callback);
    }

    /**
     * 动画与对话框都结束后离开启动页
     */
    public void LeavePage() {
        // Each path sets only its own flag before calling, so calls made while one flag is still
        // false do nothing.
        if (isAnimationEnd && isDialogdismiss) {
            // A skip or the video's end leaves before the countdown does; it must not leave again.
            timer.cancel();
            // A logged-in user goes through rootRedirect with the main and guide screen names;
            // otherwise MainActivity is started directly.
            if (UserManager.getInstance(this).isLogin()) {
                rootRedirect(MainActivity.class.getName(), GuideActivity.class.getName());
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            // Finishing removes the splash so back does not return to it.
            finish();
        }
    }

    /**
     * 没有网络的情况下
     */
    public void noNet() {
        // Both flags are set after two seconds, so with no usable reply the page leaves without an
        // advert or an update prompt.
        io.reactivex.Observable.timer(2L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(l -> {
            isAnimationEnd = true;
            isDialogdismiss = true;
            LeavePage();
        });
    }
}
