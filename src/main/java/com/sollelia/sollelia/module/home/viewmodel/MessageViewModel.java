/*
 * Sends five message requests, tagged with codes 0 to 4, and turns each successful reply's data
 * string into a value on one of three string LiveData fields. Code 0 feeds titleLiveData, code 2
 * feeds contentLiveData, and code 4 feeds summaryLiveData. Code 3 is passed to listener only on
 * success. Code 1 gets no handling beyond the base class.
 */
package com.sollelia.sollelia.module.home.viewmodel;

import android.text.TextUtils;

import com.sollelia.sollelia.module.home.model.MessageListBean;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseListViewModel;
import com.sollelia.sollelia.module.lib.core.base.BaseLiveData;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;

public class MessageViewModel extends BaseListViewModel<MessageListBean> {
    public BaseLiveData<String> titleLiveData = new BaseLiveData<>();
    public BaseLiveData<String> contentLiveData = new BaseLiveData<>();
    public BaseLiveData<String> summaryLiveData = new BaseLiveData<>();

    public void loadMessages() {
        requestGet(0, ApiEndpoints.systemMsgTypeListUrl);
    }

    public void markRead(String index) {
        // The index is appended directly to the URL path.
        requestPost(1, ApiEndpoints.setMsgReadUrl + index);
    }

    public void loadStatus() {
        requestGet(3, ApiEndpoints.setMsgReadedUrl);
    }

    public void loadSummary() {
        // This reply, code 2, is written to contentLiveData, not to summaryLiveData.
        requestGet(2, ApiEndpoints.notReadedCountUrl);
    }

    public void loadTips() {
        // This reply, code 4, is written to summaryLiveData.
        requestGet(4, ApiEndpoints.nowSecondUrl);
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse xsBaseResponse) {
        super.onComplete(requestCode, xsBaseResponse);
        switch (requestCode) {
            case 0:
                if (xsBaseResponse.isOk()) {
                    titleLiveData.setValue(xsBaseResponse.getDataString());
                }
                break;
            case 1:
                // The mark-read reply is handled only by super.onComplete.
                break;
            case 2:
                if (xsBaseResponse.isOk()) {
                    // A null or empty data string is skipped, so contentLiveData keeps its last
                    // value.
                    if (!TextUtils.isEmpty(xsBaseResponse.getDataString()))
                        contentLiveData.setValue(xsBaseResponse.getDataString());
                }
                break;
            case 3:
                if (xsBaseResponse.isOk()) {
                    // A failed status reply is not forwarded, so the listener hears only about
                    // successes.
                    listener.onComplete(requestCode, xsBaseResponse);
                }
                break;
            case 4:
                if (xsBaseResponse.isOk()) {
                    summaryLiveData.setValue(xsBaseResponse.getDataString());
                }
                break;
            default:
                break;
        }
    }
}
