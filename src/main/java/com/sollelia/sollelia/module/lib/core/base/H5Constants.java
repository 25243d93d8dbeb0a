/*
 * Maps the page keys that in-app H5 content uses to ask for native screens onto fully qualified
 * activity class names. The string constants are the accepted keys. getTargetPager resolves a key
 * through a single switch, where several keys (plain ones and older class-path forms) can share
 * one target. Any key it does not match is handed back unchanged, so a caller always gets either a
 * mapped class name or its own input.
 */
package com.sollelia.sollelia.module.lib.core.base;

/**
 * 应用内H5定向跳转
 */
public class H5Constants {

    /** 类型 首页*/
    public static final String PAGE_TYPE_MAIN = "MAIN";

    /**
     * Key for the borrowing information detail screen; getTargetPager resolves it to
     * BorrowingInformationDetailActivity.
     */
    public static final String PAGE_TYPE_BORROW_INFO_DETAIL = "BORROW_INFO_DETAIL";

    /** 类型 优惠券*/
    public static final String PAGE_TYPE_COUPON = "COUPON";

    /** 受让标的*/
    public static final String PAGE_TYPE_TRANSFER = "TRANSFER";

    /** 运营公告*/
    public static final String PAGE_TYPE_INFORMATION = "INFORMATION";

    /** 我的收益*/
    public static final String PAGE_TYPE_EVERY_DAY_PROFITS = "EVERY_DAY_PROFITS";

    /**
     * Key for the lending product list; resolves to LendProductListActivity.
     */
    public static final String PAGE_TYPE_LEND_PRODUCT_LIST = "LEND_PRODUCT_LIST";

    /**
     * ACTIVE resolves to SubjectDetailActivity, not to an activity with a matching name.
     */
    public static final String PAGE_TYPE_ACTIVE = "ACTIVE";

    /** 备注*/
    public static final String PAGE_TYPE_ORDER_REMARK = "ORDER_REMARK";

    /** 操作记录*/
    public static final String PAGE_TYPE_OPERATION_RECORD = "OPERATION_RECORD";

    /** 充值*/
    public static final String PAGE_TYPE_RECHARGE = "RECHARGE";

    /** 使用过的优惠券*/
    public static final String PAGE_TYPE_USED_COUPON = "USED_COUPON";

    /** 地址*/
    public static final String PAGE_TYPE_ADDRESS = "ADDRESS";

    /** 授权*/
    public static final String PAGE_TYPE_AUTHORIZE = "AUTHORIZE";

    /** 计划记录(跳转授权订单的列表)*/
    public static final String PAGE_TYPE_AUTHORIZE_ORDER = "AUTHORIZE_ORDER";

    /** 支付(授权订单)*/
    public static final String PAGE_TYPE_PAY_ORDER = "PAY_ORDER";

    /** 开通存管账户*/
    public static final String PAGE_TYPE_OPEN_ACCOUNT = "OPEN_ACCOUNT";

    /**
     * UP resolves to RedBagActivity.
     */
    public static final String PAGE_TYPE_UP = "UP";

    /** 添加储蓄卡*/
    public static final String PAGE_TYPE_ADD_BANK_CARD = "ADD_BANK_CARD";

    /** 找回支付密码*/
    public static final String PAGE_TYPE_FIND_PAY_PWD = "FIND_PAY_PWD";

    /** 设置支付密码*/
    public static final String PAGE_TYPE_SET_PAY_PWD = "SET_PAY_PWD";

    /**
     * 协议类型，匹配之前老版本类路径
     * */
    public static final String PAGE_TYPE_LOGIN_OLD = "com.sollelia.sollelia.ui.activity.LoginActivity";
    /**
     * A second older login class path. It, PAGE_TYPE_LOGIN_OLD and PAGE_TYPE_LOGIN all resolve to
     * LoginOrRegisterActivity, so a link built with any of the three forms reaches the same
     * screen.
     */
    public static final String PAGE_TYPE_LOGIN_OLD_2 = "com.sollelia.sollelia.ui.LoginActivity";
    public static final String PAGE_TYPE_LOGIN = "LOGIN";
    /**
     * Older main-activity class path; it shares the MAIN case and resolves to the current
     * MainActivity class name.
     */
    public static final String PAGE_TYPE_MAIN_AUTHORIZE_OLD = "com.sollelia.sollelia.ui.activity.MainActivity";

    /**
     * This key is already a full class path, and getTargetPager maps it to the identical string,
     * the same result the fall-through would give.
     */
    public static final String PAGE_TYPE_TRANSFER_SURE = "com.sollelia.sollelia.module.product.activity.ApplyForTransferSureActivity";

    /**
     * key must not be null, because a switch on a null String throws NullPointerException.
     * Example: both "LOGIN" and "com.sollelia.sollelia.ui.LoginActivity" return the
     * LoginOrRegisterActivity class name.
     */
    public static String getTargetPager(String key) {
        switch (key) {
            case H5Constants.PAGE_TYPE_ADDRESS:
                return "com.sollelia.sollelia.module.user.activity.AddressListActivity";
            case H5Constants.PAGE_TYPE_MAIN:
            case H5Constants.PAGE_TYPE_MAIN_AUTHORIZE_OLD:
                return "com.sollelia.sollelia.activity.MainActivity";
            case H5Constants.PAGE_TYPE_LOGIN:
            case H5Constants.PAGE_TYPE_LOGIN_OLD:
            case H5Constants.PAGE_TYPE_LOGIN_OLD_2:
                return "com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity";
            case H5Constants.PAGE_TYPE_BORROW_INFO_DETAIL:
                return "com.sollelia.sollelia.module.product.activity.BorrowingInformationDetailActivity";
            case H5Constants.PAGE_TYPE_COUPON:
                return "com.sollelia.sollelia.module.user.activity.CouponActivity";
            case H5Constants.PAGE_TYPE_TRANSFER:
                return "com.sollelia.sollelia.module.product.activity.ClaimsTransferDetailActivity";
            case H5Constants.PAGE_TYPE_INFORMATION:
                return "com.sollelia.sollelia.module.home.activity.MessageCenterActivity";
            case H5Constants.PAGE_TYPE_EVERY_DAY_PROFITS:
                return "com.sollelia.sollelia.module.product.activity.EveryDayProfitsActivity";
            case H5Constants.PAGE_TYPE_LEND_PRODUCT_LIST:
                return "com.sollelia.sollelia.module.product.activity.LendProductListActivity";
            case H5Constants.PAGE_TYPE_OPERATION_RECORD:
                return "com.sollelia.sollelia.module.product.activity.ProjectOperationRecordActivity";
            case H5Constants.PAGE_TYPE_ORDER_REMARK:
                return "com.sollelia.sollelia.module.product.activity.OrderRemarkActivity";
            case H5Constants.PAGE_TYPE_ACTIVE:
                return "com.sollelia.sollelia.module.product.activity.SubjectDetailActivity";

            case H5Constants.PAGE_TYPE_USED_COUPON:
                return "com.sollelia.sollelia.module.user.activity.UsedCouponActivity";

            case H5Constants.PAGE_TYPE_PAY_ORDER:
                return "com.sollelia.sollelia.module.pay.activity.AuthorizeOrderPayOrderActivity";

            case H5Constants.PAGE_TYPE_OPEN_ACCOUNT:
                return "com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity";

            case H5Constants.PAGE_TYPE_FIND_PAY_PWD:
                return "com.sollelia.sollelia.module.user.activity.PlatformPayPasswordFindActivity";

            case H5Constants.PAGE_TYPE_SET_PAY_PWD:
                return "com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity";

            case H5Constants.PAGE_TYPE_AUTHORIZE_ORDER:
                return "com.sollelia.sollelia.module.product.activity.ProjectOrderListActivity";


            // ADD_BANK_CARD opens the bank card list activity rather than a screen of its own.
            case H5Constants.PAGE_TYPE_ADD_BANK_CARD:
                return "com.sollelia.sollelia.module.pay.activity.BankCardListActivity";
            case H5Constants.PAGE_TYPE_RECHARGE:
                return "com.sollelia.sollelia.module.pay.activity.RechargeActivity";
            case H5Constants.PAGE_TYPE_TRANSFER_SURE:
                return "com.sollelia.sollelia.module.product.activity.ApplyForTransferSureActivity";
            case H5Constants.PAGE_TYPE_UP:
                return "com.sollelia.sollelia.module.user.activity.RedBagActivity";
            // AUTHORIZE and PAY_ORDER go to two different pay activities:
            // AuthorizePayOrderActivity here and AuthorizeOrderPayOrderActivity above.
            case H5Constants.PAGE_TYPE_AUTHORIZE:
                return "com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity";
        }
        // Fall-through for unmatched keys: the key comes back as it is, so a caller can pass a
        // full class name directly, and a misspelt key is returned unchanged rather than rejected
        // here.
        return key;
    }
}
