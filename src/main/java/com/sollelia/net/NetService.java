/*
 * Builds and queues the app's backend HTTP calls, with one static method per endpoint and every
 * method following the same pattern. Each method constructs an XSReqestWithJsonParams from a
 * method code (0 for GET, 1 for POST), the caller's Context, the response listener, the full URL,
 * a tag, a boolean flag and a status text. It then chains putParam calls to add that endpoint's
 * fields. The finished request goes to the queue returned by
 * RequestTaskSingleton.getInstance(context), and every method except myFundRedeem returns that
 * same object. The class keeps no state, so anything an endpoint needs beyond its explicit
 * arguments must already be carried by the url the caller passes.
 */
package com.sollelia.net;

import android.content.Context;

import com.sollelia.net.XSReqestWithJsonParams.JsonCommentResponseListener;
import com.sollelia.util.MyUtil;
import com.sollelia.util.NoteUtil;
import com.sollelia.util.StringUtil;

/**
 * 网络请求入口，method 参数：0 为 GET，1 为 POST
 */
public class NetService {

	/**
	 * 获取所有的首页需要展示的数据
	 */
	public static XSReqestWithJsonParams getHomeInfos(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// Home data is POSTed with two fixed identification fields: the value from
		// MyUtil.getImei(context) under "device", and the literal "android" under "mobileType".
		// Unlike most POSTs in this class, it passes false and an empty status text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, false, "").putParam("device", MyUtil.getImei(context))
				.putParam("mobileType", "android");
		// The request is added only after every putParam call has run, so it is fully populated
		// when the queue receives it; every method here keeps this order.
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		// Returning the queued object gives the caller a reference to the exact request that was
		// enqueued, and that request carries the tag passed in.
		return json;
	}

	/**
	 * 获取项目列表
	 */
	public static XSReqestWithJsonParams getPlanList(Context context, JsonCommentResponseListener pListener, String url, String appType, String tag) {
		// The only body field is appType, so the list the server returns depends entirely on the
		// string the caller supplies; the flag is true and a loading text is given.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在加载数据...").putParam("appType", appType);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/**
	 * 登录
	 */
	public static XSReqestWithJsonParams login(Context context, JsonCommentResponseListener pListener, String url, String userName, String pwd, String tag) {
		// The password is never sent as typed: StringUtil.MD5Encode(pwd) replaces it under
		// "password", while userName goes unchanged. Any empty or null input reaches MD5Encode as
		// is.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在登录...").putParam("userName", userName).putParam("password",
				StringUtil.MD5Encode(pwd));
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 后台登录 */
	public static XSReqestWithJsonParams loginBackground(Context context,
			JsonCommentResponseListener pListener, String url, String userName, String pwd, String tag) {
		// Builds the same two fields with the same encoding as login and differs only in the false
		// flag. If the login body changes, this method has to change with it.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, false, "正在登录...").putParam("userName", userName).putParam("password",
				StringUtil.MD5Encode(pwd));
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 验证用户名是否已经存在 */
	public static XSReqestWithJsonParams checkNickName(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// A GET with no body fields, so the name being checked must be encoded in url by the
		// caller.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, true, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 手机获取验证码 */
	public static XSReqestWithJsonParams sendMCode(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// Also a body-less GET: any phone number or other input for this code request travels only
		// in url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, true, "正在获取验证码...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 忘记密码获取验证码 */
	public static XSReqestWithJsonParams forgetPwSendMCode(Context context,
			JsonCommentResponseListener pListener, String url, String type, String mobile, String tag) {
		// Unlike sendMCode, this code request is a POST and carries type and mobile as body fields
		// instead of relying on url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在获取验证码...").putParam("type", type).putParam("mobile", mobile);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 绑定手机获取验证码 */
	public static XSReqestWithJsonParams authMobileGetCode(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A POST with an empty parameter set. It is built exactly like forgetPayPwSendMCode, so
		// only the url tells the two apart.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在获取验证码...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 忘记支付密码获取验证码 */
	public static XSReqestWithJsonParams forgetPayPwSendMCode(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// Same construction as authMobileGetCode, sendBindCode, sendModifyCode, getFundAouthCode,
		// getFundOpenCountCode, redeemCode and sendCardValidataSms: POST, flag true, the
		// verification-code text, and no fields.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在获取验证码...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 忘记密码验证 */
	public static XSReqestWithJsonParams forgetPwValidate(Context context,
			JsonCommentResponseListener pListener, String url, String mobile, String rcode, String vcode, String tag) {
		// mobile, rcode and vcode are sent unchanged. These are the same three keys that
		// resetPWSubmit later sends again together with the new password.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在获取验证码...").putParam("mobile", mobile).putParam("rcode",
				rcode).putParam("vcode", vcode);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 绑定手机 */
	public static XSReqestWithJsonParams authMobileDo(Context context,
			JsonCommentResponseListener pListener, String url, String mobile, String mcode, String rcode, String tag) {
		// mobile, mcode and rcode go as given under keys of the same names; checkModifyMobileCode
		// and modifyMobileDo use the same key trio.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交绑定信息...").putParam("mobile", mobile).putParam("mcode",
				mcode).putParam("rcode", rcode);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 身份认证 */
	public static XSReqestWithJsonParams authIdCardDo(Context context,
			JsonCommentResponseListener pListener, String url, String realName, String idCard, String tag) {
		// realName and idCard are added as plain strings; no encoding step is applied to them
		// here.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交认证信息...").putParam("realName", realName).putParam("idCard",
				idCard);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 我的银行卡列表 */
	public static XSReqestWithJsonParams myBankCard(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A GET with no fields, flag false and empty text, so the list is selected solely by url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 基金我的银行卡列表 */
	public static XSReqestWithJsonParams getBankCardMyFund(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// Constructed identically to myBankCard; the two differ only in the url their callers
		// supply.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 添加支付密码 */
	public static XSReqestWithJsonParams addPayPwd(Context context,
			JsonCommentResponseListener pListener, String url, String payPwd, String rePayPwd, String pwd, String tag) {
		// All three values are encoded. paypwd and repaypwd come from the new pay password and its
		// repeat, and curPwd comes from the current login password. Nothing here checks that
		// payPwd equals rePayPwd, so a mismatch is only detected wherever the response is
		// evaluated.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在设置...").putParam("paypwd", StringUtil.MD5Encode(payPwd)).putParam("repaypwd",
				StringUtil.MD5Encode(rePayPwd)).putParam("curPwd", StringUtil.MD5Encode(pwd));
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 忘记支付密码验证验证码 */
	public static XSReqestWithJsonParams forgetPayPwValidate(Context context,
			JsonCommentResponseListener pListener, String url, String validateCode, String rcode, String tag) {
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在获取验证码...").putParam("rcode", validateCode).putParam("vcode", rcode);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 重置登录密码 */
	public static XSReqestWithJsonParams resetPWSubmit(Context context,
			JsonCommentResponseListener pListener, String url, String mobile, String rcode, String vcode, String pwd,
			String rePwd, String tag) {
		// The two codes and mobile go unchanged, then pwd and repwd are each MD5-encoded. For
		// example, if both inputs are "abc", both keys carry the same encoded string, so equal
		// inputs still arrive equal after encoding.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在设置...").putParam("rcode", rcode).putParam("vcode", vcode)
				.putParam("mobile", mobile).putParam("pwd", StringUtil.MD5Encode(pwd)).putParam("repwd", StringUtil.MD5Encode(rePwd));
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 重置支付密码 */
	public static XSReqestWithJsonParams resetPayPWSubmit(Context context,
			JsonCommentResponseListener pListener, String url, String rcode, String vcode, String payPwd,
			String rePayPwd, String tag) {
		// rcode and vcode are added first, then paypwd and repaypwd, which are the same two
		// pay-password keys that addPayPwd and modifyPayPwd use.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在设置...").putParam("rcode", rcode).putParam("vcode", vcode)
				.putParam("paypwd", payPwd).putParam("repaypwd", rePayPwd);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 加入记录 */
	public static XSReqestWithJsonParams jionRecord(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A plain GET with flag false and empty text; the record list is addressed through url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 提交注册信息 */
	public static XSReqestWithJsonParams registerSubMit(Context context,
			JsonCommentResponseListener pListener, String url, String mobile, String mCode, String rcode, String nickname,
			String password, String tag) {
		// Registration sends six fields. The password is encoded, and nickname, mcode, rcode and
		// mobile go unchanged. utmSource is a fixed literal, so every registration made through
		// this method carries the same source value.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "提交注册信息...").putParam("nickname", nickname)
				.putParam("password", StringUtil.MD5Encode(password)).putParam("mcode", mCode).putParam("rcode", rcode)
				.putParam("utmSource", "SOLLELIA_ANDROID_REGISTER_USER").putParam("mobile", mobile);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 计划详情 */
	public static XSReqestWithJsonParams planDetail(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// Plan details are fetched by GET with the flag true and a loading text. The plan's own
		// sub-lists, showLoanList and showLoanDetail, use false and no text instead.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, true, "正在加载数据...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 基金详情 */
	public static XSReqestWithJsonParams fundDetail(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// Same shape as planDetail, differing only in the fund-specific status text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, true, "正在获取基金详情...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 获取我的向上信息 */
	public static XSReqestWithJsonParams getMySollelia(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A GET with flag true and a loading text; which account is meant is carried by url and
		// the request itself, not by any field added here.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, true, "正在加载数据...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 开户时银行卡信息 */
	public static XSReqestWithJsonParams openCountgetFundBank(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// openCountgetFundBank, addCardGetFundBank, getFundProvince and getFundCity share one
		// shape: GET with flag false, yet with a loading text supplied.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "正在加载数据...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 添加银行卡时银行卡信息 */
	public static XSReqestWithJsonParams addCardGetFundBank(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// Identical to openCountgetFundBank; only the url differs.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "正在加载数据...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 基金获取省份 */
	public static XSReqestWithJsonParams getFundProvince(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A province list GET. The codes it returns are what getFundBranch, openFundCount and
		// addAccount later send under "provinceCode".
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "正在加载数据...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 获取市信息 */
	public static XSReqestWithJsonParams getFundCity(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A city list GET, built the same way as the province request. Its codes feed the
		// "cityCode" keys used in getFundBranch and the account-opening calls.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "正在加载数据...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 投资记录 */
	public static XSReqestWithJsonParams getInvestRecord(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// An investment record GET with the flag true and a loading text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, true, "正在加载数据...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 基金获取支行 */
	public static XSReqestWithJsonParams getFundBranch(Context context,
			JsonCommentResponseListener pListener, String url, String provinceCode, String cityCode, String bankSerial, String tag) {
		// Argument order and key order differ here. The arguments are province, city, bank, but
		// the keys are added as provinceCode, bankSerial, cityCode, so callers must follow the
		// parameter list rather than the key order. The flag is false.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, false, "正在加载数据...").putParam("provinceCode", provinceCode).putParam("bankSerial",
				bankSerial).putParam("cityCode", cityCode);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 用户基金授权验证码 */
	public static XSReqestWithJsonParams getFundAouthCode(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A POST with no fields, requesting the fund authorization code; the verification-code
		// status text is shared with the other code requests.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在获取验证码...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 保存用户基金授权信息 */
	public static XSReqestWithJsonParams saveAouthResult(Context context,
			JsonCommentResponseListener pListener, String url, String realName, String idNumber, String tokenKey, String tokenSecret, String tag) {
		// Sends realName, idNumber, tokenKey and tokenSecret with method 0. uthByPlugin builds the
		// same four keys with method 1. How fields are placed for a method-0 request is decided
		// inside XSReqestWithJsonParams.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "正在加载数据...")
		.putParam("realName", realName).putParam("idNumber", idNumber).putParam("tokenKey", tokenKey).putParam("tokenSecret", tokenSecret);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 用户基金密码授权 */
	public static XSReqestWithJsonParams passwordAouth(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A POST with an empty body and its own authorizing status text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在授权...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 获取开户验证码 */
	public static XSReqestWithJsonParams getFundOpenCountCode(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// Another body-less code request POST; which fund account it concerns must be carried by
		// url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在获取验证码...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 开户 */
	public static XSReqestWithJsonParams openFundCount(Context context,
			JsonCommentResponseListener pListener, String url, String bindWay, String backId, String cardNumber,
			String province, String city, String branch, String mobile, String shareType, String tag) {
		// Argument names do not match the keys: backId→bankSerial, cardNumber→bankCard,
		// province→provinceCode, city→cityCode, branch→branchBankCode, mobile→bankmobile,
		// shareType→capitalMode. addAccount uses the identical mapping, so changes to one belong
		// in both.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在加载数据...")
		.putParam("bindWay", bindWay).putParam("bankSerial", backId).putParam("bankCard", cardNumber).putParam("provinceCode", province)
		.putParam("cityCode", city).putParam("branchBankCode", branch).putParam("bankmobile", mobile).putParam("capitalMode", shareType);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 银行卡认证结果保存 */
	public static XSReqestWithJsonParams uthByPlugin(Context context,
			JsonCommentResponseListener pListener, String url, String realName, String idNumber, String tokenKey,
			String tokenSecret, String tag) {
		// Same four identity and token keys as saveAouthResult, sent as a POST with flag false.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, false, "正在加载数据...")
		.putParam("realName", realName).putParam("idNumber", idNumber).putParam("tokenKey", tokenKey).putParam("tokenSecret", tokenSecret);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 提交银行卡验证信息 */
	public static XSReqestWithJsonParams getMoneyCountValidate(Context context,
			JsonCommentResponseListener pListener, String url, String capitalMode, String bankSerial, String bankCard,
			String amount, String tag) {
		// Four fields go as strings, and amount is passed through unformatted. Any rounding or
		// decimal formatting has to happen in the caller.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交验证信息...")
		.putParam("capitalMode", capitalMode).putParam("bankSerial", bankSerial).putParam("bankCard", bankCard).putParam("amount", amount);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 汇款查询 */
	public static XSReqestWithJsonParams remittanceQuery(Context context,
			JsonCommentResponseListener pListener, String url, String bankSerial, String bankCard, String capitalMode,
			String tag) {
		// Reuses the bankSerial, bankCard and capitalMode keys from getMoneyCountValidate but
		// omits amount, and passes flag false with a loading text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, false, "正在加载数据...")
		.putParam("bankSerial", bankSerial).putParam("bankCard", bankCard).putParam("capitalMode", capitalMode);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 发送短信验证码 */
	public static XSReqestWithJsonParams sendCardValidataSms(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A body-less POST for the card-validation SMS, in the same shape as the other code
		// requests.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在获取验证码...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 验证短信验证码 */
	public static XSReqestWithJsonParams verifyCodeBySms(Context context,
			JsonCommentResponseListener pListener, String url, String verifyCode, String tag) {
		// The SMS code entered by the user is sent under the single key "code".
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交验证信息...")
		.putParam("code", verifyCode);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 添加银行卡 */
	public static XSReqestWithJsonParams addAccount(Context context,
			JsonCommentResponseListener pListener, String url, String bindWay, String backId, String cardNumber,
			String province, String city, String branch, String mobile, String shareType, String tag) {
		// The same eight-key mapping as openFundCount, including backId→bankSerial and
		// shareType→capitalMode. The two methods differ only in the status text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交...")
		.putParam("bindWay", bindWay).putParam("bankSerial", backId).putParam("bankCard", cardNumber).putParam("provinceCode", province)
		.putParam("cityCode", city).putParam("branchBankCode", branch).putParam("bankmobile", mobile).putParam("capitalMode", shareType);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 获取签约结果 */
	public static XSReqestWithJsonParams getSignResult(Context context,
			JsonCommentResponseListener pListener, String url, String cardNumber, String tag) {
		// Only bankCard is sent. With flag false and empty text, this request carries no status
		// message of its own.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, false, "")
		.putParam("bankCard", cardNumber);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 提交计划投资支付信息 */
	public static XSReqestWithJsonParams submit(Context context,
			JsonCommentResponseListener pListener, String url, String amount, String cardAmount, String rewardId,
			String rewardCardNo, String bankCardNo, String payPwd, String tag) {
		// The payment body uses the fixed mobileType "2", not the "android" literal from
		// getHomeInfos. rewardId is sent as "planId". rewardCardNo and bankCardNo are replaced by
		// "" whenever StringUtil.isEmpty reports them empty, so the "cardNumber" and "bankId" keys
		// are always present with a non-null string.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交支付信息...")
		.putParam("mobileType", "2").putParam("amount", amount).putParam("cardAmount", cardAmount).putParam("planId", rewardId)
		.putParam("cardNumber", StringUtil.isEmpty(rewardCardNo)?"":rewardCardNo).putParam("bankId", StringUtil.isEmpty(bankCardNo)?"":bankCardNo)
		.putParam("payPassword", payPwd);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 获取绑定信息 */
	public static XSReqestWithJsonParams getBindCardInfo(Context context,
			JsonCommentResponseListener pListener, String url, String bankNum, String bankNo, String tag) {
		// bankNum is sent under "bankId" and bankNo under "bankCardNo". These are different keys
		// from those that submit uses for a card number.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交信息...")
		.putParam("bankId", bankNum).putParam("bankCardNo", bankNo);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 同步当前绑定状态 */
	public static XSReqestWithJsonParams checkBindStatus(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A POST with no fields and flag true. The bind status is inferred from url and the
		// request, with nothing added here.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交信息...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 获取支付界面上的支付方式 */
	public static XSReqestWithJsonParams getPayType(Context context,
			JsonCommentResponseListener pListener, String url, String amount, String cardAmount, String planId,
			String cardNumber, String bankId, String tag) {
		// Shares the first five keys of submit, including the fixed mobileType "2" and planId.
		// However, cardNumber and bankId are passed through without the isEmpty substitution, and
		// no payPassword is added.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交支付信息...")
		.putParam("mobileType", "2").putParam("amount", amount).putParam("cardAmount", cardAmount).putParam("planId", planId).putParam("cardNumber", cardNumber)
		.putParam("bankId", bankId);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 基金完成支付 */
	public static XSReqestWithJsonParams payOrderFund(Context context,
			JsonCommentResponseListener pListener, String url, String code, String shareType, String fundAccount,
			String amount, String verifyCode, String record, String payPwd, String tag) {
		// Key mapping for the fund payment: code→fundCode, fundAccount→tradeAccount,
		// amount→applySum, verifyCode→smsCode, record→recordId, with payPwd under "payPwd". Note
		// the camel-case "smsCode" here.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交支付信息...")
		.putParam("fundCode", code).putParam("payPwd", payPwd).putParam("shareType", shareType)
		.putParam("tradeAccount", fundAccount).putParam("applySum", amount).putParam("smsCode", verifyCode).putParam("recordId", record);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 购买申请 */
	public static XSReqestWithJsonParams subscriptionApply(Context context,
			JsonCommentResponseListener pListener, String url, String fundCode, String amount, String tag) {
		// Only fundCode and applySum are sent, using the same amount key as payOrderFund, with
		// flag false and empty text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, false, "").putParam("fundCode", fundCode)
		.putParam("applySum", amount);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 支付界面发送验证码 */
	public static XSReqestWithJsonParams payOrderFundSendCode(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// Unlike the other verification-code requests, which are POSTs, this one uses method 0.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, true, "正在获取验证码...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 查询可用支付银行 */
	public static XSReqestWithJsonParams getUsableUmPayBanks(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A GET with flag false and empty text; the bank list depends only on url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 基金赎回验证码 */
	public static XSReqestWithJsonParams redeemCode(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A body-less POST for the redemption code. Its result is what the caller passes to
		// myFundRedeem as smscode.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在获取验证码...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 基金赎回 */
	public static void myFundRedeem(Context context,
			JsonCommentResponseListener pListener, String url, String fundCode, String sharetype, String tradeAccount,
			String applySum, String smscode, String rapidflag, String tag) {
		// A fixed log line is written through NoteUtil.log with a null first argument before the
		// request is built.
		NoteUtil.log(null, "赎回请求。。。。");
		// Keys for redemption are fundCode, shareType, tradeAccount, applySum, smscode (all lower
		// case, unlike "smsCode" in payOrderFund) and rapidFlag, which comes from the rapidflag
		// argument.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交赎回信息...")
		.putParam("fundCode", fundCode).putParam("shareType", sharetype).putParam("tradeAccount", tradeAccount)
		.putParam("applySum", applySum).putParam("smscode", smscode).putParam("rapidFlag", rapidflag);
		// This method returns void, so callers get no reference to the queued request and see the
		// outcome only through pListener.
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
	}
	
	/** 资产记录（计划） */
	public static XSReqestWithJsonParams getAssetsRecordPlan(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A GET with flag true. The status text passed here is the same string that myFundRedeem
		// uses.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, true, "正在提交赎回信息...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 基金赎回信息 */
	public static XSReqestWithJsonParams getFundRedeemInfo(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A GET with flag true and a fund-redemption status text; no fields are added.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, true, "正在获取基金赎回信息...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 购买订单详情 */
	public static XSReqestWithJsonParams getBoughtOrderDetail(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// The order detail GETs (this one, getBoughtFundOrderDetail and getQuitOrderDetail) all
		// use flag false and empty text, and select the order purely through url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 基金购买详情 */
	public static XSReqestWithJsonParams getBoughtFundOrderDetail(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// Identical construction to getBoughtOrderDetail; only the url differs.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 退出订单详情 */
	public static XSReqestWithJsonParams getQuitOrderDetail(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// Same body-less GET pattern; the exit order is identified by url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 提现信息 */
	public static XSReqestWithJsonParams getWithdrawInfo(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// Withdrawal info is read by GET before withdraw is called; nothing here links the two
		// requests.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 计划详情-贷款列表 */
	public static XSReqestWithJsonParams showLoanList(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// The loan list GET for a plan, with flag false and empty text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 计划详情-贷款条目详情 */
	public static XSReqestWithJsonParams showLoanDetail(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A single loan entry GET, with the entry chosen by url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 退出 */
	public static XSReqestWithJsonParams quitPlan(Context context,
			JsonCommentResponseListener pListener, String url, String money, String planName, String payId, String tag) {
		// money is sent as "expectedAmt" and payId as "buyOrdFrmId"; planName keeps its own name.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交...")
		.putParam("expectedAmt", money).putParam("planName", planName).putParam("buyOrdFrmId", payId);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 获取我的银行卡 */
	public static XSReqestWithJsonParams getMyPlanCrad(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// The plan card GET, with flag false and empty text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 查询基金银行卡 */
	public static XSReqestWithJsonParams getMyFundCard(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// Unlike getMyPlanCrad, the fund card query passes flag true with a loading text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, true, "正在加载数据...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 登出 */
	public static XSReqestWithJsonParams loginOut(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// Only queues the logout GET; no local session or cached data is cleared in this method.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 修改登录密码 */
	public static XSReqestWithJsonParams updatePassword(Context context,
			JsonCommentResponseListener pListener, String url, String oldPwd, String pwd, String rePwd, String tag) {
		// All three inputs are encoded. oldPwd goes to "oldpwd", pwd to "newpwd", and rePwd to
		// "password". Here "password" holds the repeated new password, not the login password as
		// it does in login.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在设置...").putParam("oldpwd", StringUtil.MD5Encode(oldPwd))
				.putParam("newpwd", StringUtil.MD5Encode(pwd)).putParam("password", StringUtil.MD5Encode(rePwd));
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 提现 */
	public static XSReqestWithJsonParams withdraw(Context context,
			JsonCommentResponseListener pListener, String url, String total, String cardId, String province,
			String city, String branchBank, String cardNumber, String tag) {
		// total is sent as "amount", cardId as "bankId" and branchBank as "subbranch", and the
		// same fixed mobileType "2" as submit is appended last.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交...")
		.putParam("amount", total).putParam("bankId", cardId).putParam("province", province)
		.putParam("city", city).putParam("subbranch", branchBank).putParam("cardNumber", cardNumber).putParam("mobileType", "2");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 修改支付密码 */
	public static XSReqestWithJsonParams modifyPayPwd(Context context,
			JsonCommentResponseListener pListener, String url, String payPwd, String rePayPwd, String pwd, String tag) {
		// The body is identical to addPayPwd: the three encoded keys paypwd, repaypwd and curPwd.
		// The two methods differ only in url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在设置...").putParam("paypwd", StringUtil.MD5Encode(payPwd)).putParam("repaypwd",
				StringUtil.MD5Encode(rePayPwd)).putParam("curPwd", StringUtil.MD5Encode(pwd));
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 绑定手机获取验证码 */
	public static XSReqestWithJsonParams sendBindCode(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// A body-less POST code request, built exactly like authMobileGetCode.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在获取验证码...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 修改手机获取验证码 */
	public static XSReqestWithJsonParams sendModifyCode(Context context,
			JsonCommentResponseListener pListener, String url, String tag) {
		// Same shape again; the number being changed is not sent in the body.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在获取验证码...");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 检查修改关联的手机操作 */
	public static XSReqestWithJsonParams checkModifyMobileCode(Context context,
			JsonCommentResponseListener pListener, String url, String mobile, String mobileCode, String imageCode, String tag) {
		// mobileCode is sent as "mcode" and imageCode as "rcode". With flag false and empty text,
		// this check has no status message.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, false, "")
		.putParam("mobile", mobile).putParam("mcode", mobileCode).putParam("rcode", imageCode);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 上传修改的手机 */
	public static XSReqestWithJsonParams modifyMobileDo(Context context,
			JsonCommentResponseListener pListener, String url, String mobile, String mobileCode, String imageCode,
			String modifyMobile, String tag) {
		// Repeats the three keys from checkModifyMobileCode and adds "modifymobile" for the new
		// number, this time with flag true.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交认证信息...")
		.putParam("mobile", mobile).putParam("mcode", mobileCode).putParam("rcode", imageCode).putParam("modifymobile", modifyMobile);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 设置界面网络操作 */
	public static XSReqestWithJsonParams userSetting(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// The settings page GET, with flag false and empty text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 文件上传 */
	public static XSReqestWithJsonParams uploadFile(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// A POST that adds no fields at all; it is built the same way as setAfficheAllRead.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 邮箱绑定和修改 */
	public static XSReqestWithJsonParams sendEamilBindCode(Context context,
			JsonCommentResponseListener pListener, String url, String bingEmail, String modifyEmail, String code, String flag, String tag) {
		// Flag true with an empty status text. The four fields are sent under their argument
		// names, with the first key spelled "bingEmail" exactly as in the argument, and flag is
		// passed through as a string.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "")
		.putParam("bingEmail", bingEmail).putParam("modifyEmail", modifyEmail).putParam("code", code).putParam("flag", flag);
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 首页banner计划列表 */
	public static XSReqestWithJsonParams getBannerPlanList(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// The banner plan list GET, with no fields and no status text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 公告列表 */
	public static XSReqestWithJsonParams getAfficheList(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// The notice list GET, with the same shape as getBannerPlanList.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 公告信息获取 */
	public static XSReqestWithJsonParams getAffiche(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// A single notice GET; which notice is meant comes only from url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 获取消息中心消息列表 */
	public static XSReqestWithJsonParams getMessageList(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// The message list GET, with flag false and empty text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 获取消息中心信息 */
	public static XSReqestWithJsonParams getMessage(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// Same construction as getMessageList; only url differs.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	

	/** 获取消息详情 */
	public static XSReqestWithJsonParams getMessageDetail(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// The message detail GET, with the message selected by url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 获取联系人 */
	public static XSReqestWithJsonParams getContacts(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// The contacts GET, with no fields.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 获取计划协议 */
	public static XSReqestWithJsonParams upPlanAgreement(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// The plan agreement is fetched by GET; the plan is identified only through url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 公告置为全部已读 */
	public static XSReqestWithJsonParams setAfficheAllRead(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// Marking notices read is a POST with no fields. setMessageAllRead has the identical
		// construction for messages.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 余额收益 */
	public static XSReqestWithJsonParams showOrderMoney(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// The balance earnings GET, with flag false and empty text.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

	/** 获取银行卡 */
	public static XSReqestWithJsonParams getUserBindCards(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// The bound cards GET, built like the other card lists in this class.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 确认所有信息为已读 */
	public static XSReqestWithJsonParams setMessageAllRead(Context context, JsonCommentResponseListener pListener, String url, String tag) {
		// A POST with an empty parameter set, the same as setAfficheAllRead.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/** 添加意见反馈 */
	public static XSReqestWithJsonParams addFeedback(Context context, JsonCommentResponseListener pListener, String url, String content, String tag) {
		// content is sent as typed, alongside a fixed "frameworkSource" literal so every feedback
		// from this method carries the same source value.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(1, context, pListener, url, tag, true, "正在提交...").putParam("content", content).putParam("frameworkSource", "MOBILE_ANDROID");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/**
	*  初始化接口
	*/
	public static XSReqestWithJsonParams init(Context context, JsonCommentResponseListener pListener, String url, String tag) { 
		// The initialization GET sends no fields, so any device or version data must already be in
		// url.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, false, "");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}
	
	/**
	 *  获取页面分享信息接口
	 */
	public static XSReqestWithJsonParams getSharePage(Context context, JsonCommentResponseListener pListener, String url, String tag) { 
		// The share info GET uses flag true with a loading text and no fields.
		XSReqestWithJsonParams json = new XSReqestWithJsonParams(0, context, pListener, url, tag, true, "正在加载数据");
		RequestTaskSingleton.getInstance(context).addToRequestQueue(json);
		return json;
	}

}
