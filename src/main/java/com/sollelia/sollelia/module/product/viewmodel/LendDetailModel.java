/*
 * Loads a detail from a URL the caller gives, as request code 0: by GET when no parameter map is
 * passed, by POST otherwise. Each completion is forwarded unparsed to listener.
 */
package com.sollelia.sollelia.module.product.viewmodel;

import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;

import java.util.HashMap;

/**
 * 出借详情的view model，无参数时用GET请求，否则用POST请求
 */
public class LendDetailModel extends BaseViewModel {

    public void loadLendDetail(HashMap map, String url) {
        // Only null selects GET; an empty map still sends a POST.
        if (map == null) {
            this.requestGet(0, url);
        } else {
            this.requestPost(0, url, map);
        }
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        listener.onComplete(requestCode, response);
    }
}
