/*
 * Gathers every server call the screens make behind static methods named for their use. Most
 * forward straight to NetService and return its XSReqestWithJsonParams; the rest go through send,
 * which builds a NetworkCallbacks, fills it with key/value pairs in the order given, queues it on
 * the queue from RequestQueueSingleton and returns it. Nothing here keeps state, so each call
 * queues a new request and calling twice sends twice. Whether a loading dialog shows, and its
 * text, is fixed per method and passed on to NetworkCallbacks. Several public methods share an
 * implementation or a name, and the argument list alone picks the overload.
 */
package unnamed;

import android.content.Context;

import com.sollelia.net.NetService;
import com.sollelia.net.XSReqestWithJsonParams;

/**
 * The screens' calls to the server under the names they call: each hands on to the factory of {@link NetService}
 * that builds the same request; written here are only the requests NetService lacks (daily sign-in and shake,
 * coupons, rewards, recharge, plan buying with coupons, withdraw cards, the generic reads and the account page's
 * request kept as a {@link NetworkCallbacks}). Each builds a request (0 GET, 1 POST; the body is the JSON object of
 * the given pairs), queues it and returns it.
 */
public class HttpRequest {

	/**
	 * Common path for every method returning NetworkCallbacks: it creates the request with the
	 * dialog settings, adds the pairs, queues it and hands it back already queued.
	 */
	static NetworkCallbacks send(int method, Context context, NetworkCallbacks.RequestCallback callback,
			String url, String tag, boolean showDialog, String loadingText, String... params) {
		NetworkCallbacks request = new NetworkCallbacks(method, context, callback, url, tag, showDialog, loadingText);
		// Reads params two at a time as key then value; with an odd count the last key has no
		// value and is dropped, so five strings give pairs 0-1 and 2-3 and index 4 is skipped.
		for (int i = 0; i + 1 < params.length; i += 2) {
			request.putParam(params[i], params[i + 1]);
		}
		// Queued on the queue RequestQueueSingleton gives for this context; the same object is
		// returned so the caller can keep a handle on it.
		RequestQueueSingleton.getInstance(context).add(request);
		return request;
	}

	/** The start-up information (version, maintenance, splash). */
	public static XSReqestWithJsonParams sendRequest(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Told apart from the six-argument overload only by argument count; forwards to
		// NetService.init.
		return NetService.init(context, callback, url, tag);
	}

	/** Signs in without a loading dialog (right after registering). */
	public static XSReqestWithJsonParams sendRequest(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String userName, String password, String tag) {
		// Forwards to NetService.loginBackground, while requestLogin sends the same arguments to
		// NetService.login.
		return NetService.loginBackground(context, callback, url, userName, password, tag);
	}

	public static XSReqestWithJsonParams requestLogin(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String userName, String password, String tag) {
		// Same user name, password and tag as the background sign-in, but through
		// NetService.login.
		return NetService.login(context, callback, url, userName, password, tag);
	}

	public static XSReqestWithJsonParams checkNickName(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// The nickname to check has to be inside url, since no other parameter carries it.
		return NetService.checkNickName(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams sendMobileCode(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String tag) {
		// The phone number travels in url; GetCodeClickListener appends it after
		// regist/sendMCode/.
		return NetService.sendMCode(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams register(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String mobile, String mcode, String rcode, String nickname, String password, String tag) {
		// Argument order must match NetService.registerSubMit; all are Strings, so swapping mcode
		// and rcode would not be caught by the compiler.
		return NetService.registerSubMit(context, callback, url, mobile, mcode, rcode, nickname, password, tag);
	}

	public static XSReqestWithJsonParams sendForgetPasswordCode(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String type, String mobile, String tag) {
		// Forwards to NetService.forgetPwSendMCode; the shown callers pass type "1" for password
		// recovery and "2" for a new bound phone.
		return NetService.forgetPwSendMCode(context, callback, url, type, mobile, tag);
	}

	public static XSReqestWithJsonParams validateForgetPasswordCode(Context context,
			NetworkCallbacks.RequestCallback callback, String url, String mobile, String rcode, String vcode,
			String tag) {
		// Checks the recovery code; vcode and rcode are both Strings, so their order must follow
		// NetService.forgetPwValidate.
		return NetService.forgetPwValidate(context, callback, url, mobile, rcode, vcode, tag);
	}

	public static XSReqestWithJsonParams resetPassword(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String mobile, String rcode, String vcode, String pwd, String rePwd, String tag) {
		// Both pwd and rePwd are passed on; ForgetPasswordConfirmClickListener has already checked
		// that they match.
		return NetService.resetPWSubmit(context, callback, url, mobile, rcode, vcode, pwd, rePwd, tag);
	}

	public static XSReqestWithJsonParams sendPayPasswordCode(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String tag) {
		// Forwards to NetService.forgetPayPwSendMCode with nothing but url and tag.
		return NetService.forgetPayPwSendMCode(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams validatePayPasswordCode(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String rcode, String vcode, String tag) {
		// Same shape as validateForgetPasswordCode without the mobile argument.
		return NetService.forgetPayPwValidate(context, callback, url, rcode, vcode, tag);
	}

	public static XSReqestWithJsonParams resetPayPassword(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String rcode, String vcode, String payPwd, String rePayPwd, String tag) {
		// Forwards to NetService.resetPayPWSubmit; payPwd and rePayPwd are passed as given, with
		// no match check here.
		return NetService.resetPayPWSubmit(context, callback, url, rcode, vcode, payPwd, rePayPwd, tag);
	}

	/** The home screen's plans and menus. */
	public static XSReqestWithJsonParams send(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Shares its name with the request builder above, but this four-argument overload only
		// forwards to NetService.getHomeInfos; the argument list decides which runs.
		return NetService.getHomeInfos(context, callback, url, tag);
	}

	/** A GET without a loading dialog (signing out and other plain reads). */
	public static NetworkCallbacks request(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Empty loading text, as the dialog is off.
		return send(0, context, callback, url, tag, false, "");
	}

	/** A GET, with the loading dialog when asked for. */
	public static NetworkCallbacks request(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag, boolean showDialog) {
		// Same as the four-argument request but with the loading text set and the dialog left to
		// the caller.
		return send(0, context, callback, url, tag, showDialog, "正在加载数据...");
	}

	public static XSReqestWithJsonParams addFeedback(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String content, String tag) {
		// content is not trimmed here; FeedSubmitClickListener trims it before calling.
		return NetService.addFeedback(context, callback, url, content, tag);
	}

	public static XSReqestWithJsonParams updatePassword(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String oldPwd, String pwd, String rePwd, String tag) {
		// Forwards all three passwords to NetService.updatePassword; no comparison is made here.
		return NetService.updatePassword(context, callback, url, oldPwd, pwd, rePwd, tag);
	}

	/** A pay password the first time; the login password (curPwd) is sent when the screen asks for it. */
	public static XSReqestWithJsonParams addPayPassword(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String payPwd, String rePayPwd, String pwd, String tag) {
		// Same parameters as modifyPayPassword, but forwarded to NetService.addPayPwd.
		return NetService.addPayPwd(context, callback, url, payPwd, rePayPwd, pwd, tag);
	}

	public static XSReqestWithJsonParams modifyPayPassword(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String payPwd, String rePayPwd, String pwd, String tag) {
		// Forwards to NetService.modifyPayPwd with pwd last, as addPayPassword does.
		return NetService.modifyPayPwd(context, callback, url, payPwd, rePayPwd, pwd, tag);
	}

	/** flag "0" sends a code to the address, "1" binds it with the code. */
	public static XSReqestWithJsonParams sendEmailBindCode(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String bindEmail, String modifyEmail, String code, String flag, String tag) {
		// modifyEmail and code may be null; EmailBindGetCodeClickListener passes a null code when
		// asking for a code.
		return NetService.sendEamilBindCode(context, callback, url, bindEmail, modifyEmail, code, flag, tag);
	}

	public static XSReqestWithJsonParams authIdCard(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String realName, String idCard, String tag) {
		// Forwards the real name and ID card number to NetService.authIdCardDo.
		return NetService.authIdCardDo(context, callback, url, realName, idCard, tag);
	}

	public static NetworkCallbacks requestSignStatus(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String tag) {
		// The same GET with loading dialog as requestGet, get, requestPlanList, requestRewards and
		// sendPageRequest; they differ only in name.
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks requestSign(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// A POST with no body pairs; only the loading text sets it apart.
		return send(1, context, callback, url, tag, true, "正在签到...");
	}

	public static NetworkCallbacks requestShakeStatus(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String tag) {
		// Identical to requestSignStatus; only the URL tells the shake status apart.
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	/** Draws the reward of one shake. */
	public static NetworkCallbacks requestShake(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// POST with no dialog and no body pairs.
		return send(1, context, callback, url, tag, false, "");
	}

	public static XSReqestWithJsonParams requestPlanDetail(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Any plan id must be in url, as no other parameter carries it.
		return NetService.planDetail(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestUsableBanks(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Same NetService.getUsableUmPayBanks call as queryBanks.
		return NetService.getUsableUmPayBanks(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestShowOrderMoney(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return NetService.showOrderMoney(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestSharePage(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return NetService.getSharePage(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams getInvestRecord(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return NetService.getInvestRecord(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestPlanRecords(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.jionRecord; the names differ.
		return NetService.jionRecord(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams getLoanList(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.showLoanList under a different name.
		return NetService.showLoanList(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams getUserBindCards(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return NetService.getUserBindCards(context, callback, url, tag);
	}

	public static NetworkCallbacks requestGet(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static XSReqestWithJsonParams getFromActivity(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.getBannerPlanList despite this method's name.
		return NetService.getBannerPlanList(context, callback, url, tag);
	}

	public static NetworkCallbacks get(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static XSReqestWithJsonParams getFundDetail(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return NetService.fundDetail(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams getBoughtFundDetail(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.getBoughtFundOrderDetail.
		return NetService.getBoughtFundOrderDetail(context, callback, url, tag);
	}

	public static NetworkCallbacks requestPlanList(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static XSReqestWithJsonParams requestFundRedeemInfo(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return NetService.getFundRedeemInfo(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestOrderDetail(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.getBoughtOrderDetail, the bought-plan order read.
		return NetService.getBoughtOrderDetail(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams getQuitOrderDetail(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return NetService.getQuitOrderDetail(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestWithdrawInfo(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return NetService.getWithdrawInfo(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestWithContext(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.getBankCardMyFund; the method name does not say so.
		return NetService.getBankCardMyFund(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestAffiche(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return NetService.getAffiche(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestMessageDetail(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return NetService.getMessageDetail(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestContract(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.getContacts, while requestContractHtml goes to
		// NetService.upPlanAgreement.
		return NetService.getContacts(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestContractHtml(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return NetService.upPlanAgreement(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams queryBanks(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Identical to requestUsableBanks.
		return NetService.getUsableUmPayBanks(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams getCities(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.getFundCity.
		return NetService.getFundCity(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams getBankListForOpen(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Bank list for opening a fund account, from NetService.openCountgetFundBank; getBankList
		// uses addCardGetFundBank instead.
		return NetService.openCountgetFundBank(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams getBankList(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return NetService.addCardGetFundBank(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams getProvinces(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.getFundProvince.
		return NetService.getFundProvince(context, callback, url, tag);
	}

	public static NetworkCallbacks requestRewards(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static NetworkCallbacks sendPageRequest(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return send(0, context, callback, url, tag, true, "正在加载数据...");
	}

	public static XSReqestWithJsonParams requestVerifyCode(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.payOrderFundSendCode, the code for paying a fund order.
		return NetService.payOrderFundSendCode(context, callback, url, tag);
	}

	/** Buys a plan: the pay password is sent as StringUtils.encrypt gives it. */
	public static NetworkCallbacks submitPlanBuy(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String expireContinue, String amount, String cardAmount, String planId, String cardNumber,
			String couponIds, String couponValue, String bankId, String payPassword, String tag) {
		// Each key is followed by its value; a null cardNumber or bankId becomes "" so those keys
		// always carry a string, while couponIds, couponValue and the others go as given.
		return send(1, context, callback, url, tag, true, "正在支付...", "mobileType", "2", "expireContinue",
				expireContinue, "amount", amount, "cardAmount", cardAmount, "planId", planId, "cardNumber",
				cardNumber == null ? "" : cardNumber, "couponIds", couponIds, "couponValue", couponValue, "bankId",
				bankId == null ? "" : bankId, "payPassword", payPassword);
	}

	public static NetworkCallbacks submitRecharge(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String amount, String cardAmount, String cardNumber, String bankId, String payPassword,
			String tag) {
		// Pairs as in submitPlanBuy minus the plan, coupon and expireContinue keys; cardNumber and
		// bankId are passed without the null-to-empty step.
		return send(1, context, callback, url, tag, true, "正在充值...", "mobileType", "2", "amount", amount,
				"cardAmount", cardAmount, "cardNumber", cardNumber, "bankId", bankId, "payPassword", payPassword);
	}

	/** How the order is paid: from the balance (a pay password follows) or through the bank's page. */
	public static NetworkCallbacks requestPayType(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String expireContinue, String amount, String cardAmount, String planId, String cardNumber,
			String couponIds, String couponValue, String bankId, String tag) {
		// Builds the same pairs as submitPlanBuy except payPassword, with the same null-to-empty
		// handling of cardNumber and bankId.
		return send(1, context, callback, url, tag, true, "正在提交...", "mobileType", "2", "expireContinue",
				expireContinue, "amount", amount, "cardAmount", cardAmount, "planId", planId, "cardNumber",
				cardNumber == null ? "" : cardNumber, "couponIds", couponIds, "couponValue", couponValue, "bankId",
				bankId == null ? "" : bankId);
	}

	public static XSReqestWithJsonParams queryBindStatus(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String tag) {
		// Forwards to NetService.checkBindStatus.
		return NetService.checkBindStatus(context, callback, url, tag);
	}

	/** Binds a bank card through the ChinaPay plugin: the answer carries the plugin's order. */
	public static XSReqestWithJsonParams bindCard(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String bankId, String bankCardNo, String tag) {
		// bankId and bankCardNo go to NetService.getBindCardInfo in that order.
		return NetService.getBindCardInfo(context, callback, url, bankId, bankCardNo, tag);
	}

	public static XSReqestWithJsonParams saveAuthResult(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String realName, String idNumber, String tokenKey, String tokenSecret, String tag) {
		// Forwards to NetService.uthByPlugin; tokenKey and tokenSecret are handed on as given.
		return NetService.uthByPlugin(context, callback, url, realName, idNumber, tokenKey, tokenSecret, tag);
	}

	public static XSReqestWithJsonParams quitPlan(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String money, String planName, String payId, String tag) {
		// money, planName and payId are all Strings; their order must match NetService.quitPlan.
		return NetService.quitPlan(context, callback, url, money, planName, payId, tag);
	}

	/** Asks to go on with (or keep the money in) a plan for one order. */
	public static NetworkCallbacks setContinue(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// No body pairs: the order id is the last path segment of url, as the continue listeners
		// build it.
		return send(1, context, callback, url, tag, true, "正在提交...");
	}

	public static XSReqestWithJsonParams getSignResult(Context context, NetworkCallbacks.RequestCallback callback,
			String url, String bankCard, String tag) {
		return NetService.getSignResult(context, callback, url, bankCard, tag);
	}

	public static XSReqestWithJsonParams applyFundSubscription(Context context, NetworkCallbacks.RequestCallback callback, String url, String fundCode, String applySum,
			String tag) {
		// Forwards to NetService.subscriptionApply with the fund code and sum.
		return NetService.subscriptionApply(context, callback, url, fundCode, applySum, tag);
	}

	public static XSReqestWithJsonParams authorizeUser(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.passwordAouth.
		return NetService.passwordAouth(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams sendAuthCode(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.getFundAouthCode.
		return NetService.getFundAouthCode(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestSms(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.sendCardValidataSms.
		return NetService.sendCardValidataSms(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestRegSms(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		// Forwards to NetService.getFundOpenCountCode, the code for opening a fund account.
		return NetService.getFundOpenCountCode(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestRedeemCode(Context context, NetworkCallbacks.RequestCallback callback, String url,
			String tag) {
		return NetService.redeemCode(context, callback, url, tag);
	}

	public static XSReqestWithJsonParams requestVerify(Context context, NetworkCallbacks.RequestCallback callback, String url, String code,
			String tag) {
		// The typed code is the only value besides url and tag handed to
		// NetService.verifyCodeBySms.
		return NetService.verifyCodeBySms(context, callback, url, code, tag);
	}

	public static XSReqestWithJsonParams openAccount(Context context, NetworkCallbacks.RequestCallback callback, String url, String bindWay, String bankSerial, String bankCard, String provinceCode, String cityCode, String branchBankCode, String bankMobile, String capitalMode,
			String tag) {
		// Same eleven parameters as addAccount, in the same order, but forwarded to
		// NetService.openFundCount.
		return NetService.openFundCount(context, callback, url, bindWay, bankSerial, bankCard, provinceCode, cityCode, branchBankCode, bankMobile, capitalMode, tag);
	}

	public static XSReqestWithJsonParams addAccount(Context context, NetworkCallbacks.RequestCallback callback, String url, String bindWay, String bankSerial, String bankCard, String provinceCode, String cityCode, String branchBankCode, String bankMobile, String capitalMode,
			String tag) {
		// Mirror of openAccount, forwarding to NetService.addAccount.
		return NetService.addAccount(context, callback, url, bindWay, bankSerial, bankCard, provinceCode, cityCode, branchBankCode, bankMobile, capitalMode, tag);
	}

	public static XSReqestWithJsonParams getBranches(Context context, NetworkCallbacks.RequestCallback callback, String url, String provinceCode, String cityCode, String bankSerial,
			String tag) {
		// provinceCode, cityCode and bankSerial go to NetService.getFundBranch in that order.
		return NetService.getFundBranch(context, callback, url, provinceCode, cityCode, bankSerial, tag);
	}

	public static XSReqestWithJsonParams queryRemittance(Context context, NetworkCallbacks.RequestCallback callback, String url, String bankSerial, String bankCard, String capitalMode,
			String tag) {
		// Forwards to NetService.remittanceQuery, with capitalMode last.
		return NetService.remittanceQuery(context, callback, url, bankSerial, bankCard, capitalMode, tag);
	}

	public static XSReqestWithJsonParams verifyBankcardByAmount(Context context, NetworkCallbacks.RequestCallback callback, String url, String capitalMode, String bankSerial, String bankCard,
			String amount, String tag) {
		// The order here starts with capitalMode, unlike queryRemittance, which ends with it.
		return NetService.getMoneyCountValidate(context, callback, url, capitalMode, bankSerial, bankCard, amount, tag);
	}

	public static XSReqestWithJsonParams submitFundBuy(Context context, NetworkCallbacks.RequestCallback callback, String url, String fundCode, String shareType, String tradeAccount, String applySum, String smsCode, String recordId, String payPwd,
			String tag) {
		// All ten values are Strings passed by position to NetService.payOrderFund, so the
		// compiler cannot catch swapped arguments.
		return NetService.payOrderFund(context, callback, url, fundCode, shareType, tradeAccount, applySum, smsCode, recordId, payPwd, tag);
	}

	public static void requestFundRedeem(Context context, NetworkCallbacks.RequestCallback callback, String url, String fundCode, String shareType, String tradeAccount, String applySum, String smscode, String rapidFlag,
			String tag) {
		// Returns nothing, unlike its neighbours, so callers get nothing back from
		// NetService.myFundRedeem.
		NetService.myFundRedeem(context, callback, url, fundCode, shareType, tradeAccount, applySum, smscode, rapidFlag, tag);
	}

	public static XSReqestWithJsonParams submitWithdraw(Context context, NetworkCallbacks.RequestCallback callback, String url, String amount, String bankId, String province, String city, String subbranch, String cardNumber,
			String tag) {
		// Same NetService.withdraw call as the ten-argument post.
		return NetService.withdraw(context, callback, url, amount, bankId, province, city, subbranch, cardNumber, tag);
	}

	/** A withdrawal to a card already used. */
	public static XSReqestWithJsonParams post(Context context, NetworkCallbacks.RequestCallback callback, String url, String amount, String bankId, String province, String city, String subbranch, String cardNumber,
			String tag) {
		// Identical to submitWithdraw; argument count separates it from the seven-argument post.
		return NetService.withdraw(context, callback, url, amount, bankId, province, city, subbranch, cardNumber, tag);
	}

	/** How a recharge is paid: through the bank's page, or with the pay password. */
	public static NetworkCallbacks post(Context context, NetworkCallbacks.RequestCallback callback, String url, String amount, String cardAmount, String cardNumber, String bankId,
			String tag) {
		// Same pairs as submitRecharge without payPassword, with mobileType added last; the
		// loading text differs too.
		return send(1, context, callback, url, tag, true, "正在提交...", "amount", amount, "cardAmount", cardAmount, "cardNumber", cardNumber, "bankId", bankId, "mobileType", "2");
	}
}
