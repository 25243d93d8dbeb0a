/*
 * Two static constants read by the web screen: one parsed address, and one list of address strings
 * whose first entry is the API's base address.
 */
package com.sollelia.sollelia.module.lib.core.common;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;

import okhttp3.HttpUrl;

/**
 * Addresses the web screen treats specially: the depository bank's site (its cookies are handed to the page)
 * and the hosts whose pages it trusts and opens.
 */
public class AppConstants {
    /**
     * Held as an HttpUrl, the form that OkHttp cookie lookups take.
     */
    public static final HttpUrl ebankSdbUrl = HttpUrl.parse("https://ebank.depository-bank.example/");

    public static final String[] thirdPartyUrls = {
            ApiEndpoints.baseUrl,
            "https://m.platform.example",
            "https://www.platform-cn.example",
            "https://bbs.community.example",
            "http://partner-auth.example",
            "https://ebank.depository-bank.example",
    };
}
