/*
 * Holds app-wide switches, the saved server base address and the relative endpoint paths of the
 * mobile API. XSReqestWithJsonParams reads XSAuthBasicUserName, XSAuthBasicPassword and
 * APPVERSIONCODE to build its request headers. Most other entries are plain path fragments that go
 * after XSBaseUrl.
 */
package com.sollelia.app;

import com.sollelia.sollelia.module.lib.core.util.SpUtil;

/**
 * Only static members, read directly as Constants.X; no instance is created in the shown code.
 */
public class Constants {
    /**
     * debug模式下true，release模式下false
     */
    public final static boolean DEBUG = false;

    public static final long LAUNCHPATTERNSLOP = 300000;

    /**
     * Not final, so it can be reassigned at runtime; every endpoint path below is relative to this
     * value, which ends in a slash so paths must not start with one. Read from the saved setting
     * "SL_IP" when the class loads, with the built-in address as its default.
     */
    public static String XSBaseUrl = SpUtil.getDefaultString("SL_IP", "https://mobile.lendapp.example/mobile/");

    /**
     * Sent as the "AppVersionCode" header on every XSReqestWithJsonParams request, because
     * getHeaders writes it into the shared header map on each call.
     */
    public static final String APPVERSIONCODE = "22";

    /**
     * Joined with XSAuthBasicPassword as "name:password" and Base64-encoded into the "Basic"
     * Authorization header built in the XSReqestWithJsonParams constructor; XSRequest builds its
     * own header and does not read these two.
     */
    public static final String XSAuthBasicUserName = "YOUR_USERNAME";
    public static final String XSAuthBasicPassword = "YOUR_PASSWORD";

    /**
     * Each entry from here on is relative, with no leading slash, so plain concatenation with
     * XSBaseUrl gives a valid URL.
     */
    public static final String XSInit = "init";
    public static final String XSLogin = "login";
    public static final String XSSendMCode = "regist/sendMCode";
    public static final String XSCheckNickName = "regist/checkNickName";
    public static final String XSRegisterSubMit = "regist/submit";
    public static final String XSForgetPwGetCode = "code/send/mobile";
    public static final String XSForgetPwValidate = "pwd/reset/validate";
    public static final String XSResetSubmit = "pwd/reset/submit";

    /**
     * Pay-password flow: send a code, validate it, then reset; add and modify cover users with no
     * pay password and users changing one.
     */
    public static final String XSForgetPayPwGetCode = "payPwd/code/send";
    public static final String XSForgetPayPwValidate = "payPwd/code/validate";
    public static final String XSResetPayPwdSubmit = "payPwd/reset";
    public static final String XSAddPayPwd = "payPwd/addPayPwd";
    public static final String XSpayPwdModifyPayPwd = "payPwd/modifyPayPwd";

    public static final String XSHomeInfo = "homepage/product/list";
    public static final String XSGetSharePage = "getSharePage";

    public static final String XSPlanDetail = "product/plan/detail";
    public static final String XSJionRecord = "product/plan/record/list";

    public static final String XSGetPayType = "product/plan/payType";
    public static final String XSGetBankAddCard = "fund123/card/list/user";
    public static final String XSGetUsableUmPayBanks = "bankcard/usableBanks";

    public static final String XSSubmit = "product/plan/buy/submit";

    /**
     * A trailing slash, as here, makes the constant a prefix: anything appended lands as the next
     * path segment under "affiche".
     */
    public static final String XSGetAffiche = "affiche/";
    public static final String XSGetAfficheList = "affiche/list";
    public static final String XSSetAfficheAllRead = "affiche/allreaded";


    /**
     * "my/message/" is a prefix for appended segments, while XSGetMessageDetail adds "get/" before
     * its own appended segment.
     */
    public static final String XSGetMessage = "my/message/";
    public static final String XSGetMessageDetail = "my/message/get/";
    public static final String XSSetMessageAllRead = "my/message/setRead";

    public static final String XSAddFeedback = "add/feedback";

    /**
     * Holds the same path as XSMyPlanBankcard, so both names reach the same endpoint.
     */
    public static final String XSMyBankCard = "bankcard/my";

    public static final String XSUserSetting = "user/setting/index";
    public static final String XSlogout = "logout";

    public static final String XSBindCardCP = "chinapay/bindCard";

    public static final String XSGetBoughtOrderDetail = "show/order/detail/";

    public static final String XSUpdatePassword = "updatePassword";

    public static final String XSConstacts = "contract/agreement/";
    public static final String XSShowLoanList = "show/loan/list/";

    public static final String XSShowLoanDetail = "show/loan/detail/";

    public static final String XSUpPlanAgreement = "contract/template/";

    public static final String XSMyUp = "my/myup";

    public static final String XSGetAssetsRecordFund = "record/foundationApplyRecord";

    public static final String XSWithdrawInfo = "withdrawCash/info";

    public static final String XSWithdrawSubmit = "withdrawCash/submit";

    public static final String XSGetInvestRecord = "my/myup/investRecode";
    public static final String XSSendBindCode = "sendBindCode";

    public static final String XSUploadFile = "user/head/upload";

    /**
     * Ends in "?", so query parameters can be appended straight after it with no separator added.
     */
    public static final String XSIntention = "contract/loan/intention?";

    public static final String XSCheckBindStatus = "chinapay/isBindStatus/";

    public static final String XSPayOrder = "product/plan/booking";

    /**
     * The "fund123/" paths form their own group covering account opening, card binding and
     * verification, buying and redeeming.
     */
    public static final String XSPayOrderFund = "fund123/buy/submit";
    public static final String XSPayOrderFundSendCode = "fund123/buy/sendTradeVerifyCode";

    public static final String XSAddAccount = "fund123/card/addAccount";

    public static final String XSmyFundRedeem = "fund123/myFund/redeem";
    public static final String XSmyFundtoredeem = "fund123/myFund/toredeem/";
    public static final String XSBank = "fund123/card/list";
    public static final String XSMoneyCount = "fund123/card/verifyBankcardByAmount";

    public static final String XSGetSignResult = "fund123/card/getSignResult";
    public static final String XSGetBoughtFundOrderDetail = "fund123/myFund/";

    /**
     * Trailing slash; the caller adds a further segment after "planFundsRecord/".
     */
    public static final String XSGetAssetsRecordPlan = "record/planFundsRecord/";

    public static final String XSSendEamilBindCode = "sendEamilBindCode";

    public static final String XSOpenFundCount = "fund123/account/registerDp";
    public static final String XSsendCardValidataSms = "fund123/card/sendCardValidataSms";

    public static final String XScheckModifyMobileCode = "checkModifyMobileCode";

    public static final String XSAouthResult = "fund123/account/authByPlugin";

    public static final String XSFundDetail = "product/fund/detail";

    public static final String XSFundAouthCode = "fund123/account/sendAuthSms";

    public static final String XSPasswordAouth = "fund123/account/userAuthorize";

    public static final String XSModifyMobileDo = "modifyMobileDo";

    /**
     * Same value as XSMyBankCard.
     */
    public static final String XSMyPlanBankcard = "bankcard/my";

    public static final String XSFundOpenCountCode = "fund123/account/sendRegSms";

    /**
     * Unlike the entries around it, this includes a host and has no scheme, so it is not a path
     * under XSBaseUrl.
     */
    public static final String YEEPAYSUCCESS = "ok.yeepay.com/paymobile/query/pay/success";

    // 信息认证
    public static final String XSAuthMobileDo = "authMobileDo";

    public static final String XSAuthIdCardDo = "authIdCardDo";

    /**
     * Same value as XSMyBankCardMyFund, so both names reach one endpoint.
     */
    public static final String XSMyFundBankCard = "bankcard/my/fund";

    public static final String XSGetBannerPlanList = "homepage/banner/plan/list/";

    public static final String XSQuitPlan = "quit/plan/apply";

    /**
     * Trailing slash; a further segment follows "showOrderMoney/" when the URL is built.
     */
    public static final String XSShowOrderMoney = "product/plan/showOrderMoney/";

    public static final String XSSendModifyCode = "sendModifyCode";

    public static final String XSVerifyCodeBySms = "fund123/card/verifyCodeBySms";

    public static final String XSRemittanceQuery = "fund123/card/remittanceQuery";

    public static final String XSSubscriptionApply = "fund123/buy/subscriptionApply";

    /**
     * Prefix for quit-order detail; the full URL needs a segment appended after the slash.
     */
    public static final String XSGetQuitOrderDetail = "show/quit/order/";

    public static final String XSMyBankCardMyFund = "bankcard/my/fund";

    public static final String XSRedeemcode = "fund123/myFund/redeem/code";

    public static final String XSGetUserBindCards = "product/plan/userBindCards";

    /**
     * Same as XSFundProvince plus a trailing slash, so appending a segment turns the province list
     * path into a path one level below it.
     */
    public static final String XSFundCity = "fund123/card/provinces/";

    public static final String XSFundProvince = "fund123/card/provinces";

    /**
     * Last endpoint in the group; like the others it is relative to XSBaseUrl.
     */
    public static final String XSGetFundBranch = "fund123/card/getBankSubBranchs";
}
