/*
 * Holder for one feedback record; toJson writes its five fields, storing the app id under the
 * lowercase key appid.
 */
package com.getui.gysdk.model;

import org.json.JSONObject;

public final class FeedbackData {
    public String action;
    public String actionId;
    public String appId;
    public String ext;
    public String ts;

    public final JSONObject toJson() {
        // Null fields, such as ext from FeedbackSender, are left out, because org.json's put
        // removes the key when given null.
        JSONObject json = new JSONObject();
        try {
            json.put("action", this.action);
            json.put("actionId", this.actionId);
            json.put("ext", this.ext);
            json.put("ts", this.ts);
            json.put("appid", this.appId);
        } catch (Exception e) {
            e.toString();
        }
        return json;
    }
}
