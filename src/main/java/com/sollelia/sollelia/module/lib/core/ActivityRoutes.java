/*
 * Each static final String field pairs a camel-case key with one class name, written as a dotted
 * package path followed by the simple class name. There are no methods, no mutable state and no
 * required order of access. Every initializer is a string literal, so each field is a compile-time
 * constant that javac copies into any class that reads it. A changed value therefore reaches only
 * callers that are recompiled. Nothing checks that a named class exists, so renaming or moving a
 * target class leaves its string unchanged until it is edited by hand.
 */
package com.sollelia.sollelia.module.lib.core;

/**
 * Fully qualified class names of the app's and third-party SDKs' activities, fragments and pagers.
 */
public final class ActivityRoutes {
    /**
     * Most field names are the simple class name with its first letter lowered, as
     * UsedCouponActivity gives usedCouponActivity. Several entries below depart from that pattern,
     * so when looking up an entry, search by the class name in the string rather than by guessing
     * the field name.
     */
    public static final String usedCouponActivity = "com.sollelia.sollelia.module.user.activity.UsedCouponActivity";
    public static final String messageCenterActivity = "com.sollelia.sollelia.module.home.activity.MessageCenterActivity";
    /**
     * splashActivity, mainActivity and guideActivity point into com.sollelia.sollelia.activity,
     * directly below the app root. Most other app screens sit under com.sollelia.sollelia.module,
     * where the next segment (user, product, pay, explore, home or lib.core) groups them by area.
     */
    public static final String splashActivity = "com.sollelia.sollelia.activity.SplashActivity";
    /**
     * chatActivity points into module.lib.core.third, a subpackage of the package that holds this
     * class, not into a feature module. idCardDetectActivity below also lives under that third
     * subpackage, one level deeper in third.idcard.
     */
    public static final String chatActivity = "com.sollelia.sollelia.module.lib.core.third.activity.ChatActivity";
    public static final String projectOrderListActivity = "com.sollelia.sollelia.module.product.activity.ProjectOrderListActivity";
    /**
     * The first entry whose prefix is not com.sollelia.sollelia. Its text has to match a class
     * outside the app exactly, including case, so it cannot be renamed to follow app conventions.
     * The same holds for every entry with a foreign prefix.
     */
    public static final String shanYanOneKeyActivity = "com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity";
    public static final String bindMobileOneActivity = "com.sollelia.sollelia.module.user.activity.BindMobileOneActivity";
    public static final String matchableDebitListActivity = "com.sollelia.sollelia.module.product.activity.MatchableDebitListActivity";
    public static final String friendsActivity = "com.sollelia.sollelia.module.user.activity.FriendsActivity";
    public static final String bindMobileTwoActivity = "com.sollelia.sollelia.module.user.activity.BindMobileTwoActivity";
    /**
     * The $ separates PermissionActivity from its enclosing class PermissionUtils. This is the
     * binary-name form that Class.getName returns and Class.forName expects for a nested class.
     * The dotted form, PermissionUtils.PermissionActivity, would not equal getName's result, and
     * Class.forName would not find it.
     */
    public static final String permissionActivity = "com.sollelia.sollelia.module.lib.core.util.PermissionUtils$PermissionActivity";
    public static final String followUsActivity = "com.sollelia.sollelia.module.user.activity.FollowUsActivity";
    public static final String rechargeCenterRecordActivity = "com.sollelia.sollelia.module.explore.activity.RechargeCenterRecordActivity";
    /**
     * The field lowers the whole IDCard acronym to idCard instead of lowering only the first
     * letter, so the key does not match the simple class name IDCardDetectActivity under the usual
     * rule.
     */
    public static final String idCardDetectActivity = "com.sollelia.sollelia.module.lib.core.third.idcard.activity.IDCardDetectActivity";
    public static final String inCommonUseActivity = "com.sollelia.sollelia.module.user.activity.InCommonUseActivity";
    public static final String projectOperationRecordActivity = "com.sollelia.sollelia.module.product.activity.ProjectOperationRecordActivity";
    /**
     * This class and its siblings ModifyPhoneRegisterOneStep, ModifyPhoneDepositoryOneStep and
     * ModifyPhoneDepositoryTwoStep have no Activity suffix, yet all four sit in a user.activity
     * package. Their field names copy the class names as they stand, so the suffix cannot be used
     * to find every activity in this table.
     */
    public static final String modifyPhoneRegisterTwoStep = "com.sollelia.sollelia.module.user.activity.ModifyPhoneRegisterTwoStep";
    public static final String passwordManagementActivity = "com.sollelia.sollelia.module.user.activity.PasswordManagementActivity";
    public static final String orderRepaymentDetailActivity = "com.sollelia.sollelia.module.product.activity.OrderRepaymentDetailActivity";
    public static final String totalEarnFreeGoodsListActivity = "com.sollelia.sollelia.module.user.activity.TotalEarnFreeGoodsListActivity";
    public static final String undertakeListActivity = "com.sollelia.sollelia.module.product.activity.UndertakeListActivity";
    public static final String rechargeCenterActivity = "com.sollelia.sollelia.module.explore.activity.RechargeCenterActivity";
    public static final String transferActivity = "com.sollelia.sollelia.module.pay.activity.TransferActivity";
    /**
     * Entries ending in Pager point into pager packages under a module, beside the activity and
     * fragment packages. The table therefore mixes three kinds of class behind one field type, and
     * a value shows its kind only through its package segment or suffix.
     */
    public static final String cashRewardPager = "com.sollelia.sollelia.module.pay.pager.CashRewardPager";
    public static final String exploreCalendarActivity = "com.sollelia.sollelia.module.explore.activity.ExploreCalendarActivity";
    public static final String payCombinationProductCompleteActivity = "com.sollelia.sollelia.module.pay.activity.PayCombinationProductCompleteActivity";
    public static final String authorizePayOrderActivity = "com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity";
    public static final String payCompleteInvestActivity = "com.sollelia.sollelia.module.pay.activity.PayCompleteInvestActivity";
    public static final String loginAuthActivity = "com.cmic.sso.sdk.activity.LoginAuthActivity";
    public static final String activePayOrderActivity = "com.sollelia.sollelia.module.pay.activity.ActivePayOrderActivity";
    public static final String dreamPlanOrderRateActivity = "com.sollelia.sollelia.module.product.activity.DreamPlanOrderRateActivity";
    public static final String loginOrRegisterActivity = "com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity";
    public static final String modifyPhoneDepositoryOneStep = "com.sollelia.sollelia.module.user.activity.ModifyPhoneDepositoryOneStep";
    public static final String depositoryOpenAccountActivity = "com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity";
    /**
     * The package here contains the lower-case segment cucc. Package and class names are
     * case-sensitive when compared as strings or resolved with Class.forName, so this value must
     * match letter for letter.
     */
    public static final String oauthActivity = "com.sdk.mobile.manager.login.cucc.OauthActivity";
    public static final String gesturePasswordActivity = "com.sollelia.sollelia.module.user.activity.GesturePasswordActivity";
    public static final String investRecordActivity = "com.sollelia.sollelia.module.product.activity.InvestRecordActivity";
    public static final String addAccountActivity = "com.sollelia.sollelia.module.user.activity.AddAccountActivity";
    public static final String groupFinanceProgramActivity = "com.sollelia.sollelia.module.product.activity.GroupFinanceProgramActivity";
    public static final String projectRecordPager = "com.sollelia.sollelia.module.product.pager.ProjectRecordPager";
    public static final String orderRemarkActivity = "com.sollelia.sollelia.module.product.activity.OrderRemarkActivity";
    public static final String addressUpdateActivity = "com.sollelia.sollelia.module.user.activity.AddressUpdateActivity";
    public static final String feedBackActivity = "com.sollelia.sollelia.module.user.activity.FeedBackActivity";
    public static final String memberInfoActivity = "com.sollelia.sollelia.module.user.activity.MemberInfoActivity";
    public static final String gameCenterActivity = "com.sollelia.sollelia.module.explore.activity.GameCenterActivity";
    public static final String salaryInvestDetailActivity = "com.sollelia.sollelia.module.product.activity.SalaryInvestDetailActivity";
    /**
     * Fragment entries such as this one are plain strings like the rest. The String type does not
     * tell an Activity from a Fragment or a pager, so code reading a value must already know which
     * kind of class it refers to before using it.
     */
    public static final String projectOrderFragment = "com.sollelia.sollelia.module.product.fragment.ProjectOrderFragment";
    public static final String investRecordFragment = "com.sollelia.sollelia.module.product.fragment.InvestRecordFragment";
    public static final String bankCardListActivity = "com.sollelia.sollelia.module.pay.activity.BankCardListActivity";
    public static final String redBagActivity = "com.sollelia.sollelia.module.user.activity.RedBagActivity";
    public static final String everyDayProfitsActivity = "com.sollelia.sollelia.module.product.activity.EveryDayProfitsActivity";
    public static final String dailyBonusOrderActivity = "com.sollelia.sollelia.module.product.activity.DailyBonusOrderActivity";
    public static final String quitPlanActivity = "com.sollelia.sollelia.module.product.activity.QuitPlanActivity";
    public static final String activeTransferPager = "com.sollelia.sollelia.module.product.pager.ActiveTransferPager";
    public static final String useCouponPager = "com.sollelia.sollelia.module.user.pager.UseCouponPager";
    /**
     * mainActivity is one of the three entries in com.sollelia.sollelia.activity. A prefix test
     * for com.sollelia.sollelia.module would miss these three, and it would also miss
     * wxEntryActivity in the wxapi package.
     */
    public static final String mainActivity = "com.sollelia.sollelia.activity.MainActivity";
    public static final String moreActivity = "com.sollelia.sollelia.module.user.activity.MoreActivity";
    public static final String couponPlanListActivity = "com.sollelia.sollelia.module.product.activity.CouponPlanListActivity";
    public static final String passwordManagementLoginActivity = "com.sollelia.sollelia.module.user.activity.PasswordManagementLoginActivity";
    /**
     * stateActivity and h5Activity are the two app entries in module.lib.core.base, a subpackage
     * of this class's own package module.lib.core. Every other app entry lies under a feature
     * module, under lib.core.third or lib.core.util, or outside module.
     */
    public static final String stateActivity = "com.sollelia.sollelia.module.lib.core.base.StateActivity";
    public static final String passwordManagementBankPayActivity = "com.sollelia.sollelia.module.user.activity.PasswordManagementBankPayActivity";
    public static final String totalAssetsActivity = "com.sollelia.sollelia.module.user.activity.TotalAssetsActivity";
    public static final String registerAgreementActivity = "com.sollelia.sollelia.module.user.activity.RegisterAgreementActivity";
    public static final String applyForTransferBindActivity = "com.sollelia.sollelia.module.product.activity.ApplyForTransferBindActivity";
    public static final String myFocusProjectActivity = "com.sollelia.sollelia.module.user.activity.MyFocusProjectActivity";
    public static final String cashRewardBottomPager = "com.sollelia.sollelia.module.pay.pager.CashRewardBottomPager";
    public static final String authorizeOrderPayOrderActivity = "com.sollelia.sollelia.module.pay.activity.AuthorizeOrderPayOrderActivity";
    public static final String borrowingInformationDetailActivity = "com.sollelia.sollelia.module.product.activity.BorrowingInformationDetailActivity";
    public static final String productOrderSearchResultActivity = "com.sollelia.sollelia.module.product.activity.ProductOrderSearchResultActivity";
    public static final String mineCenterFragment = "com.sollelia.sollelia.module.user.fragment.MineCenterFragment";
    public static final String redBagRecordActivity = "com.sollelia.sollelia.module.user.activity.RedBagRecordActivity";
    public static final String modifyPhoneRegisterOneStep = "com.sollelia.sollelia.module.user.activity.ModifyPhoneRegisterOneStep";
    public static final String couponMarketActivity = "com.sollelia.sollelia.module.user.activity.CouponMarketActivity";
    /**
     * The simple class name WBShareCallBackActivity starts with the acronym WB, and the field
     * lowers both letters. wbShareTransActivity two lines below names a class that starts with Wb,
     * so the two share a field prefix even though their class names differ in case.
     */
    public static final String wbShareCallBackActivity = "com.umeng.socialize.media.WBShareCallBackActivity";
    public static final String redBagSendActivity = "com.sollelia.sollelia.module.user.activity.RedBagSendActivity";
    public static final String wbShareTransActivity = "com.sina.weibo.sdk.share.WbShareTransActivity";
    public static final String loginPasswordFindActivity = "com.sollelia.sollelia.module.user.activity.LoginPasswordFindActivity";
    public static final String financeGoldActivity = "com.sollelia.sollelia.module.product.activity.FinanceGoldActivity";
    /**
     * The simple class name here is only AuthActivity. The field adds a prefix taken from the
     * package path, so the key is not the lowered class name. The string, not the field name,
     * tells which AuthActivity is meant.
     */
    public static final String tencentAuthActivity = "com.tencent.tauth.AuthActivity";
    public static final String financeGoldInfoActivity = "com.sollelia.sollelia.module.product.activity.FinanceGoldInfoActivity";
    public static final String couponSellActivity = "com.sollelia.sollelia.module.user.activity.CouponSellActivity";
    public static final String useExtendPeriodCouponPager = "com.sollelia.sollelia.module.user.pager.UseExtendPeriodCouponPager";
    public static final String platformPayPasswordSetActivity = "com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity";
    public static final String applyTransferSurePager = "com.sollelia.sollelia.module.product.pager.ApplyTransferSurePager";
    public static final String authorizePager = "com.sollelia.sollelia.module.product.pager.AuthorizePager";
    public static final String exploreFragment = "com.sollelia.sollelia.module.explore.fragment.ExploreFragment";
    public static final String groupFinancePager = "com.sollelia.sollelia.module.product.pager.GroupFinancePager";
    public static final String rechargeCenterRecordFragment = "com.sollelia.sollelia.module.explore.fragment.RechargeCenterRecordFragment";
    public static final String userAgreementPager = "com.sollelia.sollelia.module.home.pager.UserAgreementPager";
    public static final String homeFooterPagerNovice = "com.sollelia.sollelia.module.home.pager.HomeFooterPagerNovice";
    public static final String messageFragment = "com.sollelia.sollelia.module.home.fragment.MessageFragment";
    /**
     * rechargePager, rechargeActivity and rechargeCenterActivity have similar names but differ in
     * kind and package: pay.pager, pay.activity and explore.activity. Ebank recharge has its own
     * pager entry. Pick the exact field, because the three strings are not interchangeable.
     */
    public static final String rechargePager = "com.sollelia.sollelia.module.pay.pager.RechargePager";
    public static final String specialMakeUpPayPager = "com.sollelia.sollelia.module.pay.pager.SpecialMakeUpPayPager";
    public static final String afficheFragment = "com.sollelia.sollelia.module.home.fragment.AfficheFragment";
    /**
     * weiboSdkWebActivity and wbShareTransActivity share one external package root but name
     * classes in different subpackages, web and share. The two field prefixes differ even though
     * the packages are related.
     */
    public static final String weiboSdkWebActivity = "com.sina.weibo.sdk.web.WeiboSdkWebActivity";
    public static final String subjectDetailActivity = "com.sollelia.sollelia.module.product.activity.SubjectDetailActivity";
    public static final String integralDividedActivity = "com.sollelia.sollelia.module.explore.activity.IntegralDividedActivity";
    public static final String freeGoodsDetailActivity = "com.sollelia.sollelia.module.product.activity.FreeGoodsDetailActivity";
    public static final String changeAccountActivity = "com.sollelia.sollelia.module.user.activity.ChangeAccountActivity";
    public static final String couponFragment = "com.sollelia.sollelia.module.user.fragment.CouponFragment";
    public static final String registerActivity = "com.sollelia.sollelia.module.user.activity.RegisterActivity";
    public static final String lendProductListActivity = "com.sollelia.sollelia.module.product.activity.LendProductListActivity";
    public static final String payCompleteActivity = "com.sollelia.sollelia.module.pay.activity.PayCompleteActivity";
    /**
     * The field name betaActivity is just the lowered simple class name and gives no sign of the
     * external package. Only the full string, with its ui subpackage, shows where the class comes
     * from.
     */
    public static final String betaActivity = "com.tencent.bugly.beta.ui.BetaActivity";
    public static final String registerSuccessActivity = "com.sollelia.sollelia.module.user.activity.RegisterSuccessActivity";
    public static final String h5Activity = "com.sollelia.sollelia.module.lib.core.base.H5Activity";
    public static final String leadsOrderActivity = "com.sollelia.sollelia.module.product.activity.LeadsOrderActivity";
    /**
     * wxEntryActivity is an app class in com.sollelia.sollelia.wxapi, directly below the app root
     * and outside module. Its field lowers the whole WX acronym to wx, which departs from the
     * single-letter rule.
     */
    public static final String wxEntryActivity = "com.sollelia.sollelia.wxapi.WXEntryActivity";
    public static final String rechargeCenterFragment = "com.sollelia.sollelia.module.explore.fragment.RechargeCenterFragment";
    public static final String integralRecordActivity = "com.sollelia.sollelia.module.explore.activity.IntegralRecordActivity";
    /**
     * registerStep1Pager, registerStep2Pager and registerStep3Pager sit in home.pager, while
     * registerActivity and registerSuccessActivity are in user.activity. Register-related names
     * therefore span two modules and two kinds of class.
     */
    public static final String registerStep2Pager = "com.sollelia.sollelia.module.home.pager.RegisterStep2Pager";
    public static final String homeFooterPager = "com.sollelia.sollelia.module.home.pager.HomeFooterPager";
    public static final String redBagLotteryRecordActivity = "com.sollelia.sollelia.module.user.activity.RedBagLotteryRecordActivity";
    public static final String affichePager = "com.sollelia.sollelia.module.home.pager.AffichePager";
    public static final String loginPasswordUpdateActivity = "com.sollelia.sollelia.module.user.activity.LoginPasswordUpdateActivity";
    public static final String solleLiaCalendarActivity = "com.sollelia.sollelia.module.product.activity.SolleLiaCalendarActivity";
    public static final String modifyPhoneDepositoryTwoStep = "com.sollelia.sollelia.module.user.activity.ModifyPhoneDepositoryTwoStep";
    public static final String authorizeCombinationPayOrderActivity = "com.sollelia.sollelia.module.pay.activity.AuthorizeCombinationPayOrderActivity";
    public static final String loginActivity = "com.sollelia.sollelia.module.user.activity.LoginActivity";
    public static final String homeHeaderPagerNovice = "com.sollelia.sollelia.module.home.pager.HomeHeaderPagerNovice";
    public static final String passwordManagementPlatformPayActivity = "com.sollelia.sollelia.module.user.activity.PasswordManagementPlatformPayActivity";
    public static final String registerStep1Pager = "com.sollelia.sollelia.module.home.pager.RegisterStep1Pager";
    public static final String modifyNickNameActivity = "com.sollelia.sollelia.module.user.activity.ModifyNickNameActivity";
    public static final String recordDetailsActivity = "com.sollelia.sollelia.module.pay.activity.RecordDetailsActivity";
    public static final String couponRechargeListFragment = "com.sollelia.sollelia.module.user.fragment.CouponRechargeListFragment";
    public static final String couponRechargeFragment = "com.sollelia.sollelia.module.user.fragment.CouponRechargeFragment";
    public static final String homeFragment = "com.sollelia.sollelia.module.home.fragment.HomeFragment";
    public static final String homeHeaderPager = "com.sollelia.sollelia.module.home.pager.HomeHeaderPager";
    public static final String ebankRechargePager = "com.sollelia.sollelia.module.pay.pager.EbankRechargePager";
    public static final String loginPasswordSetActivity = "com.sollelia.sollelia.module.user.activity.LoginPasswordSetActivity";
    public static final String financePlanOrderActivity = "com.sollelia.sollelia.module.product.activity.FinancePlanOrderActivity";
    public static final String totalEarnInterestActivity = "com.sollelia.sollelia.module.user.activity.TotalEarnInterestActivity";
    public static final String projectSelectPager = "com.sollelia.sollelia.module.product.pager.ProjectSelectPager";
    public static final String registerStep3Pager = "com.sollelia.sollelia.module.home.pager.RegisterStep3Pager";
    public static final String projectDataPager = "com.sollelia.sollelia.module.product.pager.ProjectDataPager";
    public static final String couponSellFragment = "com.sollelia.sollelia.module.user.fragment.CouponSellFragment";
    public static final String couponExchangeActivity = "com.sollelia.sollelia.module.user.activity.CouponExchangeActivity";
    public static final String messagePager = "com.sollelia.sollelia.module.home.pager.MessagePager";
    public static final String guideActivity = "com.sollelia.sollelia.activity.GuideActivity";
    public static final String mineFragment = "com.sollelia.sollelia.module.user.fragment.MineFragment";
    public static final String platformPayPasswordFindActivity = "com.sollelia.sollelia.module.user.activity.PlatformPayPasswordFindActivity";
    public static final String paymentCalendarFragment = "com.sollelia.sollelia.module.product.fragment.PaymentCalendarFragment";
    public static final String specialProjectOrderActivity = "com.sollelia.sollelia.module.product.activity.SpecialProjectOrderActivity";
    public static final String investBoardFragment = "com.sollelia.sollelia.module.product.fragment.InvestBoardFragment";
    public static final String lendDetailListActivity = "com.sollelia.sollelia.module.product.activity.LendDetailListActivity";
    public static final String withdrawProgressActivity = "com.sollelia.sollelia.module.pay.activity.WithdrawProgressActivity";
    public static final String withdrawActivity = "com.sollelia.sollelia.module.pay.activity.WithdrawActivity";
    public static final String rechargeActivity = "com.sollelia.sollelia.module.pay.activity.RechargeActivity";
    public static final String monthlyBillsActivity = "com.sollelia.sollelia.module.user.activity.MonthlyBillsActivity";
    /**
     * This entry has the shortest external prefix in the table, a single com.livedetect package
     * with no further subpackage. Like every external entry, its text must equal that class name
     * exactly.
     */
    public static final String liveDetectActivity = "com.livedetect.LiveDetectActivity";
    public static final String dreamPlanOrderActivity = "com.sollelia.sollelia.module.product.activity.DreamPlanOrderActivity";
    public static final String addressListActivity = "com.sollelia.sollelia.module.user.activity.AddressListActivity";
    /**
     * baseHomePager, homeHeaderPager, homeHeaderPagerNovice, homeFooterPager and
     * homeFooterPagerNovice all live in module.home.pager. Each is listed as a separate constant,
     * so code that needs all of them must name each one.
     */
    public static final String baseHomePager = "com.sollelia.sollelia.module.home.pager.BaseHomePager";
    public static final String privilegeCouponFragment = "com.sollelia.sollelia.module.user.fragment.PrivilegeCouponFragment";
    public static final String applyForTransferSureActivity = "com.sollelia.sollelia.module.product.activity.ApplyForTransferSureActivity";
    public static final String groupFinanceActivity = "com.sollelia.sollelia.module.product.activity.GroupFinanceActivity";
    public static final String undertakePayOrderActivity = "com.sollelia.sollelia.module.pay.activity.UndertakePayOrderActivity";
    public static final String productFragment = "com.sollelia.sollelia.module.product.fragment.ProductFragment";
    public static final String totalEarnActivity = "com.sollelia.sollelia.module.user.activity.TotalEarnActivity";
    public static final String bindThirdAccountActivity = "com.sollelia.sollelia.module.user.activity.BindThirdAccountActivity";
    public static final String claimsTransferDetailActivity = "com.sollelia.sollelia.module.product.activity.ClaimsTransferDetailActivity";
    public static final String instalmentLoanOrderActivity = "com.sollelia.sollelia.module.product.activity.InstalmentLoanOrderActivity";
    public static final String transferPager = "com.sollelia.sollelia.module.product.pager.TransferPager";
    public static final String chooseMergeProductActivity = "com.sollelia.sollelia.module.product.activity.ChooseMergeProductActivity";
    public static final String lendDetailActivity = "com.sollelia.sollelia.module.product.activity.LendDetailActivity";
    public static final String couponActivity = "com.sollelia.sollelia.module.user.activity.CouponActivity";
    /**
     * ctccPrivacyProtocolActivity shares its external view package with shanYanOneKeyActivity. Its
     * field lowers the full CTCC acronym, so the key differs from the simple class name under the
     * usual rule.
     */
    public static final String ctccPrivacyProtocolActivity = "com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity";
    public static final String salaryFinanceOrderActivity = "com.sollelia.sollelia.module.product.activity.SalaryFinanceOrderActivity";
    public static final String platformPayPasswordUpdateActivity = "com.sollelia.sollelia.module.user.activity.PlatformPayPasswordUpdateActivity";
    public static final String productOrderSearchActivity = "com.sollelia.sollelia.module.product.activity.ProductOrderSearchActivity";
    /**
     * projectRepaymentPager is the last entry. The fields follow no alphabetical or grouped order,
     * so a new one can go anywhere. Search the whole class before adding one: a duplicate field
     * name fails to compile, but a second field holding an existing value compiles without
     * warning.
     */
    public static final String projectRepaymentPager = "com.sollelia.sollelia.module.product.pager.ProjectRepaymentPager";
}
