/*
 * Callbacks a view model uses to reach its screen: loading indicators, request results and errors,
 * six startActivity and four finishActivity overloads by route name, and the host activity with
 * its params map. As a View.OnClickListener, any implementer also receives clicks. BasePager
 * implements it by forwarding the navigation, loading and activity calls to its activity.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;

import java.util.HashMap;
import java.util.Map;

public interface BaseViewListener extends View.OnClickListener {
    void showLoading();

    void hideLoading();

    void onComplete(int id, XsBaseResponse xsBaseResponse);

    void onError(Response<XsBaseResponse> o);

    void startActivity(String nameRoute);

    void startActivity(String nameRoute, HashMap<String, Object> params);

    void startActivity(String nameRoute, HashMap<String, Object> params, boolean needFinish);

    void startActivity(String nameRoute, HashMap<String, Object> params, boolean needFinish, String tokenKey);

    void startActivity(String nameRoute, String tokenKey);

    void startActivity(String nameRoute, String tokenKey, HashMap<String, Object> params);

    void finishActivity(boolean success);

    void finishActivity(boolean success, HashMap<String, Object> params);

    void finishActivity(boolean success, String tokenKey);

    void finishActivity(boolean success, HashMap<String, Object> params, String tokenKey);

    BaseActivity getBaseActivity();

    Map<String, Object> getParamsMap();
}
