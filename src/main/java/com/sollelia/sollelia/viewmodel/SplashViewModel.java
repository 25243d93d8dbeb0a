/*
 * Loads the app's init configuration with a GET and caches its fields in default shared
 * preferences. loadSplashConfig tags the request with code 1, and onComplete handles only that
 * code: it parses the data into a SplashBean, saves each setting, and then posts the bean to
 * liveData. A failed response or a network error posts null instead. appToForeground goes through
 * the same path.
 */
package com.sollelia.sollelia.viewmodel;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.model.SplashBean;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

public class SplashViewModel extends BaseViewModel<SplashBean> {

    public void loadSplashConfig() {
        // Cleared before the request goes out. Nothing in this class sets it back.
        isShowLoading = false;
        requestGet(1, ApiEndpoints.initUrl);
    }

    /**
     * Back from the background: asks for the init config again, so MainActivity's observer can
     * show an update published meanwhile.
     */
    public void appToForeground() {
        loadSplashConfig();
    }

    @Override
    protected void onComplete(int requestCode, XsBaseResponse response) {
        super.onComplete(requestCode, response);
        // Responses with other request codes reach only the superclass handling.
        if (requestCode == 1) {
            if (response.isOk()) {
                SplashBean bean = GsonUtil.changeGsonToBean(response.getDataString(), SplashBean.class);
                SpUtil.saveDefaultBoolean("ocr_on_off", bean.isOcrOnOff());
                SpUtil.saveDefaultString("openDepositUrl", bean.getOpenDepositUrl());

                SpUtil.saveDefaultString("xq_redirect_msg", bean.getAlterMsg());
                SpUtil.saveDefaultString("xq_redirect_url", bean.getRedirectUrl());

                String pushInfo = bean.getPushInfo();
                String nativePushInfo = SpUtil.getDefaultString("push_info", "");
                // The dialog flag is raised only for a non-empty message that differs from the
                // stored one. For example, with stored "A", a new "A" changes nothing, while "B"
                // sets the flag and stores "B". An empty value leaves both keys as they were.
                if (!TextUtils.isEmpty(pushInfo) && !pushInfo.equals(nativePushInfo)) {
                    SpUtil.saveDefaultBoolean("push_dialog_show", true);
                    SpUtil.saveDefaultString("push_info", pushInfo);
                }

                SpUtil.saveDefaultString("question_url", bean.getQuestionUrl());
                String sl = bean.getRegisterLabel();
                // An empty label keeps the previously stored one rather than clearing it.
                if (!TextUtils.isEmpty(sl)) {
                    SpUtil.saveDefaultString("register_label", sl);
                }
                SpUtil.saveDefaultBoolean("openDepositAccount", bean.isOpenDepositAccount());

                SpUtil.saveDefaultBoolean("is_check_agreements", bean.isSelectedAgreement());
                SpUtil.saveDefaultString("service_tel_number", bean.getServiceTel());

                if (!TextUtils.isEmpty(bean.getRegisterIcon())) {
                    // replace rewrites every "https" in the string, not only the scheme. A null or
                    // empty icon stores "".
                    SpUtil.saveDefaultString("registerIcon", bean.getRegisterIcon().replace("https", "http"));
                } else {
                    SpUtil.saveDefaultString("registerIcon", "");
                }
                // Posted after all preferences are written, so observers see the new values.
                liveData.setValue(bean);
            } else {
                // A failed response posts null, the same signal onError sends.
                liveData.setValue(null);
            }
        }

    }

    @Override
    protected void onError(Response<XsBaseResponse> response) {
        super.onError(response);
        liveData.setValue(null);
    }
}
