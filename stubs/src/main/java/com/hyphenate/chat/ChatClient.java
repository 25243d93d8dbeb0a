// Stand-in for the Hyphenate customer-service chat SDK (com.hyphenate.chat.ChatClient), not served. The chat service is
// not rebuilt: init sets up the local parts, while register and login answer, on the main thread,
// that the network is not available (code 2), so no one is ever signed in.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private final ChatManager chatManager = new ChatManager();
    private Context context;
    private String userName;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public static class Options {
        private String appkey;
        private String tenantId;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    }

    public interface ConnectionListener {
    }

    public boolean init(Context context, Options options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return true;
    }

    /**
     * This is ignored here, while in the SDK it turns on debug logging.
     */
    public void setDebugMode(boolean debug) {
    }

    private static void fail(final Callback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(2, "the chat service is not available"));
    }

    public void register(String userName, String password, Callback callback) {
        fail(callback);
    }

    public void login(String userName, String password, Callback callback) {
        fail(callback);
    }

    public void logout(boolean unbindToken, final Callback callback) {
        userName = null;
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    /**
     * This is always false here, since nothing sets userName, while the SDK reports an earlier
     * saved login.
     */
    public boolean isLoggedInBefore() {
        return userName != null;
    }

    String currentUserName() {
        return userName;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public ChatManager getChat() {
        return chatManager;
    }
}
