/*
 * Sends four home-screen requests through the base class, tagging each with a request code from 1
 * to 4, and handles the replies in onComplete. Only code 1 is parsed here: a successful reply's
 * data string becomes a HomeProduct that is pushed to liveData. Every known code is then handed to
 * listener unchanged. Errors first pass through the base handler and then go to listener when one
 * is set.
 */
package com.sollelia.sollelia.module.home.viewmodel;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.home.model.HomeProduct;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;

public class HomeViewModel extends BaseViewModel<HomeProduct> {
    public void loadHomeData() {
        isShowLoading = false;
        requestPost(1, ApiEndpoints.productUrl);
    }

    public void loadDetail(final String url) {
        requestGet(2, ApiEndpoints.baseUrl + url);
    }

    public void loadWithClick(View clickView, boolean showAssets) {
        // Registers the tapped view with the base class before the request is sent.
        setClickView(clickView);
        isShowLoading = false;
        // The boolean is appended to the URL as text, so passing true ends the URL in "true".
        requestGet(3, ApiEndpoints.myUpHideUrl + showAssets);
    }

    public void loadBanner() {
        isShowLoading = false;
        requestGet(4, ApiEndpoints.interestProductListUrl);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse xsBaseResponse) {
        super.onComplete(requestCode, xsBaseResponse);
        switch (requestCode) {
            case 1:
                if (xsBaseResponse.isOk()) {
                    // If parsing yields null, liveData keeps its previous product.
                    final HomeProduct homeProduct = GsonUtil.changeGsonToBean(xsBaseResponse.getDataString(), HomeProduct.class);
                    if (homeProduct != null) {
                        liveData.setValue(homeProduct);
                    }
                }
                // Runs whether or not the reply was OK or parsed, so the listener sees every
                // outcome of code 1.
                listener.onComplete(requestCode, xsBaseResponse);
                break;
            case 2:
            case 3:
            case 4:
                listener.onComplete(requestCode, xsBaseResponse);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Response<XsBaseResponse> response) {
        super.onError(response);
        if (listener != null) listener.onError(response);
    }
}
