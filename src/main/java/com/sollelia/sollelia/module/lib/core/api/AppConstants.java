/*
 * Holds the application name as a shared compile-time constant.
 */
package com.sollelia.sollelia.module.lib.core.api;

public class AppConstants {
    //应用名
    public static final String APP_NAME = "sampleapp";

}
