/*
 * Sets up app-wide state once when the process starts and exposes it statically: the Application
 * itself, a main-thread Handler and the main thread's id. All three are null or zero until
 * onCreate has run. onCreate also wires the shared HTTP client into OkGo and starts the chat
 * helper.
 */
package com.sollelia.sollelia.module.lib.core.common;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.lzy.okgo.OkGo;
import com.sollelia.sollelia.manager.net.NetManager;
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
        // Stored first, so anything the set-up below calls can already reach the app context
        // through getApplication.
        application = this;
        handler = new Handler(Looper.getMainLooper());
        mainThreadId = Process.myTid();
        // one client and cookie store for the whole app, so a sign-in through the middle version's NetManager holds
        // on the program's screens that take its jobs
        OkGo.getInstance().init(this).setOkHttpClient(NetManager.getInstance().getOkHttpClient());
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
