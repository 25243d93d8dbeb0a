/*
 * Holds process-wide state and does one-time library set-up. Static fields carry the screen size,
 * login flags, the current user model, and values handed from one screen to the next. XSBaseAct
 * writes WIDTH and HEIGHT, and XSLoginActivity writes the login fields. setUp initialises push and
 * ImageLoader; it can be called from both onCreate and every base activity, because calls after
 * the first return early.
 */
package com.sollelia.activity;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.sollelia.domain.model.UserInfoModel;
import com.sollelia.domain.model.enumvalue.WebPageEnum;

import java.io.File;

/**
 * 程序全局应用程序，进行一些全局变量等的保存
 */
public class XSApplication extends Application {

	/**
	 * 当前应用程序当前的屏幕宽度
	 */
	public static int WIDTH = 0;
	/**
	 * Both stay 0 until an XSBaseAct is created, which overwrites them with the display's pixel
	 * size each time.
	 */
	public static int HEIGHT = 0;
	public static final int SMSREQUESTCODE = 0;
	public static final int CALLINGREQUESTCODE = 1;
	public static final int TAKEPIC = 21;
	public static final int PICKPIC = 22;
	// 如果用户登录，则保存登录用户的信息
	private static UserInfoModel mUserInfo = new UserInfoModel();
	/**
	 * 当前的webview处于的页面
	 * <p>
	 * 参见{@link WebPageEnum }
	 */
	public static WebPageEnum currentWebPageValue;

	// 获取上一个指定参数
	public static String fromOrderInfo2orderLoansList_orderId;
	/**
	 * These hand-off fields are static, so a value lasts until something overwrites it or the
	 * process ends; nothing here clears them.
	 */
	public static String fromPlan2orderList_planId;
	public static String fromOrderList2orderInfo_orderId;
	public static String fromBuyInfo2Buy_id;
	public static String fromRetrieve2ByPhone_mobile;
	public static String fromRetrieve2ByPhone_username;
	public static String fromRetrieve2ByEmail_emailAddress;
	public static String fromProductCenter2BuyInfo_planId;
	public static String fromProductCenter2BuyInfo_productType;
	public static String fromBuyInfo2Buy_name;
	public static String fromBuyInfo2Buy_amount;
	public static JSONObject fromOrderLsit2orderInfo_orderObject;
	public static JSONObject fromLoanList2loanDetail_loanObject;

	// 标识是否进行链接地址来源判断的global变量
	public static String userRecURL;
	// 标识用户是否进入了认证成功后的首页
	public static boolean fromBuy2AccountManage_idcardvalidated;

	public static String fromOrder2PlanView_currentOrderPlanId;

	public static String mResgisterPhone;
	public static String mResgisterCode;

	/**
	 * XSLoginActivity sets this to true when a login response arrives.
	 */
	public static boolean loginStatus = false;

	public static boolean haspaypassword = false;

	public static boolean isPatternOn = false;

	public static boolean isAlive = false;
	public static boolean income = false;

	public static boolean affiche = false;
	public static int id = 0;
	public static String pic = "";
	public static String url = "";

	public static String portraitUrl;

	@Override
	public void onCreate() {
		super.onCreate();
		// Passes the Application itself as the context.
		setUp(this);
	}

	/**
	 * The set-up this version's screens rely on (push, image loader), done once; the app's own
	 * Application is another class, so the screens' base activity calls it too.
	 */
	public static void setUp(Context context) {
		// ImageLoader's init state serves as the done-once flag. It is set last, in
		// initImageLoader, so push set-up is also skipped on later calls.
		if (ImageLoader.getInstance().isInited()) {
			return;
		}
		// 初始化极光推送
		JPushInterface.setDebugMode(false);
		JPushInterface.init(context);
		// 初始化ImageLoader
		initImageLoader(context.getApplicationContext());
	}

	public XSApplication() {

	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	/**
	 * Returns the shared instance, so callers' setters change the global user directly.
	 */
	public static UserInfoModel getmUserInfo() {
		return mUserInfo;
	}

	private static void initImageLoader(Context context) {
		// The disk cache lives in a sollelia/Cache directory under the app's own cache area and
		// has no size limit.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, "sollelia/Cache");
		// Uses three loader threads in LIFO order, so the newest requests load first.
		// Memory-cached images are capped at 480x800, with one size per image, and are held weakly
		// so garbage collection can reclaim them.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(3)
				.memoryCacheExtraOptions(480, 800)
				.denyCacheImageMultipleSizesInMemory()
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCache(new UnlimitedDiskCache(cacheDir))
				.memoryCache(new WeakMemoryCache()).build();
		ImageLoader.getInstance().init(config);
	}
}
