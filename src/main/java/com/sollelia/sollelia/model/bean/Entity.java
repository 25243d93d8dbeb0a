/*
 * Base holder for shared response fields (a result code, a message, an id, a raw JSONObject and a
 * cache key) that subclasses such as CouponBean inherit through protected fields and public
 * accessors.
 */
package com.sollelia.sollelia.model.bean;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

//配置JSON数据的解析、缓存
public class Entity extends Base {

    protected int code;

    protected String message;

    /**
     * With Gson, this field is written under the key "id", and when reading, a key "bankId" or
     * "name3" is also accepted into it.
     */
    @SerializedName(value = "id", alternate = {"bankId", "name3"})
    protected int compareId;

    /**
     * Typed as org.json's JSONObject, a separate library type from Gson's own JSON tree types.
     */
    protected JSONObject data;

    protected String cacheKey;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCompareId() {
        return compareId;
    }

    public void setCompareId(int compareId) {
        this.compareId = compareId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
