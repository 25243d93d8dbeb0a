/*
 * Loads the enabled modules for the home shortcuts into liveData (type 1) and saves the user's
 * choice (type 2). saveCommonUseModules checks the request against the loaded data first, so it
 * needs a completed load. The optionType it sends is kept in a field so the completion can pick
 * the right message. After a successful save the main activity is asked to show the HOME page.
 */
package com.sollelia.sollelia.module.user.viewmodel;

import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.InCommonUseBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.util.HashMap;

/**
 * 类描述：常用功能
 */

public class InCommonUseViewModel extends BaseViewModel<InCommonUseBean> {

    /**
     * Set just before the save request and read when its response arrives; a second save before
     * the first completes would replace it.
     */
    private int optionType;//操作类型

    /**
     * 获取功能列表
     */
    public void loadCommonUseModules() {
        isShowLoading = true;
        requestPost(1, ApiEndpoints.allEnableModuleUrl);
    }

    /**
     * 设置常用功能
     *
     * @param moduleIds  设置的功能id
     * @param optionType 操作类型
     */
    public void saveCommonUseModules(final String moduleIds, final int optionType) {
        // Type 3 with no module ids is refused with a toast, and nothing is sent.
        if (optionType == 3 && TextUtils.isEmpty(moduleIds)) {
            ToastHelper.showText("请至少选择一个应用");
            return;
        }
        // liveData must already hold a loaded bean; if the loaded state already has optionType 1,
        // asking for 1 again is refused.
        if (liveData.getValue().getOptionType() == 1 && optionType == 1) {
            ToastHelper.showText("请开启首页常用功能");
            return;
        }
        this.optionType = optionType;
        isShowLoading = true;
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("moduleIds", moduleIds);
        paramMap.put("optionType", String.valueOf(optionType));
        requestPost(2, ApiEndpoints.saveCustomModuleUrl, paramMap);
    }

    @Override
    protected void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        if (1 == requestType) {
            if (response.isOk()) {
                InCommonUseBean commonUseBean = GsonUtil.changeGsonToBean(response.getDataString(), InCommonUseBean.class);
                if (null != commonUseBean) {
                    liveData.setValue(commonUseBean);
                }
            }
        } else if (2 == requestType) {
            if (response.isOk()) {
                // optionType 1 reports the home shortcuts as closed; any other type also sets
                // HOME_NO_NEED to true before reporting success.
                if (optionType == 1) {
                    ToastHelper.showText("首页常用功能已关闭");
                } else {
                    SpUtil.saveBoolean(SpUtil.HOME_NO_NEED, true);
                    ToastHelper.showText("首页常用功能开启成功");
                }
                final HashMap<String, Object> param = new HashMap<>(1);
                param.put("page", "HOME");
                listener.startActivity("com.sollelia.sollelia.activity.MainActivity", param);
            }
        }

    }
}
