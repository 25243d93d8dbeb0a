/*
 * Holds the app's endpoint table as public static constants: a few fully written web page
 * addresses, a run of integer codes, a request-id key string and a long list of server API
 * addresses. Each API address is built by appending a relative path to baseUrl, which is read
 * once, during class initialization, from SpUtil.getDefaultString under the key "IP" with a
 * built-in fallback address. Because every field is static final, the base address is fixed from
 * the first time this class is touched for as long as the loaded class lives, and a later change
 * to the stored "IP" value moves no derived address. Callers only read fields; nothing here runs
 * beyond the static initializer.
 */
package com.sollelia.sollelia.module.lib.core.api;

import com.sollelia.sollelia.module.lib.core.util.SpUtil;

/**
 * 所有接口路径集合
 */
public class ApiEndpoints {

    /**
     * codeTwentyThree to codeTwentyFive each hold the integer their name spells out. As
     * compile-time constants they are copied into calling classes when those are compiled, so
     * changing a value here means recompiling the callers too.
     */
    public static final int codeTwentyThree = 23;
    public static final int codeTwentyFour = 24;
    public static final int codeTwentyFive = 25;

    public static final int codeZero = 0;
    public static final int codeOne = 1;
    /**
     * The page addresses from here to registerAgreementMobileUrl are complete literals, not
     * baseUrl-relative, so the stored "IP" value never changes them. Being string constants, they
     * are also inlined into callers. knowledgeBaseUrl already carries a query string, so any extra
     * parameter appended to it must start with "&".
     */
    public static final String knowledgeBaseUrl = "https://m.platform.example/html/newwap/knowXS/index.html?type=app&id=ljxs";
    public static final String infoDisclosureUrl = "https://m.platform.example/html/newwap/inforDisclosure/index.html";
    public static final String helpUrl = "https://m.platform.example/html/newwap/pageapp/useHelp/index.html";
    public static final String safeUrl = "https://m.platform.example/html/newwap/knowXS/safe.html";
    public static final String registerAgreementWebUrl = "https://www.platform-cn.example/xweb/static/registerAgreement";//注册协议(webview)
    public static final String registerAgreementMobileUrl = "https://m.platform.example/html/newwap/registerAgreement/index.html";//注册协议（app）

    /**
     * requestIdKey is a compile-time string constant like the page addresses above, so it too is
     * inlined wherever it is used.
     */
    public static final String requestIdKey = "request_id";
    /**
     * codeZeroAlt through codeTwentyTwo continue the integer run, each equal to the number in its
     * name. codeZeroAlt and codeOneAlt hold the same values as codeZero and codeOne, so a
     * comparison against either pair gives the same result.
     */
    public static final int codeZeroAlt = 0;
    public static final int codeOneAlt = 1;
    public static final int codeTwo = 2;
    public static final int codeThree = 3;
    public static final int codeFour = 4;
    public static final int codeFive = 5;
    public static final int codeSix = 6;
    public static final int codeSeven = 7;
    public static final int codeEight = 8;
    public static final int codeNine = 9;
    public static final int codeTen = 10;
    public static final int codeEleven = 11;
    public static final int codeTwelve = 12;
    public static final int codeThirteen = 13;
    public static final int codeFourteen = 14;
    public static final int codeFifteen = 15;
    public static final int codeSixteen = 16;
    public static final int codeSeventeen = 17;
    public static final int codeEighteen = 18;
    public static final int codeNineteen = 19;
    public static final int codeTwenty = 20;
    public static final int codeTwentyOne = 21;
    public static final int codeTwentyTwo = 22;

    /**
     * baseUrl is the only value here not known at compile time. It is computed during class
     * initialization by the single SpUtil.getDefaultString call, with "IP" as the key and the
     * shown address as the second argument. As a result, baseUrl and every field concatenated from
     * it are ordinary static fields that are read through this class rather than inlined. The
     * first read of any of them runs this call, so whatever SpUtil depends on must be ready before
     * this class is first used.
     */
    public static final String baseUrl = SpUtil.getDefaultString("IP",
            "https://app-mobile.platform.example/app/");// 基础地址
    /**
     * Static fields initialize in textual order, so every derived address must stay below baseUrl.
     * A plain forward reference would not compile, and one written as ApiEndpoints.baseUrl would
     * read null and yield "nullinit/android". The paths are written without a leading slash and
     * rely on baseUrl ending in one, as the fallback does. A stored base ending in "app" instead
     * of "app/" would join as "appinit/android".
     */
    public static final String initUrl = baseUrl + "init/android";// 获取配置

    /**
     * Addresses that end in a slash, like this one, are prefixes. Callers append a trailing path
     * segment before making the request, and the slash keeps that segment apart from the fixed
     * path.
     */
    public static final String userRegisterInfoUrl = baseUrl + "user/register/getUserLoginOrRegisterInfo/";//用户注册/登录信息
    public static final String loginUrl = baseUrl + "user/login"; //登录
    public static final String addUserUrl = baseUrl + "user/addUser"; //登录或者绑定

    public static final String thirdPartyStatusUrl = baseUrl + "user/thirdpartystatus"; //检测绑定状态
    public static final String thirdPartyLoginUrl = baseUrl + "user/thirdpartylogin"; //绑定登陆
    public static final String thirdPartySubmitUrl = baseUrl + "user/thirdpartysubmit"; //提交注册绑定
    public static final String loginSendCodeUrl = baseUrl + "user/register/loginSendCode";//登陆发送短信验证码

    public static final String sendCodeUrl = baseUrl + "user/register/sendCodeAndroid";//发送短信验证码
    public static final String registerSubmitUrl = baseUrl + "user/register/submit";//提交注册

    public static final String thirdPartySendCodeUrl = baseUrl + "user/register/thirdsendcode/";//发送短信验证码

    public static final String openAccountUrl = baseUrl + "openBankDepository/openAccountData";//开户信息

    public static final String setPasswordUrl = baseUrl + "tradersMobilePassword/setPassword";//设置交易密码
    public static final String updatePasswordUrl = baseUrl + "tradersMobilePassword/updatePassword";//修改交易密码
    public static final String resetPasswordUrl = baseUrl + "tradersMobilePassword/resetPassword";//重置交易密码

    public static final String bindCardUrl = baseUrl + "my/bindCard"; //绑定银行卡

    /**
     * The trailing "?" means callers append only query parameters. For example, queryOpenResultUrl
     * + "a=1" gives baseUrl + "openBankDepository/queryresult?a=1", and each further parameter
     * needs its own "&".
     */
    public static final String queryOpenResultUrl = baseUrl + "openBankDepository/queryresult?";//开户结果
    //产品
    public static final String productUrl = baseUrl + "homepage/product"; //首页
    public static final String interestProductListUrl = baseUrl + "homepage/showUserInterestProductList"; //用户感兴趣的产品列表
    public static final String logoutUrl = baseUrl + "user/logout"; //登出

    public static final String nowUrl = baseUrl + "now"; //服务器时间
    public static final String myUpIndexUrl = baseUrl + "myup/index"; //财富首页数据

    public static final String myUpHideUrl = baseUrl + "myup/hide/"; // 隐藏排行榜

    public static final String loginInfoUrl = baseUrl + "user/getLoginInfo"; //获取用户登录信息

    public static final String myUpHideSecondUrl = baseUrl + "myup/hide/"; // 隐藏排行榜

    /**
     * The inline note marks the slot for the news id. Appending "42" gives baseUrl +
     * "news/show/42".
     */
    public static final String newsShowUrl = baseUrl + "news/show/"; //查看新闻简讯{id}

    public static final String activityFindPageUrl = baseUrl + "activecenter/findpage"; //获取活动展示页

    public static final String loginInfoSecondUrl = baseUrl + "user/getLoginInfo"; //获取用户登录信息

    public static final String logoutSecondUrl = baseUrl + "user/logout"; //用户退出
    public static final String bankCardNumUrl = baseUrl + "my/bankcardNum"; //银行卡数量
    public static final String settingPropertyUrl = baseUrl + "user/setting/property"; //设置页信息

    //个人信息
    public static final String settingPropertySecondUrl = baseUrl + "user/setting/property"; //设置页信息
    public static final String setHeadImgUrl = baseUrl + "user/setting/setHeadImg"; //上传头像
    public static final String setNicknameUrl = baseUrl + "user/setting/setNickname/"; // 设置昵称

    public static final String pointDividedUrl = baseUrl + "activecenter/pointDiveded"; //用户分数

    public static final String participateUrl = baseUrl + "activecenter/participate"; //我的轉盤信息
    public static final String pointDetailsUrl = baseUrl + "activecenter/pointDetails/"; //返回我的积分(他人积分)

    public static final String lifeShopDetailUrl = baseUrl + "life/shop/detail/"; //商超详情

    public static final String lifeConvertUrl = baseUrl + "life/convert"; // 充值下单
    public static final String rechargeRecordUrl = baseUrl + "lifeOrder/rechargeRecord/"; //充值记录
    public static final String mobileAreaUrl = baseUrl + "life/mobilearea/"; //手机归属地查询

    //代金券
    public static final String addressBookUrl = baseUrl + "myup/addressbook"; //查看通讯录
    public static final String couponDirectionsUrl = baseUrl + "usercoupon/directionsForUse"; //代金券使用说明
    public static final String equityCouponExplainUrl = baseUrl + "usercoupon/getEquityCouponExplain"; //获取权益券说明
    public static final String lifeCouponDirectionsUrl = baseUrl + "lifecoupon/directionsForUse"; //生活服务券说明
    public static final String redPacketRuleUrl = baseUrl + "redPacket/redPacketRule"; //红包规则
    /**
     * Like the other slash-terminated coupon addresses around it, this is incomplete until the
     * caller appends a segment. Used bare, the request goes to the "lifecoupon/list/" path itself.
     */
    public static final String lifeCouponListUrl = baseUrl + "lifecoupon/list/";
    public static final String lifeCouponActiveUrl = baseUrl + "lifecoupon/active/"; //激活生活券


    public static final String userCouponListUrl = baseUrl + "usercoupon/list/"; //获取用户个人优惠券
    public static final String userCouponListSecondUrl = baseUrl + "usercoupon/list/"; //获取用户个人优惠券
    public static final String redPacketListUrl = baseUrl + "redPacket/list"; //我的红包列表记录

    public static final String redPacketOrderListUrl = baseUrl + "redPacketOrder/list/"; //我的红包交易记录

    public static final String soldOutMyCouponUrl = baseUrl + "redPacketOrder/soldOutMyCoupon/"; //下架红包券
    public static final String soldOutCouponForMyCouponUrl = baseUrl + "redPacketOrder/soldOutCouponForMyCoupon/"; //下架券
    public static final String soldOutLifeCouponUrl = baseUrl + "/redPacketOrder/soldOutLifeCouponForMyCoupon/"; //下架生活券

    public static final String editMyCouponUrl = baseUrl + "redPacketOrder/editMyCoupon/"; //编辑券

    public static final String sellMyCouponUrl = baseUrl + "usercoupon/sellMyCoupon/"; //提交我的红包券
    public static final String exchangeRuleUrl = baseUrl + "usercoupon/exchangerule"; //券兑换说明
    public static final String exchangeUrl = baseUrl + "usercoupon/exchange/"; //券兑换

    public static final String usableDelayCouponUrl = baseUrl + "broker/getUsableDelayCoupon"; //获取用户可用的延期券列表

    public static final String modifyMobileSendCodeUrl = baseUrl + "user/setting/modifyMobile/sendCode/"; // 修改绑定手机-发送验证码
    public static final String modifyMobileVerifyUrl = baseUrl + "user/setting/modifyMobile/verify"; // 修改绑定手机-验证验证码
    public static final String modifyMobileUrl = baseUrl + "user/setting/modifyMobile/modify"; // 修改绑定手机

    public static final String authIdCardUrl = baseUrl + "user/setting/authIdCard"; // 实名认证

    public static final String addressListUrl = baseUrl + "db/addressList"; //地址列表
    public static final String addAddressUrl = baseUrl + "db/addAddress"; //增加地址
    public static final String updateAddressUrl = baseUrl + "db/updateAddress"; //更新地址

    public static final String removeAddressUrl = baseUrl + "db/removeAddress/"; //删除地址

    public static final String setDefaultAddressUrl = baseUrl + "db/setDefaultAddress/"; //设置默认地址


    public static final String modifyLoginPwdUrl = baseUrl + "user/pwd/modifyLoginPwd"; // 修改登录密码
    public static final String resetLoginPwdSendCodeUrl = baseUrl + "user/pwd/resetLoginPwd/sendCode/"; // 重置登录密码-手机验证码
    public static final String mobileChangeDataUrl = baseUrl + "userMobileChange/changeData/"; // 更换手机号数据
    public static final String resetLoginPwdValidateUrl = baseUrl + "user/pwd/resetLoginPwd/validate"; // 重置登录密码-验证手机验证码
    public static final String resetLoginPwdUrl = baseUrl + "user/pwd/resetLoginPwd/reset"; // 重置登录密码

    public static final String setPayPwdUrl = baseUrl + "user/pwd/setPayPwd"; // 设置支付密码
    public static final String resetPayPwdValidateUrl = baseUrl + "user/pwd/resetPayPwd/validate"; // 重置支付密码-验证手机验证码
    public static final String resetPayPwdSendCodeUrl = baseUrl + "user/pwd/resetPayPwd/sendCode/"; // 重置支付密码-发送验证码
    public static final String resetPayPwdUrl = baseUrl + "user/pwd/resetPayPwd/reset"; // 重置支付密码
    public static final String modifyPayPwdUrl = baseUrl + "user/pwd/modifyPayPwd"; // 修改支付密码

    /**
     * weatherUrl is a prefix as well. Whatever the caller appends becomes the last path segment
     * after "weather/".
     */
    public static final String weatherUrl = baseUrl + "weather/";  //天气信息

    public static final String recommendRegisterUrl = baseUrl + "daily/recommendregisturl"; //推荐注册地址

    public static final String feedbackUrl = baseUrl + "user/feedback"; //意见反馈

    public static final String pullDownUrl = baseUrl + "activecenter/pulldown"; //获取背景视频和广告图片

    public static final String thirdPartyListUrl = baseUrl + "user/thirdparty/list"; // 第三方列表
    public static final String thirdPartySubmitSecondUrl = baseUrl + "user/thirdpartysubmit"; // 提交第三方
    public static final String thirdPartyRemoveUrl = baseUrl + "user/thirdparty/remove/"; // 移除第三方
    public static final String tasteUrl = baseUrl + "myorder/taste";  // 体验订单

    public static final String myOrderListUrl = baseUrl + "myorder/list/"; //获取订单列表
    public static final String assetStatisticsUrl = baseUrl + "myup/assetStatistics"; //统计资产

    public static final String leadOrderSkuListUrl = baseUrl + "lead/order/skulist/"; // 订单项列表(简要)
    public static final String tasteOrdersUrl = baseUrl + "taste/orders/"; // 获取用户体验订单列表

    public static final String tasteIndexUrl = baseUrl + "taste/index"; // 请求体验订单

    public static final String tasteOrderDetailUrl = baseUrl + "taste/order/detail/"; // 体验订单详情

    public static final String fundRecordUrl = baseUrl + "my/record/fundRecord/"; //资金记录
    public static final String redbagIndexUrl = baseUrl + "myup/redbag/index"; //我的红包
    public static final String shareSystemRedbagUrl = baseUrl + "expand/redbag/shareSystemRedbag/"; //分享系统红包
    public static final String sharePersonalRedbagUrl = baseUrl + "expand/redbag/sharePersonalRedbag/"; // 个人分享红包

    public static final String redbagRecordUrl = baseUrl + "myup/redbag/record/"; // 红包拆分/领取记录
    /**
     * Unlike the other record prefixes, this one already carries a fixed "2/" segment after
     * lotteryRecord, so a caller's appended segment lands one level deeper. Appending "5" yields
     * baseUrl + "lottery/lotteryRecord/2/5".
     */
    public static final String lotteryRecordUrl = baseUrl + "lottery/lotteryRecord/2/"; //抽奖记录

    public static final String bankCardRechargeUrl = baseUrl + "my/bankcard/recharge"; //充值所需获取银行卡列表
    public static final String bankCardsUrl = baseUrl + "my/bankcards"; //银行列表
    public static final String bankDepositoryCardListUrl = baseUrl + "my/withdrawcash/bankdepository/cardlist";// 存管银行卡列表
    public static final String withdrawDefaultUrl = baseUrl + "my/withdrawcash/default"; //默认卡
    public static final String withdrawServiceFeeUrl = baseUrl + "my/withdrawcash/serviceFee"; // 提现手续费
    public static final String withdrawRetrieveUrl = baseUrl + "my/withdrawcash/retrieve"; // 提现查询
    public static final String unBankValidateUrl = baseUrl + "my/unbankvalidate/";//是否可以解绑
    public static final String unbindCardUrl = baseUrl + "my/unbindcardNew"; // 银行解绑

    public static final String faceRecognitionUrl = baseUrl + "user/setting/faceRecognition"; //验证人脸识别
    public static final String rechargeReqUrl = baseUrl + "my/recharge/rechargeReq"; //充值请求
    public static final String withdrawReqUrl = baseUrl + "my/withdrawcash/withdrawReq"; // 申请提现
    public static final String withdrawRecordUrl = baseUrl + "my/withdrawcash/record/"; // 提现记录
    public static final String repayDetailUrl = baseUrl + "repay/detail/"; //还款详情
    public static final String repayCalendarsUrl = baseUrl + "repay/calendars/";
    public static final String actProductsUrl = baseUrl + "homepage/actproducts/"; // 综合列表活动的产品
    public static final String transferUrl = baseUrl + "homepage/transfer"; //转让
    public static final String statementUrl = baseUrl + "myup/statement/"; // 投资详情
    public static final String actJoinRecordUrl = baseUrl + "act/info/act/joinrecord";//获取活动的参与记录
    public static final String groupsUrl = baseUrl + "homepage/groups"; // 是否存在组合
    public static final String autProductRecordsTimeUrl = baseUrl + "autProduct/recordsTime/"; //产品期款
    public static final String autProductRecordsUrl = baseUrl + "autProduct/records/"; // 订单期款（订单交易记录）
    public static final String autProductTotalRecordsUrl = baseUrl + "autProduct/totalrecords/"; // 总的订单交易记录
    public static final String autProductSubscribeUrl = baseUrl + "autProduct/subscribe/";
    public static final String buyOrderMoneyUrl = baseUrl + "buy/ordermoney"; // 本金与奖励金
    public static final String continueBuyOrderMoneyUrl = baseUrl + "continue/buy/showOrderMoney"; // 续投展示本金与奖励金
    public static final String buyAuthBalancePayUrl = baseUrl + "buy/authBalancepay";  // 投资
    public static final String buyAuthBalancePaySecondUrl = baseUrl + "buy/authBalancepay";  // 抢购 投资

    public static final String continueBuyPayUrl = baseUrl + "continue/buy/pay"; // 续投抢购
    public static final String canContinueListUrl = baseUrl + "myorder/canContinue/list";
    public static final String redPacketConvertUrl = baseUrl + "redPacket/convert"; //兑换红包

    public static final String orderHeaderInfoUrl = baseUrl + "myorder/list/header/info/";// 获取订单头部信息
    public static final String leadOrderDetailUrl = baseUrl + "lead/order/detail/"; // 订单详情
    public static final String systemMsgTypeListUrl = baseUrl + "message/systemMsgTypelist"; //系统消息集合
    public static final String messageShowUrl = baseUrl + "message/show/"; //查看系统消息

    public static final String messageRangeShowUrl = baseUrl + "messagerange/show/"; //系统消息集合  云消息
    public static final String setMsgReadUrl = baseUrl + "message/setMsgRead/"; //设置消息已读
    public static final String wageAgreementDetailsUrl = baseUrl + "dt/my/wage/agreement/details/"; // 工资计划协议详情
    public static final String loanRepayOrderDetailUrl = baseUrl + "loanrepay/order/detail/"; //查看我的借款明细
    /**
     * This address ends at "amount=", so the caller appends the amount value itself. For example,
     * riskConfigUrl + 1000 gives baseUrl + "riskConfig?amount=1000". Nothing here encodes the
     * appended text, so any value that is not plain digits has to be URL-encoded by the caller,
     * and extra parameters must start with "&".
     */
    public static final String riskConfigUrl = baseUrl + "riskConfig?amount="; // 风险配置
    public static final String actTransferDetailsUrl = baseUrl + "act/transfer/details/"; // 获取转让的拆分记录
    public static final String wageAgreementDreamDetailsUrl = baseUrl + "dt/my/wage/agreementDream/details/"; //梦想加速器协议详情

    public static final String wageExitUrl = baseUrl + "dt/my/wage/exit/"; //退出加速
    public static final String actInfoDetailsUrl = baseUrl + "act/info/details/";//查看活动详情
    public static final String wageDeductDetailsUrl = baseUrl + "dt/my/wage/deduct/details/";//扣款详情

    public static final String autOrderOperateListUrl = baseUrl + "autorder/getAutBuyOperateList/";//自动购买工单操作明细

    public static final String continueOrderListUrl = baseUrl + "myorder/continueOrder/list/"; //续投工单项

    public static final String nowSecondUrl = baseUrl + "now"; // 当前时间
    /**
     * 消息
     */
    public static final String notReadedCountUrl = baseUrl + "my/message/getNotReadedCount/MESSAGE_SYSMSG"; // 未读消息
    /**
     * This address and notReadedCountUrl end in a fixed MESSAGE_SYSMSG segment, so both are
     * complete addresses used as they are. The slash-terminated message prefixes above, by
     * contrast, need a segment appended.
     */
    public static final String setMsgReadedUrl = baseUrl + "message/setMsgReaded/MESSAGE_SYSMSG"; // 全部已读

    public static final String allBorrowListUrl = baseUrl + "autProduct/allBorrowList/"; // 全部借款列表

    public static final String uploadTechDataUrl = baseUrl + "init/uploadTechData"; // 埋点
    public static final String planShareUrl = baseUrl + "plan/shareurl"; //分享链接
    public static final String queryStatusUrl = baseUrl + "homepage/querystatus"; //同步用户购买的产品状态
    public static final String questionUrl = baseUrl + "user/question"; // 新手问卷（获取配置）
    public static final String userCouponActiveUrl = baseUrl + "usercoupon/active/"; // 激活新券
    public static final String aiRecommendUrl = baseUrl + "autProduct/aiRecommend";  //智能推荐
    public static final String effectiveFriendsUrl = baseUrl + "broker/getFirstEffectiveFriends"; //获取有效好友列表
    public static final String equityCouponPageUrl = baseUrl + "usercoupon/getEquityCouponPage"; // 获取权益券列表
    public static final String sellMyLifeCouponUrl = baseUrl + "usercoupon/sellMyLifeCoupon/"; //提交我的生活券
    public static final String effectiveFriendsCountUrl = baseUrl + "broker/getFirstEffectiveFriendsCount"; //获取有效好友数量
    public static final String delayedCustomerUrl = baseUrl + "broker/delayedCustomer"; //延期客户
    public static final String allEnableModuleUrl = baseUrl + "homepage/showAllEnableModule"; //查看用户模块定制
    public static final String saveCustomModuleUrl = baseUrl + "homepage/saveCustomModule"; //保存模块定制
    public static final String shareOrderUrl = baseUrl + "autorder/shareOrder/"; //工单分享
    public static final String queryRecommendUrl = baseUrl + "autorder/getQueryRecommend"; //查单推荐
    public static final String listQueryRecordsUrl = baseUrl + "autorder/listQueryRecords"; //查询查单记录
    public static final String hideQueryRecordUrl = baseUrl + "autorder/hideQueryRecordById/"; //隐藏查单记录
    public static final String hideRecordByUserIdUrl = baseUrl + "autorder/hideRecordByUserId"; //清除所有查单记录
    public static final String queryMyOrderUrl = baseUrl + "autorder/queryMyOrder/"; // 查询订单详情
    public static final String lotteryBuySuccessIndexUrl = baseUrl + "activity/lottery/buySuccess/index/"; //买者有礼活动页面设置
    public static final String lotteryBuySuccessLotteryUrl = baseUrl + "activity/lottery/buySuccess/lottery/"; //买者有礼活动 参加活动
    public static final String buySuccessShowUrl = baseUrl + "autProduct/buySuccessShow/";
    public static final String sendAwakeCustomerSmsUrl = baseUrl + "broker/sendAwakeCustomerSms/"; //唤醒客户

    /**
     * The oneKeyOperation addresses share one path prefix, and none of them ends in a slash or
     * "?", so each is a complete address and callers use it unchanged.
     */
    public static final String oneKeySwitchUrl = baseUrl + "user/oneKeyOperation/getSwitch"; //一键登陆判断开关参数
    public static final String oneKeyLoginUrl = baseUrl + "user/oneKeyOperation/login"; //一键登录
    public static final String oneKeyThirdPartyBindUrl = baseUrl + "user/oneKeyOperation/thirdPartyBind"; // 一键登录 绑定手机号
    public static final String oneKeyMobileByTokenUrl = baseUrl + "user/oneKeyOperation/getMobileByToken"; // 修改绑定手机 获取该token所对应的手机号
    public static final String oneKeyValidateUrl = baseUrl + "user/oneKeyOperation/validate"; // 修改绑定手机 一键登录验证
    public static final String oneKeyResetLoginPwdUrl = baseUrl + "user/oneKeyOperation/resetLoginPwd"; // 修改登录密码
    public static final String oneKeyResetPayPwdUrl = baseUrl + "user/oneKeyOperation/resetPayPwd"; // 修改支付密码

    public static final String interestProductListSecondUrl = baseUrl + "homepage/showUserInterestProductList";
    public static final String saveInterestProductListUrl = baseUrl + "homepage//saveUserInterestProductList";

    public static final String gameCenterUrl = baseUrl + "activecenter/gameCenter"; // 游戏盒子

    /**
     * The discountTransfer addresses down to the end of the class are likewise complete paths with
     * no trailing slash or query. Like every baseUrl-derived field, they take whatever base was
     * read when the class initialized.
     */
    public static final String toBeRecipientListUrl = baseUrl + "discountTransfer/toBeRecipientList";//待接收转让列表

    public static final String buyDiscountTransDetailsUrl = baseUrl + "discountTransfer/buyDiscountTransDetails";  //接收订单信息

    public static final String checkRecipientMobileUrl = baseUrl + "discountTransfer/checkRecipientMobile"; // 接收订单认证
    public static final String applyTransUrl = baseUrl + "discountTransfer/applyTrans";  // 转让市场提交
    public static final String orderApplyTransFormUrl = baseUrl + "discountTransfer/getOrderApplyTransForm";  // 转让信息
    public static final String orderApplyTransUrl = baseUrl + "discountTransfer/orderApplyTrans";  // 转让订单

}
