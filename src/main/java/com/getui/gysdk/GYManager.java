/*
 * Serves as the app-facing entry point for initialising the SDK and starting each kind of
 * verification. Working state lives in the static SdkConfig and in the VerifyManager and
 * ResultDispatcher singletons. init records the application context and appid, registers the
 * dispatcher with EventCenter, and starts the core service and an InitThread. verify,
 * smsCodeVerify, nonSenseVerify and picVerify check their inputs, store them in SdkConfig and hand
 * off to VerifyManager; rejected inputs are reported as MSG codes through ResultDispatcher.
 * checkLogin and checkRegister sign a CheckBuilder with the stored token and pass it, with the
 * caller's CheckCallBack, to sendCheck.
 */
package com.getui.gysdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.getui.gysdk.core.FeedbackSender;
import com.getui.gysdk.core.GySdk;
import com.getui.gysdk.core.ResultDispatcher;
import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.event.EventCenter;
import com.getui.gysdk.event.ResultEvent;
import com.getui.gysdk.util.DeviceIdUtil;
import com.getui.gysdk.util.Logger;
import com.getui.gysdk.verify.NonSenseVerifyCallback;
import com.getui.gysdk.verify.PicVerifyCallback;
import com.getui.gysdk.verify.VerifyManager;
import com.getui.gysdk.verify.request.SignedRequest;

import java.util.Locale;

/**
 * 本地认证统一管理
 *
 */
public class GYManager {

    /**
     * "2" matches the value of VerifyType.SMS and "3" matches the value of VerifyType.NONSENSE.
     */
    public static final String AUTH_TYPE_DYNAMIC_SMS = "2";
    public static final String AUTH_TYPE_WAP = "3";

    private static GYManager instance = null;

    /**
     * Public, so extra instances can be made; they carry no state of their own and behave like the
     * getInstance one, since every method works on static or singleton state.
     */
    public GYManager() {
    }

    /**
     * Lazy double-checked creation; the inner check stops a thread that waited on the lock from
     * making a second instance.
     */
    public static GYManager getInstance() {
        if (instance == null) {
            synchronized (GYManager.class) {
                if (instance == null) {
                    instance = new GYManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SDK
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // A null context ends init with no callback or event.
        if (context == null) {
            return;
        }

        Logger.log("init sdk");

        GySdk sdk = GySdk.getInstance();
        // The application context is kept instead of the caller's, so an Activity passed in is not
        // held by SdkConfig.
        Context ctx = context.getApplicationContext();
        try {
            if (!GySdk.isMainProcess(ctx)) {
                return;
            }
            // Context and appid are stored before the initialized check, so a repeat call re-reads
            // the appid from the manifest even when it then returns early.
            SdkConfig.setContext(ctx);
            SdkConfig.setAppId(GySdk.getAppIdFromManifest());

            Logger.log("init sdk appid:" + SdkConfig.getAppId());

            if (SdkConfig.isInitialized()) {
                return;
            }

            // An empty appid dispatches APPID_EMPTY_ERROR (10014) and stops before a device id is
            // made or the dispatcher is registered.
            if (TextUtils.isEmpty(SdkConfig.getAppId())) {
                ResultEvent event = ResultEvent.obtain(MSG.APPID_EMPTY_ERROR, GYResponse.obtain(false,
                        MSG.APPID_EMPTY_ERROR, MSG.APPID_EMPTY_ERROR_MSG));
                ResultDispatcher.getInstance().dispatch(event);
                return;
            }

            // 生成deviceID
            SdkConfig.setDeviceId(DeviceIdUtil.generate());
            ResultDispatcher.getInstance();
            // The dispatcher is registered with EventCenter before the core service starts, so
            // events raised from then on can reach it.
            EventCenter.getInstance().register(ResultDispatcher.getInstance());
            // If the core service cannot start, VERIFY_MISS_CORE_LIBRARY is dispatched and no push
            // receiver, VerifyManager context or InitThread is set up.
            if (!sdk.initGtcService()) {
                ResultEvent event = ResultEvent.obtain(MSG.VERIFY_MISS_CORE_LIBRARY,
                        GYResponse.obtain(false, MSG.VERIFY_MISS_CORE_LIBRARY, MSG.VERIFY_MISS_CORE_LIBRARY_MSG));
                ResultDispatcher.getInstance();
                ResultDispatcher.dispatch(event);
                return;
            } else {
                Logger.log("gysdk core run");
            }
            if (SdkConfig.shouldRegisterPush()) {
                GySdk.registerPushReceiver(ctx);
            }

            VerifyManager.getInstance().setContext(SdkConfig.getContext());

            // A Throwable thrown anywhere before the feedback line ends init through the catch
            // below, and no SDK_INIT_SUCCESS feedback is sent.
            sdk.new InitThread((byte) 0).start();

            // The code 10000 goes out as the text "10000".
            FeedbackSender.sendFeedback(MSG.SDK_INIT_SUCCESS + "");
        } catch (Throwable e) {
            // do nothing
        }
    }

    /**
     * 设置是否日志输出调试模式
     *
     * @param isDebug 是否为调试模式
     */
    public void setDebug(boolean isDebug) {
        GySdk.getInstance().setDebug(isDebug);
    }

    public String getAppid() {
        return GySdk.getInstance().getAppId();
    }

    /**
     * 验证
     *
     */
    public void verify(String phone, VerifyType verifyType, String smsType) {
        // Checks run in this order, and each failure ends the call: checkToken on the phone, empty
        // type (10004), empty smsType for any type but CLOUD (10009), the daily limit (10011),
        // then the per-type interval (10010). For example, CLOUD with a null smsType passes the
        // smsType check, while SMS with "" is rejected.
        VerifyManager manager = VerifyManager.getInstance();
        String type = verifyType.value();

        String.format(Locale.getDefault(), "start verify pn = %s,type = %s", phone, type);
        if (!VerifyManager.checkToken(phone)) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            ResultDispatcher.getInstance().sendCodeResult(MSG.VERIFY_TYPE_IS_EMPTY, MSG.VERIFY_TYPE_IS_EMPTY_MSG);
            return;
        }
        if (!type.equals(VerifyType.CLOUD.value()) && TextUtils.isEmpty(smsType)) {
            ResultDispatcher.getInstance().sendCodeResult(MSG.VERIFY_SMS_TYPE_IS_EMPTY,
                    MSG.VERIFY_SMS_TYPE_IS_EMPTY_MSG);
            return;
        }

        // The timer is cancelled and phone, type and smsType are stored before the daily check, so
        // a request refused there still replaces the stored values.
        manager.cancelTimer();

        SdkConfig.setPhone(phone);
        SdkConfig.setVerifyType(type);
        SdkConfig.setSmsType(smsType);

        if (!SdkConfig.canVerifyToday()) {
            String.format(Locale.getDefault(), "start verify pn = %s,type = %s", phone, type);
            ResultDispatcher.getInstance().sendCodeResult(MSG.VERIFY_FREQUENCY_ERROR_DAILY_1,
                    MSG.VERIFY_FREQUENCY_ERROR_DAILY_1_MSG);
            return;
        }

        if (type.equals(VerifyType.SMS.value())) {
            // SMS requests are spaced by lastSmsTime and smsInterval; every other type shares
            // lastBiTime and biInterval. Intervals are in seconds and are turned into ms with a
            // long multiply. With a 60 s interval and a last request at 1,000,000 ms, a call at
            // 1,030,000 (gap 30,000) is refused with 10010, while one at 1,061,000 (gap 61,000)
            // proceeds. Math.abs also counts a clock set backwards as elapsed time.
            if (Math.abs(System.currentTimeMillis() - SdkConfig.getLastSmsTime()) > SdkConfig.getSmsInterval() * 1000L) {
                // The timestamp is set before verifyPhone, so the wait starts even if that request
                // then fails.
                SdkConfig.setLastSmsTime(System.currentTimeMillis());
                SdkConfig.clearState();
                manager.verifyPhone(phone, type, smsType);
            } else {
                ResultDispatcher.getInstance().sendCodeResult(MSG.VERIFY_FREQUENCY_ERROR_MINUTELY,
                        MSG.VERIFY_FREQUENCY_ERROR_MINUTELY_MSG);
            }
        } else {
            if (Math.abs(System.currentTimeMillis() - SdkConfig.getLastBiTime()) > SdkConfig.getBiInterval() * 1000L) {
                SdkConfig.setLastBiTime(System.currentTimeMillis());
                SdkConfig.clearState();
                manager.verifyPhone(phone, type, smsType);
            } else {
                ResultDispatcher.getInstance().sendCodeResult(MSG.VERIFY_FREQUENCY_ERROR_MINUTELY,
                        MSG.VERIFY_FREQUENCY_ERROR_MINUTELY_MSG);
            }
        }
    }


    /**
     * 短信验证码验证
     *
     * @param pn   手机号
     * @param code 用户输入验证码
     */
    public void smsCodeVerify(String pn, String code) {
        VerifyManager manager = VerifyManager.getInstance();
        String.format(Locale.getDefault(), "sms verify pn = %s,type = %s", pn, code);
        if (!VerifyManager.checkToken(pn)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ResultDispatcher.getInstance().sendCodeResult(MSG.VERIFY_CODE_IS_EMPTY, MSG.VERIFY_CODE_IS_EMPTY_MSG);
            return;
        }
        String smsCode = SdkConfig.getSmsCode();
        // Any mismatch, including having no stored code, sends flag "1"; for example, stored
        // "123456" with input "123465" gives "1".
        if (!TextUtils.isEmpty(smsCode) && smsCode.equals(code)) {
            // 与自动获取的验证码一致
            manager.verifySmsCode(pn, code, "0");
        } else {
            manager.verifySmsCode(pn, code, "1");
        }
    }

    /**
     * 无感验证
     */
    public void nonSenseVerify(String verifyToken, String firstToken, String verifyType, Activity activity){
        VerifyManager manager = VerifyManager.getInstance();
        if (!VerifyManager.checkToken(verifyToken)) {
            return;
        }
        // verifyType is stored as SdkConfig's extra before either branch runs.
        SdkConfig.setExtra(verifyType);
       try {
            // Without a stored token, sensor collection starts first and the arguments travel in a
            // NonSenseVerifyCallback; with a token, checkCaptcha is called at once with the same
            // arguments. An exception in either path ends the call with no result dispatched here.
            if (TextUtils.isEmpty(SdkConfig.getToken())) {
                manager.startSensorCollection(new NonSenseVerifyCallback(manager, verifyToken, firstToken, verifyType, activity));
            } else {
                VerifyManager.checkCaptcha(verifyToken, firstToken, verifyType, activity);
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }

    }


    /**
     * 图片验证
     */
    public void picVerify(Activity activity, String scNum) {
        VerifyManager manager = VerifyManager.getInstance();
        try {
            // scNum is kept as SdkConfig's extra. As in nonSenseVerify, a missing token routes
            // through sensor collection with a PicVerifyCallback; otherwise the captcha UI starts
            // directly.
            SdkConfig.setExtra(scNum);
            if(TextUtils.isEmpty(SdkConfig.getToken())){
                manager.startSensorCollection(new PicVerifyCallback(manager,activity));
            } else {
                VerifyManager.initCaptchaUi(activity);
            }

        }catch (Exception ignored){
            ignored.getMessage();
        }
    }




    /**
     * 设置渠道
     *
     * @param channel 渠道
     */
    public void setChannel(String channel) {
        SdkConfig.setChannel(channel);
    }

    /**
     * 登录
     */
    public void checkLogin(CheckBuilder checkBuilder, CheckCallBack checkCallBack) {
        // Signs the builder with the current token and sends it to the login check path;
        // checkRegister differs only in its path.
        VerifyManager.getInstance().sendCheck(VerifyManager.buildWebUrl("/v1/af/check/login"), SignedRequest.build(SdkConfig.getToken(), checkBuilder) ,checkCallBack);
    }
    /**
     * 注册
     */
    public void checkRegister(CheckBuilder checkBuilder, CheckCallBack checkCallBack) {
        VerifyManager.getInstance().sendCheck(VerifyManager.buildWebUrl("/v1/af/check/register"),SignedRequest.build(SdkConfig.getToken(),checkBuilder), checkCallBack);
    }
    /**
     * 获取版本号
     */
    public String getVersion() {
        // Hard-coded version text; it is not read from build metadata.
        return "GY-1.3.2.0";
    }

    /**
     * 验证类型，云验证1 {@link VerifyType#CLOUD},
     * 短信验证 2 {@link VerifyType#SMS},
     * 云+短信验证0{@link VerifyType#CLOUDSMS}
     */
    public enum VerifyType {
        /**
         * value() gives the code string that verify compares; only CLOUD ("1") may go without an
         * smsType, and only SMS ("2") uses the SMS interval.
         */
        CLOUD("1"), SMS("2"), CLOUDSMS("0"), NONSENSE("3");
        private String type;

        VerifyType(String type) {
            this.type = type;
        }

        public final String value() {
            return this.type;
        }
    }

    /**
     * sdk响应码
     */
    public class MSG {
        /**
         * sdk初始化成功
         */
        public static final int SDK_INIT_SUCCESS = 10000;
        public static final String SDK_INIT_SUCCESS_MSG = "初始化成功";

        /**
         * sdk初始化失败
         */
        public static final int SDK_INIT_FAILED = 10001;
        public static final String SDK_INIT_FAILED_MSG = "初始化失败";

        /**
         * sdk未初始化
         */
        public static final int SDK_NOT_INIT = 10002;
        public static final String SDK_NOT_INIT_MSG = "未初始化";

        /**
         * 手机号有误
         */
        public static final int VERIFY_PHONE_IS_EMPTY = 10003;
        public static final String VERIFY_PHONE_IS_EMPTY_MSG = "手机号有误";

        /**
         * 验证类型未设置
         */
        public static final int VERIFY_TYPE_IS_EMPTY = 10004;
        public static final String VERIFY_TYPE_IS_EMPTY_MSG = "验证类型为空";

        /**
         * 验证码为空
         */
        public static final int VERIFY_CODE_IS_EMPTY = 10005;
        public static final String VERIFY_CODE_IS_EMPTY_MSG = "验证码为空";

        /**
         * 网络请求异常
         */
        public static final int HTTP_EXCEPTION = 10006;
        public static final String HTTP_EXCEPTION_MSG = "网络请求异常";

        /**
         * HTTP_RESULT_EMPTY, HTTP_PARSE_ERROR and RECEIVER_PARSE_ERROR share one message text, so
         * callers tell them apart by code.
         */
        public static final int HTTP_RESULT_EMPTY = 10007;
        public static final String HTTP_RESULT_EMPTY_MSG = "未知错误";

        public static final int HTTP_PARSE_ERROR = 10008;
        public static final String HTTP_PARSE_ERROR_MSG = "未知错误";

        public static final int VERIFY_SMS_TYPE_IS_EMPTY = 10009;
        public static final String VERIFY_SMS_TYPE_IS_EMPTY_MSG = "短信类型为空";


        /**
         * 验证请求频繁，提示
         */
        public static final int VERIFY_FREQUENCY_ERROR_MINUTELY = 10010;
        public static final String VERIFY_FREQUENCY_ERROR_MINUTELY_MSG = "请求过快，请稍后再试";


        public static final int VERIFY_FREQUENCY_ERROR_DAILY_1 = 10011;
        public static final String VERIFY_FREQUENCY_ERROR_DAILY_1_MSG = "今日验证次数超限";

        /**
         * 广播接受异常
         */
        public static final int RECEIVER_PARSE_ERROR = 10013;
        public static final String RECEIVER_PARSE_ERROR_MSG = "未知错误";
        /**
         * Declared after 10013 but numbered 10012; codes are matched by value, not by declaration
         * order.
         */
        public static final int VERIFY_MISS_CORE_LIBRARY = 10012;
        public static final String VERIFY_MISS_CORE_LIBRARY_MSG = "缺少核心依赖库";

        public static final int APPID_EMPTY_ERROR = 10014;
        public static final String APPID_EMPTY_ERROR_MSG = "APPID 为空";

        /**
         * 验证全部完成
         */
        public static final int ALL_CLOUD_VERIFY_SUCCESS = 20001;
        public static final int CLOUD_NOT_PASS_SMS_SEND_SUCCESS = 20002;
        public static final int ALL_SMS_VERIFY_SUCCESS = 20003;

        /**
         * 正常的获取验证码返回
         */
        public static final int SMS_GET_SUCCESS = 11000;


        /**
         * 进行中
         */
        public final static int CLOUD_VERIFY_SUCCESS = 21001;
        public final static int SMS_SEND_SUCCESS = 22001;
        public final static int SMS_VERIFY_SUCCESS = 22002;


        /**
         * 验证失败
         */
        public final static int CLOUD_VERIFY_FAILED = 90001;
        public final static String CLOUD_VERIFY_FAILED_MSG = "云验证失败";
        public final static int CLOUD_VERIFY_FAILED2 = 90004;
        public final static int CLOUD_VERIFY_FAILED3 = 90005;

        public final static int CLOUD_NOT_PASS_SMS_SEND_FAILED = 90006;
        public final static String CLOUD_NOT_PASS_SMS_SEND_FAILED_MSG = "云验证失败，发送短信失败";

        public final static int SMS_VERIFY_FAILED = 90002;
        public final static int SMS_SEND_FAILED = 90003;

        /**
         * 注册相关
         */
        public final static int REGISTER_SUCCESS = 29001;
        public final static int REGISTER_INFO_UPDATE_REQUEST_SUCCESS = 29002;
        public final static String REGISTER_INFO_UPDATE_REQUEST_SUCCESS_MSG = "初始化成功";
        public final static int GYUID_RECEIVED = 29003;

        /**
         * SDK验证入参错误
         */
        public static final int SDK_GYUID_INVALID = 40009;
        /**
         * 无感验证
         */
        public static final int NONSENSE_VERIFY_SUCCESS = 28001;
        public static final int NONSENSE_VERIFY_FAILED = 28002;

        /**
         * 图形验证
         */
        public static final int PIC_VERIFY_CANCEL = 10015;
        public static final int PIC_VERIFY_SUCCESS = 27001;

    }
}
