package com.sollelia.sollelia;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;

/**
 * Server addresses of the middle version. It calls the program's server, so both names are the
 * program's base URL (ApiEndpoints.baseUrl: the saved setting "IP", else the built-in address).
 */
public class AppConfig {
    public static final String baseUrl = ApiEndpoints.baseUrl;
    public static final String BASE_URL = baseUrl;
}
