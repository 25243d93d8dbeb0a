/*
 * Resolves Android data-binding requests for this package by mapping layout resource ids to
 * binding objects, and mapping binding property ids and view tags back to names and layout ids. A
 * request enters getDataBinder with a layout resource id. The static layoutCodes table turns that
 * id into a local code from 1 to 60, and the code selects one of two switch methods. That method
 * checks that the root view's tag matches the expected layout tag string before it constructs the
 * matching binding class. The two nested holder classes are separate read-only tables, built on
 * first use, that answer tag-to-layout and id-to-name lookups. collectDependencies names two
 * further mappers for layouts and ids this one does not hold.
 */
package com.sollelia.sollelia.module.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.databinding.UserActivityAddAccountBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityAddressListItemBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityAddressUpdateBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityBindMobileOneBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityBindMobileTwoBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityBindThirdAccountBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityChangeAccountBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityCouponBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityCouponExchangeBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityCouponSellBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityDepostioryOpenAccountBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityFeedBackBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityFindPasswordLoginBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityFindPasswordPlatformPayBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityFollowUsBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityFreeGoodsItemBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityGesturePasswordBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityInCommonUseBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityInterestDialogItemBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityInterestItemBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityLoginBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityLoginOrRegisterBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityLoginPwdSetBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityLoginPwdUpdateBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityMemberInfoBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityModifyNickNameBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityModifyPasswordPlatformPayBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityModifyPhoneDepositoryStepOneBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityModifyPhoneDepositoryStepTwoBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityModifyPhoneRegisterStepOneBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityModifyPhoneRegisterStepSendBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityMonthlyBillsBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityMoreBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityMyFocusProjectBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityPasswordManagementBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityPlatformPasswordSetBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityPlatformPayPwdUpdateBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityPwdManagementBankPayBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityPwdManagementLoginBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityPwdManagementPlatformPayBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityRedBagBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityRedBagRecordItemBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityRedBagSendBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityRegisterAgreementBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityRegisterBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityRegisterSuccessBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivitySetPasswordPlatformPayBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityTotalEarnBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserActivityTotalEarnInterestHeaderBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserFragmentCouponRechargeBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserFragmentMineBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserFragmentMineCenterBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserInCommonUseItemBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserItemChangeAccountBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserItemCouponBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserItemCouponRechargeBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserItemFriendBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserItemUsableCouponBindingImpl;
import com.sollelia.sollelia.module.user.databinding.UserRedBagLotteryRecordItemBindingImpl;
import com.sollelia.sollelia.module.user.databinding.ViewBottomPopupUseCouponBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数据绑定映射实现类
 */

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout codes run from 1 to 60 with no gaps. Code 0 is never used, because
     * SparseIntArray.get returns 0 for an unknown key, and getDataBinder reads 0 as "not this
     * module's layout". A new layout needs the next free code here, an entry in layoutCodes, a
     * case in the group method that its code selects, and a tag entry in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ADD_ACCOUNT = 1;

    private static final int LAYOUT_ADDRESS_LIST_ITEM = 2;

    private static final int LAYOUT_ADDRESS_UPDATE = 3;

    private static final int LAYOUT_BIND_MOBILE_ONE = 4;

    private static final int LAYOUT_BIND_MOBILE_TWO = 5;

    private static final int LAYOUT_BIND_THIRD_ACCOUNT = 6;

    private static final int LAYOUT_CHANGE_ACCOUNT = 7;

    private static final int LAYOUT_COUPON = 8;

    private static final int LAYOUT_COUPON_EXCHANGE = 9;

    private static final int LAYOUT_COUPON_SELL = 10;

    private static final int LAYOUT_DEPOSTIORY_OPEN_ACCOUNT = 11;

    private static final int LAYOUT_FEED_BACK = 12;

    private static final int LAYOUT_FIND_PASSWORD_LOGIN = 13;

    private static final int LAYOUT_FIND_PASSWORD_PLATFORM_PAY = 14;

    private static final int LAYOUT_FOLLOW_US = 15;

    private static final int LAYOUT_FREE_GOODS_ITEM = 16;

    private static final int LAYOUT_GESTURE_PASSWORD = 17;

    private static final int LAYOUT_IN_COMMON_USE = 18;

    private static final int LAYOUT_INTEREST_DIALOG_ITEM = 19;

    private static final int LAYOUT_INTEREST_ITEM = 20;

    private static final int LAYOUT_LOGIN = 21;

    private static final int LAYOUT_LOGIN_OR_REGISTER = 22;

    private static final int LAYOUT_LOGIN_PWD_SET = 23;

    private static final int LAYOUT_LOGIN_PWD_UPDATE = 24;

    private static final int LAYOUT_MEMBER_INFO = 25;

    private static final int LAYOUT_MODIFY_NICK_NAME = 26;

    private static final int LAYOUT_MODIFY_PASSWORD_PLATFORM_PAY = 27;

    private static final int LAYOUT_MODIFY_PHONE_DEPOSITORY_STEP_ONE = 28;

    private static final int LAYOUT_MODIFY_PHONE_DEPOSITORY_STEP_TWO = 29;

    private static final int LAYOUT_MODIFY_PHONE_REGISTER_STEP_ONE = 30;

    private static final int LAYOUT_MODIFY_PHONE_REGISTER_STEP_SEND = 31;

    private static final int LAYOUT_MONTHLY_BILLS = 32;

    private static final int LAYOUT_MORE = 33;

    private static final int LAYOUT_MY_FOCUS_PROJECT = 34;

    private static final int LAYOUT_PASSWORD_MANAGEMENT = 35;

    private static final int LAYOUT_PLATFORM_PASSWORD_SET = 36;

    private static final int LAYOUT_PLATFORM_PAY_PWD_UPDATE = 37;

    private static final int LAYOUT_PWD_MANAGEMENT_BANK_PAY = 38;

    private static final int LAYOUT_PWD_MANAGEMENT_LOGIN = 39;

    private static final int LAYOUT_PWD_MANAGEMENT_PLATFORM_PAY = 40;

    private static final int LAYOUT_RED_BAG = 41;

    private static final int LAYOUT_RED_BAG_RECORD_ITEM = 42;

    private static final int LAYOUT_RED_BAG_SEND = 43;

    private static final int LAYOUT_REGISTER = 44;

    private static final int LAYOUT_REGISTER_AGREEMENT = 45;

    private static final int LAYOUT_REGISTER_SUCCESS = 46;

    private static final int LAYOUT_SET_PASSWORD_PLATFORM_PAY = 47;

    private static final int LAYOUT_TOTAL_EARN = 48;

    private static final int LAYOUT_TOTAL_EARN_INTEREST_HEADER = 49;

    /**
     * Code 50 is the last code that getDataBinder sends to createFirstGroupBinding, since (50 - 1)
     * / 50 = 0. Renumbering a constant across this boundary means moving its case to the other
     * group method, or the lookup falls through to a null result.
     */
    private static final int LAYOUT_FRAGMENT_COUPON_RECHARGE = 50;

    /**
     * Code 51 is the first code of the second group: (51 - 1) / 50 = 1, so getDataBinder hands it
     * to createSecondGroupBinding.
     */
    private static final int LAYOUT_FRAGMENT_MINE = 51;

    private static final int LAYOUT_FRAGMENT_MINE_CENTER = 52;

    private static final int LAYOUT_IN_COMMON_USE_ITEM = 53;

    private static final int LAYOUT_ITEM_CHANGE_ACCOUNT = 54;

    private static final int LAYOUT_ITEM_COUPON = 55;

    private static final int LAYOUT_ITEM_COUPON_RECHARGE = 56;

    private static final int LAYOUT_ITEM_FRIEND = 57;

    private static final int LAYOUT_ITEM_USABLE_COUPON = 58;

    private static final int LAYOUT_RED_BAG_LOTTERY_RECORD_ITEM = 59;

    /**
     * Code 60 is the highest code. (60 - 1) / 50 = 1 keeps it in the second group, and the second
     * group can take codes up to 100 before a third switch branch would be needed in
     * getDataBinder.
     */
    private static final int LAYOUT_BOTTOM_POPUP_USE_COUPON = 60;

    /**
     * Maps each layout resource id from R.layout to its local code. It is filled once in the
     * static block and only read afterwards. A resource id missing from it reads back as 0, which
     * is how getDataBinder tells that a layout belongs to some other mapper.
     */
    private static final SparseIntArray layoutCodes;

    static {
        // 60 is only the initial capacity and equals the number of entries below, so the array
        // does not have to grow while the block runs.
        layoutCodes = new SparseIntArray(60);
        // Each put pairs one layout resource with one constant. The same layout names appear in
        // the tag strings checked by the group methods and in the keys of InnerLayoutIdLookup, so
        // a rename must change all three places together.
        layoutCodes.put(R.layout.user_activity_add_account, LAYOUT_ADD_ACCOUNT);
        layoutCodes.put(R.layout.user_activity_address_list_item, LAYOUT_ADDRESS_LIST_ITEM);
        layoutCodes.put(R.layout.user_activity_address_update, LAYOUT_ADDRESS_UPDATE);
        layoutCodes.put(R.layout.user_activity_bind_mobile_one, LAYOUT_BIND_MOBILE_ONE);
        layoutCodes.put(R.layout.user_activity_bind_mobile_two, LAYOUT_BIND_MOBILE_TWO);
        layoutCodes.put(R.layout.user_activity_bind_third_account, LAYOUT_BIND_THIRD_ACCOUNT);
        layoutCodes.put(R.layout.user_activity_change_account, LAYOUT_CHANGE_ACCOUNT);
        layoutCodes.put(R.layout.user_activity_coupon, LAYOUT_COUPON);
        layoutCodes.put(R.layout.user_activity_coupon_exchange, LAYOUT_COUPON_EXCHANGE);
        layoutCodes.put(R.layout.user_activity_coupon_sell, LAYOUT_COUPON_SELL);
        layoutCodes.put(R.layout.user_activity_depostiory_open_account, LAYOUT_DEPOSTIORY_OPEN_ACCOUNT);
        layoutCodes.put(R.layout.user_activity_feed_back, LAYOUT_FEED_BACK);
        layoutCodes.put(R.layout.user_activity_find_password_login, LAYOUT_FIND_PASSWORD_LOGIN);
        layoutCodes.put(R.layout.user_activity_find_password_platform_pay, LAYOUT_FIND_PASSWORD_PLATFORM_PAY);
        layoutCodes.put(R.layout.user_activity_follow_us, LAYOUT_FOLLOW_US);
        layoutCodes.put(R.layout.user_activity_free_goods_item, LAYOUT_FREE_GOODS_ITEM);
        layoutCodes.put(R.layout.user_activity_gesture_password, LAYOUT_GESTURE_PASSWORD);
        layoutCodes.put(R.layout.user_activity_in_common_use, LAYOUT_IN_COMMON_USE);
        layoutCodes.put(R.layout.user_activity_interest_dialog_item, LAYOUT_INTEREST_DIALOG_ITEM);
        layoutCodes.put(R.layout.user_activity_interest_item, LAYOUT_INTEREST_ITEM);
        layoutCodes.put(R.layout.user_activity_login, LAYOUT_LOGIN);
        layoutCodes.put(R.layout.user_activity_login_or_register, LAYOUT_LOGIN_OR_REGISTER);
        layoutCodes.put(R.layout.user_activity_login_pwd_set, LAYOUT_LOGIN_PWD_SET);
        layoutCodes.put(R.layout.user_activity_login_pwd_update, LAYOUT_LOGIN_PWD_UPDATE);
        layoutCodes.put(R.layout.user_activity_member_info, LAYOUT_MEMBER_INFO);
        layoutCodes.put(R.layout.user_activity_modify_nick_name, LAYOUT_MODIFY_NICK_NAME);
        layoutCodes.put(R.layout.user_activity_modify_password_platform_pay, LAYOUT_MODIFY_PASSWORD_PLATFORM_PAY);
        layoutCodes.put(R.layout.user_activity_modify_phone_depository_step_one, LAYOUT_MODIFY_PHONE_DEPOSITORY_STEP_ONE);
        layoutCodes.put(R.layout.user_activity_modify_phone_depository_step_two, LAYOUT_MODIFY_PHONE_DEPOSITORY_STEP_TWO);
        layoutCodes.put(R.layout.user_activity_modify_phone_register_step_one, LAYOUT_MODIFY_PHONE_REGISTER_STEP_ONE);
        layoutCodes.put(R.layout.user_activity_modify_phone_register_step_send, LAYOUT_MODIFY_PHONE_REGISTER_STEP_SEND);
        layoutCodes.put(R.layout.user_activity_monthly_bills, LAYOUT_MONTHLY_BILLS);
        layoutCodes.put(R.layout.user_activity_more, LAYOUT_MORE);
        layoutCodes.put(R.layout.user_activity_my_focus_project, LAYOUT_MY_FOCUS_PROJECT);
        layoutCodes.put(R.layout.user_activity_password_management, LAYOUT_PASSWORD_MANAGEMENT);
        layoutCodes.put(R.layout.user_activity_platform_password_set, LAYOUT_PLATFORM_PASSWORD_SET);
        layoutCodes.put(R.layout.user_activity_platform_pay_pwd_update, LAYOUT_PLATFORM_PAY_PWD_UPDATE);
        layoutCodes.put(R.layout.user_activity_pwd_management_bank_pay, LAYOUT_PWD_MANAGEMENT_BANK_PAY);
        layoutCodes.put(R.layout.user_activity_pwd_management_login, LAYOUT_PWD_MANAGEMENT_LOGIN);
        layoutCodes.put(R.layout.user_activity_pwd_management_platform_pay, LAYOUT_PWD_MANAGEMENT_PLATFORM_PAY);
        layoutCodes.put(R.layout.user_activity_red_bag, LAYOUT_RED_BAG);
        layoutCodes.put(R.layout.user_activity_red_bag_record_item, LAYOUT_RED_BAG_RECORD_ITEM);
        layoutCodes.put(R.layout.user_activity_red_bag_send, LAYOUT_RED_BAG_SEND);
        layoutCodes.put(R.layout.user_activity_register, LAYOUT_REGISTER);
        layoutCodes.put(R.layout.user_activity_register_agreement, LAYOUT_REGISTER_AGREEMENT);
        layoutCodes.put(R.layout.user_activity_register_success, LAYOUT_REGISTER_SUCCESS);
        layoutCodes.put(R.layout.user_activity_set_password_platform_pay, LAYOUT_SET_PASSWORD_PLATFORM_PAY);
        layoutCodes.put(R.layout.user_activity_total_earn, LAYOUT_TOTAL_EARN);
        layoutCodes.put(R.layout.user_activity_total_earn_interest_header, LAYOUT_TOTAL_EARN_INTEREST_HEADER);
        layoutCodes.put(R.layout.user_fragment_coupon_recharge, LAYOUT_FRAGMENT_COUPON_RECHARGE);
        layoutCodes.put(R.layout.user_fragment_mine, LAYOUT_FRAGMENT_MINE);
        layoutCodes.put(R.layout.user_fragment_mine_center, LAYOUT_FRAGMENT_MINE_CENTER);
        // The double underscore is part of this layout's resource name. It must stay the same in
        // the tag string "layout/user_in_common_use__item_0" that createSecondGroupBinding and
        // InnerLayoutIdLookup use.
        layoutCodes.put(R.layout.user_in_common_use__item, LAYOUT_IN_COMMON_USE_ITEM);
        layoutCodes.put(R.layout.user_item_change_account, LAYOUT_ITEM_CHANGE_ACCOUNT);
        layoutCodes.put(R.layout.user_item_coupon, LAYOUT_ITEM_COUPON);
        layoutCodes.put(R.layout.user_item_coupon_recharge, LAYOUT_ITEM_COUPON_RECHARGE);
        layoutCodes.put(R.layout.user_item_friend, LAYOUT_ITEM_FRIEND);
        layoutCodes.put(R.layout.user_item_usable_coupon, LAYOUT_ITEM_USABLE_COUPON);
        layoutCodes.put(R.layout.user_red_bag_lottery_record_item, LAYOUT_RED_BAG_LOTTERY_RECORD_ITEM);
        // After this last put, all 60 codes from 1 to 60 are reachable from a resource id. Each
        // code has a matching case in exactly one group method.
        layoutCodes.put(R.layout.view_bottom_popup_use_coupon, LAYOUT_BOTTOM_POPUP_USE_COUPON);
    }

    //创建绑定数据实现
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Translates the resource id into this module's local code. Any id not put into
        // layoutCodes, such as a layout owned by a dependency mapper, gives 0.
        int localizedLayoutId = layoutCodes.get(layoutId);
        ViewDataBinding dataBinding = null;
        // Only known layouts are handled. For code 0 the method skips the tag check and returns
        // null, which leaves the request for another mapper rather than failing.
        if (localizedLayoutId > 0) {
            // The root view's tag is the only check that the inflated view really came from the
            // expected layout. It is read once here and passed down so that each case can compare
            // it.
            Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be checked, so this fails with a
            // plain RuntimeException. A tag that is present but wrong is left to the group
            // methods, which throw IllegalArgumentException instead.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are split into groups of 50 per creation method
            int index = (localizedLayoutId - 1) / 50;
            // The index splits the local codes into blocks of 50. For example, LAYOUT_LOGIN = 21
            // gives (21 - 1) / 50 = 0, so case 0 is taken. LAYOUT_ITEM_FRIEND = 57 gives (57 - 1)
            // / 50 = 1, so case 1 is taken.
            switch (index) {
                // Codes 1 to 50 land here. The returned binding, or null from that method's
                // default, becomes the result.
                case 0: {
                    dataBinding = createFirstGroupBinding(component, view, localizedLayoutId, tag);
                    break;
                }
                // Codes 51 to 100 land here. Only 51 to 60 are defined, and any other code in this
                // range comes back as null from createSecondGroupBinding.
                case 1: {
                    dataBinding = createSecondGroupBinding(component, view, localizedLayoutId, tag);
                    break;
                }
                // An index of 2 or more would need a code above 100, which layoutCodes never
                // yields at present. Such a code would give null rather than an exception.
                default:
                    dataBinding = null;
            }
        }
        // The result is null when the layout is unknown or when the code has no case. Otherwise it
        // is a freshly built binding for this view and component. A tag mismatch never reaches
        // here, because it throws inside the group method.
        return dataBinding;
    }

    /**
     * Builds the binding for local codes 1 to 50. For each code, it first requires the tag to
     * equal "layout/" plus the layout name plus "_0". It then constructs that layout's binding
     * class with the given component and view. The literal is the receiver of equals, so a tag
     * that is not a String simply fails the match and throws IllegalArgumentException, with the
     * received tag in the message. A code outside the fifty cases returns null. getDataBinder has
     * already rejected a null tag, so every call here carries a non-null tag.
     */
    private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        ViewDataBinding viewDataBinding;
        // The case labels are the compile-time constants declared above. Changing a constant's
        // value silently moves the layout to another case slot, and that slot must stay inside 1
        // to 50 to be reached.
        switch (localizedLayoutId) {
            // Worked path: the resource id of user_activity_add_account maps to 1, (1 - 1) / 50 =
            // 0 routes here, and the tag "layout/user_activity_add_account_0" passes. The result
            // is a new UserActivityAddAccountBindingImpl.
            case LAYOUT_ADD_ACCOUNT: {
                // The check must run before the constructor. Otherwise a view built from a
                // different layout would be bound with a binding class that expects other child
                // views.
                if (!"layout/user_activity_add_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_add_account is invalid. Received: " + tag);
                }
                // A new binding object is made on every call. Nothing here caches or reuses a
                // binding for the same view.
                viewDataBinding = new UserActivityAddAccountBindingImpl(component, view);
                break;
            }
            case LAYOUT_ADDRESS_LIST_ITEM: {
                if (!"layout/user_activity_address_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_address_list_item is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityAddressListItemBindingImpl(component, view);
                break;
            }
            case LAYOUT_ADDRESS_UPDATE: {
                if (!"layout/user_activity_address_update_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_address_update is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityAddressUpdateBindingImpl(component, view);
                break;
            }
            case LAYOUT_BIND_MOBILE_ONE: {
                if (!"layout/user_activity_bind_mobile_one_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_bind_mobile_one is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityBindMobileOneBindingImpl(component, view);
                break;
            }
            case LAYOUT_BIND_MOBILE_TWO: {
                if (!"layout/user_activity_bind_mobile_two_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_bind_mobile_two is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityBindMobileTwoBindingImpl(component, view);
                break;
            }
            case LAYOUT_BIND_THIRD_ACCOUNT: {
                if (!"layout/user_activity_bind_third_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_bind_third_account is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityBindThirdAccountBindingImpl(component, view);
                break;
            }
            case LAYOUT_CHANGE_ACCOUNT: {
                if (!"layout/user_activity_change_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_change_account is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityChangeAccountBindingImpl(component, view);
                break;
            }
            case LAYOUT_COUPON: {
                if (!"layout/user_activity_coupon_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_coupon is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityCouponBindingImpl(component, view);
                break;
            }
            case LAYOUT_COUPON_EXCHANGE: {
                if (!"layout/user_activity_coupon_exchange_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_coupon_exchange is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityCouponExchangeBindingImpl(component, view);
                break;
            }
            case LAYOUT_COUPON_SELL: {
                if (!"layout/user_activity_coupon_sell_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_coupon_sell is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityCouponSellBindingImpl(component, view);
                break;
            }
            case LAYOUT_DEPOSTIORY_OPEN_ACCOUNT: {
                if (!"layout/user_activity_depostiory_open_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_depostiory_open_account is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityDepostioryOpenAccountBindingImpl(component, view);
                break;
            }
            case LAYOUT_FEED_BACK: {
                if (!"layout/user_activity_feed_back_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_feed_back is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityFeedBackBindingImpl(component, view);
                break;
            }
            case LAYOUT_FIND_PASSWORD_LOGIN: {
                if (!"layout/user_activity_find_password_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_find_password_login is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityFindPasswordLoginBindingImpl(component, view);
                break;
            }
            case LAYOUT_FIND_PASSWORD_PLATFORM_PAY: {
                if (!"layout/user_activity_find_password_platform_pay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_find_password_platform_pay is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityFindPasswordPlatformPayBindingImpl(component, view);
                break;
            }
            case LAYOUT_FOLLOW_US: {
                if (!"layout/user_activity_follow_us_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_follow_us is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityFollowUsBindingImpl(component, view);
                break;
            }
            case LAYOUT_FREE_GOODS_ITEM: {
                if (!"layout/user_activity_free_goods_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_free_goods_item is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityFreeGoodsItemBindingImpl(component, view);
                break;
            }
            case LAYOUT_GESTURE_PASSWORD: {
                if (!"layout/user_activity_gesture_password_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_gesture_password is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityGesturePasswordBindingImpl(component, view);
                break;
            }
            case LAYOUT_IN_COMMON_USE: {
                if (!"layout/user_activity_in_common_use_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_in_common_use is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityInCommonUseBindingImpl(component, view);
                break;
            }
            case LAYOUT_INTEREST_DIALOG_ITEM: {
                if (!"layout/user_activity_interest_dialog_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_interest_dialog_item is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityInterestDialogItemBindingImpl(component, view);
                break;
            }
            case LAYOUT_INTEREST_ITEM: {
                if (!"layout/user_activity_interest_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_interest_item is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityInterestItemBindingImpl(component, view);
                break;
            }
            case LAYOUT_LOGIN: {
                if (!"layout/user_activity_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityLoginBindingImpl(component, view);
                break;
            }
            case LAYOUT_LOGIN_OR_REGISTER: {
                if (!"layout/user_activity_login_or_register_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_login_or_register is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityLoginOrRegisterBindingImpl(component, view);
                break;
            }
            case LAYOUT_LOGIN_PWD_SET: {
                if (!"layout/user_activity_login_pwd_set_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_login_pwd_set is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityLoginPwdSetBindingImpl(component, view);
                break;
            }
            case LAYOUT_LOGIN_PWD_UPDATE: {
                if (!"layout/user_activity_login_pwd_update_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_login_pwd_update is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityLoginPwdUpdateBindingImpl(component, view);
                break;
            }
            case LAYOUT_MEMBER_INFO: {
                if (!"layout/user_activity_member_info_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_member_info is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityMemberInfoBindingImpl(component, view);
                break;
            }
            case LAYOUT_MODIFY_NICK_NAME: {
                if (!"layout/user_activity_modify_nick_name_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_modify_nick_name is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityModifyNickNameBindingImpl(component, view);
                break;
            }
            case LAYOUT_MODIFY_PASSWORD_PLATFORM_PAY: {
                if (!"layout/user_activity_modify_password_platform_pay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_modify_password_platform_pay is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityModifyPasswordPlatformPayBindingImpl(component, view);
                break;
            }
            case LAYOUT_MODIFY_PHONE_DEPOSITORY_STEP_ONE: {
                if (!"layout/user_activity_modify_phone_depository_step_one_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_modify_phone_depository_step_one is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityModifyPhoneDepositoryStepOneBindingImpl(component, view);
                break;
            }
            case LAYOUT_MODIFY_PHONE_DEPOSITORY_STEP_TWO: {
                if (!"layout/user_activity_modify_phone_depository_step_two_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_modify_phone_depository_step_two is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityModifyPhoneDepositoryStepTwoBindingImpl(component, view);
                break;
            }
            case LAYOUT_MODIFY_PHONE_REGISTER_STEP_ONE: {
                if (!"layout/user_activity_modify_phone_register_step_one_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_modify_phone_register_step_one is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityModifyPhoneRegisterStepOneBindingImpl(component, view);
                break;
            }
            case LAYOUT_MODIFY_PHONE_REGISTER_STEP_SEND: {
                if (!"layout/user_activity_modify_phone_register_step_send_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_modify_phone_register_step_send is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityModifyPhoneRegisterStepSendBindingImpl(component, view);
                break;
            }
            case LAYOUT_MONTHLY_BILLS: {
                if (!"layout/user_activity_monthly_bills_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_monthly_bills is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityMonthlyBillsBindingImpl(component, view);
                break;
            }
            case LAYOUT_MORE: {
                if (!"layout/user_activity_more_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_more is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityMoreBindingImpl(component, view);
                break;
            }
            case LAYOUT_MY_FOCUS_PROJECT: {
                if (!"layout/user_activity_my_focus_project_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_my_focus_project is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityMyFocusProjectBindingImpl(component, view);
                break;
            }
            case LAYOUT_PASSWORD_MANAGEMENT: {
                if (!"layout/user_activity_password_management_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_password_management is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityPasswordManagementBindingImpl(component, view);
                break;
            }
            case LAYOUT_PLATFORM_PASSWORD_SET: {
                if (!"layout/user_activity_platform_password_set_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_platform_password_set is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityPlatformPasswordSetBindingImpl(component, view);
                break;
            }
            case LAYOUT_PLATFORM_PAY_PWD_UPDATE: {
                if (!"layout/user_activity_platform_pay_pwd_update_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_platform_pay_pwd_update is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityPlatformPayPwdUpdateBindingImpl(component, view);
                break;
            }
            case LAYOUT_PWD_MANAGEMENT_BANK_PAY: {
                if (!"layout/user_activity_pwd_management_bank_pay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_pwd_management_bank_pay is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityPwdManagementBankPayBindingImpl(component, view);
                break;
            }
            case LAYOUT_PWD_MANAGEMENT_LOGIN: {
                if (!"layout/user_activity_pwd_management_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_pwd_management_login is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityPwdManagementLoginBindingImpl(component, view);
                break;
            }
            case LAYOUT_PWD_MANAGEMENT_PLATFORM_PAY: {
                if (!"layout/user_activity_pwd_management_platform_pay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_pwd_management_platform_pay is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityPwdManagementPlatformPayBindingImpl(component, view);
                break;
            }
            case LAYOUT_RED_BAG: {
                if (!"layout/user_activity_red_bag_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_red_bag is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityRedBagBindingImpl(component, view);
                break;
            }
            case LAYOUT_RED_BAG_RECORD_ITEM: {
                if (!"layout/user_activity_red_bag_record_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_red_bag_record_item is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityRedBagRecordItemBindingImpl(component, view);
                break;
            }
            case LAYOUT_RED_BAG_SEND: {
                if (!"layout/user_activity_red_bag_send_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_red_bag_send is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityRedBagSendBindingImpl(component, view);
                break;
            }
            case LAYOUT_REGISTER: {
                if (!"layout/user_activity_register_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_register is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityRegisterBindingImpl(component, view);
                break;
            }
            case LAYOUT_REGISTER_AGREEMENT: {
                if (!"layout/user_activity_register_agreement_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_register_agreement is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityRegisterAgreementBindingImpl(component, view);
                break;
            }
            case LAYOUT_REGISTER_SUCCESS: {
                if (!"layout/user_activity_register_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_register_success is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityRegisterSuccessBindingImpl(component, view);
                break;
            }
            case LAYOUT_SET_PASSWORD_PLATFORM_PAY: {
                if (!"layout/user_activity_set_password_platform_pay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_set_password_platform_pay is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivitySetPasswordPlatformPayBindingImpl(component, view);
                break;
            }
            case LAYOUT_TOTAL_EARN: {
                if (!"layout/user_activity_total_earn_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_total_earn is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityTotalEarnBindingImpl(component, view);
                break;
            }
            case LAYOUT_TOTAL_EARN_INTEREST_HEADER: {
                if (!"layout/user_activity_total_earn_interest_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_total_earn_interest_header is invalid. Received: " + tag);
                }
                viewDataBinding = new UserActivityTotalEarnInterestHeaderBindingImpl(component, view);
                break;
            }
            // Code 50 is the last case this method holds. A layout given code 51 or higher must go
            // into createSecondGroupBinding instead.
            case LAYOUT_FRAGMENT_COUPON_RECHARGE: {
                if (!"layout/user_fragment_coupon_recharge_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_fragment_coupon_recharge is invalid. Received: " + tag);
                }
                viewDataBinding = new UserFragmentCouponRechargeBindingImpl(component, view);
                break;
            }
            // A code between 1 and 50 with no case would end here with null. With the present
            // constants every such code has a case.
            default: {
                viewDataBinding = null;
            }
        }
        // The only way out other than an exception. The caller passes this value straight back as
        // its own result.
        return viewDataBinding;
    }

    /**
     * Builds the binding for local codes 51 to 60, with the same two steps as
     * createFirstGroupBinding. It requires the exact tag string for the layout and then constructs
     * its binding class. A mismatched or non-String tag throws IllegalArgumentException. An
     * unlisted code returns null.
     */
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        ViewDataBinding viewDataBinding;
        switch (localizedLayoutId) {
            // Worked path: user_fragment_mine maps to 51, (51 - 1) / 50 = 1 routes here, and the
            // tag "layout/user_fragment_mine_0" yields a UserFragmentMineBindingImpl.
            case LAYOUT_FRAGMENT_MINE: {
                if (!"layout/user_fragment_mine_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_fragment_mine is invalid. Received: " + tag);
                }
                viewDataBinding = new UserFragmentMineBindingImpl(component, view);
                break;
            }
            case LAYOUT_FRAGMENT_MINE_CENTER: {
                if (!"layout/user_fragment_mine_center_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_fragment_mine_center is invalid. Received: " + tag);
                }
                viewDataBinding = new UserFragmentMineCenterBindingImpl(component, view);
                break;
            }
            // The binding class name has a single "Item" word, but the tag and resource name keep
            // the double underscore. Only the tag string decides whether this case passes.
            case LAYOUT_IN_COMMON_USE_ITEM: {
                if (!"layout/user_in_common_use__item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_in_common_use__item is invalid. Received: " + tag);
                }
                viewDataBinding = new UserInCommonUseItemBindingImpl(component, view);
                break;
            }
            case LAYOUT_ITEM_CHANGE_ACCOUNT: {
                if (!"layout/user_item_change_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_item_change_account is invalid. Received: " + tag);
                }
                viewDataBinding = new UserItemChangeAccountBindingImpl(component, view);
                break;
            }
            case LAYOUT_ITEM_COUPON: {
                if (!"layout/user_item_coupon_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_item_coupon is invalid. Received: " + tag);
                }
                viewDataBinding = new UserItemCouponBindingImpl(component, view);
                break;
            }
            case LAYOUT_ITEM_COUPON_RECHARGE: {
                if (!"layout/user_item_coupon_recharge_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_item_coupon_recharge is invalid. Received: " + tag);
                }
                viewDataBinding = new UserItemCouponRechargeBindingImpl(component, view);
                break;
            }
            case LAYOUT_ITEM_FRIEND: {
                if (!"layout/user_item_friend_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_item_friend is invalid. Received: " + tag);
                }
                viewDataBinding = new UserItemFriendBindingImpl(component, view);
                break;
            }
            case LAYOUT_ITEM_USABLE_COUPON: {
                if (!"layout/user_item_usable_coupon_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_item_usable_coupon is invalid. Received: " + tag);
                }
                viewDataBinding = new UserItemUsableCouponBindingImpl(component, view);
                break;
            }
            case LAYOUT_RED_BAG_LOTTERY_RECORD_ITEM: {
                if (!"layout/user_red_bag_lottery_record_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_red_bag_lottery_record_item is invalid. Received: " + tag);
                }
                viewDataBinding = new UserRedBagLotteryRecordItemBindingImpl(component, view);
                break;
            }
            // This layout's name starts with view_ rather than user_, yet it is one of this
            // package's layouts and follows the same tag rule as the others.
            case LAYOUT_BOTTOM_POPUP_USE_COUPON: {
                if (!"layout/view_bottom_popup_use_coupon_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_bottom_popup_use_coupon is invalid. Received: " + tag);
                }
                viewDataBinding = new ViewBottomPopupUseCouponBindingImpl(component, view);
                break;
            }
            // Any code from 61 to 100 that reaches this method falls here and gives null.
            default: {
                viewDataBinding = null;
            }
        }
        return viewDataBinding;
    }

    /**
     * Handles a layout whose content is a set of root views rather than a single root. For every
     * input it returns null. A null or empty array returns at once. A known layout whose first
     * view has no tag still throws RuntimeException, as the single-view method does. An unknown
     * layout returns null without looking at the views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check comes before views[0] is read, so an empty array cannot cause an index error.
        if (views == null || views.length == 0) {
            return null;
        }
        // The same translation as the single-view method. 0 means the layout belongs elsewhere,
        // and the tag is then not inspected.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. The other views in the array are never read.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // The method reaches this return after the checks pass, so no binding object is created
        // for a multi-root request.
        return null;
    }

    /**
     * Turns a root view's tag string back into its layout resource id, for a caller that holds the
     * view but not the layout id. Its keys are the same strings the group methods check. For
     * example, "layout/user_activity_login_0" returns R.layout.user_activity_login, which
     * getDataBinder maps to code 21. Any tag not listed, including tags from other modules,
     * returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the holder class is touched. A null key therefore never
        // reaches the map, and the call does not force the table to be built.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup here runs its static initializer, so the
        // 60-entry map is built on the first non-null lookup and not when this mapper class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown key gives null from HashMap.get. That is mapped to 0, the same "not found"
        // value the caller gets for a null tag, instead of being unboxed into a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding property id into its name through InnerBrLookup. Ids 0 to 14 have names.
     * SparseArray.get returns null for any other id, so an id from another module's table yields
     * null here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // This first access loads InnerBrLookup and builds its 15 entries, and later calls reuse
        // the same array.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Returns the mappers this one leans on: one from the androidx data-binding base adapters
     * library and one from the lib.core module of this app. A new list with new instances is built
     * on every call, so a caller that keeps the result gets its own copy.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Fully qualified because this class has the same simple name, DataBinderMapperImpl.
        // Importing it would clash with the enclosing class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // This is the mapper of the lib.core package, a different class from this one despite the
        // shared simple name. Adding a module dependency that has its own layouts means adding its
        // mapper to this list.
        result.add(new com.sollelia.sollelia.module.lib.core.DataBinderMapperImpl());
        return result;
    }


    /**
     * Holds the table from numeric binding property ids to their names, used only by
     * convertBrIdToString. As a static nested class it is initialized only when first referenced,
     * so the table costs nothing until a name is asked for.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 16 covers the 15 entries put below. The array is package-visible and mutable,
         * so anything in this package that writes to it changes what convertBrIdToString returns.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(16);

        static {
            // Id 0 holds the name "_all". The remaining ids 1 to 14 hold the property names used
            // by this package's layouts, such as listener and couponBean.
            sKeys.put(0, "_all");
            sKeys.put(1, "listener");
            sKeys.put(2, "lotteryItem");
            sKeys.put(3, "selectedLotteryItem");
            sKeys.put(4, "mineListener");
            sKeys.put(5, "freeGoodBean");
            sKeys.put(6, "addressBean");
            sKeys.put(7, "composition");
            sKeys.put(8, "bagRecord");
            sKeys.put(9, "interestBean");
            sKeys.put(10, "couponBean");
            sKeys.put(11, "lotteryBean");
            sKeys.put(12, "friendBean");
            sKeys.put(13, "couponRecharge");
            // 14 is the highest id in the table. An id above it, or any id not put here, reads
            // back as null.
            sKeys.put(14, "centerListener");
        }
    }

    /**
     * Holds the table from view tag strings to layout resource ids, used only by getLayoutId. It
     * is the inverse of the tag checks in the two group methods, with one key per layout in
     * layoutCodes, 60 in all. Like InnerBrLookup, it is initialized only on first use.
     */
    private static class InnerLayoutIdLookup {
        /**
         * 60 is the initial capacity passed to HashMap, sized to the entry count. The map's keys
         * and values are fixed by the static block and not changed elsewhere in this class.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

        static {
            // Each key is "layout/" plus the resource name plus "_0", the same literal the
            // matching case in createFirstGroupBinding compares against. If the two strings drift
            // apart, getLayoutId can return a layout whose binding then rejects the tag.
            sKeys.put("layout/user_activity_add_account_0", R.layout.user_activity_add_account);
            sKeys.put("layout/user_activity_address_list_item_0", R.layout.user_activity_address_list_item);
            sKeys.put("layout/user_activity_address_update_0", R.layout.user_activity_address_update);
            sKeys.put("layout/user_activity_bind_mobile_one_0", R.layout.user_activity_bind_mobile_one);
            sKeys.put("layout/user_activity_bind_mobile_two_0", R.layout.user_activity_bind_mobile_two);
            sKeys.put("layout/user_activity_bind_third_account_0", R.layout.user_activity_bind_third_account);
            sKeys.put("layout/user_activity_change_account_0", R.layout.user_activity_change_account);
            sKeys.put("layout/user_activity_coupon_0", R.layout.user_activity_coupon);
            sKeys.put("layout/user_activity_coupon_exchange_0", R.layout.user_activity_coupon_exchange);
            sKeys.put("layout/user_activity_coupon_sell_0", R.layout.user_activity_coupon_sell);
            sKeys.put("layout/user_activity_depostiory_open_account_0", R.layout.user_activity_depostiory_open_account);
            sKeys.put("layout/user_activity_feed_back_0", R.layout.user_activity_feed_back);
            sKeys.put("layout/user_activity_find_password_login_0", R.layout.user_activity_find_password_login);
            sKeys.put("layout/user_activity_find_password_platform_pay_0", R.layout.user_activity_find_password_platform_pay);
            sKeys.put("layout/user_activity_follow_us_0", R.layout.user_activity_follow_us);
            sKeys.put("layout/user_activity_free_goods_item_0", R.layout.user_activity_free_goods_item);
            sKeys.put("layout/user_activity_gesture_password_0", R.layout.user_activity_gesture_password);
            sKeys.put("layout/user_activity_in_common_use_0", R.layout.user_activity_in_common_use);
            sKeys.put("layout/user_activity_interest_dialog_item_0", R.layout.user_activity_interest_dialog_item);
            sKeys.put("layout/user_activity_interest_item_0", R.layout.user_activity_interest_item);
            sKeys.put("layout/user_activity_login_0", R.layout.user_activity_login);
            sKeys.put("layout/user_activity_login_or_register_0", R.layout.user_activity_login_or_register);
            sKeys.put("layout/user_activity_login_pwd_set_0", R.layout.user_activity_login_pwd_set);
            sKeys.put("layout/user_activity_login_pwd_update_0", R.layout.user_activity_login_pwd_update);
            sKeys.put("layout/user_activity_member_info_0", R.layout.user_activity_member_info);
            sKeys.put("layout/user_activity_modify_nick_name_0", R.layout.user_activity_modify_nick_name);
            sKeys.put("layout/user_activity_modify_password_platform_pay_0", R.layout.user_activity_modify_password_platform_pay);
            sKeys.put("layout/user_activity_modify_phone_depository_step_one_0", R.layout.user_activity_modify_phone_depository_step_one);
            sKeys.put("layout/user_activity_modify_phone_depository_step_two_0", R.layout.user_activity_modify_phone_depository_step_two);
            sKeys.put("layout/user_activity_modify_phone_register_step_one_0", R.layout.user_activity_modify_phone_register_step_one);
            sKeys.put("layout/user_activity_modify_phone_register_step_send_0", R.layout.user_activity_modify_phone_register_step_send);
            sKeys.put("layout/user_activity_monthly_bills_0", R.layout.user_activity_monthly_bills);
            sKeys.put("layout/user_activity_more_0", R.layout.user_activity_more);
            sKeys.put("layout/user_activity_my_focus_project_0", R.layout.user_activity_my_focus_project);
            sKeys.put("layout/user_activity_password_management_0", R.layout.user_activity_password_management);
            sKeys.put("layout/user_activity_platform_password_set_0", R.layout.user_activity_platform_password_set);
            sKeys.put("layout/user_activity_platform_pay_pwd_update_0", R.layout.user_activity_platform_pay_pwd_update);
            sKeys.put("layout/user_activity_pwd_management_bank_pay_0", R.layout.user_activity_pwd_management_bank_pay);
            sKeys.put("layout/user_activity_pwd_management_login_0", R.layout.user_activity_pwd_management_login);
            sKeys.put("layout/user_activity_pwd_management_platform_pay_0", R.layout.user_activity_pwd_management_platform_pay);
            sKeys.put("layout/user_activity_red_bag_0", R.layout.user_activity_red_bag);
            sKeys.put("layout/user_activity_red_bag_record_item_0", R.layout.user_activity_red_bag_record_item);
            sKeys.put("layout/user_activity_red_bag_send_0", R.layout.user_activity_red_bag_send);
            sKeys.put("layout/user_activity_register_0", R.layout.user_activity_register);
            sKeys.put("layout/user_activity_register_agreement_0", R.layout.user_activity_register_agreement);
            sKeys.put("layout/user_activity_register_success_0", R.layout.user_activity_register_success);
            sKeys.put("layout/user_activity_set_password_platform_pay_0", R.layout.user_activity_set_password_platform_pay);
            sKeys.put("layout/user_activity_total_earn_0", R.layout.user_activity_total_earn);
            sKeys.put("layout/user_activity_total_earn_interest_header_0", R.layout.user_activity_total_earn_interest_header);
            sKeys.put("layout/user_fragment_coupon_recharge_0", R.layout.user_fragment_coupon_recharge);
            sKeys.put("layout/user_fragment_mine_0", R.layout.user_fragment_mine);
            sKeys.put("layout/user_fragment_mine_center_0", R.layout.user_fragment_mine_center);
            // The key keeps the double underscore of the resource name, matching the literal
            // checked for LAYOUT_IN_COMMON_USE_ITEM in createSecondGroupBinding.
            sKeys.put("layout/user_in_common_use__item_0", R.layout.user_in_common_use__item);
            sKeys.put("layout/user_item_change_account_0", R.layout.user_item_change_account);
            sKeys.put("layout/user_item_coupon_0", R.layout.user_item_coupon);
            sKeys.put("layout/user_item_coupon_recharge_0", R.layout.user_item_coupon_recharge);
            sKeys.put("layout/user_item_friend_0", R.layout.user_item_friend);
            sKeys.put("layout/user_item_usable_coupon_0", R.layout.user_item_usable_coupon);
            sKeys.put("layout/user_red_bag_lottery_record_item_0", R.layout.user_red_bag_lottery_record_item);
            // This last entry closes the set of 60 tags. A tag from any layout not listed here
            // makes getLayoutId return 0, even if layoutCodes holds that layout.
            sKeys.put("layout/view_bottom_popup_use_coupon_0", R.layout.view_bottom_popup_use_coupon);
        }
    }
}
