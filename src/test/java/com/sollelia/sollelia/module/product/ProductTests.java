/*
 * Shared helpers for the product tests: signing in over HTTP, building and opening screens with
 * the intent extras BaseActivity reads, searching view trees, and checking the server's request
 * log. signIn goes through the same OkGo client the app uses, so the session it sets up is the one
 * the screens later send with their requests. The find, findText and listOf helpers all search
 * depth first and return the first match, or null.
 */
package com.sollelia.sollelia.module.product;

import static com.sollelia.sollelia.module.pay.PayTests.run;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Shared steps of the product tests: the server stand-in, signing in, opening a screen as the app does. */
public final class ProductTests {
    /**
     * Static helpers only; the class is never instantiated.
     */
    private ProductTests() {
    }

    /** Signs the user in with an SMS code through the app's HTTP client (whose cookie jar keeps the session). */
    public static User signIn(AppServer server, String mobile) throws Exception {
        // The code must be requested first, because server.smsCode can only return a code the
        // server has issued for this number.
        post("user/register/loginSendCode", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject data = post("user/login", "{\"mobile\":\"" + mobile + "\",\"mcode\":\"" + server.smsCode(mobile) + "\"}");
        User user = new Gson().fromJson(data, User.class);
        // Saving the user makes the app treat this user as signed in when screens are opened
        // later.
        SpUtil.saveUser(user);
        return user;
    }

    private static JsonObject post(String path, String json) throws Exception {
        // Every call is a JSON POST to the app's base URL plus the path.
        Request request = new Request.Builder().url(ApiEndpoints.baseUrl + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // When the body holds a "data" object, that object is returned; otherwise the whole
            // body is returned, for example when data is missing or is not an object.
            return body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : body;
        }
    }

    /** The intent BaseActivity.buildIntent makes for this screen, its params and its type (token key). */
    public static Intent intent(Class<?> screen, Map<String, Object> params, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The params are copied into a HashMap, which is Serializable, so they can go into the
        // intent as one extra; params() casts it back.
        if (params != null) intent.putExtra(BaseActivity.EXTRA_PARAMS, new HashMap<>(params));
        if (type != null) intent.putExtra(BaseActivity.EXTRA_TYPE, type);
        return intent;
    }

    /** Opens the screen as the app would and lets it load for ms. */
    public static <T extends Activity> T open(Class<T> screen, Map<String, Object> params, String type, long ms)
            throws InterruptedException {
        // setup takes the screen through create, start and resume; the run that follows lets its
        // first requests finish.
        T activity = Robolectric.buildActivity(screen, intent(screen, params, type)).setup().get();
        run(ms);
        return activity;
    }

    /** The params a started intent carries. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> params(Intent intent) {
        // Reads back the map that intent() stores, or that the app itself puts under EXTRA_PARAMS;
        // the cast is unchecked.
        return (Map<String, Object>) intent.getSerializableExtra(BaseActivity.EXTRA_PARAMS);
    }

    /** The first view of this type under root (depth first), or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        // Checks the root first, then each child subtree in order, so the first match in pre-order
        // wins.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view under root whose text is this, or null. */
    public static TextView findText(View root, String text) {
        // contentEquals compares against any CharSequence, including styled text; isShown excludes
        // views that are themselves hidden or have a hidden ancestor.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list adapter of the first RecyclerView under root. */
    public static BaseQuickAdapter<?, ?> listOf(View root) {
        // Takes the first RecyclerView found; if there is none, this throws instead of returning
        // null.
        return (BaseQuickAdapter<?, ?>) find(root, RecyclerView.class).getAdapter();
    }

    /** The adapter of the first list under root that holds items of this type, or null. */
    public static BaseQuickAdapter<?, ?> listOf(View root, Class<?> itemType) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) root).getAdapter();
            // An empty list never matches, because the item type is judged from the first item;
            // such a list is then searched like any other view group.
            if (!adapter.getData().isEmpty() && itemType.isInstance(adapter.getData().get(0))) return adapter;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                BaseQuickAdapter<?, ?> found = listOf(group.getChildAt(i), itemType);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the button with this text in the dialog shown last. */
    public static void tapDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If no shown view in the latest dialog has this text, findText returns null and the click
        // throws.
        findText(dialog.getWindow().getDecorView(), text).performClick();
    }

    /** True when the server got a request whose line contains this text. */
    public static boolean requested(AppServer server, String text) {
        // Matches a substring anywhere in a logged request line, so both a path and a value from a
        // request body can be checked.
        for (String line : server.requests()) {
            if (line.contains(text)) return true;
        }
        return false;
    }
}
