package com.sollelia.sollelia.module.lib.core.common;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.lzy.okgo.OkGo;
import com.sollelia.sollelia.module.lib.core.third.chat.ChatHelper;

/**
 * The program's Application: the app-wide context, the main-thread handler, and the set-up nothing else does
 * (the HTTP client with its cookie jar, the customer-service chat).
 */
public class CommonApplication extends Application {
    private static CommonApplication application;
    private static Handler handler;
    private static int mainThreadId;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        handler = new Handler(Looper.getMainLooper());
        mainThreadId = Process.myTid();
        OkGo.getInstance().init(this);
        ChatHelper.getInstance().init2(this);
    }

    public static CommonApplication getApplication() {
        return application;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }
}
