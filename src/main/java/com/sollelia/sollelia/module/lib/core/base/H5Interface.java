/*
 * Connects a web page shown in an AgentWeb view to native screens, dialogs, sharing, the calendar,
 * location and device queries, and each @JavascriptInterface method is one call the page can make.
 * Page calls arrive on a background thread, so every method that touches views posts its work
 * through ViewUtils.runOnUiThread, while simple queries return a value straight to the script.
 * Results that come later, such as a location fix, an entered password, a chosen coupon or a
 * finished share, are sent back by loading "javascript:" URLs that call named page functions. The
 * activity and the web view are held only weakly and checked again before each use. The password
 * dialog and the location client are the only state kept between calls.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.sollelia.sollelia.module.lib.core.ActivityRoutes;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.model.H5PageParams;
import com.sollelia.sollelia.module.lib.core.third.helper.CustomerServiceHelper;
import com.sollelia.sollelia.module.lib.core.third.helper.ShareDialog;
import com.sollelia.sollelia.module.lib.core.util.AppUtil;
import com.sollelia.sollelia.module.lib.core.util.AppXsUtil;
import com.sollelia.sollelia.module.lib.core.util.CalendarOperator;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.PermissionUtils;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.sollelia.sollelia.module.lib.core.widget.dialog.ToastHelper;
import com.sollelia.sollelia.module.lib.core.widget.password.PasswordDialog;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Also acts as the password dialog's input callback, so a completed password goes from
 * PasswordDialog into onInputFinish and then on to the page.
 */
public class H5Interface implements PayPwdView.InputFinishCallback {
    /**
     * Weak so the bridge does not keep a finished activity in memory; every use checks get() for
     * null because the activity can be collected between calls.
     */
    WeakReference<BaseActivity> activityWeakReference;
    /**
     * Weak for the same reason; every push back into the page goes through this reference and is
     * dropped when the web view is gone.
     */
    WeakReference<AgentWeb> mAgentWebWeakReference;
    /**
     * Built once in the constructor and reused by every getLocation call.
     */
    public AMapLocationClient mLocationClient = null;//声明AMapLocationClient类对象
    public AMapLocationClientOption mLocationOption = null;//声明AMapLocationClientOption对象,定位参数的封装类
    /**
     * The single password dialog this bridge tracks; showPayDialog replaces it and onInputFinish
     * closes it.
     */
    PasswordDialog payPwdPager;
    /**
     * Holds the last user id passed in by selectCoupon.
     */
    private String userId;

    /**
     * initLocation runs here, so the location client and its listener exist before the page can
     * call getLocation.
     */
    public H5Interface(BaseActivity activity, AgentWeb agentWeb) {
        activityWeakReference = new WeakReference<>(activity);
        mAgentWebWeakReference = new WeakReference<>(agentWeb);
        // 注册客户端回调监听
        initLocation();
    }

    /**
     * Sets up a single-shot location client whose result goes to the page through a script call
     * rather than being returned.
     */
    private void initLocation() {
        // 初始化定位客户端
        mLocationClient = new AMapLocationClient(CommonApplication.getApplication());
        // Each fix is reduced to its city name. A null location or a non-zero error code becomes
        // an empty string, so the page's onReceiveLocation is called in both cases, with ''
        // meaning no city. The value is moved to the main thread before it is written into the
        // script URL.
        mLocationClient.setLocationListener(aMapLocation -> Observable.<String>create(emitter -> {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                emitter.onNext(aMapLocation.getCity());
            } else {
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(city -> ViewUtils.runOnUiThread(() -> {
            // The page may have closed while the fix was pending; in that case the city is
            // discarded.
            if (mAgentWebWeakReference != null && mAgentWebWeakReference.get() != null) {
                mAgentWebWeakReference.get().
                        getWebCreator().getWebView().loadUrl("javascript:onReceiveLocation('" + city + "')");
            }
        })));
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // One fix per startLocation call, so each getLocation from the page produces at most one
        // onReceiveLocation callback.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        // Address data is needed because the listener reads getCity(); without it there would be
        // no city to send.
        mLocationOption.setNeedAddress(true);
        // 30000 ms, so a network lookup can wait up to 30 seconds before the listener receives an
        // error result.
        mLocationOption.setHttpTimeOut(30000);
        // The cache is off so a repeated request does not replay an earlier fix.
        mLocationOption.setLocationCacheEnable(false);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * 测试使用H5接口调用本地方法是否正常
     *
     * @param params 测试字符串
     */
    @JavascriptInterface
    public void test(String params) {

        // Shows the page's string as a toast, so a call from script to native can be seen working.
        ToastHelper.showText(params);

    }

    /**
     * 路由跳转，事件对应
     * method: if(window.XsInterface){
     * var temp = {};
     * temp.type = "com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity";
     * temp.data = {backHome:false};
     * XsInterface.method(JSON.stringify(temp));
     * }
     *
     * @param methodData 入参(json格式)
     *                   type对应页面,前端保持和Android一致
     *                   data可选,根据业务跳转页面携带参数自己决定,需要就携带,不需要不携带
     */
    @JavascriptInterface
    public void method(String methodData) {
        // Null or empty input ends the call with no navigation and no reply to the page.
        if (TextUtils.isEmpty(methodData)) {
            return;
        }

        // The JSON is parsed into a type and optional data; unparsable JSON or a missing type
        // stops here without any reply.
        H5PageParams h5PageParams = GsonUtil.changeGsonToBean(methodData, H5PageParams.class);
        if (h5PageParams == null || TextUtils.isEmpty(h5PageParams.getType())) {
            return;
        }

        //根据H5页面对象的type属性值与目标页面的className对应,找到应该跳转至的页面
        String className = H5Constants.getTargetPager(h5PageParams.getType());
        // The type is mapped to a native class name through H5Constants; a type with no mapping
        // gives an empty name and the call ends.
        if (TextUtils.isEmpty(className)) {
            return;
        }

        //特殊的有登录注册,开户,平台密码找回
        if ("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity".equals(className) ||
                "com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity".equals(className)
                || "com.sollelia.sollelia.module.user.activity.PlatformPayPasswordFindActivity".equals(className)) {
            // The login, account-opening and password-recovery screens are opened with a third
            // argument of true. That is the same flag this class uses for its other login and
            // password-setup launches. The branches are tested in order and the first match wins.
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                activityWeakReference.get().startActivity(className, h5PageParams.getData(), true);
            }
        } else if ("com.sollelia.sollelia.ui.activity.MainActivity".equals(h5PageParams.getType())) {
            //跳转授权产品专区界面
            HashMap<String, Object> parms = new HashMap<>(2);
            // This branch tests the page's raw type, not the mapped class name. It drops the
            // page's data and opens the mapped class with a fixed map of page=PRODUCT and
            // type=AUTHORIZE.
            parms.put("page", "PRODUCT");
            parms.put("type", "AUTHORIZE");
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                activityWeakReference.get().startActivity(className, parms);
            }
        } else if ("com.sollelia.sollelia.module.pay.activity.AuthorizeOrderPayOrderActivity".equals(className)) {
            //跳转订单支付页,来源标记为H5
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                // The order payment launch carries the page data, a false flag and the source tag
                // "H5", which marks that it was opened from a web page.
                activityWeakReference.get().startActivity(className, h5PageParams.getData(), false, "H5");
            }
        } else if ("com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity".equals(className)) {
            //跳转支付页,来源标记为AUTHORIZE
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                // Same launch shape as the order payment branch, but the source tag is
                // "AUTHORIZE".
                activityWeakReference.get().startActivity(className, h5PageParams.getData(), false, "AUTHORIZE");
            }
        } else if (activityWeakReference != null && activityWeakReference.get() != null) {
            activityWeakReference.get().startActivity(className, h5PageParams.getData());
        }
    }

    /**
     * 跳转在线客服，事件对应
     * click : if(window.XsInterface.jumpOnLineService){
     * XsInterface.jumpOnLineService();
     * }
     */
    @JavascriptInterface
    public void jumpOnLineService() {
        // Dialogs and activity launches must run on the main thread, but bridge calls arrive on a
        // background thread, so the work is posted.
        ViewUtils.runOnUiThread(() -> {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                CustomerServiceHelper.openOnlineService(activityWeakReference.get());
            }
        });
    }

    /**
     * Without a number, ViewUtils builds its own call dialog; the overload below lets the page
     * supply the number.
     */
    @JavascriptInterface
    public void callService() {
        ViewUtils.runOnUiThread(() -> {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                ViewUtils.getServiceCallDialog(activityWeakReference.get()).show();
            }
        });
    }

    @JavascriptInterface
    public void callService(final String servicePhoneNumStr) {
        // An empty number does nothing; it does not fall back to the default dialog.
        if (TextUtils.isEmpty(servicePhoneNumStr)) {
            return;
        }

        ViewUtils.runOnUiThread(() -> {
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                ViewUtils.getServiceCallDialog(activityWeakReference.get(), servicePhoneNumStr).show();
            }
        });
    }

    @JavascriptInterface
    public void selectCoupon(String type, String couponInfo, String userId) {
        // Stored before any check, so the field changes even when the type is empty or not
        // handled.
        this.userId = userId;
        if (TextUtils.isEmpty(type)) {
            return;
        }

        // Only "DELAY" is handled; any other type is accepted but shows nothing.
        if ("DELAY".equals(type)) {
            ViewUtils.runOnUiThread(() -> {
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    //弹出可用券选择框
                    ViewUtils.showUsableCoupon(activityWeakReference.get(), couponInfo, o -> {
                        //获取dialog中选中的券，回调给H5
                        String selectCoupon = (String) o;
                        // The chosen coupon is cast to String and wrapped in single quotes as the
                        // argument to the page's onCouponSelected.
                        mAgentWebWeakReference.get().getWebCreator().getWebView().loadUrl("javascript:onCouponSelected('" + selectCoupon + "')");
                    });
                }
            });
        }
    }

    /**
     * 分享截屏按钮
     * 不需要时调用隐藏
     */
    @JavascriptInterface
    public void showShareScreenButton(boolean isShow) {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    if (isShow) {
                        // The click listener is set again on each show call, replacing any
                        // listener set by initShareAction.
                        activityWeakReference.get().mTitleBar.getRightTextView().setVisibility(View.VISIBLE);
                        activityWeakReference.get().mTitleBar.getRightTextView().setOnClickListener(v -> {
                            // The share link is built only when the page's launch params contain
                            // "orderEncryption". Its value is appended as the orderId query
                            // parameter; without it, an empty link is passed to shareScreen. The
                            // params are read when the button is clicked, not when it is shown.
                            String shareUrl = activityWeakReference.get().getPageParams().getParams().get("orderEncryption") != null ?
                                    Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.sollelia.sollelia").buildUpon()
                                            .appendQueryParameter("orderId",
                                                    (String) activityWeakReference.get().getPageParams().getParams().get("orderEncryption"))
                                            .toString() : "";
                            ViewUtils.shareScreen(activityWeakReference.get(), shareUrl, activityWeakReference.get().mTitleBar.getRightTextView());
                        });
                    } else {
                        // INVISIBLE rather than GONE keeps the view's layout space while it is
                        // hidden.
                        activityWeakReference.get().mTitleBar.getRightTextView().setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 填写问卷完成,页面销毁,取消风险回访节点
     */
    @JavascriptInterface
    public void accomplishEvaluation() {
        //回访完成,取消风险回访节点
        SpUtil.saveString("user_risk_url", "");

        // "user_risk_url" is cleared first, so the follow-up entry is dropped even when the
        // activity is already gone and nothing is finished.
        if (activityWeakReference != null && activityWeakReference.get() != null) {
            activityWeakReference.get().finish();
        }
    }

    /**
     * 通用关闭页面，事件对应
     * confirmBtn : if (window.XsInterface.finishCurrentPage) {
     * XsInterface.finishCurrentPage();
     * }
     */
    @JavascriptInterface
    public void finishCurrentPage() {
        // Ends the hosting activity; nothing is sent back to the page.
        if (activityWeakReference != null && activityWeakReference.get() != null) {
            activityWeakReference.get().finish();
        }
    }

    /**
     * 支付密码输入框，事件对应
     * methodData :
     * if(window.XsInterface){
     * XsInterface.showPayDialog(content);
     * }
     */
    @JavascriptInterface
    public void showPayDialog(final String methodData) {
        // The decision runs on the main thread because both branches show dialogs.
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activityWeakReference == null || activityWeakReference.get() == null) {
                    return;
                }
                //弹框显示：检测平台密码是否设置-否-提示框-去设置-平台密码设置页；是-密码输入框-提交
                //密码是否设置
                if (!SpUtil.getUser().getPayPwdFlag()) {
                    // When the stored user has no payment-password flag, a confirm prompt is shown
                    // instead of the password pad. Confirming opens the password setup screen.
                    RemindDialog pmDialog = new RemindDialog(activityWeakReference.get());
                    //提示框
                    pmDialog.setDesc("未设置平台交易密码，现在去设置？")
                            .setTitleVisibility(View.GONE)
                            .setCancelText("取消")
                            .setSureText("确定")
                            //确定
                            .setSureClickListener(v -> {
                                // The prompt is dismissed before the setup screen is launched, so
                                // it does not remain on screen behind the new page.
                                pmDialog.dismiss();
                                activityWeakReference

                                        .get()

                                        .startActivity("com" +
                                                ".sollelia.sollelia.module.user.activity" +
                                                ".PlatformPayPasswordSetActivity", null, true);
                            }).show();
                } else {
                    //密码设置了,弹框
                    if (payPwdPager != null && payPwdPager.isShowing()) {
                        // Any open dialog is closed before the field is replaced, so only one
                        // password dialog is tracked and shown at a time.
                        payPwdPager.closeStyleDialog();
                    }

                    // methodData is passed to the dialog unchanged, and this bridge is registered
                    // as its callback, so onInputFinish runs when entry completes.
                    payPwdPager = new PasswordDialog(activityWeakReference.

                            get(), methodData, H5Interface.this);
                    payPwdPager.showStyleDialog();
                }
            }
        });
    }

    /**
     * 支付密码输入框，事件对应
     * methodData :
     * if(window.XsInterface){
     * XsInterface.showPayDialog();
     * }
     */
    @JavascriptInterface
    public void showPayDialog() {
        // The no-argument form passes an empty string as the dialog content.
        showPayDialog("");
    }

    /**
     * Called by the password dialog. The entered value is sent in quotes to the page's payPassword
     * function, and then the dialog is closed. If the web view is gone, nothing is sent and the
     * dialog stays open.
     */
    @Override
    public void onInputFinish(String pwd) {
        if (mAgentWebWeakReference != null && mAgentWebWeakReference.get() != null) {
            mAgentWebWeakReference.get().getWebCreator().getWebView().
                    loadUrl("javascript:payPassword('" + pwd + "')");

            if (payPwdPager != null) {
                payPwdPager.closeStyleDialog();
            }
        }
    }

    /***
     * 自定义标题栏
     * */
    @JavascriptInterface
    public void customToolbar(String style, String background, String color) {
        //设置页面标题栏背景

        final boolean isWhite = "white".equalsIgnoreCase(style);

        //设置
        ViewUtils.runOnUiThread(() -> {
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                return;
            }

            //设置颜色背景
            try {
                // Both colors are parsed inside one try, so a bad background also skips the text
                // color, while the back icon below is still set. Color.parseColor accepts values
                // such as "#FFFFFF" or a color name; an unknown string throws
                // IllegalArgumentException. For example, style "White" selects the white back
                // icon, because the comparison ignores case.
                activityWeakReference.get().mTitleBar.setBackgroundColor(Color.parseColor(background));
                activityWeakReference.get().mTitleBar.setTitleBarColor(Color.parseColor(color));
            } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
                // A parse failure is only logged; the title bar keeps the colors it already had.
                e.printStackTrace();
            }
            //设置返回键
            activityWeakReference.get().mTitleBar.setGoImageView(isWhite ? R.mipmap.common_icon_back_white :
                    R.mipmap.common_icon_back_black);
        });

    }


    /***
     * 分享召回好友
     * -分享成功时回调H5
     */
    @JavascriptInterface
    public void shareRecallFriend(String title, String content, String url, String imgUrl, String smsTitle, String wrapUrl,
                                  String smsUrl) {
        ViewUtils.runOnUiThread(() -> {
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                return;
            }

            // Seven fields go into the map. wrapUrl is stored under share_recall_friend_url and
            // smsUrl under share_recall_friend_type, and smsTitle becomes share_sms_content.
            HashMap<String, String> tempMap = new HashMap<>(4);
            tempMap.put("share_title", title);
            tempMap.put("share_content", content);
            tempMap.put("share_url", url);
            tempMap.put("share_image_url", imgUrl);
            tempMap.put("share_sms_content", smsTitle);
            tempMap.put("share_recall_friend_url", wrapUrl);
            tempMap.put("share_recall_friend_type", smsUrl);
            ShareDialog dialog = new ShareDialog(activityWeakReference.get(), tempMap);

            // Called before show, so the dialog is set up for recall sharing before it appears.
            dialog.initRecallFriendShare();

            dialog.show(new UMShareListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Only a successful share reaches the page, through shareSuccessCallBack.
                    // Errors, cancels and starts are ignored, so the page gets no reply in those
                    // cases.
                    if (mAgentWebWeakReference == null || mAgentWebWeakReference.get() == null) {
                        return;
                    }
                    mAgentWebWeakReference.get().getWebCreator().getWebView().
                            loadUrl("javascript:shareSuccessCallBack()");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }
            });
        });
    }

    @JavascriptInterface
    public void shareWeiXin(String title, String content, String url, String imgUrl) {
        ViewUtils.runOnUiThread(() -> {
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                return;
            }

            HashMap<String, String> tempMap = new HashMap<>(4);
            tempMap.put("share_title", title);
            tempMap.put("share_content", content);
            tempMap.put("share_url", url);
            tempMap.put("share_image_url", imgUrl);
            ShareDialog dialog = new ShareDialog(activityWeakReference.get(), tempMap);

            // Same flow as shareRecallFriend, but with only the four basic fields, and the dialog
            // is prepared by initWeiXinShare.
            dialog.initWeiXinShare();

            dialog.show(new UMShareListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    if (mAgentWebWeakReference == null || mAgentWebWeakReference.get() == null) {
                        return;
                    }
                    mAgentWebWeakReference.get().getWebCreator().getWebView().
                            loadUrl("javascript:shareSuccessCallBack()");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }
            });
        });
    }

    @JavascriptInterface
    public void share(String title, String content, String url, String imgUrl, String shareMediaName) {
        ViewUtils.runOnUiThread(() -> {
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                return;
            }
            HashMap<String, String> tempMap = new HashMap<>(4);
            tempMap.put("share_title", title);
            tempMap.put("share_content", content);
            tempMap.put("share_url", url);
            tempMap.put("share_image_url", imgUrl);
            SHARE_MEDIA shareMedia;
            try {
                // shareMediaName must match a SHARE_MEDIA constant exactly, because valueOf is
                // case-sensitive. An unknown or differently cased name throws
                // IllegalArgumentException and null throws NullPointerException. Either one ends
                // the call with no dialog and no callback.
                shareMedia = SHARE_MEDIA.valueOf(shareMediaName);
            } catch (IllegalArgumentException | NullPointerException e) {
                return;
            }
            ShareDialog dialog = new ShareDialog(activityWeakReference.get(), tempMap);
            // Uses shareTo with the resolved target, whereas the other share methods call show.
            dialog.shareTo(shareMedia, new UMShareListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    if (mAgentWebWeakReference == null || mAgentWebWeakReference.get() == null) {
                        return;
                    }
                    mAgentWebWeakReference.get().getWebCreator().getWebView().
                            loadUrl("javascript:shareSuccessCallBack()");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }
            });
        });
    }

    @JavascriptInterface
    public void share(String title, String content, String url, String imgUrl) {
        ViewUtils.runOnUiThread(() -> {
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                return;
            }
            HashMap<String, String> tempMap = new HashMap<>(4);
            tempMap.put("share_title", title);
            tempMap.put("share_content", content);
            tempMap.put("share_url", url);
            tempMap.put("share_image_url", imgUrl);
            ShareDialog dialog = new ShareDialog(activityWeakReference.get(), tempMap);
            // The four-argument form leaves the target choice to the dialog's show and uses the
            // same success-only callback.
            dialog.show(new UMShareListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    if (mAgentWebWeakReference == null || mAgentWebWeakReference.get() == null) {
                        return;
                    }
                    mAgentWebWeakReference.get().getWebCreator().getWebView().
                            loadUrl("javascript:shareSuccessCallBack()");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }
            });
        });
    }

    /**
     * H5页面初始化分享信息
     * JsName : [initShareAction]
     */
    @JavascriptInterface
    public void initShareAction(final String shareUrl, final String shareTitle, final String imageUrl, final String shareContent) {
        // The share fields are fixed when the page calls this method, not when the button is
        // tapped.
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activityWeakReference == null || activityWeakReference.get() == null) {
                    return;
                }
                HashMap<String, String> tempMap = new HashMap<>(4);
                tempMap.put("share_title", shareTitle);
                tempMap.put("share_content", shareContent);
                tempMap.put("share_url", shareUrl);
                tempMap.put("share_image_url", imageUrl);
                //标题栏右侧按钮点击弹出分享框
                activityWeakReference.get().mTitleBar.getRightTextView().setVisibility(View.VISIBLE);
                // Each tap builds a new ShareDialog from the same map. The fields apply until the
                // page calls again or showShareScreenButton replaces the listener.
                activityWeakReference.get().mTitleBar.getRightTextView().setOnClickListener(v -> {
                    // The activity may be gone by the time the button is tapped.
                    if (activityWeakReference.get() == null) {
                        return;
                    }
                    new ShareDialog(activityWeakReference.get(), tempMap).show(new UMShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            if (mAgentWebWeakReference == null || mAgentWebWeakReference.get() == null) {
                                return;
                            }
                            mAgentWebWeakReference.get().getWebCreator().getWebView().
                                    loadUrl("javascript:shareSuccessCallBack()");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }
                    });
                });
            }
        });
    }


    /**
     * 入参：{
     * meetingTitle: meetingTitle,
     * currentTimeMillis: Number
     * }
     * 查询日历中的日程：存在则返回true，不存在则返回false
     */
    @JavascriptInterface
    public boolean isReminderSet(String meetingTitle, long orderTime) {
        // Runs synchronously on the bridge thread and returns straight to the script; false also
        // covers the case where the activity is gone.
        if (activityWeakReference == null || activityWeakReference.get() == null) {
            return false;
        }

        //判断日历中是否存在标题与开售时间一致的日程
        String dateString = StringUtils.getPresellDateStr(orderTime, "yyyy年MM月dd日HH:mm开售");

        // The lookup key is meetingTitle followed directly by the sale time, formatted by
        // StringUtils.getPresellDateStr with the pattern above, with no separator. toggleReminder
        // builds the same key for deletion, so the two methods must stay in step.
        return CalendarOperator.readEvent(activityWeakReference.get()).contains(meetingTitle + dateString);
    }

    @JavascriptInterface
    public boolean toggleReminder(String meetingTitle, String sellTime, boolean isAdd) {
        if (activityWeakReference == null || activityWeakReference.get() == null) {
            return false;
        }

        // sellTime arrives as a string of milliseconds and is parsed with Long.valueOf, whereas
        // isReminderSet takes a long.
        String dateString = StringUtils.getPresellDateStr(Long.valueOf(sellTime), "yyyy年MM月dd日HH:mm开售");

        if (isAdd) {
            // Only checks WRITE_CALENDAR and never requests it, so without an earlier grant both
            // adding and removing return false.
            if (ContextCompat.checkSelfPermission(CommonApplication.getApplication(), android.Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                // Adds an event using the title and the date text as separate arguments.
                return CalendarOperator.writeEvent(activityWeakReference.get(), meetingTitle, dateString);
            }
        } else {
            if (ContextCompat.checkSelfPermission(CommonApplication.getApplication(), android.Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                // Deletion matches the joined title-plus-date key, the same string isReminderSet
                // looks for.
                return CalendarOperator.deleteCalendarEvent(activityWeakReference.get(), meetingTitle + dateString);
            }
        }

        // Reached only when the calendar permission is missing.
        return false;
    }

    /**
     * 获得应用版本号（返回当前版本号字符串）
     * JsName : [getVersionName]
     * Note : [无需入参]
     */
    @JavascriptInterface
    public String getVersionName() {
        // Returned synchronously to the calling script.
        return AppUtil.getVersionName();
    }

    /**
     * 获得应用版本号（返回当前版本号int类型）
     * JsName : [getVersionCode]
     * Note : [无需入参]
     */
    @JavascriptInterface
    public int getVersionCode() {

        return AppUtil.getVersionCode();
    }


    /**
     * 获得系统当前时间
     * JsName : [getSystemCurrentTime]
     * Note : [无需入参]
     */
    @JavascriptInterface
    public void getSystemCurrentTime() {
        // The time is read on the calling thread and then sent to the page function of the same
        // name as a bare number, not quoted, in the form getSystemCurrentTime(<millis>).
        final String response = String.valueOf(System.currentTimeMillis());
        ViewUtils.runOnUiThread(() -> {
            if (mAgentWebWeakReference != null && mAgentWebWeakReference.get() != null) {
                mAgentWebWeakReference.get().getWebCreator().getWebView().loadUrl("javascript:getSystemCurrentTime(" + response + ")");
            }
        });
    }


    /**
     * 获得设备ID
     * JsName : [getDeviceId]
     * Note : [无需入参]
     */
    @JavascriptInterface
    public String getDeviceId() {
        // Returned synchronously from AppXsUtil.getIMEI to the calling script.
        return AppXsUtil.getIMEI();
    }

    @JavascriptInterface
    public void getLocation() {
        // Nothing is returned here; the city arrives later through onReceiveLocation, from the
        // listener set in initLocation.
        mLocationClient.startLocation();
    }

    @JavascriptInterface
    public void uploadFile(int maxCount) {
        try {
            ViewUtils.runOnUiThread(() -> {
                if (activityWeakReference == null || activityWeakReference.get() == null) {
                    return;
                }

                BaseActivity baseActivity = activityWeakReference.get();

                // Only an H5Activity host handles uploads; any other activity ignores the call.
                if (baseActivity instanceof H5Activity) {
                    ((H5Activity) baseActivity).uploadFile(maxCount);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void toNewsActivity(final String currentAfficheType) {
        ViewUtils.runOnUiThread(() -> {
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                return;
            }

            HashMap<String, Object> params = new HashMap<>();
            params.put("currentAfficheType", currentAfficheType);
            // Logged-in users go to the message center with the notice type from the page.
            // Everyone else goes to the login screen with no params.
            if (SpUtil.isLogin()) {
                ((H5Activity) activityWeakReference.get()).startActivity("com.sollelia.sollelia.module.home.activity.MessageCenterActivity", params);
            } else {
                ((H5Activity) activityWeakReference.get()).startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true);
            }
        });
    }

    @JavascriptInterface
    public void toLiveDetectActivity() {
        ViewUtils.runOnUiThread(() -> {
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                return;
            }
            if (SpUtil.isLogin()) {
                // Requests the camera and storage permission groups; the detection screen opens
                // only from onGranted.
                PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                // The grant can arrive after the user has left the page, so the
                                // activity is checked again.
                                if (activityWeakReference == null || activityWeakReference.get() == null) {
                                    return;
                                }
                                // is_live_activate = true is passed to mark this launch as an
                                // activation.
                                HashMap<String, Object> params = new HashMap<>();
                                //激活时传一个参数
                                params.put("is_live_activate", true);
                                ((H5Activity) activityWeakReference.get()).startActivity(ActivityRoutes.liveDetectActivity, params);
                            }

                            @Override
                            public void onDenied() {
                                // On denial the page gets no reply, only the toast.
                                ToastHelper.showText("存储&相机权限拒绝,无法调用");
                            }
                        }).request();

            } else {
                ((H5Activity) activityWeakReference.get()).startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", null, true);
            }
        });
    }

    @JavascriptInterface
    public void saveCompoundQrCode(String qsCodeUrl, String filePath) {
        // An empty URL returns before any permission request is made.
        if (TextUtils.isEmpty(qsCodeUrl)) {
            return;
        }
        PermissionUtils.permission("android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        }).request();
    }

    @JavascriptInterface
    public void agreementRegister() {
    }
}
