/*
 * Maps a screen constant to a newly built sub view. Each static method switches on an enum
 * constant and, for each constant it lists, calls that view's constructor with the caller's
 * controller and the same constant. Nothing is cached, so every call builds a new instance, and a
 * constant a method does not list gives null, which callers must check. The methods overlap:
 * createTabSubView takes any AbsTabViewController and covers most constants of the per-tab
 * methods. The same constant does not always build the same class in every method, so which method
 * a caller uses can change the view it gets.
 */
package com.sollelia.ui.viewfactory;

import com.sollelia.ui.TabSubViews.DiaryTabWriteDiarySubView;
import com.sollelia.ui.TabSubViews.AssetsContractSubView;
import com.sollelia.ui.TabSubViews.AssetsDetailSubView;
import com.sollelia.ui.TabSubViews.AssetsEveryDayEarnSubView;
import com.sollelia.ui.TabSubViews.AssetsExitListSubView;
import com.sollelia.ui.TabSubViews.AssetsFundDetailSunView;
import com.sollelia.ui.TabSubViews.AssetsLendSubView;
import com.sollelia.ui.TabSubViews.AssetsMoneyRecordSubView;
import com.sollelia.ui.TabSubViews.AssetsPlanDetailSubView;
import com.sollelia.ui.TabSubViews.AssetsQuitePlanSubView;
import com.sollelia.ui.TabSubViews.AssetsRedemptionSunView;
import com.sollelia.ui.TabSubViews.AssetsTenderDetailSubView;
import com.sollelia.ui.TabSubViews.BankCardVreificationSubView;
import com.sollelia.ui.TabSubViews.BuyProductsSubView;
import com.sollelia.ui.TabSubViews.FundCalculatorSunView;
import com.sollelia.ui.TabSubViews.FundsTabCommonRedemptionSubView;
import com.sollelia.ui.TabSubViews.FundsTabFundsAllRecordSubView;
import com.sollelia.ui.TabSubViews.FundsTabFundsRecordSubView;
import com.sollelia.ui.TabSubViews.FundsTabRedemptionSubView;
import com.sollelia.ui.TabSubViews.HomeCommentSubView;
import com.sollelia.ui.TabSubViews.HomeFundDetailSubView;
import com.sollelia.ui.TabSubViews.HomeOrderInfoSubView;
import com.sollelia.ui.TabSubViews.HomeTabAccountAuthorizationSubView;
import com.sollelia.ui.TabSubViews.HomeTabCheckIntentContactSubView;
import com.sollelia.ui.TabSubViews.HomeTabCheckXSPolicySubView;
import com.sollelia.ui.TabSubViews.HomeTabDataCenterSubView;
import com.sollelia.ui.TabSubViews.HomeTabFundsInfoComfirmSubView;
import com.sollelia.ui.TabSubViews.HomeTabJoinCommentSubView;
import com.sollelia.ui.TabSubViews.HomeTabJoinConfirmSubView;
import com.sollelia.ui.TabSubViews.HomeTabJoinSiteSubView;
import com.sollelia.ui.TabSubViews.HomeTabJoinSubView;
import com.sollelia.ui.TabSubViews.HomeTabJoinSuccessSubView;
import com.sollelia.ui.TabSubViews.HomeTabPlanDetailSubView;
import com.sollelia.ui.TabSubViews.HomeTabPlanPay;
import com.sollelia.ui.TabSubViews.HomeTabSubView;
import com.sollelia.ui.TabSubViews.HomeTabSubmitOrderSubView;
import com.sollelia.ui.TabSubViews.HomeTabSupportedBanksSubView;
import com.sollelia.ui.TabSubViews.InputMoneySbuView;
import com.sollelia.ui.TabSubViews.InputPhoneCaptchaSubView;
import com.sollelia.ui.TabSubViews.LoginConfirmPasswordSubView;
import com.sollelia.ui.TabSubViews.LoginRegisterStep1SubView;
import com.sollelia.ui.TabSubViews.LoginRegisterStep2SubView;
import com.sollelia.ui.TabSubViews.LoginRegisterSubView;
import com.sollelia.ui.TabSubViews.LoginRetrievePasswordByEmailSubView;
import com.sollelia.ui.TabSubViews.LoginRetrievePasswordByPhoneSubView;
import com.sollelia.ui.TabSubViews.LoginRetrievePasswordStep1SubView;
import com.sollelia.ui.TabSubViews.LoginSelectPhoneOrEmail;
import com.sollelia.ui.TabSubViews.LoginSubView;
import com.sollelia.ui.TabSubViews.MineTabAppExclusivePlanSubView;
import com.sollelia.ui.TabSubViews.MineTabAssetsDetailsSubView;
import com.sollelia.ui.TabSubViews.MineTabCelerityRedemptionSubView;
import com.sollelia.ui.TabSubViews.MineTabCheckContractSubView;
import com.sollelia.ui.TabSubViews.MineTabCreditListSubView;
import com.sollelia.ui.TabSubViews.MineTabLendDetailsSubView;
import com.sollelia.ui.TabSubViews.MineTabOrderInfoSubView;
import com.sollelia.ui.TabSubViews.MineTabOrderListSubView;
import com.sollelia.ui.TabSubViews.MineTabPreMatchSubView;
import com.sollelia.ui.TabSubViews.MineTabProcessingOrderListSubView;
import com.sollelia.ui.TabSubViews.MineTabQuitAccomplishSubView;
import com.sollelia.ui.TabSubViews.MineTabQuitPlanSubView;
import com.sollelia.ui.TabSubViews.MineTabQuitSubView;
import com.sollelia.ui.TabSubViews.MoreTabAPPHelpSubView;
import com.sollelia.ui.TabSubViews.MoreTabAboutXSSubView;
import com.sollelia.ui.TabSubViews.MoreTabEmailBindingSubView;
import com.sollelia.ui.TabSubViews.MoreTabQRCodeSubView;
import com.sollelia.ui.TabSubViews.MoreTabRecommendSubView;
import com.sollelia.ui.TabSubViews.MoreTabSecuritySubView;
import com.sollelia.ui.TabSubViews.MoreTabSubView;
import com.sollelia.ui.TabSubViews.MyXSTabAuthItemsSubView;
import com.sollelia.ui.TabSubViews.MyXSTabCardSubView;
import com.sollelia.ui.TabSubViews.MyXSTabChangeEmailAuthSubView;
import com.sollelia.ui.TabSubViews.MyXSTabChangePasswordSubView;
import com.sollelia.ui.TabSubViews.MyXSTabChangePayPasswordSubView;
import com.sollelia.ui.TabSubViews.MyXSTabChangePhoneAuthStep1SubView;
import com.sollelia.ui.TabSubViews.MyXSTabEmailAuthSubView;
import com.sollelia.ui.TabSubViews.MyXSTabMessageBordSubView;
import com.sollelia.ui.TabSubViews.MyXSTabMessageManagementSubView;
import com.sollelia.ui.TabSubViews.MyXSTabPasswordManagementSubView;
import com.sollelia.ui.TabSubViews.MyXSTabPhoneAuthSubView;
import com.sollelia.ui.TabSubViews.MyXSTabRealNameAuthSubView;
import com.sollelia.ui.TabSubViews.MyXSTabRetreivePayPasswordSubView;
import com.sollelia.ui.TabSubViews.MyXSTabSetPayPasswordSubView;
import com.sollelia.ui.TabSubViews.MyXSTabSubView;
import com.sollelia.ui.TabSubViews.SelectSubView;
import com.sollelia.ui.TabSubViews.TabCommonWebPageSubView;
import com.sollelia.ui.baseView.AbsTabSubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.tabcontroller.FundsTabViewController;
import com.sollelia.ui.tabcontroller.HomeTabViewController;
import com.sollelia.ui.tabcontroller.LoginViewController;
import com.sollelia.ui.tabcontroller.MineTabViewController;
import com.sollelia.ui.tabcontroller.MoreTabViewController;
import com.sollelia.ui.viewEnum.LoginSubViewEnum;
import com.sollelia.ui.viewEnum.TabSubViewEnum;

/**
 * Has only static methods and no fields, so it needs no instance and keeps no state between calls.
 */
public class ViewFactory {

    /**
     * Builds home tab views for four constants. As with any Java switch on an enum, a null
     * enumValue throws NullPointerException before any case is tried. An unlisted constant reaches
     * default and leaves asv null. Example: HOMETABBUYSUBVIEW gives a HomeTabPlanDetailSubView
     * tied to the given controller.
     */
    public static AbsTabSubView createHomeSubView(HomeTabViewController controller, TabSubViewEnum enumValue) {
        AbsTabSubView asv = null;
        switch (enumValue) {
            case HOMETABSUBVIEW:
                asv = new HomeTabSubView(controller, enumValue);
                break;
            case HOMETABBUYSUBVIEW:
                asv = new HomeTabPlanDetailSubView(controller, enumValue);
                break;
            // Here HOMETABJOINSUBVIEW builds a HomeTabJoinSubView, while createTabSubView maps the
            // same constant to HomeOrderInfoSubView. Changing either branch affects only callers
            // of that one method.
            case HOMETABJOINSUBVIEW:
                asv = new HomeTabJoinSubView(controller, enumValue);
                break;
            case HOMETABJOINCONFIRMSUBVIEW:
                asv = new HomeTabJoinConfirmSubView(controller, enumValue);
                break;
            default:
                break;
        }
        // Null unless one of the four cases above matched.
        return asv;
    }

    public static AbsTabSubView createDiarySubView(FundsTabViewController controller, TabSubViewEnum enumValue) {
        AbsTabSubView asv = null;
        switch (enumValue) {
            default:
                break;
        }
        return asv;
    }

    /**
     * Builds mine tab views and returns null for unlisted constants, as the home method does.
     * createTabSubView also lists seven of these eight constants with the same classes. Swapping a
     * class here leaves createTabSubView still building the old one.
     */
    public static AbsTabSubView createMineSubView(MineTabViewController controller, TabSubViewEnum enumValue) {
        AbsTabSubView amv = null;
        switch (enumValue) {
            case MINETABLENDDETAILSSUBVIEW:
                amv = new MineTabLendDetailsSubView(controller, enumValue);
                break;
            case MINETABASSETSDETAILSSUBVIEW:
                amv = new MineTabAssetsDetailsSubView(controller, enumValue);
                break;
            case MINETABAPPEXCLUSIVEPLANSUBVIEW:
                amv = new MineTabAppExclusivePlanSubView(controller, enumValue);
                break;
            case MINETABCREDITLISTSUBVIEW:
                amv = new MineTabCreditListSubView(controller, enumValue);
                break;
            case MINETABQUITPLANSUBVIEW:
                amv = new MineTabQuitPlanSubView(controller, enumValue);
                break;
            case MINETABQUITACCOMPLISHSUBVIEW:
                amv = new MineTabQuitAccomplishSubView(controller, enumValue);
                break;
            // createTabSubView does not list MINETABPLANORDERLISTSUBVIEW, the only constant of
            // this method it omits. That method reaches MineTabOrderListSubView through
            // MINETABORDERLISTSUBVIEW instead, so passing this constant there returns null.
            case MINETABPLANORDERLISTSUBVIEW:
                amv = new MineTabOrderListSubView(controller, enumValue);
                break;
            // ASSETSQUITEPLAN has no MINETAB prefix, yet it is built here from the mine tab
            // controller. Constants are grouped by the method that lists them, not by their names.
            case ASSETSQUITEPLAN:
                amv = new AssetsQuitePlanSubView(controller, enumValue);
                break;
            default:
                break;
        }
        return amv;
    }

    /**
     * Builds more tab views for thirteen constants. createTabSubView also lists every one of them
     * with the same class. Unlisted constants leave amv null.
     */
    public static AbsTabSubView createMoreSubView(MoreTabViewController controller, TabSubViewEnum enumValue) {
        AbsTabSubView amv = null;
        switch (enumValue) {
            case ABOUTVIEW:
                amv = new MoreTabAboutXSSubView(controller, enumValue);
                break;
            case MOREVIEW:
                amv = new MoreTabSubView(controller, enumValue);
                break;
            // Constant prefixes do not follow the tab. Both MYXSTAB and MORETAB constants land in
            // this method, and several MORETAB constants build MyXSTab classes.
            case MYXSTABPASSWORDMANAGEMENTSUBVIEW:
                amv = new MyXSTabPasswordManagementSubView(controller, enumValue);
                break;
            // Example of that mismatch: MORETABMESSAGEMANAGEMENTSUBVIEW builds
            // MyXSTabMessageManagementSubView, not a MoreTab class. The same pairing holds for
            // MORETABCHANGEPASSWORDSUBVIEW below.
            case MORETABMESSAGEMANAGEMENTSUBVIEW:
                amv = new MyXSTabMessageManagementSubView(controller, enumValue);
                break;
            case MORETABAPPHELPSUBVIEW:
                amv = new MoreTabAPPHelpSubView(controller, enumValue);
                break;
            case MORETABRECOMMENDSUBVIEW:
                amv = new MoreTabRecommendSubView(controller, enumValue);
                break;
            case MORETABQRCODESUBVIEW:
                amv = new MoreTabQRCodeSubView(controller, enumValue);
                break;
            case MYXSTABMESSAGEBORDSUBVIEW:
                amv = new MyXSTabMessageBordSubView(controller, enumValue);
                break;
            case MORETABCHANGEPASSWORDSUBVIEW:
                amv = new MyXSTabChangePasswordSubView(controller, enumValue);
                break;
            case MORETABEMAILBINDINGSUBVIEW:
                amv = new MoreTabEmailBindingSubView(controller, enumValue);
                break;
            case MYXSTABREALNAMEAUTHSUBVIEW:
                amv = new MyXSTabRealNameAuthSubView(controller, enumValue);
                break;
            case MYXSTABEMAILAUTHSUBVIEW:
                amv = new MyXSTabEmailAuthSubView(controller, enumValue);
                break;
            case MYXSTABPHONEAUTHSUBVIEW:
                amv = new MyXSTabPhoneAuthSubView(controller, enumValue);
                break;
            default:
                break;
        }
        return amv;
    }

    /**
     * Switches on LoginSubViewEnum rather than TabSubViewEnum, so login screens have their own set
     * of constants that the tab methods cannot take. The result is still typed as AbsTabSubView.
     */
    public static AbsTabSubView createLoginSubView(LoginViewController loginViewController,
            LoginSubViewEnum subViewEnum) {
        AbsTabSubView asv = null;
        // This switch has no default. A constant not listed below skips every case and asv stays
        // null, and a null subViewEnum throws NullPointerException here.
        switch (subViewEnum) {
            case LOGINVIEW:
                asv = new LoginSubView(loginViewController, subViewEnum);
                break;
            case LOGINREGISTERSUBVIEW:
                asv = new LoginRegisterSubView(loginViewController, subViewEnum);
                break;
            case LOGINREGISTERSTEP1SUBVIEW:
                asv = new LoginRegisterStep1SubView(loginViewController, subViewEnum);
                break;
            case LOGINREGISTERSTEP2SUBVIEW:
                asv = new LoginRegisterStep2SubView(loginViewController, subViewEnum);
                break;
            case LOGINRETRIEVEPASSWORDBYPHONESUBVIEW:
                asv = new LoginRetrievePasswordByPhoneSubView(loginViewController, subViewEnum);
                break;
            case LOGINRETRIEVEPASSWORDBYEMAILSUBVIEW:
                asv = new LoginRetrievePasswordByEmailSubView(loginViewController, subViewEnum);
                break;
            case LOGINRETRIEVEPASSWORDSTEP1SUBVIEW:
                asv = new LoginRetrievePasswordStep1SubView(loginViewController, subViewEnum);
                break;
            // LOGINCONFIRMPASSWORD and LOGINSELECTPHONEOREMAIL lack the SUBVIEW suffix, and the
            // second builds a class whose name also lacks it. Use the names exactly as written
            // when adding or searching for cases.
            case LOGINCONFIRMPASSWORD:
                asv = new LoginConfirmPasswordSubView(loginViewController, subViewEnum);
                break;
            case LOGINSELECTPHONEOREMAIL:
                asv = new LoginSelectPhoneOrEmail(loginViewController, subViewEnum);
                break;
        }
        return asv;
    }

    /**
     * Takes the base controller type and lists constants from every prefix group in one switch, so
     * any controller can ask for any view listed here. It covers far more constants than the
     * per-tab methods. A new view must be added here as well as in a per-tab method if both entry
     * points should build it.
     */
    public static AbsTabSubView createTabSubView(AbsTabViewController controller, TabSubViewEnum enumValue) {
        AbsTabSubView asv = null;
        // No default branch. Unlisted constants, MINETABPLANORDERLISTSUBVIEW among them, fall
        // through and return null. A null enumValue throws NullPointerException at the switch.
        switch (enumValue) {
            // Opened from the dialog offered after joining a plan (PromptManager.showWriteDiaryDialog).
            case DIARYTABWRITEDIARYSUBVIEW:
                asv = new DiaryTabWriteDiarySubView(controller, enumValue);
                break;

            // Cases are not grouped by prefix, so search the whole switch to see whether a
            // constant is handled. The compiler rejects a constant listed twice in one switch, so
            // each constant has exactly one branch here.
            case ABOUTVIEW:
                asv = new MoreTabAboutXSSubView(controller, enumValue);
                break;
            case MINETABLENDDETAILSSUBVIEW:
                asv = new MineTabLendDetailsSubView(controller, enumValue);
                break;
            case MOREVIEW:
                asv = new MoreTabSubView(controller, enumValue);
                break;
            case MYXSTABPASSWORDMANAGEMENTSUBVIEW:
                asv = new MyXSTabPasswordManagementSubView(controller, enumValue);
                break;
            case HOMETABSUBVIEW:
                asv = new HomeTabSubView(controller, enumValue);
                break;
            case HOMETABBUYSUBVIEW:
                asv = new HomeTabPlanDetailSubView(controller, enumValue);
                break;
            case MINETABASSETSDETAILSSUBVIEW:
                asv = new MineTabAssetsDetailsSubView(controller, enumValue);
                break;
            case MINETABAPPEXCLUSIVEPLANSUBVIEW:
                asv = new MineTabAppExclusivePlanSubView(controller, enumValue);
                break;
            case MINETABCREDITLISTSUBVIEW:
                asv = new MineTabCreditListSubView(controller, enumValue);
                break;
            case MINETABQUITPLANSUBVIEW:
                asv = new MineTabQuitPlanSubView(controller, enumValue);
                break;
            // For this constant createHomeSubView builds HomeTabJoinSubView, but this method
            // builds HomeOrderInfoSubView. The same constant therefore opens different screens
            // depending on which method the caller used.
            case HOMETABJOINSUBVIEW:
                asv = new HomeOrderInfoSubView(controller, enumValue);
                break;
            case HOMETABPLANPAY:
                asv = new HomeTabPlanPay(controller, enumValue);
                break;
            case MORETABMESSAGEMANAGEMENTSUBVIEW:
                asv = new MyXSTabMessageManagementSubView(controller, enumValue);
                break;
            case MINETABQUITACCOMPLISHSUBVIEW:
                asv = new MineTabQuitAccomplishSubView(controller, enumValue);
                break;
            case MORETABAPPHELPSUBVIEW:
                asv = new MoreTabAPPHelpSubView(controller, enumValue);
                break;
            case MORETABRECOMMENDSUBVIEW:
                asv = new MoreTabRecommendSubView(controller, enumValue);
                break;
            case MORETABQRCODESUBVIEW:
                asv = new MoreTabQRCodeSubView(controller, enumValue);
                break;
            case MYXSTABMESSAGEBORDSUBVIEW:
                asv = new MyXSTabMessageBordSubView(controller, enumValue);
                break;
            case MORETABCHANGEPASSWORDSUBVIEW:
                asv = new MyXSTabChangePasswordSubView(controller, enumValue);
                break;
            case MORETABEMAILBINDINGSUBVIEW:
                asv = new MoreTabEmailBindingSubView(controller, enumValue);
                break;
            // In createMineSubView, MineTabOrderListSubView is reached through
            // MINETABPLANORDERLISTSUBVIEW. Each of the two constants reaches the class through
            // only one of the two methods.
            case MINETABORDERLISTSUBVIEW:
                asv = new MineTabOrderListSubView(controller, enumValue);
                break;
            case MINETABORDERINFOSUBVIEW:
                asv = new MineTabOrderInfoSubView(controller, enumValue);
                break;
            case MINETABCHECKCONTRACTSUBVIEW:
                asv = new MineTabCheckContractSubView(controller, enumValue);
                break;
            case HOMETABCHECKINTENTLISTCONTACTSUBVIEW:
                asv = new HomeTabCheckIntentContactSubView(controller, enumValue);
                break;
            case MINETABQUITSUBVIEW:
                asv = new MineTabQuitSubView(controller, enumValue);
                break;
            case HOMETABJOINCONFIRMSUBVIEW:
                asv = new HomeTabJoinConfirmSubView(controller, enumValue);
                break;
            case HOMETABJOINSUCCESSSUBVIEW:
                asv = new HomeTabJoinSuccessSubView(controller, enumValue);
                break;
            case MORETABRETREIVEPAYPASSWORDSUBVIEW:
                asv = new MyXSTabRetreivePayPasswordSubView(controller, enumValue);
                break;
            case MORETABSETPAYPASSWORDSUBVIEW:
                asv = new MyXSTabSetPayPasswordSubView(controller, enumValue);
                break;
            case MORETABCHANGEPAYPASSWORDSUBVIEW:
                asv = new MyXSTabChangePayPasswordSubView(controller, enumValue);
                break;
            // Constant and class names diverge here and in the next case. HOMETABBUYFUNDSSUBVIEW
            // builds HomeFundDetailSubView and FUNDSTABFUNDSLISTSUBVIEW builds
            // AssetsDetailSubView, so trace a screen by the case body, not by the constant.
            case HOMETABBUYFUNDSSUBVIEW:
                asv = new HomeFundDetailSubView(controller, enumValue);
                break;
            case FUNDSTABFUNDSLISTSUBVIEW:
                asv = new AssetsDetailSubView(controller, enumValue);
                break;
            case MINETABCELERITYREDEMPTIONSUBVIEW:
                asv = new MineTabCelerityRedemptionSubView(controller, enumValue);
                break;
            case HOMETABFUNDSINFOCOMFIRMSUBVIEW:
                asv = new HomeTabFundsInfoComfirmSubView(controller, enumValue);
                break;
            case HOMETABSUBMITORDERSUBVIEW:
                asv = new HomeTabSubmitOrderSubView(controller, enumValue);
                break;
            case MINETABPROCESSINGORDERLISTSUBVIEW:
                asv = new MineTabProcessingOrderListSubView(controller, enumValue);
                break;
            case FUNDSTABFUNDSRECORDSUBVIEW:
                asv = new FundsTabFundsRecordSubView(controller, enumValue);
                break;
            case FUNDSTABREDEMPTIONSUBVIEW:
                asv = new FundsTabRedemptionSubView(controller, enumValue);
                break;
            case FUNDSTABCOMMONREDEMPTIONSUBVIEW:
                asv = new FundsTabCommonRedemptionSubView(controller, enumValue);
                break;
            case HOMETABACCOUNTAUTHORIZATIONSUBVIEW:
                asv = new HomeTabAccountAuthorizationSubView(controller, enumValue);
                break;
            case FUNDSTABFUNDSALLRECORDSUBVIEW:
                asv = new FundsTabFundsAllRecordSubView(controller, enumValue);
                break;
            // Only this method lists MYXSTABSUBVIEW, MYXSTABAUTHITEMSSUBVIEW, MYXSTABCARDSUBVIEW
            // and the two MYXSTABCHANGE constants. createMoreSubView returns null for them.
            case MYXSTABSUBVIEW:
                asv = new MyXSTabSubView(controller, enumValue);
                break;
            case MYXSTABAUTHITEMSSUBVIEW:
                asv = new MyXSTabAuthItemsSubView(controller, enumValue);
                break;
            case MYXSTABREALNAMEAUTHSUBVIEW:
                asv = new MyXSTabRealNameAuthSubView(controller, enumValue);
                break;
            case MYXSTABPHONEAUTHSUBVIEW:
                asv = new MyXSTabPhoneAuthSubView(controller, enumValue);
                break;
            case MYXSTABEMAILAUTHSUBVIEW:
                asv = new MyXSTabEmailAuthSubView(controller, enumValue);
                break;
            case MORETABSECURITYSUBVIEW:
                asv = new MoreTabSecuritySubView(controller, enumValue);
                break;
            case HOMETABDATACENTERSUBVIEW:
                asv = new HomeTabDataCenterSubView(controller, enumValue);
                break;
            case MYXSTABCARDSUBVIEW:
                asv = new MyXSTabCardSubView(controller, enumValue);
                break;
            case MYXSTABCHANGEPHONEAUTHSTEP1SUBVIEW:
                asv = new MyXSTabChangePhoneAuthStep1SubView(controller, enumValue);
                break;
            case MYXSTABCHANGEEMAILAUTHSUBVIEW:
                asv = new MyXSTabChangeEmailAuthSubView(controller, enumValue);
                break;
            case ASSETSQUITEPLAN:
                asv = new AssetsQuitePlanSubView(controller, enumValue);
                break;
            case HOMETABJOINCOMMENTSUBVIEW:
                asv = new HomeTabJoinCommentSubView(controller, enumValue);
                break;
            case HOMETABCHECKXSPOLICYSUBVIEW:
                asv = new HomeTabCheckXSPolicySubView(controller, enumValue);
                break;
            case HOMETABSUPPORTEDBANKSSUBVIEW:
                asv = new HomeTabSupportedBanksSubView(controller, enumValue);
                break;
            // Like every other case, TabCommonWebPageSubView gets only the controller and the
            // constant from this factory. Whatever page it shows is not passed in here.
            case COMMONWEBPAGESUBVIEW:
                asv = new TabCommonWebPageSubView(controller, enumValue);
                break;
            // MINETABJOINSITESUBVIEW has the MINETAB prefix but builds the HomeTab class
            // HomeTabJoinSiteSubView.
            case MINETABJOINSITESUBVIEW:
                asv = new HomeTabJoinSiteSubView(controller, enumValue);
                break;
            case MINETABPREMATCHSUBVIEW:
                asv = new MineTabPreMatchSubView(controller, enumValue);
                break;
            // From here to the end the cases carry their own short labels. Several classes end in
            // SunView or SbuView, and these names must be used exactly as they are imported.
            case FUNDCALCULATOR: // 计算器
                asv = new FundCalculatorSunView(controller, enumValue);
                break;
            case BANKCARDVERIFICATION:// 银行卡验证
                asv = new BankCardVreificationSubView(controller, enumValue);
                break;
            case BUYPRODUCTS:// 购买产品
                asv = new BuyProductsSubView(controller, enumValue);
                break;
            case INPUTPHONECAPTCHA:// 输入验证码
                asv = new InputPhoneCaptchaSubView(controller, enumValue);
                break;
            case INPUTMONEY:// 输入金额
                asv = new InputMoneySbuView(controller, enumValue);
                break;
            case ASSETSEXIT:// 退出页面
                asv = new AssetsExitListSubView(controller, enumValue);
                break;
            case ASSETREDEMPTION:// 赎回页面
                asv = new AssetsRedemptionSunView(controller, enumValue);
                break;
            case ASSETSFUNDDETAIL: // 基金产品详情
                asv = new AssetsFundDetailSunView(controller, enumValue);
                break;
            case ASSETPLANDETAIL: // 产品计划详情
                asv = new AssetsPlanDetailSubView(controller, enumValue);
                break;
            case ASSETSTENDERDETAIL: // 标的详情
                asv = new AssetsTenderDetailSubView(controller, enumValue);
                break;
            case ASSETSEVERYDAYEARN: // 每天赚
                asv = new AssetsEveryDayEarnSubView(controller, enumValue);
                break;
            case ASSETSMONEYRECORD: // 钱录列表
                asv = new AssetsMoneyRecordSubView(controller, enumValue);
                break;
            case ASSETSLEND:// 借款详情
                asv = new AssetsLendSubView(controller, enumValue);
                break;
            case ASSETSCONTRACT:// 查看合同
                asv = new AssetsContractSubView(controller, enumValue);
                break;
            case HOMECOMMENT://评论列表
                asv = new HomeCommentSubView(controller, enumValue);
                break;
            // SELECT is the last case. Any constant not matched by this point leaves asv null.
            case SELECT:
                asv = new SelectSubView(controller,enumValue);
                break;
        }
        // Returns the new view or null. The switch itself does not throw for an unlisted constant,
        // so a missing case shows up only as a null result for the caller.
        return asv;
    }
}
