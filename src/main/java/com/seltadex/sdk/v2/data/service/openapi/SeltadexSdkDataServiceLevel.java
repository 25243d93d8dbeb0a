package com.seltadex.sdk.v2.data.service.openapi;

/**
 * Two levels, application and user, at which a data service can work.
 */
public enum SeltadexSdkDataServiceLevel {

    /**
     * 应用级别
     */
    APPLICATION,

    /**
     * 用户级别
     */
    USER
}
