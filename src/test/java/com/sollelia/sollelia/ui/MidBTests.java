package com.sollelia.sollelia.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.model.bean.User;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.util.UserManager;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Set-up shared by the middle version B's tests. */
final class MidBTests {
    private MidBTests() {
    }

    /** Starts the server stand-in, grants the permissions the version asks for, and lets ButterKnife take clicks. */
    static AppServer start(String... morePermissions) throws Exception {
        AppServer server = PayTests.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CALENDAR");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(morePermissions);
        // ButterKnife takes one click until a message on the main looper enables clicks again; a test that ended
        // before its looper ran leaves them off for the whole sandbox
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return server;
    }

    /** Runs what the test left on the main looper, cancels the calls still out (they would toast into the next test), stops the server. */
    static void stop(AppServer server) {
        shadowOf(Looper.getMainLooper()).idle();
        NetManager.getInstance().getOkHttpClient().dispatcher().cancelAll();
        server.stop();
    }

    /** Signs the test user in on the server and saves him as the version does after its login screen. */
    static void signIn(AppServer server) throws Exception {
        signIn(server, PayTests.MOBILE);
    }

    /** The same for another seeded user (login password abc12345). */
    static void signIn(AppServer server, String mobile) throws Exception {
        JSONObject body = new JSONObject().put("userName", mobile).put("password", StringUtils.encrypt("abc12345"));
        Request request = new Request.Builder().url(server.baseUrl() + "user/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = NetManager.getInstance().getOkHttpClient().newCall(request).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            UserManager user = UserManager.getInstance(RuntimeEnvironment.getApplication());
            user.saveUser(new Gson().fromJson(answer.getJSONObject("data").toString(), User.class));
            user.setLoggedIn(true);
        }
    }
}
