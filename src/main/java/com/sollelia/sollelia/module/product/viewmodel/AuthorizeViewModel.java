/*
 * Loads the product groups as request code 0 and the recent invest records of one product as code
 * 1, both with isShowLoading cleared first. Code 0 results go to liveData and also to the
 * listener; code 1 results go only to recentInvestRecords. Errors are passed to the listener when
 * one is set.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import android.net.Uri;

import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseLiveData;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.InvestRecord;
import com.sollelia.sollelia.module.lib.core.model.RecentInvestRecord;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.AuthorizeProductListBean;

import java.util.List;

/**
 * Description: 授权项目的ViewModel
 */
public class AuthorizeViewModel extends BaseViewModel<AuthorizeProductListBean> {
    /**
     * Written only by code 1 responses, and it can be set to null, so observers must allow for a
     * null list.
     */
    public BaseLiveData<List<InvestRecord>> recentInvestRecords = new BaseLiveData<>();

    public void loadAuthorizeProducts() {
        isShowLoading = false;
        requestGet(0, ApiEndpoints.groupsUrl);
    }

    /**
     * 加载最近的投资记录
     */
    public void loadRecentInvestRecords(String productId, String randomPeriodId, String randomPeriodType) {
        // 本次请求不显示loading
        isShowLoading = false;
        // Only randomPeriodType is added through appendQueryParameter, which encodes it. The ids
        // are joined into the path as given, followed by the fixed segments 1 and 10.
        Uri uri = Uri.parse(ApiEndpoints.autProductRecordsTimeUrl + randomPeriodId + "/" + productId + "/1/10");
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("randomPeriodType", randomPeriodType);
        requestGet(1, builder.toString());
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // A failed code 1 response leaves recentInvestRecords unchanged, and code 1 results never
        // reach the listener.
        if (requestCode == 1) {
            // 最近的投资记录
            if (response.isOk()) {
                RecentInvestRecord investRecord = GsonUtil.changeGsonToBean(response.getDataString(), RecentInvestRecord.class);
                // A null parse result shows no records.
                final List<InvestRecord> records = investRecord == null ? null : investRecord.getList();
                recentInvestRecords.setValue(records);
            }
        } else if (requestCode == 0) {
            // 授权项目列表
            if (response.isOk()) {
                String data = response.getDataString();
                AuthorizeProductListBean categoryList = GsonUtil.changeGsonToBean(data, AuthorizeProductListBean.class);
                if (categoryList != null)
                    liveData.setValue(categoryList);
            }
            // This runs whether or not the response was ok or parsed, so the listener hears of
            // every code 0 completion.
            listener.onComplete(requestCode, response);
        }
    }

    @Override
    protected void onError(Response<XsBaseResponse> response) {
        super.onError(response);
        if (listener != null) {
            listener.onError(response);
        }
    }
}
