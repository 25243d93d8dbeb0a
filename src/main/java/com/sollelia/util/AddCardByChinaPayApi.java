/*
 * Binds SeltadexApi to one open-API path on the SDK's host, with user-level signing; the host is
 * read once, at construction.
 */
package com.sollelia.util;

import android.content.Context;

import com.seltadex.sdk.v2.SeltadexSdk;

public class AddCardByChinaPayApi extends SeltadexApi {
    private static final String URL_ADDACCOUNTBYCHINAPAY = "/openapi/get.json/trade_account.addaccountbychinapay";

    public AddCardByChinaPayApi(Context context) {
        super(context, SeltadexSdk.getInstance().getOpenApiHost() + URL_ADDACCOUNTBYCHINAPAY, true);
    }
}
