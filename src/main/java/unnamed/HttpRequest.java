package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import android.content.Context;

/**
 * The screens' calls to the server: each builds a {@link NetworkCallbacks} request (0 GET, 1 POST; the
 * body is the JSON object of the given pairs), queues it and returns it. Login passwords travel as their
 * MD5, as in net.NetService.
 */
public class HttpRequest {

	static NetworkCallbacks send(int method, Context context, NetworkCallbacks.RequestCallback callback,
			String url, String tag, boolean showDialog, String loadingText, String... params) {
		NetworkCallbacks request = new NetworkCallbacks(method, context, callback, url, tag, showDialog, loadingText);
		for (int i = 0; i + 1 < params.length; i += 2) {
			request.putParam(params[i], params[i + 1]);
		}
		ImageLoader2.getInstance(context).add(request);
		return request;
	}

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The start-up information (version, maintenance, splash). */
	public static NetworkCallbacks sendRequest(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, false, "");
	}

	/** Signs in without a loading dialog (right after registering). */
	public static NetworkCallbacks sendRequest(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String userName, String password, String tag) {
		return send(1, context, callback, url, tag, false, "正在登录...", "userName", userName, "password", md5(password));
	}

	public static NetworkCallbacks requestLogin(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String userName, String password, String tag) {
		return send(1, context, callback, url, tag, true, "正在登录...", "userName", userName, "password", md5(password));
	}

	public static NetworkCallbacks checkNickName(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "");
	}

	public static NetworkCallbacks sendMobileCode(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String tag) {
		return send(0, context, callback, url, tag, true, "正在获取验证码...");
	}

	public static NetworkCallbacks register(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String mobile, String mcode, String rcode, String nickname, String password, String tag) {
		return send(1, context, callback, url, tag, true, "提交注册信息...", "nickname", nickname, "password",
				md5(password), "mcode", mcode, "rcode", rcode, "utmSource", "SOLLELIA_ANDROID_REGISTER_USER", "mobile",
				mobile);
	}

	public static NetworkCallbacks sendForgetPasswordCode(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String type, String mobile, String tag) {
		return send(1, context, callback, url, tag, true, "正在获取验证码...", "type", type, "mobile", mobile);
	}

	public static NetworkCallbacks validateForgetPasswordCode(Context context,
			NetworkCallbacks.RequestCallback callback, String url, String mobile, String rcode, String vcode,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在验证...", "mobile", mobile, "rcode", rcode, "vcode", vcode);
	}

	public static NetworkCallbacks resetPassword(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String mobile, String rcode, String vcode, String pwd, String rePwd, String tag) {
		return send(1, context, callback, url, tag, true, "正在设置...", "rcode", rcode, "vcode", vcode, "mobile", mobile,
				"pwd", md5(pwd), "repwd", md5(rePwd));
	}

	public static NetworkCallbacks sendPayPasswordCode(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String tag) {
		return send(1, context, callback, url, tag, true, "正在获取验证码...");
	}

	public static NetworkCallbacks validatePayPasswordCode(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String rcode, String vcode, String tag) {
		return send(1, context, callback, url, tag, true, "正在验证...", "rcode", rcode, "vcode", vcode);
	}

	public static NetworkCallbacks resetPayPassword(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String rcode, String vcode, String payPwd, String rePayPwd, String tag) {
		return send(1, context, callback, url, tag, true, "正在设置...", "rcode", rcode, "vcode", vcode, "paypwd", payPwd,
				"repaypwd", rePayPwd);
	}

	/** The home screen's plans and menus. */
	public static NetworkCallbacks send(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(1, context, callback, url, tag, false, "", "device", EditTextUtil.getImei(context), "mobileType",
				"android");
	}

	/** A GET without a loading dialog (signing out and other plain reads). */
	public static NetworkCallbacks request(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, false, "");
	}

	/** A GET, with the loading dialog when asked for. */
	public static NetworkCallbacks request(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag, boolean showDialog) {
		return send(0, context, callback, url, tag, showDialog, "正在加载数据...");
	}

	public static NetworkCallbacks addFeedback(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String content, String tag) {
		return send(1, context, callback, url, tag, true, "正在提交...", "content", content, "frameworkSource",
				"MOBILE_ANDROID");
	}

	public static NetworkCallbacks updatePassword(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String oldPwd, String pwd, String rePwd, String tag) {
		return send(1, context, callback, url, tag, true, "正在设置...", "oldpwd", md5(oldPwd), "newpwd", md5(pwd),
				"password", md5(rePwd));
	}

	/** A pay password the first time; the login password (curPwd) is sent when the screen asks for it. */
	public static NetworkCallbacks addPayPassword(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String payPwd, String rePayPwd, String pwd, String tag) {
		return send(1, context, callback, url, tag, true, "正在设置...", "paypwd", md5(payPwd), "repaypwd",
				md5(rePayPwd), "curPwd", pwd == null ? null : md5(pwd));
	}

	public static NetworkCallbacks modifyPayPassword(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String payPwd, String rePayPwd, String pwd, String tag) {
		return send(1, context, callback, url, tag, true, "正在设置...", "paypwd", md5(payPwd), "repaypwd",
				md5(rePayPwd), "curPwd", md5(pwd));
	}

	/** flag "0" sends a code to the address, "1" binds it with the code. */
	public static NetworkCallbacks sendEmailBindCode(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String bindEmail, String modifyEmail, String code, String flag, String tag) {
		return send(1, context, callback, url, tag, true, "", "bingEmail", bindEmail, "modifyEmail", modifyEmail, "code",
				code, "flag", flag);
	}

	/** Checks a code sent to the phone; with modifyMobile it binds that new number. */
	public static NetworkCallbacks checkMobileCode(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String mobile, String mcode, String rcode, String modifyMobile, String tag) {
		return send(1, context, callback, url, tag, true, "正在验证...", "mobile", mobile, "mcode", mcode, "rcode", rcode,
				"modifymobile", modifyMobile);
	}

	public static NetworkCallbacks authIdCard(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String realName, String idCard, String tag) {
		return send(1, context, callback, url, tag, true, "正在认证...", "realName", realName, "idCard", idCard);
	}

	public static NetworkCallbacks requestSignStatus(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestSign(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在签到...");
	}

	public static NetworkCallbacks requestShakeStatus(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	/** Draws the reward of one shake. */
	public static NetworkCallbacks requestShake(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(1, context, callback, url, tag, false, "");
	}

	public static NetworkCallbacks requestPlanDetail(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestUsableBanks(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestShowOrderMoney(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestSharePage(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks getInvestRecord(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestPlanRecords(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks getLoanList(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks getUserBindCards(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestGet(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks getFromActivity(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks get(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks getFundDetail(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks getBoughtFundDetail(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestPlanList(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestFundRedeemInfo(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestOrderDetail(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks getQuitOrderDetail(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestWithdrawInfo(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestWithContext(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestAffiche(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestMessageDetail(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestContract(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestContractHtml(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks queryBanks(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks getCities(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks getBankListForOpen(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks getBankList(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks getProvinces(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestRewards(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks sendPageRequest(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestVerifyCode(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	/** Buys a plan: the pay password is sent as StringUtils.encrypt gives it. */
	public static NetworkCallbacks submitPlanBuy(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String expireContinue, String amount, String cardAmount, String planId, String cardNumber,
			String couponIds, String couponValue, String bankId, String payPassword, String tag) {
		return send(1, context, callback, url, tag, true, "正在支付...", "mobileType", "2", "expireContinue",
				expireContinue, "amount", amount, "cardAmount", cardAmount, "planId", planId, "cardNumber",
				cardNumber == null ? "" : cardNumber, "couponIds", couponIds, "couponValue", couponValue, "bankId",
				bankId == null ? "" : bankId, "payPassword", payPassword);
	}

	public static NetworkCallbacks submitRecharge(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String amount, String cardAmount, String cardNumber, String bankId, String payPassword,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在充值...", "mobileType", "2", "amount", amount,
				"cardAmount", cardAmount, "cardNumber", cardNumber, "bankId", bankId, "payPassword", payPassword);
	}

	/** How the order is paid: from the balance (a pay password follows) or through the bank's page. */
	public static NetworkCallbacks requestPayType(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String expireContinue, String amount, String cardAmount, String planId, String cardNumber,
			String couponIds, String couponValue, String bankId, String tag) {
		return send(1, context, callback, url, tag, true, "正在提交...", "mobileType", "2", "expireContinue",
				expireContinue, "amount", amount, "cardAmount", cardAmount, "planId", planId, "cardNumber",
				cardNumber == null ? "" : cardNumber, "couponIds", couponIds, "couponValue", couponValue, "bankId",
				bankId == null ? "" : bankId);
	}

	public static NetworkCallbacks queryBindStatus(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String tag) {
		return send(1, context, callback, url, tag, true, "正在查询...");
	}

	/** Binds a bank card through the ChinaPay plugin: the answer carries the plugin's order. */
	public static NetworkCallbacks bindCard(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String bankId, String bankCardNo, String tag) {
		return send(1, context, callback, url, tag, true, "正在提交...", "bankId", bankId, "bankCardNo", bankCardNo);
	}

	public static NetworkCallbacks saveAuthResult(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String realName, String idNumber, String tokenKey, String tokenSecret, String tag) {
		return send(1, context, callback, url, tag, true, "正在授权...", "realName", realName, "idNumber", idNumber,
				"tokenKey", tokenKey, "tokenSecret", tokenSecret);
	}

	public static NetworkCallbacks quitPlan(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String money, String planName, String payId, String tag) {
		return send(1, context, callback, url, tag, true, "正在提交...", "expectedAmt", money, "planName", planName,
				"buyOrdFrmId", payId);
	}

	/** Asks to go on with (or keep the money in) a plan for one order. */
	public static NetworkCallbacks setContinue(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在提交...");
	}

	public static NetworkCallbacks getSignResult(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String bankCard, String tag) {
		return send(1, context, callback, url, tag, true, "正在查询...", "bankCard", bankCard);
	}

	public static NetworkCallbacks applyFundSubscription(Context context, NetworkCallbacks.RequestCallback callback, String url, String fundCode, String applySum,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在提交...", "fundCode", fundCode, "applySum", applySum);
	}

	public static NetworkCallbacks authorizeUser(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在授权...");
	}

	public static NetworkCallbacks sendAuthCode(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在获取验证码...");
	}

	public static NetworkCallbacks requestSms(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在获取验证码...");
	}

	public static NetworkCallbacks requestRegSms(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在获取验证码...");
	}

	public static NetworkCallbacks requestRedeemCode(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在获取验证码...");
	}

	public static NetworkCallbacks requestVerify(Context context, NetworkCallbacks.RequestCallback callback, String url, String code,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在验证...", "code", code);
	}

	public static NetworkCallbacks openAccount(Context context, NetworkCallbacks.RequestCallback callback, String url, String bindWay, String bankSerial, String bankCard, String provinceCode, String cityCode, String branchBankCode, String bankMobile, String capitalMode,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在开户...", "bindWay", bindWay, "bankSerial", bankSerial, "bankCard", bankCard, "provinceCode", provinceCode, "cityCode", cityCode, "branchBankCode", branchBankCode, "bankmobile", bankMobile, "capitalMode", capitalMode);
	}

	public static NetworkCallbacks addAccount(Context context, NetworkCallbacks.RequestCallback callback, String url, String bindWay, String bankSerial, String bankCard, String provinceCode, String cityCode, String branchBankCode, String bankMobile, String capitalMode,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在提交...", "bindWay", bindWay, "bankSerial", bankSerial, "bankCard", bankCard, "provinceCode", provinceCode, "cityCode", cityCode, "branchBankCode", branchBankCode, "bankmobile", bankMobile, "capitalMode", capitalMode);
	}

	public static NetworkCallbacks getBranches(Context context, NetworkCallbacks.RequestCallback callback, String url, String provinceCode, String cityCode, String bankSerial,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在加载数据...", "provinceCode", provinceCode, "cityCode", cityCode, "bankSerial", bankSerial);
	}

	public static NetworkCallbacks queryRemittance(Context context, NetworkCallbacks.RequestCallback callback, String url, String bankSerial, String bankCard, String capitalMode,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在查询...", "bankSerial", bankSerial, "bankCard", bankCard, "capitalMode", capitalMode);
	}

	public static NetworkCallbacks verifyBankcardByAmount(Context context, NetworkCallbacks.RequestCallback callback, String url, String capitalMode, String bankSerial, String bankCard,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在验证...", "capitalMode", capitalMode, "bankSerial", bankSerial, "bankCard", bankCard);
	}

	public static NetworkCallbacks submitFundBuy(Context context, NetworkCallbacks.RequestCallback callback, String url, String fundCode, String shareType, String tradeAccount, String applySum, String smsCode, String recordId, String payPwd,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在支付...", "fundCode", fundCode, "shareType", shareType, "tradeAccount", tradeAccount, "applySum", applySum, "smsCode", smsCode, "recordId", recordId, "payPwd", payPwd);
	}

	public static NetworkCallbacks requestFundRedeem(Context context, NetworkCallbacks.RequestCallback callback, String url, String fundCode, String shareType, String tradeAccount, String applySum, String smscode, String rapidFlag,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在赎回...", "fundCode", fundCode, "shareType", shareType, "tradeAccount", tradeAccount, "applySum", applySum, "smscode", smscode, "rapidFlag", rapidFlag);
	}

	public static NetworkCallbacks submitWithdraw(Context context, NetworkCallbacks.RequestCallback callback, String url, String amount, String bankId, String province, String city, String subbranch, String cardNumber,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在提现...", "amount", amount, "bankId", bankId, "province", province, "city", city, "subbranch", subbranch, "cardNumber", cardNumber, "mobileType", "2");
	}

	/** A withdrawal to a card already used. */
	public static NetworkCallbacks post(Context context, NetworkCallbacks.RequestCallback callback, String url, String amount, String bankId, String province, String city, String subbranch, String cardNumber,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在提交...", "amount", amount, "bankId", bankId, "province", province, "city", city, "subbranch", subbranch, "cardNumber", cardNumber, "mobileType", "2");
	}

	/** How a recharge is paid: through the bank's page, or with the pay password. */
	public static NetworkCallbacks post(Context context, NetworkCallbacks.RequestCallback callback, String url, String amount, String cardAmount, String cardNumber, String bankId,
			String tag) {
		return send(1, context, callback, url, tag, true, "正在提交...", "amount", amount, "cardAmount", cardAmount, "cardNumber", cardNumber, "bankId", bankId, "mobileType", "2");
	}
}
