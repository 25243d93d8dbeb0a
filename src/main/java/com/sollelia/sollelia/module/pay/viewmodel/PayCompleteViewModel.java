/*
 * Backs the purchase-complete page by fetching one resource per load method under its own request
 * code: share info, prize, lottery items, order detail and the invest-success page. onComplete
 * first forwards every response to the listener. Then, only for successful responses, it parses
 * codes 1, 2 and 4 into the matching LiveData. Codes 0 and 3 reach the listener only, so the
 * screen handles their raw data itself. The order-id loaders do nothing when the id is empty, so
 * no callback arrives in that case.
 */
package com.sollelia.sollelia.module.pay.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseLiveData;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.LotteryItem;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.pay.model.InvestSuccessPageBean;
import com.sollelia.sollelia.module.pay.model.PayCompleteShare;

import java.util.ArrayList;

/**
 * 购买完成页
 *
 */
public class PayCompleteViewModel extends BaseViewModel<PayCompleteShare> {
    
    public BaseLiveData<ArrayList<LotteryItem>> lotteryLiveData = new BaseLiveData<>();
    
    public BaseLiveData<InvestSuccessPageBean> investSuccessLiveData = new BaseLiveData<>();
    
    //分享信息
    public void loadShareInfo() {
        // Only the share request clears the inherited isShowLoading flag before it is issued; the
        // other loaders leave the flag untouched.
        isShowLoading = false;
        requestGet(1, ApiEndpoints.planShareUrl);
    }
    
    public void loadPrizeInfo(String orderId) {
        if (StringUtils.isEmpty(orderId)) return;
        requestGet(0, ApiEndpoints.shareOrderUrl + orderId);
    }
    
    public void loadLotteryItems(String orderId){
        if (StringUtils.isEmpty(orderId)) return;
        requestGet(2, ApiEndpoints.lotteryBuySuccessIndexUrl + orderId);
    }
    
    public void loadOrderDetail(String orderId){
        if (StringUtils.isEmpty(orderId)) return;
        requestGet(3, ApiEndpoints.lotteryBuySuccessLotteryUrl + orderId);
    }
    
    public void loadInvestSuccessPage(String orderId){
        if (StringUtils.isEmpty(orderId)) return;
        requestGet(4, ApiEndpoints.buySuccessShowUrl + orderId);
    }
    
    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        listener.onComplete(requestCode, response);
        // isOkNoToast gates only the parsing. The listener above has already received the response
        // whether or not it succeeded.
        if (response.isOkNoToast()) {
            switch (requestCode) {
                case 1: {
                    // The share bean goes into the inherited liveData field and is skipped when
                    // parsing returns null.
                    PayCompleteShare shareBean = GsonUtil.changeGsonToBean(response.getDataString(), PayCompleteShare.class);
                    if (null != shareBean) {
                        liveData.setValue(shareBean);
                    }
                    break;
                }
                case 2:{
                    // Unlike codes 1 and 4, this list is posted even when parsing yields null, so
                    // observers of lotteryLiveData must accept a null list.
                    ArrayList<LotteryItem> bean = (ArrayList<LotteryItem>) GsonUtil.changeGsonToList(response.getDataString(), new TypeToken<ArrayList<LotteryItem>>() {}.getType());
                    lotteryLiveData.setValue(bean);
                    break;
                }
                case 4:{
                    InvestSuccessPageBean bean = GsonUtil.changeGsonToBean(response.getDataString(), InvestSuccessPageBean.class);
                    if (bean != null) investSuccessLiveData.setValue(bean);
                    break;
                }
            }
        }
    }
}
