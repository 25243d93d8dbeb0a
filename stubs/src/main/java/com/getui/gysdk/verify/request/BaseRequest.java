// Stand-in for the Getui verification SDK's request bodies (com.getui.gysdk.verify.request), which the SDK copy lacks:
// the public fields and the timestamp as a JSON object.
package com.getui.gysdk.verify.request;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

abstract class BaseRequest {
    private long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            for (Field field : getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(this);
                json.put(field.getName(), value instanceof BaseRequest ? ((BaseRequest) value).toJsonObject() : value);
            }
            if (timestamp != 0) {
                json.put("timestamp", timestamp);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    public String toJson() {
        return toJsonObject().toString();
    }
}
