/*
 * Turns this module's data-bound layouts into their binding objects, and maps tags and property
 * ids back to names and resource ids. A resource id from R.layout is first turned into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then reads the root view's tag,
 * picks one of two creator methods by that number, and builds the binding only if the tag names
 * that same layout. getLayoutId goes the other way, from a tag string to the resource id, and
 * convertBrIdToString turns a property id into its name; each reads a nested table that is built
 * on first use. collectDependencies returns mappers for the base adapters library and for the
 * lib.core and pay modules.
 */
package com.sollelia.sollelia.module.product;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.databinding.ItemUndertakeBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ItemUndertakeSectionHeaderBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityApplyTransferBindBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityApplyTransferSureBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityBorrowingInformationDetailBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityCalendarBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityDailyBonusOrderBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityDreamPlanOrderBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityDreamPlanRateBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityFinanceGoldHeaderBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityFinanceGoldInfoBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityFreeGoodsDetailBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityGroupFinanceBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityGroupFinanceProgramBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityGroupFinanceProgramItemBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityInstalmentLoanOrderBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityInvestRecordBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityLeadsOrderBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityLendDetailBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityOldPlanOrderBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityOrderSearchBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityProjectOperationRecordItemBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityProjectOrderListBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityQuitPlanBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityRemarkBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivitySalaryDetailBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivitySalaryInvestDetailBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivitySubjectDetailBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityTransferDetailBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductActivityWillGetDetailsBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductDetailJoinItemBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductFooterActivityChooseMergeBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductFooterUndertakeListBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductFragmentInvestRecordBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductFragmentPaymentCalendarBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductFragmentProductAuthorizeBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductFragmentProductBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductFragmentProjectOrderHeaderBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductHeaderActivityChooseMergeBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductHeaderInvestBoardBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductHeaderInvestRecordBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductHeaderSelectItemBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductItemActivityChooseMergeProductBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductItemActivityFinaceGoldBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductItemActivitySpecialProjectOrderBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductItemAuthorizeProductInfoBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductItemAuthorizeRecommendBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductItemBidBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductItemEverydayProfitBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductItemFragmentProjectOrderBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductItemInvestBoardBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductItemInvestPiePieceBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductItemInvestRecordBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductItemLendDetailBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductItemMatchableDebitBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductPagerActiveHeaderBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductPagerActiveItemLayoutBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductPagerApplyTransferSureBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductPagerApplyTransferSureItemBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductPagerAuthorizeBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductPagerAuthorizeGroupHeaderBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductPagerAuthorizeItemBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductPagerGroupFinanceBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductPagerRepaymentItemBindingImpl;
import com.sollelia.sollelia.module.product.databinding.ProductPagerSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four things must stay in step: the local-number constants, INTERNAL_LAYOUT_ID_LOOKUP, the cases
 * in the two creator methods and the tag table in InnerLayoutIdLookup. A layout missing from the
 * lookup gives null from getDataBinder. A layout that is in the lookup but has no case in its
 * group's creator method also ends in null. A tag string that differs between the creator method
 * and InnerLayoutIdLookup makes getLayoutId and getDataBinder disagree about that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. That
   * makes 0 mean "not a layout of this module", and getDataBinder only goes on when the number is
   * above 0.
   */
  private static final int LAYOUT_ITEMUNDERTAKE = 1;

  /**
   * Numbers run from 1 to 65 without gaps. The group split in getDataBinder depends on that: 1 to
   * 50 go to createFirstGroupBinding and 51 to 65 go to createSecondGroupBinding.
   */
  private static final int LAYOUT_ITEMUNDERTAKESECTIONHEADER = 2;

  private static final int LAYOUT_PRODUCTACTIVITYAPPLYTRANSFERBIND = 3;

  private static final int LAYOUT_PRODUCTACTIVITYAPPLYTRANSFERSURE = 4;

  private static final int LAYOUT_PRODUCTACTIVITYBORROWINGINFORMATIONDETAIL = 5;

  private static final int LAYOUT_PRODUCTACTIVITYCALENDAR = 6;

  private static final int LAYOUT_PRODUCTACTIVITYDAILYBONUSORDER = 7;

  private static final int LAYOUT_PRODUCTACTIVITYDREAMPLANORDER = 8;

  private static final int LAYOUT_PRODUCTACTIVITYDREAMPLANRATE = 9;

  private static final int LAYOUT_PRODUCTACTIVITYFINANCEGOLDHEADER = 10;

  private static final int LAYOUT_PRODUCTACTIVITYFINANCEGOLDINFO = 11;

  private static final int LAYOUT_PRODUCTACTIVITYFREEGOODSDETAIL = 12;

  private static final int LAYOUT_PRODUCTACTIVITYGROUPFINANCE = 13;

  private static final int LAYOUT_PRODUCTACTIVITYGROUPFINANCEPROGRAM = 14;

  private static final int LAYOUT_PRODUCTACTIVITYGROUPFINANCEPROGRAMITEM = 15;

  private static final int LAYOUT_PRODUCTACTIVITYINSTALMENTLOANORDER = 16;

  private static final int LAYOUT_PRODUCTACTIVITYINVESTRECORD = 17;

  private static final int LAYOUT_PRODUCTACTIVITYLEADSORDER = 18;

  private static final int LAYOUT_PRODUCTACTIVITYLENDDETAIL = 19;

  private static final int LAYOUT_PRODUCTACTIVITYOLDPLANORDER = 20;

  private static final int LAYOUT_PRODUCTACTIVITYORDERSEARCH = 21;

  private static final int LAYOUT_PRODUCTACTIVITYPROJECTOPERATIONRECORDITEM = 22;

  private static final int LAYOUT_PRODUCTACTIVITYPROJECTORDERLIST = 23;

  private static final int LAYOUT_PRODUCTACTIVITYQUITPLAN = 24;

  /**
   * Number 25 is in the first group because (25 - 1) / 50 is 0 in integer division.
   */
  private static final int LAYOUT_PRODUCTACTIVITYREMARK = 25;

  private static final int LAYOUT_PRODUCTACTIVITYSALARYDETAIL = 26;

  private static final int LAYOUT_PRODUCTACTIVITYSALARYINVESTDETAIL = 27;

  private static final int LAYOUT_PRODUCTACTIVITYSUBJECTDETAIL = 28;

  private static final int LAYOUT_PRODUCTACTIVITYTRANSFERDETAIL = 29;

  private static final int LAYOUT_PRODUCTACTIVITYWILLGETDETAILS = 30;

  /**
   * Number 31 is the first one that is not a product_activity layout, but it still belongs to the
   * first group, since (31 - 1) / 50 = 0.
   */
  private static final int LAYOUT_PRODUCTDETAILJOINITEM = 31;

  private static final int LAYOUT_PRODUCTFOOTERACTIVITYCHOOSEMERGE = 32;

  private static final int LAYOUT_PRODUCTFOOTERUNDERTAKELIST = 33;

  private static final int LAYOUT_PRODUCTFRAGMENTINVESTRECORD = 34;

  private static final int LAYOUT_PRODUCTFRAGMENTPAYMENTCALENDAR = 35;

  private static final int LAYOUT_PRODUCTFRAGMENTPRODUCT = 36;

  private static final int LAYOUT_PRODUCTFRAGMENTPRODUCTAUTHORIZE = 37;

  private static final int LAYOUT_PRODUCTFRAGMENTPROJECTORDERHEADER = 38;

  private static final int LAYOUT_PRODUCTHEADERACTIVITYCHOOSEMERGE = 39;

  private static final int LAYOUT_PRODUCTHEADERINVESTBOARD = 40;

  private static final int LAYOUT_PRODUCTHEADERINVESTRECORD = 41;

  private static final int LAYOUT_PRODUCTHEADERSELECTITEM = 42;

  private static final int LAYOUT_PRODUCTITEMACTIVITYCHOOSEMERGEPRODUCT = 43;

  private static final int LAYOUT_PRODUCTITEMACTIVITYFINACEGOLD = 44;

  private static final int LAYOUT_PRODUCTITEMACTIVITYSPECIALPROJECTORDER = 45;

  private static final int LAYOUT_PRODUCTITEMAUTHORIZEPRODUCTINFO = 46;

  private static final int LAYOUT_PRODUCTITEMAUTHORIZERECOMMEND = 47;

  private static final int LAYOUT_PRODUCTITEMBID = 48;

  private static final int LAYOUT_PRODUCTITEMEVERYDAYPROFIT = 49;

  /**
   * Number 50 is the last one in the first group: (50 - 1) / 50 = 49 / 50 = 0.
   */
  private static final int LAYOUT_PRODUCTITEMFRAGMENTPROJECTORDER = 50;

  /**
   * Number 51 starts the second group: (51 - 1) / 50 = 1, so only createSecondGroupBinding builds
   * it.
   */
  private static final int LAYOUT_PRODUCTITEMINVESTBOARD = 51;

  private static final int LAYOUT_PRODUCTITEMINVESTPIEPIECE = 52;

  private static final int LAYOUT_PRODUCTITEMINVESTRECORD = 53;

  private static final int LAYOUT_PRODUCTITEMLENDDETAIL = 54;

  private static final int LAYOUT_PRODUCTITEMMATCHABLEDEBIT = 55;

  private static final int LAYOUT_PRODUCTPAGERACTIVEHEADER = 56;

  private static final int LAYOUT_PRODUCTPAGERACTIVEITEMLAYOUT = 57;

  private static final int LAYOUT_PRODUCTPAGERAPPLYTRANSFERSURE = 58;

  private static final int LAYOUT_PRODUCTPAGERAPPLYTRANSFERSUREITEM = 59;

  private static final int LAYOUT_PRODUCTPAGERAUTHORIZE = 60;

  private static final int LAYOUT_PRODUCTPAGERAUTHORIZEGROUPHEADER = 61;

  private static final int LAYOUT_PRODUCTPAGERAUTHORIZEITEM = 62;

  private static final int LAYOUT_PRODUCTPAGERGROUPFINANCE = 63;

  private static final int LAYOUT_PRODUCTPAGERREPAYMENTITEM = 64;

  /**
   * Number 65 is the highest, and (65 - 1) / 50 = 1. A layout numbered 101 or above would give
   * group 2, which getDataBinder has no case for, so it would get null back.
   */
  private static final int LAYOUT_PRODUCTPAGERSELECT = 65;

  /**
   * Maps each R.layout resource id to its local number. It is sized for the 65 entries put in the
   * static block below, is filled once when the class is initialized and is only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Each put pairs a resource id with the constant of the same name. A crossed pairing would
    // send the view to another layout's case, where the tag comparison fails and an
    // IllegalArgumentException is thrown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.item_undertake, LAYOUT_ITEMUNDERTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.item_undertake_section_header, LAYOUT_ITEMUNDERTAKESECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_apply_transfer_bind, LAYOUT_PRODUCTACTIVITYAPPLYTRANSFERBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_apply_transfer_sure, LAYOUT_PRODUCTACTIVITYAPPLYTRANSFERSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_borrowing_information_detail, LAYOUT_PRODUCTACTIVITYBORROWINGINFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_calendar, LAYOUT_PRODUCTACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_daily_bonus_order, LAYOUT_PRODUCTACTIVITYDAILYBONUSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_dream_plan_order, LAYOUT_PRODUCTACTIVITYDREAMPLANORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_dream_plan_rate, LAYOUT_PRODUCTACTIVITYDREAMPLANRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_finance_gold_header, LAYOUT_PRODUCTACTIVITYFINANCEGOLDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_finance_gold_info, LAYOUT_PRODUCTACTIVITYFINANCEGOLDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_free_goods_detail, LAYOUT_PRODUCTACTIVITYFREEGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_group_finance, LAYOUT_PRODUCTACTIVITYGROUPFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_group_finance_program, LAYOUT_PRODUCTACTIVITYGROUPFINANCEPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_group_finance_program_item, LAYOUT_PRODUCTACTIVITYGROUPFINANCEPROGRAMITEM);
    // For example, R.layout.product_activity_instalment_loan_order resolves to 16, and (16 - 1) /
    // 50 = 0 sends it to the first creator method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_instalment_loan_order, LAYOUT_PRODUCTACTIVITYINSTALMENTLOANORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_invest_record, LAYOUT_PRODUCTACTIVITYINVESTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_leads_order, LAYOUT_PRODUCTACTIVITYLEADSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_lend_detail, LAYOUT_PRODUCTACTIVITYLENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_old_plan_order, LAYOUT_PRODUCTACTIVITYOLDPLANORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_order_search, LAYOUT_PRODUCTACTIVITYORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_project_operation_record_item, LAYOUT_PRODUCTACTIVITYPROJECTOPERATIONRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_project_order_list, LAYOUT_PRODUCTACTIVITYPROJECTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_quit_plan, LAYOUT_PRODUCTACTIVITYQUITPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_remark, LAYOUT_PRODUCTACTIVITYREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_salary_detail, LAYOUT_PRODUCTACTIVITYSALARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_salary_invest_detail, LAYOUT_PRODUCTACTIVITYSALARYINVESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_subject_detail, LAYOUT_PRODUCTACTIVITYSUBJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_transfer_detail, LAYOUT_PRODUCTACTIVITYTRANSFERDETAIL);
    // The last product_activity layout, at number 30, well inside the first group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_activity_will_get_details, LAYOUT_PRODUCTACTIVITYWILLGETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_detail_join_item, LAYOUT_PRODUCTDETAILJOINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_footer_activity_choose_merge, LAYOUT_PRODUCTFOOTERACTIVITYCHOOSEMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_footer_undertake_list, LAYOUT_PRODUCTFOOTERUNDERTAKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_fragment_invest_record, LAYOUT_PRODUCTFRAGMENTINVESTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_fragment_payment_calendar, LAYOUT_PRODUCTFRAGMENTPAYMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_fragment_product, LAYOUT_PRODUCTFRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_fragment_product_authorize, LAYOUT_PRODUCTFRAGMENTPRODUCTAUTHORIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_fragment_project_order_header, LAYOUT_PRODUCTFRAGMENTPROJECTORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_header_activity_choose_merge, LAYOUT_PRODUCTHEADERACTIVITYCHOOSEMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_header_invest_board, LAYOUT_PRODUCTHEADERINVESTBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_header_invest_record, LAYOUT_PRODUCTHEADERINVESTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_header_select_item, LAYOUT_PRODUCTHEADERSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_item_activity_choose_merge_product, LAYOUT_PRODUCTITEMACTIVITYCHOOSEMERGEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_item_activity_finace_gold, LAYOUT_PRODUCTITEMACTIVITYFINACEGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_item_activity_special_project_order, LAYOUT_PRODUCTITEMACTIVITYSPECIALPROJECTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_item_authorize_product_info, LAYOUT_PRODUCTITEMAUTHORIZEPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_item_authorize_recommend, LAYOUT_PRODUCTITEMAUTHORIZERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_item_bid, LAYOUT_PRODUCTITEMBID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_item_everyday_profit, LAYOUT_PRODUCTITEMEVERYDAYPROFIT);
    // Number 50, the final entry that createFirstGroupBinding handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_item_fragment_project_order, LAYOUT_PRODUCTITEMFRAGMENTPROJECTORDER);
    // Number 51; from here on, every layout is built by createSecondGroupBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_item_invest_board, LAYOUT_PRODUCTITEMINVESTBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_item_invest_pie_piece, LAYOUT_PRODUCTITEMINVESTPIEPIECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_item_invest_record, LAYOUT_PRODUCTITEMINVESTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_item_lend_detail, LAYOUT_PRODUCTITEMLENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_item_matchable_debit, LAYOUT_PRODUCTITEMMATCHABLEDEBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_pager_active_header, LAYOUT_PRODUCTPAGERACTIVEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_pager_active_item_layout, LAYOUT_PRODUCTPAGERACTIVEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_pager_apply_transfer_sure, LAYOUT_PRODUCTPAGERAPPLYTRANSFERSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_pager_apply_transfer_sure_item, LAYOUT_PRODUCTPAGERAPPLYTRANSFERSUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_pager_authorize, LAYOUT_PRODUCTPAGERAUTHORIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_pager_authorize_group_header, LAYOUT_PRODUCTPAGERAUTHORIZEGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_pager_authorize_item, LAYOUT_PRODUCTPAGERAUTHORIZEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_pager_group_finance, LAYOUT_PRODUCTPAGERGROUPFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_pager_repayment_item, LAYOUT_PRODUCTPAGERREPAYMENTITEM);
    // Last entry. Its resource id resolves to 65, the top of the second group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sollelia.sollelia.module.product.R.layout.product_pager_select, LAYOUT_PRODUCTPAGERSELECT);
  }

  /**
   * Builds the binding for a root view inflated from one of this module's layouts. It returns null
   * when layoutId is not in the lookup. It throws when the layout is known but the view has no
   * tag, or has a tag for another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any resource id that was not put in the static block, such
    // as a layout of another module. The check below then fails and the method returns null
    // without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The creator methods compare it with the exact
      // "layout/<name>_0" string of the layout being built.
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to its binding, so this is an error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50, each handled by its own method
      switch((localizedLayoutId - 1) / 50) {
        // Local numbers 1 to 50 land here: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0: {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        // Local numbers 51 to 65 land here: (51 - 1) / 50 = 1 and (65 - 1) / 50 = 1.
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is not one of this module's layouts, or when the group number matches
    // neither case.
    return null;
  }

  /**
   * Overload for a layout inflated into an array of root views. The array must hold at least one
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: a 0 result means the layout is not in this module's
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a known layout, an untagged first view throws, just
      // as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/product_item_bid_0" back into R.layout.product_item_bid. It
   * returns 0 when there is no match, both for a null tag and for a tag not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is what first initializes that nested class, so its map is
    // built on the first call, not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer, because unboxing null would throw a
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding property id back to its name; for example, 4 gives "product" and 0 gives
   * "_all". An id with no entry, such as 50, comes back as null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and runs its static block. Later calls only read
    // the filled array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of three new mapper instances on each call, sized 3 to match. The order is
   * base adapters first, then lib.core, then pay.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper comes from the data binding library itself rather than
    // from a module of this app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // lib.core and pay are sibling modules under the same com.sollelia.sollelia.module package;
    // each has its own mapper class with the same simple name.
    result.add(new com.sollelia.sollelia.module.lib.core.DataBinderMapperImpl());
    result.add(new com.sollelia.sollelia.module.pay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for local numbers 1 to 50. In each case, the tag must equal that layout's own
   * "layout/<name>_0" string; otherwise an IllegalArgumentException names the layout and the tag
   * received. A number with no case here returns null.
   */
  private ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // Number 1. The tag "layout/item_undertake_0" gives an ItemUndertakeBindingImpl. A tag such
      // as "layout/item_undertake_section_header_0" throws here, even though that layout also
      // belongs to this module.
      case  LAYOUT_ITEMUNDERTAKE: {
        // The literal is the receiver of equals, so a non-String tag simply compares unequal and
        // leads to the exception rather than a ClassCastException.
        if ("layout/item_undertake_0".equals(tag)) {
          return new ItemUndertakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_undertake is invalid. Received: " + tag);
      }
      // Number 2. The match is exact, so a tag that differs only in its ending, such as _1 instead
      // of _0, does not pass.
      case  LAYOUT_ITEMUNDERTAKESECTIONHEADER: {
        if ("layout/item_undertake_section_header_0".equals(tag)) {
          return new ItemUndertakeSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_undertake_section_header is invalid. Received: " + tag);
      }
      // Number 3. Each binding is built from the component and view that getDataBinder received,
      // and nothing else is passed in.
      case  LAYOUT_PRODUCTACTIVITYAPPLYTRANSFERBIND: {
        if ("layout/product_activity_apply_transfer_bind_0".equals(tag)) {
          return new ProductActivityApplyTransferBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_apply_transfer_bind is invalid. Received: " + tag);
      }
      // Number 4, paired with the pager layout at number 58 by name only. The two tags differ, so
      // neither view can be built as the other's binding.
      case  LAYOUT_PRODUCTACTIVITYAPPLYTRANSFERSURE: {
        if ("layout/product_activity_apply_transfer_sure_0".equals(tag)) {
          return new ProductActivityApplyTransferSureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_apply_transfer_sure is invalid. Received: " + tag);
      }
      // Number 5. The exception text carries the received tag, which shows which layout the view
      // really came from.
      case  LAYOUT_PRODUCTACTIVITYBORROWINGINFORMATIONDETAIL: {
        if ("layout/product_activity_borrowing_information_detail_0".equals(tag)) {
          return new ProductActivityBorrowingInformationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_borrowing_information_detail is invalid. Received: " + tag);
      }
      // Number 6. Its tag string must match the key in InnerLayoutIdLookup character for
      // character, so that getLayoutId and this case agree.
      case  LAYOUT_PRODUCTACTIVITYCALENDAR: {
        if ("layout/product_activity_calendar_0".equals(tag)) {
          return new ProductActivityCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_calendar is invalid. Received: " + tag);
      }
      // Number 7; (7 - 1) / 50 = 0, so only this method reaches this case.
      case  LAYOUT_PRODUCTACTIVITYDAILYBONUSORDER: {
        if ("layout/product_activity_daily_bonus_order_0".equals(tag)) {
          return new ProductActivityDailyBonusOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_daily_bonus_order is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTACTIVITYDREAMPLANORDER: {
        if ("layout/product_activity_dream_plan_order_0".equals(tag)) {
          return new ProductActivityDreamPlanOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_dream_plan_order is invalid. Received: " + tag);
      }
      // Number 9. A successful match returns at once; the throw below it runs only when the tag
      // differs.
      case  LAYOUT_PRODUCTACTIVITYDREAMPLANRATE: {
        if ("layout/product_activity_dream_plan_rate_0".equals(tag)) {
          return new ProductActivityDreamPlanRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_dream_plan_rate is invalid. Received: " + tag);
      }
      // Number 10 and number 11 below are two separate layouts, each with its own tag and its own
      // binding class.
      case  LAYOUT_PRODUCTACTIVITYFINANCEGOLDHEADER: {
        if ("layout/product_activity_finance_gold_header_0".equals(tag)) {
          return new ProductActivityFinanceGoldHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_finance_gold_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTACTIVITYFINANCEGOLDINFO: {
        if ("layout/product_activity_finance_gold_info_0".equals(tag)) {
          return new ProductActivityFinanceGoldInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_finance_gold_info is invalid. Received: " + tag);
      }
      // Number 12. Each case is a block in braces that either returns or throws, so control never
      // falls through into the next case.
      case  LAYOUT_PRODUCTACTIVITYFREEGOODSDETAIL: {
        if ("layout/product_activity_free_goods_detail_0".equals(tag)) {
          return new ProductActivityFreeGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_free_goods_detail is invalid. Received: " + tag);
      }
      // Number 13; number 14 below and number 63 in the second group are separate layouts with
      // separate tags.
      case  LAYOUT_PRODUCTACTIVITYGROUPFINANCE: {
        if ("layout/product_activity_group_finance_0".equals(tag)) {
          return new ProductActivityGroupFinanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_group_finance is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTACTIVITYGROUPFINANCEPROGRAM: {
        if ("layout/product_activity_group_finance_program_0".equals(tag)) {
          return new ProductActivityGroupFinanceProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_group_finance_program is invalid. Received: " + tag);
      }
      // Number 15. The longest name of the group_finance set, whose tag still has to end in _0
      // like every other tag.
      case  LAYOUT_PRODUCTACTIVITYGROUPFINANCEPROGRAMITEM: {
        if ("layout/product_activity_group_finance_program_item_0".equals(tag)) {
          return new ProductActivityGroupFinanceProgramItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_group_finance_program_item is invalid. Received: " + tag);
      }
      // Number 16; the resource id for this layout resolves to 16 in the static block above.
      case  LAYOUT_PRODUCTACTIVITYINSTALMENTLOANORDER: {
        if ("layout/product_activity_instalment_loan_order_0".equals(tag)) {
          return new ProductActivityInstalmentLoanOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_instalment_loan_order is invalid. Received: " + tag);
      }
      // Number 17, distinct from the fragment layout at 34 and the item layout at 53, which carry
      // their own tags.
      case  LAYOUT_PRODUCTACTIVITYINVESTRECORD: {
        if ("layout/product_activity_invest_record_0".equals(tag)) {
          return new ProductActivityInvestRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_invest_record is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTACTIVITYLEADSORDER: {
        if ("layout/product_activity_leads_order_0".equals(tag)) {
          return new ProductActivityLeadsOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_leads_order is invalid. Received: " + tag);
      }
      // Number 19. The list item layout at number 54 is a different layout and is handled in the
      // second group.
      case  LAYOUT_PRODUCTACTIVITYLENDDETAIL: {
        if ("layout/product_activity_lend_detail_0".equals(tag)) {
          return new ProductActivityLendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_lend_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTACTIVITYOLDPLANORDER: {
        if ("layout/product_activity_old_plan_order_0".equals(tag)) {
          return new ProductActivityOldPlanOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_old_plan_order is invalid. Received: " + tag);
      }
      // Number 21. A view from any other layout that reaches this case, through a crossed lookup
      // entry, fails here with its own tag named in the message.
      case  LAYOUT_PRODUCTACTIVITYORDERSEARCH: {
        if ("layout/product_activity_order_search_0".equals(tag)) {
          return new ProductActivityOrderSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_order_search is invalid. Received: " + tag);
      }
      // Number 22. Its name contains "item", but it is looked up and checked like every other
      // single-root layout.
      case  LAYOUT_PRODUCTACTIVITYPROJECTOPERATIONRECORDITEM: {
        if ("layout/product_activity_project_operation_record_item_0".equals(tag)) {
          return new ProductActivityProjectOperationRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_project_operation_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTACTIVITYPROJECTORDERLIST: {
        if ("layout/product_activity_project_order_list_0".equals(tag)) {
          return new ProductActivityProjectOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_project_order_list is invalid. Received: " + tag);
      }
      // Number 24; (24 - 1) / 50 = 0 keeps it in this method.
      case  LAYOUT_PRODUCTACTIVITYQUITPLAN: {
        if ("layout/product_activity_quit_plan_0".equals(tag)) {
          return new ProductActivityQuitPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_quit_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTACTIVITYREMARK: {
        if ("layout/product_activity_remark_0".equals(tag)) {
          return new ProductActivityRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_remark is invalid. Received: " + tag);
      }
      // Number 26; number 27 below is a separate salary layout with its own tag.
      case  LAYOUT_PRODUCTACTIVITYSALARYDETAIL: {
        if ("layout/product_activity_salary_detail_0".equals(tag)) {
          return new ProductActivitySalaryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_salary_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTACTIVITYSALARYINVESTDETAIL: {
        if ("layout/product_activity_salary_invest_detail_0".equals(tag)) {
          return new ProductActivitySalaryInvestDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_salary_invest_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTACTIVITYSUBJECTDETAIL: {
        if ("layout/product_activity_subject_detail_0".equals(tag)) {
          return new ProductActivitySubjectDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_subject_detail is invalid. Received: " + tag);
      }
      // Number 29; its tag "layout/product_activity_transfer_detail_0" is also a key in
      // InnerLayoutIdLookup.
      case  LAYOUT_PRODUCTACTIVITYTRANSFERDETAIL: {
        if ("layout/product_activity_transfer_detail_0".equals(tag)) {
          return new ProductActivityTransferDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_transfer_detail is invalid. Received: " + tag);
      }
      // Number 30, the last product_activity layout.
      case  LAYOUT_PRODUCTACTIVITYWILLGETDETAILS: {
        if ("layout/product_activity_will_get_details_0".equals(tag)) {
          return new ProductActivityWillGetDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_activity_will_get_details is invalid. Received: " + tag);
      }
      // Number 31; from here the layout names no longer start with product_activity, but the
      // numbering carries on without a gap.
      case  LAYOUT_PRODUCTDETAILJOINITEM: {
        if ("layout/product_detail_join_item_0".equals(tag)) {
          return new ProductDetailJoinItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_join_item is invalid. Received: " + tag);
      }
      // Number 32. Its header counterpart is at number 39 and its list item at 43, each with its
      // own tag.
      case  LAYOUT_PRODUCTFOOTERACTIVITYCHOOSEMERGE: {
        if ("layout/product_footer_activity_choose_merge_0".equals(tag)) {
          return new ProductFooterActivityChooseMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_footer_activity_choose_merge is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTFOOTERUNDERTAKELIST: {
        if ("layout/product_footer_undertake_list_0".equals(tag)) {
          return new ProductFooterUndertakeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_footer_undertake_list is invalid. Received: " + tag);
      }
      // Number 34; (34 - 1) / 50 = 0.
      case  LAYOUT_PRODUCTFRAGMENTINVESTRECORD: {
        if ("layout/product_fragment_invest_record_0".equals(tag)) {
          return new ProductFragmentInvestRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_fragment_invest_record is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTFRAGMENTPAYMENTCALENDAR: {
        if ("layout/product_fragment_payment_calendar_0".equals(tag)) {
          return new ProductFragmentPaymentCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_fragment_payment_calendar is invalid. Received: " + tag);
      }
      // Number 36. Note the order: product_fragment_product comes at 36 and
      // product_fragment_product_authorize at 37, the same order as in the lookup.
      case  LAYOUT_PRODUCTFRAGMENTPRODUCT: {
        if ("layout/product_fragment_product_0".equals(tag)) {
          return new ProductFragmentProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_fragment_product is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTFRAGMENTPRODUCTAUTHORIZE: {
        if ("layout/product_fragment_product_authorize_0".equals(tag)) {
          return new ProductFragmentProductAuthorizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_fragment_product_authorize is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTFRAGMENTPROJECTORDERHEADER: {
        if ("layout/product_fragment_project_order_header_0".equals(tag)) {
          return new ProductFragmentProjectOrderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_fragment_project_order_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTHEADERACTIVITYCHOOSEMERGE: {
        if ("layout/product_header_activity_choose_merge_0".equals(tag)) {
          return new ProductHeaderActivityChooseMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_header_activity_choose_merge is invalid. Received: " + tag);
      }
      // Number 40. The item layout with a similar name sits at 51, across the group boundary.
      case  LAYOUT_PRODUCTHEADERINVESTBOARD: {
        if ("layout/product_header_invest_board_0".equals(tag)) {
          return new ProductHeaderInvestBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_header_invest_board is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTHEADERINVESTRECORD: {
        if ("layout/product_header_invest_record_0".equals(tag)) {
          return new ProductHeaderInvestRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_header_invest_record is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTHEADERSELECTITEM: {
        if ("layout/product_header_select_item_0".equals(tag)) {
          return new ProductHeaderSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_header_select_item is invalid. Received: " + tag);
      }
      // Number 43; (43 - 1) / 50 = 0.
      case  LAYOUT_PRODUCTITEMACTIVITYCHOOSEMERGEPRODUCT: {
        if ("layout/product_item_activity_choose_merge_product_0".equals(tag)) {
          return new ProductItemActivityChooseMergeProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_activity_choose_merge_product is invalid. Received: " + tag);
      }
      // Number 44. The name is spelled "finace" here; the tag and the class name use that same
      // spelling, so it matches.
      case  LAYOUT_PRODUCTITEMACTIVITYFINACEGOLD: {
        if ("layout/product_item_activity_finace_gold_0".equals(tag)) {
          return new ProductItemActivityFinaceGoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_activity_finace_gold is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTITEMACTIVITYSPECIALPROJECTORDER: {
        if ("layout/product_item_activity_special_project_order_0".equals(tag)) {
          return new ProductItemActivitySpecialProjectOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_activity_special_project_order is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTITEMAUTHORIZEPRODUCTINFO: {
        if ("layout/product_item_authorize_product_info_0".equals(tag)) {
          return new ProductItemAuthorizeProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_authorize_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTITEMAUTHORIZERECOMMEND: {
        if ("layout/product_item_authorize_recommend_0".equals(tag)) {
          return new ProductItemAuthorizeRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_authorize_recommend is invalid. Received: " + tag);
      }
      // Number 48; the tag must read exactly "layout/product_item_bid_0".
      case  LAYOUT_PRODUCTITEMBID: {
        if ("layout/product_item_bid_0".equals(tag)) {
          return new ProductItemBidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_bid is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTITEMEVERYDAYPROFIT: {
        if ("layout/product_item_everyday_profit_0".equals(tag)) {
          return new ProductItemEverydayProfitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_everyday_profit is invalid. Received: " + tag);
      }
      // Number 50, the last case in this method; number 51 would fall through to the null below.
      case  LAYOUT_PRODUCTITEMFRAGMENTPROJECTORDER: {
        if ("layout/product_item_fragment_project_order_0".equals(tag)) {
          return new ProductItemFragmentProjectOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_fragment_project_order is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this switch. Through getDataBinder, that happens
    // only if the lookup and these cases drift apart.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 to 65, using the same check as the first group: an exact
   * tag match returns the binding, and any other tag throws an IllegalArgumentException.
   */
  private ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // Number 51, the first of this group: (51 - 1) / 50 = 1.
      case  LAYOUT_PRODUCTITEMINVESTBOARD: {
        if ("layout/product_item_invest_board_0".equals(tag)) {
          return new ProductItemInvestBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_invest_board is invalid. Received: " + tag);
      }
      // Number 52. Its tag "layout/product_item_invest_pie_piece_0" is the same string that
      // InnerLayoutIdLookup maps back to its resource id.
      case  LAYOUT_PRODUCTITEMINVESTPIEPIECE: {
        if ("layout/product_item_invest_pie_piece_0".equals(tag)) {
          return new ProductItemInvestPiePieceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_invest_pie_piece is invalid. Received: " + tag);
      }
      // Number 53; (53 - 1) / 50 = 1.
      case  LAYOUT_PRODUCTITEMINVESTRECORD: {
        if ("layout/product_item_invest_record_0".equals(tag)) {
          return new ProductItemInvestRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_invest_record is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTITEMLENDDETAIL: {
        if ("layout/product_item_lend_detail_0".equals(tag)) {
          return new ProductItemLendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_lend_detail is invalid. Received: " + tag);
      }
      // Number 55; an untagged view never gets here, because getDataBinder throws first.
      case  LAYOUT_PRODUCTITEMMATCHABLEDEBIT: {
        if ("layout/product_item_matchable_debit_0".equals(tag)) {
          return new ProductItemMatchableDebitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_item_matchable_debit is invalid. Received: " + tag);
      }
      // Number 56; the pager layouts run from here to number 65.
      case  LAYOUT_PRODUCTPAGERACTIVEHEADER: {
        if ("layout/product_pager_active_header_0".equals(tag)) {
          return new ProductPagerActiveHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_pager_active_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTPAGERACTIVEITEMLAYOUT: {
        if ("layout/product_pager_active_item_layout_0".equals(tag)) {
          return new ProductPagerActiveItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_pager_active_item_layout is invalid. Received: " + tag);
      }
      // Number 58. It differs from number 4 only in its "pager" part; the tags differ, so a view
      // from one cannot pass as the other.
      case  LAYOUT_PRODUCTPAGERAPPLYTRANSFERSURE: {
        if ("layout/product_pager_apply_transfer_sure_0".equals(tag)) {
          return new ProductPagerApplyTransferSureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_pager_apply_transfer_sure is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTPAGERAPPLYTRANSFERSUREITEM: {
        if ("layout/product_pager_apply_transfer_sure_item_0".equals(tag)) {
          return new ProductPagerApplyTransferSureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_pager_apply_transfer_sure_item is invalid. Received: " + tag);
      }
      // Number 60; numbers 61 and 62 below are separate authorize layouts with their own tags.
      case  LAYOUT_PRODUCTPAGERAUTHORIZE: {
        if ("layout/product_pager_authorize_0".equals(tag)) {
          return new ProductPagerAuthorizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_pager_authorize is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTPAGERAUTHORIZEGROUPHEADER: {
        if ("layout/product_pager_authorize_group_header_0".equals(tag)) {
          return new ProductPagerAuthorizeGroupHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_pager_authorize_group_header is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTPAGERAUTHORIZEITEM: {
        if ("layout/product_pager_authorize_item_0".equals(tag)) {
          return new ProductPagerAuthorizeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_pager_authorize_item is invalid. Received: " + tag);
      }
      // Number 63, a different layout from number 13, with its own binding class.
      case  LAYOUT_PRODUCTPAGERGROUPFINANCE: {
        if ("layout/product_pager_group_finance_0".equals(tag)) {
          return new ProductPagerGroupFinanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_pager_group_finance is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTPAGERREPAYMENTITEM: {
        if ("layout/product_pager_repayment_item_0".equals(tag)) {
          return new ProductPagerRepaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_pager_repayment_item is invalid. Received: " + tag);
      }
      // Number 65, the highest local number; (65 - 1) / 50 = 1.
      case  LAYOUT_PRODUCTPAGERSELECT: {
        if ("layout/product_pager_select_0".equals(tag)) {
          return new ProductPagerSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_pager_select is invalid. Received: " + tag);
      }
    }
    // Reached for a number with no case here, such as a number from the first group passed
    // directly.
    return null;
  }

  /**
   * Holds the names of binding property ids 0 to 49 and is read only by convertBrIdToString. As a
   * nested class, it is initialized on first access rather than together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * A SparseArray keyed by the int id, so lookups need no boxing, and a missing id gives null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(51);

    static {
      // Id 0 maps to "_all"; ids 1 to 49 each map to one property name.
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
      // For example, convertBrIdToString(18) returns "investResult".
      sKeys.put(18, "investResult");
      sKeys.put(19, "itemPosition");
      sKeys.put(20, "baseProductDetailBean");
      sKeys.put(21, "undertakePayOrderInfo");
      sKeys.put(22, "financingRecodingHeader");
      sKeys.put(23, "autAssetListBean");
      sKeys.put(24, "financingRecord");
      sKeys.put(25, "transferDetail");
      sKeys.put(26, "yesterdayProfits");
      sKeys.put(27, "instalmentLoanBean");
      sKeys.put(28, "financeGoldInfo");
      sKeys.put(29, "specialProjectOrder");
      sKeys.put(30, "freeGoodsOrderDetail");
      sKeys.put(31, "undertakeListSectionBean");
      sKeys.put(32, "investRecordPieBean");
      sKeys.put(33, "freeGoodsDetail");
      sKeys.put(34, "planBean");
      sKeys.put(35, "mergeOrder");
      sKeys.put(36, "rePaymentBean");
      sKeys.put(37, "bidListBean");
      sKeys.put(38, "modelBean");
      sKeys.put(39, "programBean");
      sKeys.put(40, "subDetail");
      sKeys.put(41, "selectItem");
      sKeys.put(42, "projectOrder");
      sKeys.put(43, "operationRecord");
      sKeys.put(44, "productItem");
      sKeys.put(45, "joinItem");
      sKeys.put(46, "investRecordBean");
      sKeys.put(47, "orderLoan");
      sKeys.put(48, "levelStr");
      // The last id is 49, so convertBrIdToString returns null for 50 or any higher id.
      sKeys.put(49, "salaryDetail");
    }
  }

  /**
   * Maps tag strings to resource ids, the reverse of the creator methods' tag check, and is read
   * only by getLayoutId. Its keys must match the strings compared in those methods exactly.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each of the 65 tags is put once. A repeated key would replace the earlier value, leaving one
     * layout unreachable through getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // For example, "layout/item_undertake_0" returns R.layout.item_undertake, the same resource
      // id that INTERNAL_LAYOUT_ID_LOOKUP turns into local number 1.
      sKeys.put("layout/item_undertake_0", com.sollelia.sollelia.module.product.R.layout.item_undertake);
      sKeys.put("layout/item_undertake_section_header_0", com.sollelia.sollelia.module.product.R.layout.item_undertake_section_header);
      sKeys.put("layout/product_activity_apply_transfer_bind_0", com.sollelia.sollelia.module.product.R.layout.product_activity_apply_transfer_bind);
      sKeys.put("layout/product_activity_apply_transfer_sure_0", com.sollelia.sollelia.module.product.R.layout.product_activity_apply_transfer_sure);
      sKeys.put("layout/product_activity_borrowing_information_detail_0", com.sollelia.sollelia.module.product.R.layout.product_activity_borrowing_information_detail);
      sKeys.put("layout/product_activity_calendar_0", com.sollelia.sollelia.module.product.R.layout.product_activity_calendar);
      sKeys.put("layout/product_activity_daily_bonus_order_0", com.sollelia.sollelia.module.product.R.layout.product_activity_daily_bonus_order);
      sKeys.put("layout/product_activity_dream_plan_order_0", com.sollelia.sollelia.module.product.R.layout.product_activity_dream_plan_order);
      sKeys.put("layout/product_activity_dream_plan_rate_0", com.sollelia.sollelia.module.product.R.layout.product_activity_dream_plan_rate);
      sKeys.put("layout/product_activity_finance_gold_header_0", com.sollelia.sollelia.module.product.R.layout.product_activity_finance_gold_header);
      sKeys.put("layout/product_activity_finance_gold_info_0", com.sollelia.sollelia.module.product.R.layout.product_activity_finance_gold_info);
      sKeys.put("layout/product_activity_free_goods_detail_0", com.sollelia.sollelia.module.product.R.layout.product_activity_free_goods_detail);
      sKeys.put("layout/product_activity_group_finance_0", com.sollelia.sollelia.module.product.R.layout.product_activity_group_finance);
      sKeys.put("layout/product_activity_group_finance_program_0", com.sollelia.sollelia.module.product.R.layout.product_activity_group_finance_program);
      sKeys.put("layout/product_activity_group_finance_program_item_0", com.sollelia.sollelia.module.product.R.layout.product_activity_group_finance_program_item);
      sKeys.put("layout/product_activity_instalment_loan_order_0", com.sollelia.sollelia.module.product.R.layout.product_activity_instalment_loan_order);
      sKeys.put("layout/product_activity_invest_record_0", com.sollelia.sollelia.module.product.R.layout.product_activity_invest_record);
      sKeys.put("layout/product_activity_leads_order_0", com.sollelia.sollelia.module.product.R.layout.product_activity_leads_order);
      sKeys.put("layout/product_activity_lend_detail_0", com.sollelia.sollelia.module.product.R.layout.product_activity_lend_detail);
      sKeys.put("layout/product_activity_old_plan_order_0", com.sollelia.sollelia.module.product.R.layout.product_activity_old_plan_order);
      sKeys.put("layout/product_activity_order_search_0", com.sollelia.sollelia.module.product.R.layout.product_activity_order_search);
      sKeys.put("layout/product_activity_project_operation_record_item_0", com.sollelia.sollelia.module.product.R.layout.product_activity_project_operation_record_item);
      sKeys.put("layout/product_activity_project_order_list_0", com.sollelia.sollelia.module.product.R.layout.product_activity_project_order_list);
      sKeys.put("layout/product_activity_quit_plan_0", com.sollelia.sollelia.module.product.R.layout.product_activity_quit_plan);
      sKeys.put("layout/product_activity_remark_0", com.sollelia.sollelia.module.product.R.layout.product_activity_remark);
      sKeys.put("layout/product_activity_salary_detail_0", com.sollelia.sollelia.module.product.R.layout.product_activity_salary_detail);
      sKeys.put("layout/product_activity_salary_invest_detail_0", com.sollelia.sollelia.module.product.R.layout.product_activity_salary_invest_detail);
      sKeys.put("layout/product_activity_subject_detail_0", com.sollelia.sollelia.module.product.R.layout.product_activity_subject_detail);
      sKeys.put("layout/product_activity_transfer_detail_0", com.sollelia.sollelia.module.product.R.layout.product_activity_transfer_detail);
      sKeys.put("layout/product_activity_will_get_details_0", com.sollelia.sollelia.module.product.R.layout.product_activity_will_get_details);
      sKeys.put("layout/product_detail_join_item_0", com.sollelia.sollelia.module.product.R.layout.product_detail_join_item);
      sKeys.put("layout/product_footer_activity_choose_merge_0", com.sollelia.sollelia.module.product.R.layout.product_footer_activity_choose_merge);
      sKeys.put("layout/product_footer_undertake_list_0", com.sollelia.sollelia.module.product.R.layout.product_footer_undertake_list);
      sKeys.put("layout/product_fragment_invest_record_0", com.sollelia.sollelia.module.product.R.layout.product_fragment_invest_record);
      sKeys.put("layout/product_fragment_payment_calendar_0", com.sollelia.sollelia.module.product.R.layout.product_fragment_payment_calendar);
      sKeys.put("layout/product_fragment_product_0", com.sollelia.sollelia.module.product.R.layout.product_fragment_product);
      sKeys.put("layout/product_fragment_product_authorize_0", com.sollelia.sollelia.module.product.R.layout.product_fragment_product_authorize);
      sKeys.put("layout/product_fragment_project_order_header_0", com.sollelia.sollelia.module.product.R.layout.product_fragment_project_order_header);
      sKeys.put("layout/product_header_activity_choose_merge_0", com.sollelia.sollelia.module.product.R.layout.product_header_activity_choose_merge);
      sKeys.put("layout/product_header_invest_board_0", com.sollelia.sollelia.module.product.R.layout.product_header_invest_board);
      sKeys.put("layout/product_header_invest_record_0", com.sollelia.sollelia.module.product.R.layout.product_header_invest_record);
      sKeys.put("layout/product_header_select_item_0", com.sollelia.sollelia.module.product.R.layout.product_header_select_item);
      sKeys.put("layout/product_item_activity_choose_merge_product_0", com.sollelia.sollelia.module.product.R.layout.product_item_activity_choose_merge_product);
      sKeys.put("layout/product_item_activity_finace_gold_0", com.sollelia.sollelia.module.product.R.layout.product_item_activity_finace_gold);
      sKeys.put("layout/product_item_activity_special_project_order_0", com.sollelia.sollelia.module.product.R.layout.product_item_activity_special_project_order);
      sKeys.put("layout/product_item_authorize_product_info_0", com.sollelia.sollelia.module.product.R.layout.product_item_authorize_product_info);
      sKeys.put("layout/product_item_authorize_recommend_0", com.sollelia.sollelia.module.product.R.layout.product_item_authorize_recommend);
      sKeys.put("layout/product_item_bid_0", com.sollelia.sollelia.module.product.R.layout.product_item_bid);
      sKeys.put("layout/product_item_everyday_profit_0", com.sollelia.sollelia.module.product.R.layout.product_item_everyday_profit);
      // Maps to the layout at local number 50, the last one that createFirstGroupBinding builds.
      sKeys.put("layout/product_item_fragment_project_order_0", com.sollelia.sollelia.module.product.R.layout.product_item_fragment_project_order);
      sKeys.put("layout/product_item_invest_board_0", com.sollelia.sollelia.module.product.R.layout.product_item_invest_board);
      sKeys.put("layout/product_item_invest_pie_piece_0", com.sollelia.sollelia.module.product.R.layout.product_item_invest_pie_piece);
      sKeys.put("layout/product_item_invest_record_0", com.sollelia.sollelia.module.product.R.layout.product_item_invest_record);
      sKeys.put("layout/product_item_lend_detail_0", com.sollelia.sollelia.module.product.R.layout.product_item_lend_detail);
      sKeys.put("layout/product_item_matchable_debit_0", com.sollelia.sollelia.module.product.R.layout.product_item_matchable_debit);
      sKeys.put("layout/product_pager_active_header_0", com.sollelia.sollelia.module.product.R.layout.product_pager_active_header);
      sKeys.put("layout/product_pager_active_item_layout_0", com.sollelia.sollelia.module.product.R.layout.product_pager_active_item_layout);
      sKeys.put("layout/product_pager_apply_transfer_sure_0", com.sollelia.sollelia.module.product.R.layout.product_pager_apply_transfer_sure);
      sKeys.put("layout/product_pager_apply_transfer_sure_item_0", com.sollelia.sollelia.module.product.R.layout.product_pager_apply_transfer_sure_item);
      sKeys.put("layout/product_pager_authorize_0", com.sollelia.sollelia.module.product.R.layout.product_pager_authorize);
      sKeys.put("layout/product_pager_authorize_group_header_0", com.sollelia.sollelia.module.product.R.layout.product_pager_authorize_group_header);
      sKeys.put("layout/product_pager_authorize_item_0", com.sollelia.sollelia.module.product.R.layout.product_pager_authorize_item);
      sKeys.put("layout/product_pager_group_finance_0", com.sollelia.sollelia.module.product.R.layout.product_pager_group_finance);
      sKeys.put("layout/product_pager_repayment_item_0", com.sollelia.sollelia.module.product.R.layout.product_pager_repayment_item);
      // Last entry; it matches the tag checked for local number 65.
      sKeys.put("layout/product_pager_select_0", com.sollelia.sollelia.module.product.R.layout.product_pager_select);
    }
  }
}
