package com.sollelia.util;

import android.content.Context;

public class AddCardByChinaPayApi extends SeltadexApi {
    private static final String URL_ADDACCOUNTBYCHINAPAY = "https://trade.fund123.cn/openapi/get.json/trade_account.addaccountbychinapay";

    public AddCardByChinaPayApi(Context context) {
        super(context, URL_ADDACCOUNTBYCHINAPAY, true);
    }
}
