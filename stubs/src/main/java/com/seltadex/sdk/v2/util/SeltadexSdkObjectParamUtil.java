// Stand-in for the fund-account SDK's parameter helper (com.seltadex.sdk.v2.util.SeltadexSdkObjectParamUtil), which
// its copy lacks: the fields tagged @SeltadexSdkDataContentTag that hold a value, under their tag names, as a map, a
// URL query or the ChinaPay plugin's request XML.
package com.seltadex.sdk.v2.util;

import com.seltadex.sdk.v2.annotation.SeltadexSdkDataContentTag;
import com.seltadex.sdk.v2.oauth.OAuthUtils;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SeltadexSdkObjectParamUtil {
    private SeltadexSdkObjectParamUtil() {
    }

    public static Map<String, String> toMap(Object obj) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Class<?> type = obj.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                SeltadexSdkDataContentTag tag = field.getAnnotation(SeltadexSdkDataContentTag.class);
                if (tag == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    if (value != null) {
                        map.put(tag.value(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    public static String toContent(Object obj) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : toMap(obj).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(OAuthUtils.oauthURLEncode(e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    public static String toChinaPayReqXml(Object obj) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><chinaPay application=\"LanchPay.Req\">");
        for (Map.Entry<String, String> e : toMap(obj).entrySet()) {
            sb.append('<').append(e.getKey()).append('>').append(e.getValue().replace("&", "&amp;").replace("<", "&lt;"))
                    .append("</").append(e.getKey()).append('>');
        }
        return sb.append("</chinaPay>").toString();
    }
}
