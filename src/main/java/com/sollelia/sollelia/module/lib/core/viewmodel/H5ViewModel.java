/*
 * Holds the state behind an in-app web page: whether its host is trusted, whether it is the
 * authorization page, the Referer header to send, and the results of a few backend requests.
 * prepareUrl must run on a page URL first, because it sets the flags and Referer that
 * thirdLauncher reads, through shouldOverrideUrlLoading, to choose between launching another app,
 * reloading with the header, or leaving the URL to the caller. A hold-result URL goes through
 * requestBankH5Result; its parsed response is handed to finishActivity, after a user-info refresh
 * when needUserRefresh is set.
 */
package com.sollelia.sollelia.module.lib.core.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseViewModel;
import com.sollelia.sollelia.module.lib.core.common.AppConstants;
import com.sollelia.sollelia.module.lib.core.model.BankH5ResultBean;
import com.sollelia.sollelia.module.lib.core.model.BankH5ResultTypeAdapterFactory;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * @描述: H5视图模型
 */
public class H5ViewModel extends BaseViewModel {
    /**
     * Set by prepareUrl when the page host matches AppConstants.thirdPartyUrls; it is cleared
     * again when a parsed page host does not match.
     */
    private boolean trustedHost = false;
    /**
     * Starts true. A trusted host sets it false unless the URL is the fixed authorization URL. An
     * untrusted host leaves it unchanged.
     */
    private boolean authPage = true;
    /**
     * Sent as the Referer header by thirdLauncher. prepareUrl sets it whenever it sets
     * trustedHost, so it is filled before the header is used.
     */
    private String referer = "";
    /**
     * Written on a successful type 22 response and read again on type 24, so the user-info refresh
     * must follow the result request.
     */
    private BankH5ResultBean bankH5Result;// 托管处理结果
    /**
     * Must be set before the type 22 response arrives, or the page closes without refreshing the
     * user.
     */
    private boolean needUserRefresh = false;// 是否需要刷新个人信息

    /**
     * 设置是否需要刷新个人信息
     */
    public void setNeedUserRefresh(boolean needUserRefresh) {
        this.needUserRefresh = needUserRefresh;
    }

    /**
     * 是否是经过认证的第三方页面
     */
    public boolean isTrustedHost() {
        return trustedHost;
    }

    /**
     * 是否是认证页面
     */
    public boolean isAuthPage() {
        return authPage;
    }

    /**
     * 调起第三方应用
     */
    private boolean thirdLauncher(String url, WebView view) {
        // Moving to an http or https page whose host is not in the list clears the flag. Until
        // prepareUrl sets it again, this and every later call return false.
        if (trustedHost && (url.startsWith("http://") || url.startsWith("https://")) && !isTrustedUrl(url)) {
            trustedHost = false;
        }
        if (trustedHost) {
            if (url.startsWith("alipay")) {
                try {
                    // If the start throws, for example when no app handles the scheme, the install
                    // dialog is shown instead. True is returned either way, so the caller never
                    // loads the scheme itself.
                    listener.getBaseActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    new AlertDialog.Builder(listener.getBaseActivity()).setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", (dialog, which) -> {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                listener.getBaseActivity().startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                            }).setNegativeButton("取消", null).show();
                }
                return true;
            }
        }
        boolean flag = UMShareAPI.get(listener.getBaseActivity()).isInstall(listener.getBaseActivity(), SHARE_MEDIA.WEIXIN);
        // The pay scheme on a trusted page is stopped here when the share SDK reports WEIXIN as
        // not installed; the toast replaces the launch below.
        if (url.startsWith("weixin://wap/pay?") && !flag && trustedHost) {
            ToastHelper.showText("您还没有安装微信，请先安装微信客户端");
            return true;
        }
        if (trustedHost) {
            if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                listener.getBaseActivity().startActivity(intent);
                return true;
            } else {
                // Every other URL on a trusted page, including other trusted hosts, is reloaded
                // here with the stored Referer, and true is returned.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", referer);
                view.loadUrl(url, extraHeaders);
                return true;
            }
        }
        // Untrusted pages reach here, leaving the URL to the caller.
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True means the URL was opened or reloaded here; false means the caller should load it
        // normally.
        return thirdLauncher(url, view);
    }

    /**
     * 请求托管处理结果
     */
    public boolean requestBankH5Result(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // For a URL such as "path?xsholdflag=true&id=5", splitting on "?" gives "path" and
        // "xsholdflag=true&id=5". The second part is appended to the endpoint, and any piece after
        // a second "?" is dropped.
        if (url.contains("?") && url.contains("xsholdflag=true")) {// 托管处理结果
            String[] datas = url.split("[?]");
            requestGet(22, ApiEndpoints.queryOpenResultUrl + datas[1]);
            return true;
        }
        return false;
    }

    /***
     * 请求链接信息
     */
    public void requestUrlInfo(String params) {
        // Type 0 has no case in onComplete, so its response gets only the base class handling.
        requestGet(0, ApiEndpoints.shareOrderUrl + params);
    }

    /***
     * 上传图片
     */
    public void uploadPicture(File file) {
        // The type 1 response is passed straight to the listener in onComplete.
        requestPostFileParams(1, ApiEndpoints.faceRecognitionUrl, "picFile", file, null);
    }

    @Override
    protected void onComplete(int requestType, XsBaseResponse response) {
        super.onComplete(requestType, response);
        switch (requestType) {
            case 1:
                listener.onComplete(requestType, response);
                break;
            case 22:
                // A failed response does nothing further here, so the page stays open.
                if (response.isOk()) {
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new BankH5ResultTypeAdapterFactory())
                            .create();
                    bankH5Result = gson.fromJson(response.getDataString(), BankH5ResultBean.class);
                    if (needUserRefresh) {// 获取个人信息
                        // Clears the inherited isShowLoading flag before the follow-up type 24
                        // request.
                        isShowLoading = false;
                        requestGet(24, ApiEndpoints.loginInfoUrl);
                    } else {
                        HashMap<String, Object> bundle = new HashMap<>(1);
                        bundle.put("bankH5Result", bankH5Result);
                        // Closes with a one-entry bundle keyed "bankH5Result"; the type 24 path
                        // sends the same bundle.
                        listener.finishActivity(false, bundle);
                    }
                }
                break;
            case 24:
                if (response.isOk()) {
                    // The user is saved first, then the page closes.
                    SpUtil.saveUser(GsonUtil.changeGsonToBean(response.getDataString(), User.class));
                    HashMap<String, Object> bundle = new HashMap<>(1);
                    bundle.put("bankH5Result", bankH5Result);
                    listener.finishActivity(false, bundle);// 刷新资料后再关闭页面
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否匹配网址
     */
    private boolean matchesTrustedHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (int i = 0; i < AppConstants.thirdPartyUrls.length; i++) {
            // Compares case-insensitively against the host of each configured entry, so entries
            // may be full URLs or bare hosts.
            if (host.equalsIgnoreCase(hostOf(AppConstants.thirdPartyUrls[i]))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是认证的第三方网址
     */
    private boolean isTrustedUrl(String url) {
        try {
            URL mUrl = new URL(url);
            // Any text java.net.URL cannot parse counts as untrusted.
            return matchesTrustedHost(mUrl.getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * 获取网址中的主机名
     */
    private static String hostOf(String entry) {
        if (entry == null) {
            return "";
        }
        try {
            return new URL(entry).getHost();
        } catch (MalformedURLException e) {
            // An entry without a protocol, such as "host/path", yields "host"; an entry with no
            // slash is returned whole.
            int end = entry.indexOf('/');
            return end >= 0 ? entry.substring(0, end) : entry;
        }
    }

    /**
     * 检测是否是第三方地址
     * 是否是需要授权页面
     * @param url 网址
     */
    public String prepareUrl(String url) {
        try {// 解析各种地址
            URL mUrl = new URL(url);
            // A match resets authPage to false before the fixed authorization URL is checked.
            if (matchesTrustedHost(mUrl.getHost())) {
                trustedHost = true;
                authPage = false;
                // 授权页
                if (url.equals("http://partner-auth.example/catch/auth?partnerId=PARTNER_ID")) {
                    referer = "http://partner-auth.example";
                    authPage = true;
                } else {
                    referer = mUrl.getProtocol() + "://" + mUrl.getHost();
                }
                if (url.equals("https://mall-page.example/index/getIndex") || url.equals("http://activity-page.example")) {// 强制刷新
                    // Appends the current time in milliseconds so each visit has a distinct URL.
                    // The two pages are matched exactly, so any extra query or trailing slash
                    // skips this.
                    url = url + "?enterTime=" + System.currentTimeMillis();
                }
            } else {
                trustedHost = false;
            }
        } catch (MalformedURLException e) {
            // An unparseable URL leaves every flag as it was and is returned unchanged.
            e.printStackTrace();
        }
        return url;
    }
}
