/*
 * Adds a level string and the riskType array, kept as JSON text, both parsed from the base data
 * field. CheckCallback reads only the inherited result and data.
 */
package com.getui.gysdk.response;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RiskResponse extends BaseResponse {

    private String level;
    private String riskType;

    public RiskResponse(String encryptData) {
        super(encryptData);
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String level = jsonObject.optString("level", "");
                this.level = level;
                // getJSONArray throws when riskType is missing or not an array. That leaves
                // riskType null, but level is already set.
                JSONArray riskType = jsonObject.getJSONArray("riskType");
                this.riskType = riskType.toString();
            } catch (Exception e) {
                return;
            }
           
        }
    }
}
