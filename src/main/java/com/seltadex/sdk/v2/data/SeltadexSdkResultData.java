/*
 * Static one-shot store of JSON result strings keyed by class. set stores the entry or replaces an
 * earlier one for the same class. get returns the entry and removes it, so a second get returns
 * null.
 */
package com.seltadex.sdk.v2.data;

import com.seltadex.sdk.v2.bean.SeltadexSdkError;
import com.seltadex.sdk.v2.ui.util.JsonUtil;

import java.util.HashMap;

public class SeltadexSdkResultData {

    private static final HashMap<Class<?>, String> stringsByClass = new HashMap<Class<?>, String>();
	
    public static void set(Class<?> cls,String json){
    	stringsByClass.put(cls, json);
    }
    
    public static void set(Class<?> cls, SeltadexSdkError error){
    	stringsByClass.put(cls, JsonUtil.toJson(error));
    }
    /**
     * 获取结果数据，取出后从hashmap里删除
     */
    public static String get(Class<?> cls){
    	
    	return stringsByClass.remove(cls);
    }

}
