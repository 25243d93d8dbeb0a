/*
 * Maps Android layout resource ids and view tags to the data-binding classes of the pay module's
 * 28 layouts. getDataBinder first turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the single tag string
 * expected for that layout, and only then builds the matching binding. getLayoutId works the other
 * way, from a tag string to a resource id through InnerLayoutIdLookup, and convertBrIdToString
 * turns a numeric binding-variable id into its name through InnerBrLookup. All three tables are
 * filled in static initializers and only read afterwards, and collectDependencies names the two
 * other mappers this one is paired with.
 */
package com.sollelia.sollelia.module.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.pay.databinding.ContentBankTransferBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.ItemCombinationProductBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayActivityBankCardDefaultItemBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayActivityBankCardListBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayActivityBankCardWithdrawItemBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayActivityCompleteBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayActivityCompleteCombinationProductBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayActivityCompleteInvestBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayActivityPayOrderBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayActivityRechargeBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayActivityRechargePagerBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayActivityTransferBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayActivityUndertakeBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayActivityWithdrawBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayCompleteProductItemBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayDialogQrCodeBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayFooterCompleteBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayItemActivityRecordDetailsBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayItemActivityWithdrawProgressBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayItemCombinationCompleteBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayItemCompleteBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayItemCompleteInvestBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayItemPayDiscountBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayPagerCashRewardBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayPagerSpecialMakeUpBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.PayRecommendProductItemBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.ViewBottomPopupCashRewardBindingImpl;
import com.sollelia.sollelia.module.pay.databinding.ViewRecordSummaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The same 28 layouts appear in INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder and
 * InnerLayoutIdLookup, so a layout must be added to all three together; a layout missing from one
 * of them gets null or 0 from the lookup that lacks it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 28 with no gaps or repeats. None is 0 because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not one of this
   * module's layouts".
   */
  private static final int LAYOUT_CONTENTBANKTRANSFER = 1;

  private static final int LAYOUT_ITEMCOMBINATIONPRODUCT = 2;

  private static final int LAYOUT_PAYACTIVITYBANKCARDDEFAULTITEM = 3;

  private static final int LAYOUT_PAYACTIVITYBANKCARDLIST = 4;

  private static final int LAYOUT_PAYACTIVITYBANKCARDWITHDRAWITEM = 5;

  private static final int LAYOUT_PAYACTIVITYCOMPLETE = 6;

  private static final int LAYOUT_PAYACTIVITYCOMPLETECOMBINATIONPRODUCT = 7;

  private static final int LAYOUT_PAYACTIVITYCOMPLETEINVEST = 8;

  private static final int LAYOUT_PAYACTIVITYPAYORDER = 9;

  private static final int LAYOUT_PAYACTIVITYRECHARGE = 10;

  private static final int LAYOUT_PAYACTIVITYRECHARGEPAGER = 11;

  private static final int LAYOUT_PAYACTIVITYTRANSFER = 12;

  private static final int LAYOUT_PAYACTIVITYUNDERTAKE = 13;

  private static final int LAYOUT_PAYACTIVITYWITHDRAW = 14;

  private static final int LAYOUT_PAYCOMPLETEPRODUCTITEM = 15;

  private static final int LAYOUT_PAYDIALOGQRCODE = 16;

  private static final int LAYOUT_PAYFOOTERCOMPLETE = 17;

  private static final int LAYOUT_PAYITEMACTIVITYRECORDDETAILS = 18;

  private static final int LAYOUT_PAYITEMACTIVITYWITHDRAWPROGRESS = 19;

  private static final int LAYOUT_PAYITEMCOMBINATIONCOMPLETE = 20;

  private static final int LAYOUT_PAYITEMCOMPLETE = 21;

  private static final int LAYOUT_PAYITEMCOMPLETEINVEST = 22;

  private static final int LAYOUT_PAYITEMPAYDISCOUNT = 23;

  private static final int LAYOUT_PAYPAGERCASHREWARD = 24;

  private static final int LAYOUT_PAYPAGERSPECIALMAKEUP = 25;

  private static final int LAYOUT_PAYRECOMMENDPRODUCTITEM = 26;

  private static final int LAYOUT_VIEWBOTTOMPOPUPCASHREWARD = 27;

  /**
   * Highest local number, equal to the count of layouts and to the capacity given to both layout
   * tables.
   */
  private static final int LAYOUT_VIEWRECORDSUMMARY = 28;

  /**
   * Keyed by R.layout resource id and valued by the local LAYOUT_ number; a capacity of 28 holds
   * every entry without the array having to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // The keys come from R.layout, whose values are assigned at build time, so this table is the
    // only link from those ids to the fixed numbers 1 to 28 that the switch below tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_bank_transfer, LAYOUT_CONTENTBANKTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combination_product, LAYOUT_ITEMCOMBINATIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_bank_card_default_item, LAYOUT_PAYACTIVITYBANKCARDDEFAULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_bank_card_list, LAYOUT_PAYACTIVITYBANKCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_bank_card_withdraw_item, LAYOUT_PAYACTIVITYBANKCARDWITHDRAWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_complete, LAYOUT_PAYACTIVITYCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_complete_combination_product, LAYOUT_PAYACTIVITYCOMPLETECOMBINATIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_complete_invest, LAYOUT_PAYACTIVITYCOMPLETEINVEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_pay_order, LAYOUT_PAYACTIVITYPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_recharge, LAYOUT_PAYACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_recharge_pager, LAYOUT_PAYACTIVITYRECHARGEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_transfer, LAYOUT_PAYACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_undertake, LAYOUT_PAYACTIVITYUNDERTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_withdraw, LAYOUT_PAYACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_complete_product_item, LAYOUT_PAYCOMPLETEPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_dialog_qr_code, LAYOUT_PAYDIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_footer_complete, LAYOUT_PAYFOOTERCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_activity_record_details, LAYOUT_PAYITEMACTIVITYRECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_activity_withdraw_progress, LAYOUT_PAYITEMACTIVITYWITHDRAWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_combination_complete, LAYOUT_PAYITEMCOMBINATIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_complete, LAYOUT_PAYITEMCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_complete_invest, LAYOUT_PAYITEMCOMPLETEINVEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_pay_discount, LAYOUT_PAYITEMPAYDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_pager_cash_reward, LAYOUT_PAYPAGERCASHREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_pager_special_make_up, LAYOUT_PAYPAGERSPECIALMAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_recommend_product_item, LAYOUT_PAYRECOMMENDPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_popup_cash_reward, LAYOUT_VIEWBOTTOMPOPUPCASHREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_record_summary, LAYOUT_VIEWRECORDSUMMARY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table yields 0 here, and the method then falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any value above 0 is one of the 28 local numbers, since all of them are positive.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from layouts
      // outside this table never need a tag for this method.
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails with a RuntimeException instead of returning
      // null, so the caller cannot mistake it for a layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its one string literal with the tag through equals, so a tag that is
      // not a String never matches. For example, R.layout.pay_activity_withdraw maps to 14, and
      // only the tag layout/pay_activity_withdraw_0 yields a new PayActivityWithdrawBindingImpl.
      switch(localizedLayoutId) {
        // The order of the cases follows the local numbers; it does not change which case runs for
        // a given number.
        case  LAYOUT_CONTENTBANKTRANSFER: {
          if ("layout/content_bank_transfer_0".equals(tag)) {
            return new ContentBankTransferBindingImpl(component, view);
          }
          // Reaching this line means the layout id matched but the tag did not, for example a tag
          // with a suffix other than _0; the received tag goes into the message so it can be seen.
          throw new IllegalArgumentException("The tag for content_bank_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMBINATIONPRODUCT: {
          if ("layout/item_combination_product_0".equals(tag)) {
            return new ItemCombinationProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_combination_product is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYBANKCARDDEFAULTITEM: {
          if ("layout/pay_activity_bank_card_default_item_0".equals(tag)) {
            return new PayActivityBankCardDefaultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_bank_card_default_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYBANKCARDLIST: {
          if ("layout/pay_activity_bank_card_list_0".equals(tag)) {
            return new PayActivityBankCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_bank_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYBANKCARDWITHDRAWITEM: {
          if ("layout/pay_activity_bank_card_withdraw_item_0".equals(tag)) {
            return new PayActivityBankCardWithdrawItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_bank_card_withdraw_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYCOMPLETE: {
          if ("layout/pay_activity_complete_0".equals(tag)) {
            return new PayActivityCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYCOMPLETECOMBINATIONPRODUCT: {
          if ("layout/pay_activity_complete_combination_product_0".equals(tag)) {
            return new PayActivityCompleteCombinationProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_complete_combination_product is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYCOMPLETEINVEST: {
          if ("layout/pay_activity_complete_invest_0".equals(tag)) {
            return new PayActivityCompleteInvestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_complete_invest is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYPAYORDER: {
          if ("layout/pay_activity_pay_order_0".equals(tag)) {
            return new PayActivityPayOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_pay_order is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYRECHARGE: {
          if ("layout/pay_activity_recharge_0".equals(tag)) {
            return new PayActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYRECHARGEPAGER: {
          if ("layout/pay_activity_recharge_pager_0".equals(tag)) {
            return new PayActivityRechargePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_recharge_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYTRANSFER: {
          if ("layout/pay_activity_transfer_0".equals(tag)) {
            return new PayActivityTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYUNDERTAKE: {
          if ("layout/pay_activity_undertake_0".equals(tag)) {
            return new PayActivityUndertakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_undertake is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYWITHDRAW: {
          if ("layout/pay_activity_withdraw_0".equals(tag)) {
            return new PayActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYCOMPLETEPRODUCTITEM: {
          if ("layout/pay_complete_product_item_0".equals(tag)) {
            return new PayCompleteProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_complete_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYDIALOGQRCODE: {
          if ("layout/pay_dialog_qr_code_0".equals(tag)) {
            return new PayDialogQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_dialog_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYFOOTERCOMPLETE: {
          if ("layout/pay_footer_complete_0".equals(tag)) {
            return new PayFooterCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_footer_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEMACTIVITYRECORDDETAILS: {
          if ("layout/pay_item_activity_record_details_0".equals(tag)) {
            return new PayItemActivityRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_activity_record_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEMACTIVITYWITHDRAWPROGRESS: {
          if ("layout/pay_item_activity_withdraw_progress_0".equals(tag)) {
            return new PayItemActivityWithdrawProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_activity_withdraw_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEMCOMBINATIONCOMPLETE: {
          if ("layout/pay_item_combination_complete_0".equals(tag)) {
            return new PayItemCombinationCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_combination_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEMCOMPLETE: {
          if ("layout/pay_item_complete_0".equals(tag)) {
            return new PayItemCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEMCOMPLETEINVEST: {
          if ("layout/pay_item_complete_invest_0".equals(tag)) {
            return new PayItemCompleteInvestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_complete_invest is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEMPAYDISCOUNT: {
          if ("layout/pay_item_pay_discount_0".equals(tag)) {
            return new PayItemPayDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_pay_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYPAGERCASHREWARD: {
          if ("layout/pay_pager_cash_reward_0".equals(tag)) {
            return new PayPagerCashRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_pager_cash_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYPAGERSPECIALMAKEUP: {
          if ("layout/pay_pager_special_make_up_0".equals(tag)) {
            return new PayPagerSpecialMakeUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_pager_special_make_up is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYRECOMMENDPRODUCTITEM: {
          if ("layout/pay_recommend_product_item_0".equals(tag)) {
            return new PayRecommendProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_recommend_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMPOPUPCASHREWARD: {
          if ("layout/view_bottom_popup_cash_reward_0".equals(tag)) {
            return new ViewBottomPopupCashRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_popup_cash_reward is invalid. Received: " + tag);
        }
        // Last case. Every number from 1 to 28 has a case, and each case either returns or throws,
        // so control never falls from one case into the next.
        case  LAYOUT_VIEWRECORDSUMMARY: {
          if ("layout/view_record_summary_0".equals(tag)) {
            return new ViewRecordSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_record_summary is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table; a null result means this mapper has
    // no binding for that id.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. Here it only checks the first view's tag for
   * a known layout and otherwise returns null, so none of this module's layouts gets a binding
   * through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which keeps that read from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method; a result of 0 skips the tag check and
    // leads to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag there throws just as it does in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for a known layout whose first view has a tag, as well as for any unknown layout.
    return null;
  }

  /**
   * Reverses the tag strings used in getDataBinder: a tag such as layout/pay_item_complete_0 gives
   * R.layout.pay_item_complete, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly; the lookup below would also find no entry for it.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. That null is turned into 0 instead of being
    // unboxed, because unboxing null would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a numeric id: 4 gives product and 0 gives _all. An id with no
   * entry, such as 22 or a negative id, returns null, because SparseArray.get returns null for
   * absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding a new instance of the base adapters mapper and one
   * of the core module's mapper. Both are named by fully qualified class so they do not clash with
   * this class's simple name.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollelia.sollelia.module.lib.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the id-to-name table in its own nested class means the JVM fills it only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by binding-variable id; the 22 entries for ids 0 to 21 fit within the initial
     * capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 is _all, the data binding id that stands for every property; ids 1 to 21 are variable
      // names, each id used once.
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "lotteryItem");
      sKeys.put(3, "selectedLotteryItem");
      sKeys.put(4, "product");
      sKeys.put(5, "combinationProductItemBean");
      sKeys.put(6, "discount");
      sKeys.put(7, "recordDetails");
      sKeys.put(8, "investSuccessPageBean");
      sKeys.put(9, "rechargeListener");
      sKeys.put(10, "closeState");
      sKeys.put(11, "isLastPosition");
      sKeys.put(12, "withdrawStatus");
      sKeys.put(13, "withdrawCardBean");
      sKeys.put(14, "productBean");
      sKeys.put(15, "defaultCardBean");
      sKeys.put(16, "homeItemBean");
      sKeys.put(17, "progress");
      sKeys.put(18, "investResult");
      sKeys.put(19, "itemPosition");
      sKeys.put(20, "baseProductDetailBean");
      sKeys.put(21, "undertakePayOrderInfo");
    }
  }

  /**
   * Like InnerBrLookup, this table is filled on first use, here by the first getLayoutId call with
   * a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder checks, and values are R.layout ids, so
     * together with INTERNAL_LAYOUT_ID_LOOKUP it maps a tag to its local number in two steps.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each tag is layout/, then the layout file name, then _0, the same form that each case in
      // getDataBinder tests for.
      sKeys.put("layout/content_bank_transfer_0", R.layout.content_bank_transfer);
      sKeys.put("layout/item_combination_product_0", R.layout.item_combination_product);
      sKeys.put("layout/pay_activity_bank_card_default_item_0", R.layout.pay_activity_bank_card_default_item);
      sKeys.put("layout/pay_activity_bank_card_list_0", R.layout.pay_activity_bank_card_list);
      sKeys.put("layout/pay_activity_bank_card_withdraw_item_0", R.layout.pay_activity_bank_card_withdraw_item);
      sKeys.put("layout/pay_activity_complete_0", R.layout.pay_activity_complete);
      sKeys.put("layout/pay_activity_complete_combination_product_0", R.layout.pay_activity_complete_combination_product);
      sKeys.put("layout/pay_activity_complete_invest_0", R.layout.pay_activity_complete_invest);
      sKeys.put("layout/pay_activity_pay_order_0", R.layout.pay_activity_pay_order);
      sKeys.put("layout/pay_activity_recharge_0", R.layout.pay_activity_recharge);
      sKeys.put("layout/pay_activity_recharge_pager_0", R.layout.pay_activity_recharge_pager);
      sKeys.put("layout/pay_activity_transfer_0", R.layout.pay_activity_transfer);
      sKeys.put("layout/pay_activity_undertake_0", R.layout.pay_activity_undertake);
      sKeys.put("layout/pay_activity_withdraw_0", R.layout.pay_activity_withdraw);
      sKeys.put("layout/pay_complete_product_item_0", R.layout.pay_complete_product_item);
      sKeys.put("layout/pay_dialog_qr_code_0", R.layout.pay_dialog_qr_code);
      sKeys.put("layout/pay_footer_complete_0", R.layout.pay_footer_complete);
      sKeys.put("layout/pay_item_activity_record_details_0", R.layout.pay_item_activity_record_details);
      sKeys.put("layout/pay_item_activity_withdraw_progress_0", R.layout.pay_item_activity_withdraw_progress);
      sKeys.put("layout/pay_item_combination_complete_0", R.layout.pay_item_combination_complete);
      sKeys.put("layout/pay_item_complete_0", R.layout.pay_item_complete);
      sKeys.put("layout/pay_item_complete_invest_0", R.layout.pay_item_complete_invest);
      sKeys.put("layout/pay_item_pay_discount_0", R.layout.pay_item_pay_discount);
      sKeys.put("layout/pay_pager_cash_reward_0", R.layout.pay_pager_cash_reward);
      sKeys.put("layout/pay_pager_special_make_up_0", R.layout.pay_pager_special_make_up);
      sKeys.put("layout/pay_recommend_product_item_0", R.layout.pay_recommend_product_item);
      sKeys.put("layout/view_bottom_popup_cash_reward_0", R.layout.view_bottom_popup_cash_reward);
      sKeys.put("layout/view_record_summary_0", R.layout.view_record_summary);
    }
  }
}
