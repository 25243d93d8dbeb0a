/*
 * Posts undertake data and queries its result. Code 0 posts any object, code 2 posts a map to the
 * second balance-pay endpoint, and code 1 forwards only a URL's encoded query. Every response is
 * handed unparsed to the listener after the base handling.
 */
package com.sollelia.sollelia.module.pay.viewmodel;

import android.net.Uri;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;

import java.util.HashMap;

public class UndertakeViewModel extends BaseViewModel {
    public void submitUndertake(Object params) {
        requestPost(0, ApiEndpoints.buyDiscountTransDetailsUrl, params);
    }

    public void submitUndertakeParams(HashMap<String, Object> params) {
        requestPost(2, ApiEndpoints.buyAuthBalancePaySecondUrl, (HashMap) params);
    }

    public void requestUndertakeDetail(String url) {
        Uri uri = Uri.parse(url);
        requestGet(1, ApiEndpoints.queryOpenResultUrl + uri.getEncodedQuery());
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        listener.onComplete(requestCode, response);
    }
}
