/*
 * Hosts a web page inside an AgentWeb-wrapped WebView and bridges it to native features. initView
 * builds the WebView with the two client objects below, reads launch flags from the page params
 * and calls loadUrl. onResume may reload the page with cookies copied from the OkGo cookie jar. A
 * file-chooser request from the page is stored in mUploadMsg or mUploadMsg5Plus, showOptions
 * offers gallery or camera, and onActivityResult passes the chosen file back through
 * uploadImgFromSysPhotos. The notReload and isDialogClick flags tie these steps together, so that
 * returning from a picker neither reloads the page nor leaves the page's callback unanswered.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.common.AppConstants;
import com.sollelia.sollelia.module.lib.core.databinding.CommonActivityWebviewBinding;
import com.sollelia.sollelia.module.lib.core.model.XsBaseResponse;
import com.sollelia.sollelia.module.lib.core.util.FileUtils;
import com.sollelia.sollelia.module.lib.core.util.LogUtil;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.viewmodel.H5ViewModel;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ThreeButtonDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The activity's layout and view model come from the two type arguments, and initView and
 * onActivityResult are driven by BaseActivity.
 */
public class H5Activity extends BaseActivity<CommonActivityWebviewBinding, H5ViewModel> {

    /**
     * One shared MATCH_PARENT params object, used by showCustomView both for the video view inside
     * its holder and for the holder inside the decor view.
     */
    private static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Keys looked up in getPageParams().getParams() by getH5Title, getH5Url and getContent.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String CONTENT = "content";
    public static final String SHARE_SCREEN = "share_screen";
    public static final String IS_HIDE_TITLE_LINE = "titleLine";
    /**
     * Compared with getPageParams().getType(), not with a params key; it selects the cookie-sync
     * and inline-content path in loadUrl and stops the reload in onResume.
     */
    public static final String BANK = "bank";
    /**
     * Read from getParamsMap() in initView and, when present, passed to the view model as a
     * boolean.
     */
    public static final String REFRESH_USER = "is_refresh_user";

    /**
     * Pending chooser callback from the legacy openFileChooser path. Every path that answers it
     * calls onReceiveValue and then sets it to null, so a later result is never sent twice.
     */
    public ValueCallback<Uri> mUploadMsg;
    /**
     * Pending callback from onShowFileChooser. It is handled the same way as mUploadMsg, but takes
     * a Uri array.
     */
    public ValueCallback<Uri[]> mUploadMsg5Plus;
    public String filename = "upload.png"; // 头像名称
    public String videoname = "uploadVideo.3gp"; // 视频名称
    public String mAcceptType; // 图片 视频

    public boolean isShareScreen; // 分享

    /**
     * Non-null only while a fullscreen view from the page is shown; back() checks it before
     * anything else.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private FrameLayout fullscreenContainer;
    /**
     * When true, back() finishes the activity instead of walking the WebView history.
     */
    private boolean isNotGoBack = false;
    /**
     * Set by onPageStarted for bank result pages; while true, onReceivedTitle leaves the "正在跳转"
     * title in place.
     */
    private boolean isTransition = false; //跳转中
    /**
     * Kept so onDestroy can stop the animation started in onPageStarted.
     */
    private AnimationDrawable mAnimDrawable;

    protected H5Interface h5Interface;
    protected AgentWeb mAgentWeb;
    protected WebView mWebView;
    /**
     * Lets the dialog's dismiss listener tell a button click from a cancel. It is set before
     * dismiss() and cleared in onActivityResult.
     */
    protected boolean isDialogClick;
    /**
     * Stack of page titles in order of arrival; back() pops it to restore the previous title.
     */
    protected List<String> titles = new ArrayList<>();

    // 防止重复加载的开关
    private boolean notReload;

    public boolean isNotReload() {
        return notReload;
    }

    /**
     * Setting this to true skips the reload in the next onResume only, because onResume clears it
     * afterwards.
     */
    public void setNotReload(boolean notReload) {
        this.notReload = notReload;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.common_activity_webview;
    }

    @Override
    protected Class<H5ViewModel> getViewModelClass() {
        return H5ViewModel.class;
    }

    /**
     * The order matters: AgentWeb must exist before the JS interface, mWebView and the settings
     * are used, and loadUrl runs last, once the params flags are applied.
     */
    @Override
    protected void initView() {
        mTitleBar.setTitleBar(getH5Title());
        mTitleBar.setRightStr("分享");
        mTitleBar.getRightTextView().setVisibility(View.INVISIBLE);

        // go(null) creates the WebView without loading anything; the real load happens in loadUrl
        // at the end of initView.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mViewDataBinding.webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ViewUtils.getColor(R.color.colorAccent), ViewUtils.dp2px(this, 0.5F))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(null);

        // Registers H5Interface under a fixed name, so the page's script can call native methods
        // through it.
        h5Interface = new H5Interface(this, mAgentWeb);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("sollelia", h5Interface);
        mWebView = mAgentWeb.getWebCreator().getWebView();
        // Downloads are not handled in-app; H5DownloadListener passes the URL to an ACTION_VIEW
        // intent.
        mWebView.setDownloadListener(new H5DownloadListener());

        //后退按钮
        mTitleBar.setBackListener(view -> back());

        // Remote WebView debugging is turned on only for debuggable builds on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 保留activity  特殊处理跳转
        Object notGoBackValue = getParamsMap().get("isNotGoBack");
        // The value is cast to boolean, so a non-Boolean value under this key throws
        // ClassCastException.
        if (notGoBackValue != null) {
            isNotGoBack = (boolean) notGoBackValue;
        }
        //设置刷新user
        Object refreshUserValue = getParamsMap().get(REFRESH_USER);
        if (refreshUserValue != null) {
            mViewModel.setNeedUserRefresh((boolean) refreshUserValue);
        }

        Object titleLineValue = getParamsMap().get(IS_HIDE_TITLE_LINE);
        if (titleLineValue != null) {
            mTitleBar.setBottomLineVisible((boolean) titleLineValue);
        }

        //关闭图片
        mTitleBar.setCloseImageViewListener(view -> {
            onBackPressed();
            finish();
        });

        loadUrl();
    }

    /**
     * The three checks are not exclusive. For a bank-type page with a trusted URL, the inline
     * content is loaded first and then replaced by loadUrl. With content but no URL, the HTML is
     * loaded with a null base URL.
     */
    protected void loadUrl() {
        String type = getPageParams().getType();
        if (!TextUtils.isEmpty(type) && BANK.equals(type)) {
            // Copies the cookies that OkGo would send to ebankSdbUrl into the WebView cookie store
            // under that same URL, before the HTML is loaded.
            syncCookie(AppConstants.ebankSdbUrl, AppConstants.ebankSdbUrl.toString());
            mWebView.loadDataWithBaseURL(getH5Url(), getContent(), "text/html", "utf-8", null);
        }
        if (TextUtils.isEmpty(getH5Url()) && !TextUtils.isEmpty(getContent())) {
            mWebView.loadDataWithBaseURL(null, getContent(), "text/html", "utf-8", null);
        }
        // prepareUrl is called before isTrustedHost is checked, and only URLs the view model
        // reports as trusted are loaded.
        String preparedUrl = mViewModel.prepareUrl(getH5Url());
        if (mViewModel.isTrustedHost()) {
            mWebView.loadUrl(preparedUrl);
        }
    }

    /**
     * The page reloads only when all of these hold: the type is not bank, a URL exists, the host
     * is trusted, there is no back history, and notReload is false. For example, after a gallery
     * pick, showOptions has set notReload to true, so the reload is skipped and the flag is reset
     * below.
     */
    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        String type = getPageParams().getType();
        if ((TextUtils.isEmpty(type) || !BANK.equals(type)) && !TextUtils.isEmpty(getH5Url()) && mViewModel.isTrustedHost() && !mWebView.canGoBack() && !notReload) {
            try {
                // Cookies held for the API base URL are copied under the page URL's host. If
                // URI.create throws on a malformed URL, the error is caught and loadUrl still
                // runs.
                HttpUrl httpUrl = HttpUrl.parse(ApiEndpoints.baseUrl);
                syncCookie(httpUrl, URI.create(getH5Url()).getHost());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWebView.loadUrl(getH5Url());
        }
        // Each resume while logged in calls the page's refreshPage function, whether or not a
        // reload happened.
        if(SpUtil.isLogin()){
            loadJsFunction("refreshPage");//用户更新  刷新页面
        }
        notReload = false;
        super.onResume();
    }

    /**
     * Fetches the cookies OkGo's cookie jar would attach to baseUrl and writes each one, in
     * Cookie.toString form, into the WebView store for url. A null or empty list writes nothing,
     * and an exception stops the rest of the loop.
     */
    private void syncCookie(HttpUrl baseUrl, String url) {
        List<Cookie> cookies = OkGo.getInstance().getOkHttpClient().cookieJar().loadForRequest(baseUrl);
        if (cookies != null && cookies.size() > 0) {
            try {
                for (Cookie cookie : cookies) {
                    AgentWebConfig.syncCookie(url, cookie.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The checks run in priority order: leave fullscreen video, then forced finish, then WebView
     * history, then finish. Example: titles [A, B, C] with history goes back, drops C and shows B;
     * with only one title left, the title bar keeps its text.
     */
    private void back() {
        if (customView != null) {
            hideCustomView();
        } else if (isNotGoBack) {
            onBackPressed();
            finish();
        } else if (mWebView.canGoBack()) {
            mWebView.goBack();
            if (titles.size() > 1) {
                titles.remove(titles.size() - 1);
                mTitleBar.setTitleBar(titles.get(titles.size() - 1));
            }

        } else {
            onBackPressed();
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        String type = getPageParams().getType();
        if (!TextUtils.isEmpty(type)) {
            String home = "HOME";
            if (home.equals(type)) {
            }
        }
    }


    /**
     * A missing key returns null, and a non-String value throws ClassCastException on the cast.
     */
    protected String getH5Title() {
        return (String) getPageParams().getParams().get(TITLE);
    }

    protected String getH5Url() {
        return (String) getPageParams().getParams().get(URL);
    }

    protected String getContent() {
        return (String) getPageParams().getParams().get(CONTENT);
    }

    /**
     * Returns the WebView cookie string stored for url, as kept by AgentWebConfig.
     */
    protected String getCookies(String url) {
        return AgentWebConfig.getCookiesByUrl(url);
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (mViewModel.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            if (!TextUtils.isEmpty(url)) {
                mTitleBar.showCloseImage();
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String urlString = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                urlString = request.getUrl().toString();
                if (mViewModel.shouldOverrideUrlLoading(view, urlString)) {
                    return true;
                }
            }
            if (!TextUtils.isEmpty(urlString)) {
                mTitleBar.showCloseImage();
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //请求H5服务器，获取数据转圈跳转到请求结果页面
            if (mViewModel.requestBankH5Result(url)) {
                mViewDataBinding.toolbar.setVisibility(View.VISIBLE);
                isTransition = true;
                mTitleBar.setTitleBar("正在跳转");
                // The cast assumes the iconImage drawable in the layout is an AnimationDrawable.
                mAnimDrawable = (AnimationDrawable) mViewDataBinding.iconImage.getDrawable();
                mAnimDrawable.start();
            } else {
                isTransition = false;
            }
        }

        /**
         * 证书校验失败时取消加载
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // No proceed path exists, so a page with any certificate error stays unloaded.
            handler.cancel();
        }


        /**
         * 地址含#时清空历史记录
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // Clearing history makes canGoBack() false, so the next back() finishes the activity
            // and the next onResume may reload the URL.
            if (url.contains("#")) {
                view.clearHistory();
            }
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
            view.requestFocus();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(title) || title.contains("blank") || title.contains("text/html") || isTransition) {
                return;
            } else {
                mTitleBar.setTitleBar(title);
                titles.add(title);
            }
        }

        // 进行上传图片操作
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
        }

        /**
         * 重写此方法可以支持上传文件
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            openFileChooser(uploadFile, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            openFileChooser(uploadFile, acceptType);
        }

        /**
         * Android 5.0+ 上传文件
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback,
                            fileChooserParams.getAcceptTypes()[0]);
            return true;
        }

        @Nullable
        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(H5Activity.this);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        /**
         * ==================文件上传======================
         */
        OpenFileChooserCallBack mOpenFileChooserCallBack = new OpenFileChooserCallBack() {
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMsg = uploadMsg;
                mAcceptType = acceptType;

                if (mViewModel.isAuthPage()) {
                    showOptions();
                } else {
                    uploadMsg.onReceiveValue(null);
                    mUploadMsg = null;
                }
            }

            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback,
                                                String acceptType) {
                mUploadMsg5Plus = filePathCallback;
                mAcceptType = acceptType;

                if (mViewModel.isAuthPage()) {
                    showOptions();
                } else {
                    filePathCallback.onReceiveValue(null);
                    mUploadMsg5Plus = null;
                }
            }
        };
    };

    /**
     * Only one custom view at a time: a second request is hidden right away through its own
     * callback. The view is wrapped in a black holder added to the decor view, and the status bar
     * is hidden.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        View decorView = getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        this.customViewCallback = customViewCallback;
    }

    /**
     * Undoes showCustomView in reverse order. The status bar returns, the holder is removed, the
     * state is cleared, and the WebView is told that the fullscreen view is gone.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags uses FLAG_FULLSCREEN as its mask. A value of 0 clears that flag and
        // FLAG_FULLSCREEN sets it, leaving the other window flags untouched.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 调用js的function
     *
     * @param function function name
     */
    public void loadJsFunction(String function) {
        // Runs a JavaScript function in the page with no arguments, through AgentWeb's
        // quickCallJs.
        mAgentWeb.getJsAccessEntrace().quickCallJs(function);
    }

    /**
     * Same as the method above, but passes the given strings as arguments.
     */
    public void loadJsFunction(String function, String... args) {
        mAgentWeb.getJsAccessEntrace().quickCallJs(function, args);
    }

    @Override
    public void onComplete(int type, XsBaseResponse baseResponse) {
        super.onComplete(type, baseResponse);
        switch (type) {
            case 1:
                mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:onDetectResult(" + baseResponse.isOk() + ")");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is always consumed and goes through back(), matching the title
        // bar's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Forwards pause to AgentWeb, so the WebView's timers and media pause along with the
        // activity.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView through AgentWeb and stops the spinner if onPageStarted left it
        // running.
        mAgentWeb.getWebLifeCycle().onDestroy();
        if (mAnimDrawable != null && mAnimDrawable.isRunning()) {
            mAnimDrawable.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String stringKey = (String) getParamsMap().get("string_key");
        // The page's onAddressSelected is called with the string_key param on every result, before
        // the result code is checked.
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:onAddressSelected('" + stringKey + "')");
        // On cancel or failure, both pending chooser callbacks get null. This ends the page's file
        // request, and the dialog flag is reset.
        if (resultCode != RESULT_OK) {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            }

            if (mUploadMsg5Plus != null) {
                mUploadMsg5Plus.onReceiveValue(null);
                mUploadMsg5Plus = null;
            }
            isDialogClick = false;
            return;
        }

        Bundle bundle;

        switch (requestCode) {
            case 11:
                // Request 11 returns a bundle. The picture is written to a file and uploaded
                // through the view model only when check_pass is true and pic_result bytes are
                // present; otherwise a failure toast shows mMove.
                bundle = data.getBundleExtra("result");
                if (bundle != null) {
                    String mMove = bundle.getString("mMove");
                    String mRezion = bundle.getString("mRezion");
                    boolean isLivePassed = bundle.getBoolean("check_pass");
                    byte[] picbyte = bundle.getByteArray("pic_result");

                    if (StringUtils.isNotNull(mMove)) {
                        LogUtil.i(TAG, " mMove = " + mMove);
                    }
                    if (StringUtils.isNotNull(mRezion)) {
                        LogUtil.i(TAG, " mRezion = " + mRezion);
                    }
                    LogUtil.i(TAG, " isLivePassed= " + isLivePassed);
                    if (picbyte != null) {
                        LogUtil.i(TAG, " picbyte = " + picbyte.length);
                    }

                    if (isLivePassed && picbyte != null) {
                        // upload file
                        try {
                            File picfile = FileUtils.writeInFile(picbyte, "sampleapp", "picfile");
                            if (picfile != null) {
                                mViewModel.uploadPicture(picfile);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastHelper.showText(mMove + "捕捉失败");
                    }
                }
                break;

            // Gallery, camera and video all return under CHOOSE_REQUEST. Only the first selected
            // item is used.
            case PictureConfig.CHOOSE_REQUEST:

                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() == 0) {
                    return;
                }
                LocalMedia localMedia = selectList.get(0);
                String filePath = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getCutPath();

                if ("video/*".equals(mAcceptType)) {
                    filePath = localMedia.getPath();
                }
                mAcceptType = null;
                uploadImgFromSysPhotos(resultCode, Uri.fromFile(FileUtils.getFileByPath(filePath)));
                break;
        }
        isDialogClick = false;
    }

    /**
     * 将选中的文件回传给网页的文件选择回调
     */
    private void uploadImgFromSysPhotos(int resultCode, Uri uri) {
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(uri);
            mUploadMsg = null;
        } else if (mUploadMsg5Plus != null) {
            Uri[] result = new Uri[]{uri};
            if (result[0] != null) {
                mUploadMsg5Plus.onReceiveValue(result);
            }
            mUploadMsg5Plus = null;
        }
    }

    /**
     * 上传文件
     * 1 从相册选择
     * 2 直接拍照
     * 3 录制视频
     */
    public void uploadFile(int flag) {
        switch (flag) {
            case 1:
                //从相册选取，多选
                gallery(PictureMimeType.ofImage());
                break;
            case 2:
                //拍照
                camera();
                break;
            case 3:
                //视频
                media();
                break;
            case 4:
                if (mUploadMsg != null) {
                    mUploadMsg.onReceiveValue(null);
                    mUploadMsg = null;
                }
                if (mUploadMsg5Plus != null) {
                    mUploadMsg5Plus.onReceiveValue(null);
                    mUploadMsg5Plus = null;
                }
                break;
        }
    }

    /**
     * Created on first use and then reused. Its listeners are set again on every showOptions call.
     */
    private ThreeButtonDialog bottomDialog;

    /**
     * Each button sets notReload, so onResume will not reload the page, and sets isDialogClick
     * before dismiss(). The dismiss listener then sees the click. A dismiss without a click
     * answers both callbacks with null.
     */
    private void showOptions() {
        if (bottomDialog == null) {
            bottomDialog = new ThreeButtonDialog(this);
        }

        bottomDialog
                .setFirstClickListener(view -> {
                    notReload = true;
                    isDialogClick = true;
                    bottomDialog.dismiss();
                    if ("video/*".equals(mAcceptType)) {
                        gallery(PictureMimeType.ofVideo());
                    } else {
                        gallery(PictureMimeType.ofImage());
                    }
                })
                .setSecondClickListener(view -> {
                    notReload = true;
                    isDialogClick = true;
                    bottomDialog.dismiss();
                    if ("video/*".equals(mAcceptType)) {
                        media();
                    } else {
                        camera();
                    }
                })
                .setOnDismissListener(dialog -> {
                    if (!isDialogClick) {
                        if (mUploadMsg != null) {
                            mUploadMsg.onReceiveValue(null);
                            mUploadMsg = null;
                        }
                        if (mUploadMsg5Plus != null) {
                            mUploadMsg5Plus.onReceiveValue(null);
                            mUploadMsg5Plus = null;
                        }
                    }
                })
                .show();
    }

    /**
     * 图片、视频 选择器
     */
    public void gallery(int mimeType) {
        PermissionUtils.permission("android.permission-group.STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        PictureSelector.create(H5Activity.this)
                                .openGallery(mimeType)
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(1)
                                .minSelectNum(0)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCamera(false)
                                .compress(true)
                                .isGif(false)
                                .minimumCompressSize(500)
                                .selectionMedia(null)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }

                    @Override
                    public void onDenied() {
                        ToastHelper.showText("请允许相册相关权限");
                    }
                })
                .request();
    }

    /**
     * 相机
     */
    public void camera() {
        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        PictureSelector.create(H5Activity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .compress(true)
                                .circleDimmedLayer(false)       //设置是否圆形裁剪
                                .scaleEnabled(true)
                                .minimumCompressSize(500)       //小于500kb的图片不压缩
                                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code
                    }

                    @Override
                    public void onDenied() {
                        ToastHelper.showText("请允许相机相关权限");
                    }
                })
                .request();
    }

    /**
     * 视频录制
     */
    public void media() {
        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        PictureSelector.create(H5Activity.this)
                                .openCamera(PictureMimeType.ofVideo())
                                .theme(R.style.picture_default_style)
                                .compress(true)
                                .circleDimmedLayer(false)       //设置是否圆形裁剪
                                .scaleEnabled(true)
                                .minimumCompressSize(500)       //小于500kb的图片不压缩
                                .forResult(PictureConfig.CHOOSE_REQUEST);  //结果回调onActivityResult code
                    }

                    @Override
                    public void onDenied() {
                        ToastHelper.showText("请允许相机相关权限");
                    }
                })
                .request();
    }

    @Override
    public void onShareSuccess() {
        mViewModel.requestUrlInfo((String) getPageParams().getParams().get("orderEncryption"));
    }

    /**
     * Any download the page starts is handed to the system as an ACTION_VIEW intent for its URL; a
     * null URL is ignored.
     */
    private class H5DownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            if (url != null) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
    }

    /**
     * Black full-screen holder for custom views. onTouchEvent returns true, so touches not used by
     * the video view never reach the views underneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(@NonNull Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }
}
