/*
 * Downloads an update APK with OkGo into an app folder on external storage, showing its progress
 * in a system notification. downloadFile must call initNotification before the request starts,
 * because the progress and finish callbacks use the builder and manager it sets up. When the
 * download succeeds, the file is opened for installation only if AppUtil.isSignedLikeSelf accepts
 * it; on Android 8.0 and later it first checks the unknown-sources install permission and
 * otherwise sends the user to its settings screen. A failed download opens the app's store page
 * instead.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.api.ActivityStack;
import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.io.File;

/**
 * <p>包含内容: 系统通知栏+后台APP升级逻辑</p>
 * 对应的类名: {@link DownLoadUtil}
 */
public class DownLoadUtil {

    private Notification notification;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    //APK文件
    private File apkFile = null;

    /**
     * The target file name is fixed, so each new download writes to the same path inside the
     * folder.
     */
    public void downloadFile(String downLoadUrl) {
        final String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/demoapp/";
        initNotification();
        OkGo.<File>get(downLoadUrl)
                .execute(new FileCallback(savePath, "demoapp" + ".apk") {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        ToastHelper.showText("后台下载中");
                    }

                    //下载成功
                    @Override
                    public void onSuccess(Response<File> fileResponse) {
                        //文件
                        apkFile = fileResponse.body();
                        // A file that fails the signature check is neither opened nor installed;
                        // the user only sees a failure toast.
                        if (!AppUtil.isSignedLikeSelf(apkFile)) {
                            ToastHelper.showText("下载失败");
                            return;
                        }
                        //版本大于等于26(Android 8.0系统新增的安装未知来源应用程序权限)
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            // From Android 8.0 an app needs the user's permission to install
                            // packages. Without it, a dialog sends the user to the settings page
                            // for this package, and the downloaded file is not opened in that
                            // case.
                            boolean canGo = CommonApplication.getApplication().getPackageManager().canRequestPackageInstalls();
                            if (!canGo) {//没有权限
                                RemindDialog remindDialog = new RemindDialog(ActivityStack.getCurrentActivity());
                                remindDialog.setTitle("提示").setDesc("请允许应用安装权限").setSureText("允许").setSureClickListener(view -> {
                                    //跳转到设置界面
                                    Uri packageURI = Uri.parse("package:" + CommonApplication.getApplication().getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                    ActivityStack.getCurrentActivity().startActivityForResult(intent, 777);
                                    remindDialog.dismiss();
                                }).setCancelText("取消").show();
                            } else {//有权限
                                FileUtils.openFile(apkFile, CommonApplication.getApplication());
                            }
                        } else {
                            FileUtils.openFile(apkFile, CommonApplication.getApplication());
                        }
                    }

                    //下载出错
                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        ToastHelper.showText("下载失败");
                        try {
                            // A market URI for this package; if no activity handles it, the
                            // exception is caught and a second toast reports that the jump failed.
                            Uri uri = Uri.parse("market://details?id="+CommonApplication.getApplication().getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            CommonApplication.getApplication().startActivity(intent);
                        } catch (Exception e) {
                            ToastHelper.showText("跳转失败");
                        }
                    }

                    //下载进度
                    @Override
                    public void downloadProgress(Progress progress) {
                        // OkGo reports progress as a fraction from 0 to 1, scaled to a 0–100 bar;
                        // 0.456 becomes 45 because the cast truncates.
                        builder.setProgress(100, (int) (progress.fraction * 100), false);
                        builder.setContentText("下载进度:" + (int) (progress.fraction * 100) + "%");
                        notification = builder.build();
                        // Every update reuses notification id 1, so the same entry is replaced
                        // rather than new ones added, and onFinish removes it by that id.
                        notificationManager.notify(1, notification);
                    }

                    @Override
                    public void onFinish() {
                        notificationManager.cancel(1);
                    }
                });
    }

    /**
     * The builder is reused by every progress update, so its title, icons and priority are set
     * only once here.
     */
    private void initNotification() {
        //获取系统通知服务
        notificationManager = (NotificationManager) CommonApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        //兼容8.0
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // From Android 8.0 a notification must name a channel; this builder names a fixed
            // channel id.
            builder = new NotificationCompat.Builder(CommonApplication.getApplication(), "notification_channel_update");
        } else {
            builder = new NotificationCompat.Builder(CommonApplication.getApplication());
        }
        builder.
                setContentTitle("正在更新...")
                .setSmallIcon(R.mipmap.logo_sharp)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(CommonApplication.getApplication().getResources(), R.mipmap.logo_sharp))
                .setDefaults(8)
                .setPriority(Notification.PRIORITY_MAX)
                //点击后是否消除图标
                .setAutoCancel(false)
                .setContentText("下载进度:" + 0 + "%")
                .setProgress(100, 0, false)
                //取消震动
                .setVibrate(new long[]{0L})
                //取消声音
                .setSound(null);
    }
}
