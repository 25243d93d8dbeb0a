/*
 * Same table of binding variable ids as BR, name for name and number for number. A value read from
 * either class therefore selects the same variable in a binding.
 */
package com.sollelia.sollelia.module.lib.core;

/**
 * Binding variable ids. One numbering serves every BR and BindingVariables class of the app.
 */
public class BindingVariables {
  /**
   * 0 is reserved for _all, the id that means every variable, so no named variable uses it.
   */
  public static final int _all = 0;

  /**
   * A change to a name or number here must be made in BR too. Otherwise an id set through one
   * class no longer matches the same name read through the other.
   */
  public static final int address = 1;
  public static final int assetList = 2;
  public static final int assets = 3;
  public static final int assetsHidden = 4;
  public static final int bankCard = 5;
  public static final int bidList = 6;
  public static final int calendar = 7;
  public static final int clickHandler = 8;
  public static final int clickListener = 9;
  public static final int completed = 10;
  public static final int composition = 11;
  public static final int countdown = 12;
  public static final int coupon = 13;
  public static final int couponRecharge = 14;
  public static final int detail = 15;
  public static final int discountText = 16;
  public static final int enabled = 17;
  public static final int expanded = 18;
  public static final int explore = 19;
  public static final int financeGoldInfo = 20;
  public static final int financingRecord = 21;
  public static final int freeGoods = 22;
  public static final int friend = 23;
  public static final int index = 24;
  public static final int information = 25;
  public static final int integralDivided = 26;
  public static final int integralRecord = 27;
  public static final int investRecord = 28;
  public static final int investRecordPie = 29;
  public static final int investResult = 30;
  public static final int investSuccessPage = 31;
  public static final int investorItem = 32;
  /**
   * item, productItem, selectItem, lotteryItem and investorItem are separate ids; sharing a suffix
   * does not make them interchangeable.
   */
  public static final int item = 33;
  public static final int listener = 34;
  public static final int ljxsData = 35;
  public static final int lotteryItem = 36;
  public static final int memberList = 37;
  /**
   * message is one id for every layout that declares a variable of that name, whatever type each
   * layout gives it.
   */
  public static final int message = 38;
  public static final int modules = 39;
  public static final int onClickListener = 40;
  public static final int operationRecord = 41;
  public static final int order = 42;
  public static final int orderDetail = 43;
  public static final int orderLoan = 44;
  public static final int orders = 45;
  public static final int payOrderInfo = 46;
  public static final int plan = 47;
  public static final int product = 48;
  public static final int productItem = 49;
  public static final int projectOrder = 50;
  public static final int record = 51;
  public static final int recordBean = 52;
  public static final int recordDetails = 53;
  public static final int redBagRecord = 54;
  public static final int repayPlan = 55;
  public static final int salaryFinanceDetail = 56;
  public static final int selectItem = 57;
  public static final int specialProjectOrder = 58;
  public static final int subjectProduct = 59;
  public static final int subjectTitle = 60;
  public static final int text = 61;
  public static final int transferProductDetail = 62;
  public static final int undertakeListSectionBean = 63;
  public static final int value = 64;
  public static final int withdrawStatus = 65;
  public static final int xsData = 66;
  /**
   * 67 is the highest id; the table has 68 entries counting _all.
   */
  public static final int yesterdayProfits = 67;
}
