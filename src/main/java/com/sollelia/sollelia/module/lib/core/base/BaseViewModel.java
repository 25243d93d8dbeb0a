/*
 * Wraps OkGo calls for view models. Each request helper tags the request with this model, adds a
 * request_id header and the common headers, and sends it to one shared callback. That callback
 * drives the loading indicator and the optional disabled click view, and sends the user to login
 * on code 401. It handles request id 23 (bank form) and id 25 (risk check) itself, then, unless it
 * returned early, calls the subclass hooks. Per-request settings live in fields that the callback
 * reads and partly resets, so they must be set before the request starts.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.common.CommonHeaders;
import com.sollelia.sollelia.module.lib.core.model.BankFormData;
import com.sollelia.sollelia.module.lib.core.model.RiskInterceptBean;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.AppUtil;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * 配置了对网络请求的预处理和二次处理
 */
public class BaseViewModel<T> extends ViewModel {
    /**
     * Observable data holder; nothing in this class writes it, subclasses such as DefaultViewModel
     * do.
     */
    public final BaseLiveData<T> liveData = new BaseLiveData<>();
    /**
     * Supplies the loading UI, navigation and the activity for dialogs; while null, every response
     * is dropped before any handling, including the subclass onComplete hook.
     */
    protected BaseViewListener listener;
    /**
     * Read in onStart and reset to true in onFinish, so setShowLoading(false) holds only until the
     * next request finishes.
     */
    protected boolean isShowLoading = true;
    /**
     * Starts true, but onFinish sets it false, so after the first request finishes the toast
     * appears only if a subclass turns it back on.
     */
    protected boolean isShowNoNetMessage = true;//是否显示无网络提示
    /**
     * Set by requestRiskCheck; called when the id-25 check finds no blocking status, or when the
     * user confirms the over-status dialog.
     */
    protected OnConfirmListener riskCheckListener;
    /**
     * Disabled while a request runs, then re-enabled and cleared on error or finish, so it must be
     * set again for each request.
     */
    View clickView = null;//需要点击禁用功能按钮
    /**
     * Title for the H5 bank page; the overloads overwrite it only with a non-empty title, so an
     * earlier title can carry over.
     */
    protected String bankTitle = null;
    protected boolean isRefreshUser = false;//是否刷新用户信息

    /**
     * One callback for every request of this model, so overlapping requests share the loading,
     * click-view and bank-title fields it reads.
     */
    private BaseStringCallBack callBack = new BaseStringCallBack() {
        @Override
        public void onStart(Request<XsBaseResponse, ? extends Request> request) {
            super.onStart(request);
            if (isShowLoading && listener != null)
                listener.showLoading();
            // Only warns; the request still goes out without a connection.
            if (isShowNoNetMessage && !AppUtil.hasInternet()) {
                ToastHelper.showText("暂无网络连接");
            }
            if (clickView != null) {
                clickView.setClickable(false);
            }
        }

        @Override
        public void onError(Response<XsBaseResponse> response) {
            super.onError(response);
            if (clickView != null) {
                clickView.setClickable(true);
                clickView = null;
            }
            BaseViewModel.this.onError(response);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (listener != null)
                listener.hideLoading();
            // Restore defaults for the next request: loading on, no-network toast off.
            isShowLoading = true;
            isShowNoNetMessage = false;
            if (clickView != null) {
                clickView.setClickable(true);
                clickView = null;
            }
            BaseViewModel.this.onFinish();
        }

        @Override
        protected void onComplete(int requestId, XsBaseResponse returnedData) {
            if (listener == null) {
                return;
            }
            // Code 401 clears the stored user and redirects once; the is_to_login_activity flag
            // blocks further redirects from later 401 responses until it is reset.
            if (returnedData.getCode() == 401) {
                SpUtil.clearSpUser();
                if (SpUtil.getDefaultBoolean("is_to_login_activity", false)) {
                    return;
                }
                // From MainActivity only the login screen is named; from any other screen both
                // MainActivity and the login screen are passed.
                if ("com.sollelia.sollelia.activity.MainActivity".equals(listener.getBaseActivity().TAG)) {
                    listener.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
                } else {
                    listener.startActivity("com.sollelia.sollelia.activity.MainActivity",
                            "com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
                }
                SpUtil.saveDefaultBoolean("is_to_login_activity", true);
                return;
            }
            // Id 23 is used by every requestBank* method: the data becomes BankFormData, whose
            // fields are posted again as form params to the bank service URL, with null or empty
            // values sent as empty strings.
            if (requestId == 23 && returnedData.isOk()) {
                BankFormData formData = GsonUtil.changeGsonToBean(returnedData.getDataString(), BankFormData.class);
                if (formData == null) {
                    return;
                }
                String orig = formData.getBankRequestVo().getOrig();
                String sign = formData.getBankRequestVo().getSign();
                String returnurl = formData.getBankRequestVo().getReturnurl();
                String notifyurl = formData.getBankRequestVo().getNOTIFYURL();
                String userType = formData.getBankRequestVo().getUserType();
                // Inside this anonymous callback, this is the shared callback object, so the bank
                // post carries that tag, not the model's.
                OkGo.<String>post(formData.getBankServiceUrl())
                        .tag(this)
                        .params("orig", TextUtils.isEmpty(orig) ? "" : orig)
                        .params("sign", TextUtils.isEmpty(sign) ? "" : sign)
                        .params("returnurl", TextUtils.isEmpty(returnurl) ? "" : returnurl)
                        .params("NOTIFYURL", TextUtils.isEmpty(notifyurl) ? "" : notifyurl)
                        .params("userType", TextUtils.isEmpty(userType) ? "" : userType)
                        .execute(new BankStringCallBack() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                if (isShowLoading && listener != null)
                                    listener.showLoading();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                if (listener != null)
                                    listener.hideLoading();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                // The raw response body is handed to the H5 page with the service
                                // URL, bankTitle and isRefreshUser.
                                if (listener != null && listener.getBaseActivity() != null) {
                                    ViewUtils.toH5BankActivity(listener.getBaseActivity(),
                                            bankTitle, formData.getBankServiceUrl(), response.body(), isRefreshUser);
                                }
                            }
                        });
            } else if (requestId == 25 && returnedData.isOk()) {
                // Id 25: riskStatus shows a dialog whose confirm opens the risk URL, overStatus
                // shows one whose confirm calls riskCheckListener, and neither status, or
                // unparsable data, calls it at once; both dialog cases return before onComplete.
                RiskInterceptBean riskInterceptBean = GsonUtil.changeGsonToBean(returnedData.getDataString(), RiskInterceptBean.class);
                if (riskInterceptBean != null) {
                    if (riskInterceptBean.isRiskStatus()) {
                        RemindDialog dialog = new RemindDialog(listener.getBaseActivity());
                        dialog.setDesc(riskInterceptBean.getRiskDesc()).setDescVisibility(View.GONE)
                                .setSureText("\u7acb\u5373\u6d4b\u8bc4").setCancelText("\u7a0d\u540e\u518d\u6d4b")
                                .setSureClickListener(view -> {
                                    ViewUtils.toH5Activity(listener.getBaseActivity(), riskInterceptBean.getUserRiskUrl());
                                    dialog.dismiss();
                                });
                        dialog.show();
                        return;
                    } else if (riskInterceptBean.isOverStatus()) {
                        RemindDialog dialog = new RemindDialog(listener.getBaseActivity());
                        dialog.setDesc(riskInterceptBean.getOverDesc()).setDescVisibility(View.GONE)
                                .setSureText("\u786e\u8ba4").setCancelText("\u53d6\u6d88")
                                .setSureClickListener(view -> {
                                    if (riskCheckListener != null) riskCheckListener.onConfirm();
                                    dialog.dismiss();
                                });
                        dialog.show();
                        return;
                    } else if (!riskInterceptBean.isRiskStatus() && !riskInterceptBean.isOverStatus()) {
                        if (riskCheckListener != null) riskCheckListener.onConfirm();
                    }
                } else {
                    if (riskCheckListener != null) riskCheckListener.onConfirm();
                }
            }
            // Reached for other ids, failed id-23 or id-25 responses, and risk results that show
            // no dialog.
            BaseViewModel.this.onComplete(requestId, returnedData);
        }
    };

    protected void requestGet(int requestId, String url) {
        requestGet(requestId, url, null);
    }

    protected void requestGet(int requestId, String url, HashMap<String, String> map) {
        request(requestId, 0, url, map);
    }

    protected void requestPost(int requestId, String url) {
        request(requestId, 1, url, null);
    }

    /**
     * The map is sent as a JSON body (see request), not as form fields.
     */
    protected void requestPost(int requestId, String url, HashMap<String, String> map) {
        request(requestId, 1, url, map);
    }

    /**
     * Any object is serialized to JSON with Gson; unlike request, there is no empty-URL check.
     */
    protected void requestPost(int requestId, String url, Object object) {
        OkGo.<XsBaseResponse>post(url).tag(this)
                .headers("request_id", String.valueOf(requestId))                //请求头
                .headers(CommonHeaders.buildHeaders())
                .upJson(GsonUtil.createGsonString(object)).execute(callBack);
    }

    /**
     * Each inner array is a key/value pair, so {{"a","1"},{"b","2"}} becomes {"a":"1","b":"2"}; a
     * repeated key keeps its last value, and an inner array shorter than two throws.
     */
    protected void requestPost(int requestId, String url, String[][] param) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < param.length; i++) {
            map.put(param[i][0], param[i][1]);
        }
        request(requestId, 1, url, map);
    }

    // method: 0 为 GET，1 为 POST
    protected void request(int requestId, int method, String url, HashMap<String, String> map) {
        // With a null or empty URL, or a method other than 0 or 1, nothing is sent and no callback
        // runs.
        if (TextUtils.isEmpty(url))
            return;
        if (0 == method) {
            if (map == null) {
                OkGo.<XsBaseResponse>get(url).tag(this)
                        .headers("request_id", String.valueOf(requestId))
                        .headers(CommonHeaders.buildHeaders())
                        .execute(callBack);
            } else {
                // For GET, the map becomes query parameters.
                OkGo.<XsBaseResponse>get(url).tag(this)
                        .headers("request_id", String.valueOf(requestId))
                        .headers(CommonHeaders.buildHeaders())
                        .params(map)
                        .execute(callBack);
            }
        } else if (1 == method) {
            if (map == null) {
                OkGo.<XsBaseResponse>post(url).tag(this)
                        .headers("request_id", String.valueOf(requestId))
                        .headers(CommonHeaders.buildHeaders())
                        .execute(callBack);
            } else {
                // For POST, the map goes out as a JSON body.
                OkGo.<XsBaseResponse>post(url).tag(this)
                        .headers("request_id", String.valueOf(requestId))
                        .headers(CommonHeaders.buildHeaders())
                        .upJson(GsonUtil.createGsonString(map)).execute(callBack);
            }
        }
    }

    //上传图片
    protected void requestPortrait(int requestId, String url, String key, File file) {
        OkGo.<XsBaseResponse>post(url).isMultipart(true).tag(this)
                .headers("request_id", String.valueOf(requestId))                //请求头
                .headers(CommonHeaders.buildHeaders())
                .params(key, file).execute(callBack);
    }

    //上传图片和参数
    protected void requestPostFileParams(int requestId, String url, String key, File file, HashMap<String, String> paramsMap) {
        // A null file is replaced by an empty temp file so the key part is still sent; if creating
        // it fails, file stays null.
        if (file == null) {
            try {
                file = File.createTempFile("thisisatempfile", "dd");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        OkGo.<XsBaseResponse>post(url).isMultipart(true).tag(this)
                .headers("request_id", String.valueOf(requestId))       //请求头
                .headers(CommonHeaders.buildHeaders())
                .params(paramsMap).params(key, file).execute(callBack);
    }

    /**
     * Keeps the previous bankTitle and isRefreshUser.
     */
    public void requestBankUrl(String url) {
        requestGet(23, url);
    }

    public void requestBankUrl(String url, String title, boolean isRefreshUser) {
        if (!TextUtils.isEmpty(title)) {
            bankTitle = title;
        }
        this.isRefreshUser = isRefreshUser;
        requestGet(23, url);
    }

    public void requestBankUrl(String url, HashMap map, String title, boolean isRefreshUser) {
        if (!TextUtils.isEmpty(title)) {
            bankTitle = title;
        }
        this.isRefreshUser = isRefreshUser;
        requestPost(23, url, map);
    }

    /**
     * Leaves isRefreshUser as it was.
     */
    public void requestBankUrl(String url, String title, HashMap map) {
        if (!TextUtils.isEmpty(title)) {
            bankTitle = title;
        }
        requestPost(23, url, map);
    }

    /**
     * Presets the title and the user refresh before the id-23 GET; the next two methods follow the
     * same pattern.
     */
    public void requestBankToOpen() {
        bankTitle = "\u5b58\u7ba1\u5f00\u6237";
        isRefreshUser = true;
        requestGet(23, ApiEndpoints.openAccountUrl);
    }

    public void requestBankSetPassword() {
        bankTitle = "\u8bbe\u7f6e\u94f6\u884c\u4ea4\u6613\u5bc6\u7801";
        isRefreshUser = true;
        requestGet(23, ApiEndpoints.setPasswordUrl);
    }

    public void requestBankBindCard() {
        bankTitle = "\u6dfb\u52a0\u94f6\u884c\u5361";
        isRefreshUser = true;
        requestGet(23, ApiEndpoints.bindCardUrl);
    }

    //请求风控
    public void requestRiskCheck(String businessType, OnConfirmListener listener) {
        this.riskCheckListener = listener;
        // businessType is appended straight onto the config URL.
        requestGet(25, ApiEndpoints.riskConfigUrl + businessType);
    }

    public void cancelRequest() {
        // Cancels only requests tagged with this model.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
    }

    public void setListener(BaseViewListener listener) {
        this.listener = listener;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    /**
     * Empty subclass hooks; onFinish runs after the loading UI and the click view are restored.
     */
    protected void onFinish() {

    }

    protected void onComplete(int requestId, XsBaseResponse returnedData) {

    }

    protected void onError(Response<XsBaseResponse> response) {

    }
}
