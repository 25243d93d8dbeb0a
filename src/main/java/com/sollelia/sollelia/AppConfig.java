/*
 * Both fields are set once, when this class first loads. A later assignment to
 * ApiEndpoints.baseUrl, baseUrl or BASE_URL changes none of the others.
 */
package com.sollelia.sollelia;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;

/**
 * Server addresses (the debug menu of the drawer may switch them at run time) of the middle version. It calls the program's server, so both names are the
 * program's base URL (ApiEndpoints.baseUrl: the saved setting "IP", else the built-in address).
 */
public class AppConfig {
    public static String baseUrl = ApiEndpoints.baseUrl;
    public static String BASE_URL = baseUrl;
}
