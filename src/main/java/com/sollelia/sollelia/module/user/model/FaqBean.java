/*
 * Help-link record with read-only text and target URL, filled by deserialization.
 */
package com.sollelia.sollelia.module.user.model;

/** The help link shown under the sign-in form (user/question). */
public class FaqBean {
    private String desc;
    private String targetUrl;

    public String getDesc() {
        return desc;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
