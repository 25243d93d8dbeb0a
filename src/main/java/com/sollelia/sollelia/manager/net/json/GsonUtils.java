/*
 * Passes the JSON text and the target class straight on to JsonUtil.fromJson.
 */
package com.sollelia.sollelia.manager.net.json;

import com.sollelia.sollelia.util.JsonUtil;

/** JSON text to a bean. */
public class GsonUtils {
    public static <T> T fromJson(String json, Class<T> type) {
        return JsonUtil.fromJson(json, type);
    }
}
