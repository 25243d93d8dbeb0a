// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface), not served by any registry. Push is a
// service that is not rebuilt: no messages arrive, and setting the alias and tags gets no answer, as when
// the push server can't be reached.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
    }
}
