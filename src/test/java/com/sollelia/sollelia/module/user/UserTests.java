/*
 * Signs a chosen seeded user in by making the two HTTP calls directly: a JSON login post, then a
 * fetch of the login info. The "data" object of that info is saved through SpUtil as the current
 * user. Both calls run synchronously on OkGo's OkHttpClient.
 */
package com.sollelia.sollelia.module.user;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Signs in another seeded user than PayTests.signIn does, the same way (user/login, then the saved user info). */
final class UserTests {
    private UserTests() {
    }

    static void signIn(AppServer server, String mobile) throws Exception {
        // The mobile must belong to a seeded user; otherwise user is null and reading its password
        // fails.
        JsonObject user = PayServerData.find(server, "users", "mobile", mobile);
        JSONObject body = new JSONObject().put("userName", mobile).put("password", user.get("password").getAsString());
        // The login answer is not checked; only the info fetched next is saved.
        call(new Request.Builder().url(server.baseUrl() + "user/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build());
        JSONObject info = call(new Request.Builder().url(server.baseUrl() + "user/getLoginInfo").build());
        SpUtil.saveUser(GsonUtil.changeGsonToBean(info.getJSONObject("data").toString(), User.class));
    }

    private static JSONObject call(Request request) throws Exception {
        // try-with-resources closes the response, and the body must be JSON or the JSONObject
        // constructor throws.
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
