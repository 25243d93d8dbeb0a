/*
 * Drives an order search screen with four GET requests told apart by code. Code 1 loads
 * recommended keywords into historyKeywords, 2 loads past searches into historyItems, 3 runs a
 * search, and 4 clears the history. Replies are checked with isOkNoToast. The search reply is not
 * parsed here; a successful one is passed whole to the listener.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseLiveData;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.product.model.OrderSearchHistoryItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw BaseViewModel, so the inherited liveData has no type, and this class never sets
 * it.
 */
public class ProductOrderSearchViewModel extends BaseViewModel{

    /**
     * Despite its name, this is filled by the recommended-keyword request (code 1), not by the
     * search history.
     */
    public BaseLiveData<List<String>> historyKeywords = new BaseLiveData<>();
    public BaseLiveData<List<OrderSearchHistoryItemBean>> historyItems = new BaseLiveData<>();

    /**
     * 加载推荐的搜索词
     */
    public void loadKeywords() {
        requestGet(1, ApiEndpoints.queryRecommendUrl);
    }

    /**
     * 加载搜索历史
     */
    public void loadHistory() {
        requestGet(2, ApiEndpoints.listQueryRecordsUrl);
    }

    public void searchOrders(String keyword) {
        // The keyword is appended directly to the URL path.
        requestGet(3, ApiEndpoints.hideQueryRecordUrl + keyword);
    }

    /**
     * 清空搜索记录
     */
    public void clearHistory() {
        requestGet(4, ApiEndpoints.hideRecordByUserIdUrl);
    }


    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        if (1 == requestCode) {
            if (response.isOkNoToast()) {
                List<String> changeGsonToList = GsonUtil.changeGsonToList(response.getDataString(), new TypeToken<ArrayList<String>>() {}.getType());
                historyKeywords.setValue(changeGsonToList);
            }

        } else if (2 == requestCode) {
            if (response.isOkNoToast()) {
                List<OrderSearchHistoryItemBean> historyItemBeanList = GsonUtil.changeGsonToList(response.getDataString(), new TypeToken<ArrayList<OrderSearchHistoryItemBean>>() {}.getType());
                historyItems.setValue(historyItemBeanList);
            }
        }else if (3 == requestCode) {
            if (response.isOkNoToast()) {
                listener.onComplete(requestCode, response);
            }
        }else if (4 == requestCode) {
            if (response.isOkNoToast()) {
                // Clearing sets historyItems to null rather than an empty list, so observers must
                // handle null.
                historyItems.setValue(null);
            }
        }
    }

}
