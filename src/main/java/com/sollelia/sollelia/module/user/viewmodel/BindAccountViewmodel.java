/*
 * Lists, binds and unbinds third-party login accounts. Request type 1 loads the list into
 * liveData. Types 2 (bind) and 3 (unbind) show a success toast and then resend type 1, so
 * observers of liveData see the list refreshed after each successful change.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.user.model.ThirdAccountBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：绑定快速登录账号
 */

public class BindAccountViewmodel extends BaseViewModel<List<ThirdAccountBean>> {

    /**
     * 获取绑定账号列表
     */
    public void loadThirdAccounts() {
        requestGet(1, ApiEndpoints.thirdPartyListUrl);
    }

    /**
     * 绑定第三方账号
     */
    public void bindThirdAccount(HashMap<String, Object> params) {
        // Copies only the three expected entries, casting each to String; a missing key becomes a
        // null value in the posted map.
        HashMap<String, String> paramMap = new HashMap<>(3);
        paramMap.put("usid", (String) params.get("usid"));
        paramMap.put("accessToken", (String) params.get("accessToken"));
        paramMap.put("thirdPartyType", (String) params.get("thirdPartyType"));
        requestPost(2, ApiEndpoints.thirdPartySubmitSecondUrl, paramMap);
    }

    /**
     * 解绑第三方账号
     */
    public void unbindThirdAccount(int type) {
        // The type number is appended directly to the endpoint path.
        requestGet(3, ApiEndpoints.thirdPartyRemoveUrl + type);
    }

    @Override
    protected void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        if (requestType == 1) {
            if (response.isOk()) {
                List<ThirdAccountBean> datas = GsonUtil.changeGsonToList(response.getDataString(), new TypeToken<List<ThirdAccountBean>>() {
                }.getType());
                // A null or empty parse result is replaced by a new empty list, so observers get a
                // non-null list even when no account is bound; a failed response posts nothing.
                if (null != datas && datas.size() > 0) {
                    liveData.setValue(datas);
                } else {
                    liveData.setValue(new ArrayList<ThirdAccountBean>());
                }
            }
        } else if (requestType == 2) {
            if (response.isOk()) {
                ToastHelper.showText("绑定成功");
                loadThirdAccounts();
            }
        } else if (requestType == 3) {
            if (response.isOk()) {
                ToastHelper.showText("解绑成功");
                loadThirdAccounts();
            }
        }
    }

}
