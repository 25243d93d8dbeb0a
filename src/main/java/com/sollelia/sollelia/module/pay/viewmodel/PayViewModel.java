/*
 * Drives the purchase flow. It loads a product's authorization detail and paged invest records,
 * creates or continues a pay order, and posts the confirm, result and notify steps, each under a
 * fixed request code. onComplete parses codes 1, 2, 3 and 6 into the three LiveData fields for the
 * screen to observe. It forwards only codes 5, 7, 8 and 9 to the listener, so code 4 responses are
 * neither published nor forwarded. Paging uses the inherited mPage counter with a fixed page size
 * of 10.
 */
package com.sollelia.sollelia.module.pay.viewmodel;

import android.net.Uri;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.base.BaseLiveData;
import com.sollelia.sollelia.module.lib.core.model.InvestRecord;
import com.sollelia.sollelia.module.lib.core.model.RecentInvestRecord;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.pay.model.AuthorizeProductDetailBean;
import com.sollelia.sollelia.module.pay.model.PayOrderInfoBean;

import java.util.HashMap;
import java.util.List;

/**
 * 购买
 *
 */
public class PayViewModel extends BaseListViewModel {
    
    public BaseLiveData<AuthorizeProductDetailBean> productDetailLiveData = new BaseLiveData<>();
    
    public BaseLiveData<PayOrderInfoBean> orderInfoLiveData = new BaseLiveData<>();
    
    public BaseLiveData<List<InvestRecord>> recentInvestLiveData = new BaseLiveData<>();
    
    public void requestInvestRecordPage(String productType, String productId, String randomPeriodType) {
        isShowLoading = false;
        // The path is productId/productType/page/10, so id 88, type A and page 2 append 88/A/2/10.
        // randomPeriodType is then added through appendQueryParameter, which URL-encodes it.
        Uri uri = Uri.parse(ApiEndpoints.autProductRecordsTimeUrl + productId + "/" + productType + "/" + mPage + "/10");
        Uri.Builder uriB = uri.buildUpon();
        uriB.appendQueryParameter("randomPeriodType", randomPeriodType);
        requestGet(2, uriB.toString());
    }
    
    public void requestProductRecords(String productType, String productId) {
        isShowLoading = false;
        requestGet(4, ApiEndpoints.autProductRecordsUrl + productId + "/" + productType + "/" + mPage + "/10");
    }
    
    public void submitPayOrder(String productId, String productType, String moneyPrice, String randomPeriodType, String json) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", productId);
        params.put("goodsType", productType);
        params.put("randomPeriodType", randomPeriodType);
        params.put("orderAmount", moneyPrice);
        params.put("jsonParams", json);
        isShowLoading = false;
        cancelRequest();
        requestPost(3, ApiEndpoints.buyOrderMoneyUrl, params);
    }
    
    public void requestPayConfirm(HashMap params) {
        requestPost(5, ApiEndpoints.buyAuthBalancePayUrl, params);
    }
    
    public void requestPayOrderInfo(HashMap<String, Object> params) {
        isShowLoading = false;
        requestPost(6, ApiEndpoints.continueBuyOrderMoneyUrl, (HashMap) params);
    }
    
    //产品的授权详情
    public void requestAuthorizeDetail(String url, String type, String id, String randomPeriodType, boolean special) {
        Uri uri = Uri.parse(ApiEndpoints.autProductSubscribeUrl + type + "/" + id);
        Uri.Builder uriB = uri.buildUpon();
        uriB.appendQueryParameter("randomPeriodType", randomPeriodType);
        // continueInvest=CONTINUE_INVEST is appended only when url equals "H5" exactly and special
        // is true. The url argument has no other use.
        if ("H5".equals(url) && special) {
            uriB.appendQueryParameter("continueInvest", "CONTINUE_INVEST");
        }
        requestGet(1, uriB.toString());
    }
    
    public void requestPayResult(HashMap params) {
        requestPost(7, ApiEndpoints.buyAuthBalancePaySecondUrl, params);
    }
    
    public void requestPayNotify(HashMap params) {
        requestPost(9, ApiEndpoints.continueBuyPayUrl, params);
    }
    
    public void requestQueryResult(String url) {
        Uri uri = Uri.parse(url);
        // Only the encoded query of the given URL is kept and appended as is: a URL ending in
        // ?a=1&b=2 sends a=1&b=2. If the URL has no query, getEncodedQuery returns null and the
        // string "null" is appended.
        requestGet(8, ApiEndpoints.queryOpenResultUrl + uri.getEncodedQuery());
    }
    
    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        switch (requestCode) {
            //授权页
            case 1: {
                if (response.isOk()) {
                    AuthorizeProductDetailBean productDetailBean = GsonUtil.changeGsonToBean(response.getDataString(), AuthorizeProductDetailBean.class);
                    // A null parse result is still posted here, unlike codes 3 and 6, which skip
                    // null.
                    productDetailLiveData.setValue(productDetailBean);
                }
                break;
            }
            case 2: {
                if (response.isOk()) {
                    RecentInvestRecord record = GsonUtil.changeGsonToBean(response.getDataString(), RecentInvestRecord.class);
                    if (record != null) {
                        // Only the page's record list is published; the other fields of
                        // RecentInvestRecord are dropped, and mPage is not advanced here.
                        List<InvestRecord> page = record.getList();
                        recentInvestLiveData.setValue(page);
                    }
                }
                break;
            }
            // Creating an order (3) and continuing one (6) both yield a PayOrderInfoBean in the
            // same orderInfoLiveData, so observers cannot tell which call produced it.
            case 3:
            case 6: {
                if (response.isOk()) {
                    PayOrderInfoBean orderInfo =  GsonUtil.changeGsonToBean(response.getDataString(), PayOrderInfoBean.class);
                    if (orderInfo != null) {
                        orderInfoLiveData.setValue(orderInfo);
                    }
                }
                break;
            }
            case 4:{
                response.isOk();
                break;
            }
            
            case 5:
            case 7:
            case 8:
            case 9:{
                // These codes reach the listener whether or not they succeeded, with no parsing
                // here.
                listener.onComplete(requestCode, response);
            }
        }
    }
}
