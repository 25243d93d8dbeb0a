/*
 * Holds app-wide configuration as static fields: server base addresses, endpoint path names,
 * result and network error codes, preference and intent extra key names, and a few numeric
 * settings. Endpoint constants are relative names that callers append to XSNetWorkBaseURL, as
 * AddAccountResultTask does with NetAddAccountResult. Most fields are compile-time constants that
 * the compiler copies into their callers, while testData, CaptchaTime and XSNetWorkBaseURL are
 * mutable statics shared by the whole process. XSNetWorkBaseURL and IMG are computed when the
 * class is first initialized, so they reflect the saved setting and the storage path at that
 * moment.
 */
package com.sollelia.util;

import android.os.Environment;

import java.io.File;

public class Constants {
	// 不要改
	public static boolean testData = false;
	/**
	 * Final and false, so the compiler leaves out code that callers guard with if
	 * (Constants.DEBUG).
	 */
	public static final boolean DEBUG = false;
	/**
	 * Kept as a string, so compare it with equals, not ==.
	 */
	public static final String Platform_Android = "2";
	public static final String MSGDownloadLink = "http://www.invest-app.example/wap.html";
	public static final String QRCodeDownloadLink = "http://www.invest-app.example";
	public static final String XSCurrentVersionCode = "20";// 渠道包版本号
	public static final String ACTION_CLOSE = "android.intent.action.CLOSE_XS";
	public static final String MSGTemplate = "\u5c0f\u4f19\u4f34\u4eec\uff0c\u6211\u4f7f\u7528\u201c\u793a\u4f8b\u5e94\u7528\u201d\u8fdb\u884c\u4e86\u6295\u8d44\uff0c\u83b7\u5f97\u4e86\u53ef\u89c2\u7684\u5229\u606f\u56de\u62a5\uff0c\u4f60\u4e5f\u8d76\u5feb\u4e0b\u8f7d\u4f7f\u7528\u5427\uff01(http://www.invest-app.example/wap.html)";// 推荐短信内容
	public static final int ALERTLOGINREQUESTCODE = 52;
	// hard code
	public static final String XSAuthBasicDebugUserName = "demo_user";
	public static final String XSAuthBasicDebugPassword = "DEBUG_PASSWORD_PLACEHOLDER";
	public static final String XSAuthBasicReleaseUserName = "demo_user";
	public static final String XSAuthBasicReleasePassword = "RELEASE_PASSWORD_PLACEHOLDER";
	// Read from the saved setting "XSNetWorkBaseURL" (runs and tests point it at the server stand-in).
	public static String XSNetWorkBaseURL = com.sollelia.sollelia.module.lib.core.util.SpUtil
			.getDefaultString("XSNetWorkBaseURL", "http://www.invest-app.example/mobile/");
	/**
	 * Unlike XSNetWorkBaseURL above, which is read once from the saved setting when the class
	 * initializes and is not re-read afterwards, this address never changes, so static HTML pages
	 * keep this host whatever the saved setting holds.
	 */
	public static final String XSNetWorkStaticHtmlResURL = "http://www.invest-app.example/mobile/";
	/**
	 * Success and failure result codes; compare results against these rather than against the
	 * literals 200 and 100.
	 */
	public static final int RESULT_CODE_SUCCESS = 200;
	public static final int RESULT_CODE_FAIL = 100;
	public static final String SDCACHE_DIR = ".xs";
	public static final String DIR_IMG_PERSONS = "person_img";
	/**
	 * Built once at class load from the external storage root plus .xs and person_img, ending with
	 * a separator so that file names can be appended directly, e.g. root + /.xs/person_img/ +
	 * name.jpg.
	 */
	public static final String IMG = Environment.getExternalStorageDirectory()
			+ File.separator + SDCACHE_DIR + File.separator + DIR_IMG_PERSONS
			+ File.separator;
	// 本地config
	public static final String APP_HELP_URL = "http://www.invest-app.example/pageapp/helpcenter/index.html";
	// net work path
	public static final String PAGE_SIZE = "10";
	/**
	 * 1800 * 1000 is 1,800,000 ms, i.e. 30 minutes; the product is computed in int, well inside
	 * its range, and then widened to long.
	 */
	public static final long pushTriggerTime = 1800 * 1000;
	/**
	 * Local error codes 999 and 1000 to 1005 are distinct from RESULT_CODE_SUCCESS and
	 * RESULT_CODE_FAIL, so a caller can tell a local failure from a server reply by value.
	 */
	public static final int NetWorkErrorUnknownHost = 999;// 主机未找到
	public static final int NetWorkErrorSocketTimeout = 1000;// socket time out 
	public static final int NetWorkGeneralError = 1001;// 一般错误 
	public static final int NetWorkErrorIOException = 1002;// IO exceptin error
	public static final int NetWorkErrorConnectionTimeout = 1003;// connection time out
	public static final int NetWorkErrorSocketError = 1004;// socket error 
	public static final int NetWorkErrorUnknown = 1005;// 未知错误 

	/**
	 * Endpoint names from here on are appended to XSNetWorkBaseURL with no separator, so none
	 * starts with a slash: login becomes base + login, and the base must end with a slash.
	 */
	public static final String NetWorkLoginPath = "login";
	public static final int NetWorkLoginTimeout = 3;// password 错误次数
	public static final String NetWorkLogout = "logout";
	public static final String NetWorkRegisterDp = "registerDp";
	public static final String NetWorkRegisterDpByChinaPay = "registerDpByChinaPay";
	public static final String NetWorkAddAccountByChinaPay = "addAccountByChinaPay";
	public static final String NetWorkSendAuthSms = "sendAuthSms";
	public static final String NetWorkVerifyBankcardByAmount = "verifyBankcardByAmount";
	public static final String NetWorkAddAccount = "addAccount";
	public static final String NetWorkSendVerifyBankcard = "sendVerifyBankcard";
	public static final String NetWorkVerifySms = "verifySms";

	public static final String NetWorkShowContract = "showContract";
	/**
	 * Mutable and static, so it is shared process-wide; it holds 0 until code assigns it.
	 */
	public static long CaptchaTime;
	public static final String NetWorkRegisterPath = "register";
	/**
	 * Differs from NetWorkSendRegisterCode only in letter case; the two strings are not equal, so
	 * keep each one as its callers use it.
	 */
	public static final String NetWorkPhoneCodePath = "sendmcode";// 发送短信验证码地址 
	/**
	 * Same string as NetWorkCheckName below, so both address the same endpoint.
	 */
	public static final String NetWorkNickCheck = "checkNickName";
	public static final String NetWorkTestPara = "a";
	public static final String NetWorkTest = "test-request/test";
	// 用户管理模块
	public static final String NetWorkCheckUserLoginState = "isNotLogin";
	public static final String NetWorkAgreementInfo = "agreementInfo";
	public static final String NetWorkChangeHeaderImage = "uploadPic";
	public static final String NetWorkAppPlanBuyBankList = "bankcardhistroy";
	
	public static final String NetWorkDoResetPassword = "doResetPassword";
	public static final String NetWorkUpdatePayPwd = "modifyPayPwd";
	public static final String NetWorkPushService = "getPushMessage";
	
	public static final String NetWorkProductBan = "productBan";
	public static final String NetWorkPrivateMSG = "myMessageList";
	public static final String NetWorkSetPayPwd = "addPayPwd";// 设置六位密码
	public static final String NetWorkPublicMSG = "afficheList";

	/**
	 * Page paths include a page/ folder and the .html suffix, and are appended to a base address
	 * like the other names.
	 */
	public static final String NetWorkPage_appHelp = "page/fundHelp.html";
	public static final String NetWorkPage_investHelp = "page/InvestHelp.html";
	public static final String NetWorkPage_commonHelp = "page/commenHelp.html";
	public static final String NetWorkPage_accountHelp = "page/accountHelp.html";
	public static final String NetWorkPage_investSecrity = "page/investSecrity.html";
	public static final String NetWorkPage_moneySecrity = "page/moneySecrity.html";
	public static final String NetWorkPage_privateSecrity = "page/privateSecrity.html";
	public static final String NetWorkPage_about = "page/about.html";
	public static final String NetWorkPage_dataSecrity = "page/dataSecrity.html";
	
	public static final String NetWorkSendRedemptionCode = "sendRedeemSmsCode";
	
	// fund 基金
	public static final String NetWorkFundsList = "myFund";
	public static final String NetWorkServerState = "serverState";
	public static final String NetWorkGetFund = "getFund"; 
	public static final String NetWorkGetFundShares = "getFundShares"; 
	public static final String NetAddAccountResult = "addAccountResult";
	public static final String NetWorkBankCardList = "bankCardList";
	public static final String NetWorkBuyInfo = "financePlanDetail";
	public static final String NetWorkBuyAction = "buyDo";
	
	public static final String NetWorkResetPayPwd = "resetPayPassword";	
	
	public static final String NetWorkUserAuthorize = "userAuthorize";
	public static final String NetWorkAuthByPlugin = "authByPlugin";
	public static final String NetWorkGetMyXSInfo = "myUp";
	public static final String NetWorkInvestHistory = "fundRecord";
	public static final String NetWorkBindPhone = "authMobileDo";
	public static final String NetWorkMyXSIndex = "myAssetIndex";
	public static final String NetWorkGetApplyRecords = "getApplyRecords";
	public static final String NetWorkGetAllApplyRecords = "getAllApplyRecords";
	public static final String NetWorkGetXsApplyRecords = "getXsApplyRecords";
	public static final String NetWorkFundApplyRecord = "fundApplyRecord";
	
	public static final String NetWorkOrderInfo = "orderInfo";
	public static final String NetWorkOrderQuit = "quitfinanceplan";
	public static final String NetWorkOrderList = "orderList";
	public static final String NetWorkBoughtPlanList = "planList";
	public static final String NetWorkRemittanceQuery = "remittanceQuery";

	
	public static final String NetWorkNotTransferLoanAgreement = "notTransferLoanAgreement";
	/**
	 * Same value as NetWorkPrematchAgreement, so both build the same URL.
	 */
	public static final String NetWorkPreMatch = "advanceContract";
	public static final String NetWorkPrematchAgreement = "advanceContract";

	// 借款相关的网络接口
	public static final String NetWorkorderLoansList = "order/loans/listNew"; 
	/**
	 * Names containing slashes, such as this one and order/loans/listNew, add sub-folders under
	 * the base address.
	 */
	public static final String NetWortAssetsDetail = "my/assets/detail";
	
	public static final String NetWorkProductAndBanner = "productBanList";// 获取产品类型轮播图片
	public static final String NetWorkRedeem = "redeem";
	public static final String NetWorkRapidRedeem = "rapidRedeem";
	public static final String NetWorkSubscriptionApply = "subscriptionApply";
	public static final String NetWorkUpdateVersion = "getVersion";
	public static final String NetWorkDataCenter = "dataCenter";
	public static final String NetWorkDayincome = "dayincome";
	
	public static final String NetWorkAvailBankCards = "availBankCards";

	/**绑定卡列表*/
	public static final String NetWorkGetBindCards = "getBindCards";
	/*绑定卡*/
	public static final String NetWorkAvailBindBankCards = "availBindBankCards";

	public static final String NetWorkPlanCommentList = "plancomments"; 
	/**
	 * 判断用户的身份信息
	 */
	public static final String NetWorkQueryUserAuthenticInfo = "checkUserInfo"; 
	/** 认证页面 **/
	public static final String NetWorkRealNameAuthentic = "authIdCardDo";

	/**验证支付密码**/
	public static final String NetWorkCheckPayPwd  = "checkPayPassword";
	/** 找回支付密码， 发送验证码**/
	public static final String NetWorkSendResetPayPwdCode = "sendResetPayPasswordCode"; 
	/** 找回支付密码， 开始**/
	public static final String NetWorkStartResetPayPwd= "toResetPayPassword";
	
	public static final String NetWorkSendRegsms = "sendRegsms";
	public static final String NetWorkVersionCheck = "chkVersion";
	public static final String NetWorkRegisterDeivce = "reportMobileInfo";
	/**  忘记密码当中第一步**/
	public static final String NetWorkFindPwdStep1 = "reset2Password";
	/**  忘记密码当中第二步, 通过邮箱找回**/
	public static final String NetWorkFindPwdStep2_findByMail = "sendResetPWCodeWithMail";
	/**  忘记密码当中第二步,  通过手机找回**/
	public static final String NetWorkFindPwdStep2_findByMobile = "resetPasswordByMobile";
	
	public static final String NetWorkSendFindPwdMobileCode = "sendResetPWCode";
	public static final String NetWorkAlidateResetPWDCode = "validateResetPWDCode";
	
	public static final String NetWorkSendAuthenticMobileCode = "sendBindCode";
	
	public static final String NetWorkAvailableBanks = "availableBanks";
	
	public static final String NetWorkBankSubbranchs = "getBankSubbranchs";
	
	public static final String NetWorkGetCities = "getCities";
	
	public static final String NetWorkProvinces = "getProvinces";
	
	
	/** 提现相关 **/
	public static final String NetWorkDepositInfo = "cashInfo";
	
	public static final String NetWorkDepositBalance = "cashAmount";
	
	public static final String NetWorkDeposit = "cashApply"; // 提现
	
	public static final String NetWorkSendTradeVerifyCode = "sendTradeVerifyCode";
	
	public static final String NetWorkGetSignResult = "getSignResult";
	
	public static final String NetWorkSubFundDp = "subFundDp";
	
	public static final String NetWorkResetPassword = "updatePassword";// 找回密码
    /**
     * Stored as given, with no percent scaling applied here; bankRate is a double and productRate
     * a float, so arithmetic mixing them is done in double.
     */
    public static final double bankRate =0.35 ;
	public static final float productRate = 12;
	public static final String NetWorkDataBody = "data";
	
	
	
	//支持中列表
	public static final String NetWorkPhaseList = "inBidDetailList";
	public static final String NetWorkProcessingList = "processingList";
	public static final String NetWorkInvestDetailList = "bidDetail";
	public static final String NetWorkAccountMgmt = "accountManage";
	public static final String NetWorkPublishDiary = "addTimeLine";
	//日记列表
	public static final String NetWorkUserDiaryList = "timeLineList";
	public static final String NetWorkMyAssetDetail = "myAsset";
	public static final String NetWorkMyProductIndex = "myDayAddIndex";
	public static final String NetWorkTimeMoney = "myAccount";
	public static final String NetWorkSendRegisterCode = "sendMcode";
	public static final String NetWorkCheckName = "checkNickName";
	public static final String NetWorkCommentsList = "commentsList";

	/**
	 * From here on, each key string equals its own field name, which keeps every key distinct from
	 * the others.
	 */
	public static final String FundsEstablishAccountEmail = "FundsEstablishAccountEmail";
	public static final String FundsEstablishAccountVeriCode = "FundsEstablishAccountVeriCode";
	public static final String AtributeHomeTabFundsInfo = "AtributeHomeTabFundsInfo";
	public static final String AtributeFromBuyInfoView2BuyView_buyAmount = "AtributeFromBuyInfoView2BuyView_buyAmount";
	public static final String AtributeFromBuyInfoView2BuyView_planInfoObject = "AtributeFromBuyInfoView2BuyView_planInfoObject";
	public static final String AtributeFromBuyFundsInfoView2BuyFundsView_buyAmount = "AtributeFromBuyFundsInfoView2BuyFundsView_buyAmount";
	public static final String AtributeFromView2BuyView = "AtributeFromView2BuyView";
	public static final String AtributeUserWriteCommentPlanId = "AtributeUserWriteCommentPlanId";
	public static final String AtributeBuyFundsAmount = "AtributeBuyFundsAmount";
	public static final String AtributeRedeemFundsAmount = "AtributeRedeemFundsAmount";
	/**
	 * Equal in value to NetWorkErrorSocketTimeout, so keep the two uses apart when matching on
	 * numbers.
	 */
	public static final int HomeTabSubmitOrderSubViewRequestCode = 1000;
}
