/*
 * A plain data holder for what the pay module shows before a payment is placed: product and order
 * values, red packet and coupon settings, agreements, a delivery address and fee details, all
 * filled through setters and read back through getters. No method computes anything; each stores
 * or returns a single field. The one default value is couponAmount, which starts as "0". The
 * isSafe and isTransactionFees flags each have two setter and getter names that reach the same
 * field, so either naming convention works. Three nested static classes hold the fee, safety and
 * address detail objects.
 */
package com.sollelia.sollelia.module.pay.model;

import java.util.HashMap;
import java.util.List;

/**
 * 支付预订单信息
 */
public class PayOrderInfoBean {
    /**
     * goodsId is a primitive int, so until it is set it reads as 0 rather than null, unlike the
     * String fields next to it.
     */
    private int goodsId;// 产品ID
    private String goodsType;// 产品类型
    /**
     * Amounts, points and limits are kept as Strings exactly as supplied. The bean does no
     * parsing, rounding or range check, so any numeric validation has to happen in the code that
     * reads these values.
     */
    private String orderAmount;// 订单金额
    private String availablePoints;// 可用积分
    private String bankCardAmount;// 银行卡限额
    private String incomeDay;// 收益日期
    private String expectInterest;// 预期年利率

    /**
     * Each agreement entry is a String-to-String map. The getter returns this same list object, so
     * a caller that edits the list also changes the bean.
     */
    private List<HashMap<String, String>> agreementList;// 协议条款
    private String rate;//预期年利率
    private String title;
    /**
     * couponCount and the later selectedCoupons are separate ints that both default to 0. Neither
     * one is derived from the other or from couponIds.
     */
    private int couponCount;// 优惠券个数
    private String radbagUseDesc;//使用说明
    /**
     * isSafe is written by both setSafe and setIsSafe and read by both isSafe and isIsSafe, so
     * whichever name a caller uses, the same value is seen.
     */
    private boolean isSafe;//安全保障信息
    /**
     * Follows the same double-accessor pattern as isSafe. This boolean is separate from the
     * transactionFees object field below, even though both are set through a method named
     * setTransactionFees.
     */
    private boolean isTransactionFees;//交易费用信息
    private AddressEntity address;//地址
    private String agreementDesc;//协议说明
    private boolean availablePointBuy;//是否可用积分购买
    private boolean payPasswordStatus;//是否支持交易密码
    private String lockPeriod;//锁定期
    private String continueBuyType;//续投赚类型 金额还是百分比
    private boolean showTaste;
    private String tasteLabel;
    /**
     * Holds the fee detail object. It is set only by the setTransactionFees overload that takes a
     * TransactionFeesEntity and is left untouched by the boolean overload.
     */
    private TransactionFeesEntity transactionFees;
    private int selectedCoupons;

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * Initialised to "0", so getCouponAmount returns "0" instead of null until setCouponAmount is
     * called. Passing null to the setter still replaces that default with null.
     */
    private String couponAmount = "0";

    public void setRedbagUseDirection(String redbagUseDirection) {
        this.redbagUseDirection = redbagUseDirection;
    }

    private String redbagUseDirection;

    /**
     * couponIds is a single String, not a list; this class does not decide how several ids are
     * combined into it.
     */
    private String couponIds;
    private String selectedCouponShow;
    private String radbagBalance;
    private String defaultRedbagShow;
    private String defaultRedbagAmount;
    private String maxRedbagAmount;
    /**
     * useRedBag is false until setUseRedBag is called, so a freshly built bean reports that no red
     * packet is used.
     */
    private boolean useRedBag;//是否使用红包
    private String redBagTip;//vip提示

    public String getExpectInterest() {
        return expectInterest;
    }

    public void setExpectInterest(String expectInterest) {
        this.expectInterest = expectInterest;
    }

    public void setRedBagTip(String redBagTip) {
        this.redBagTip = redBagTip;
    }

    /**
     * Writes the same isSafe field as setIsSafe.
     */
    public void setSafe(boolean safe) {
        isSafe = safe;
    }

    /**
     * This overload sets only the boolean isTransactionFees flag. Java picks it whenever the
     * argument is a boolean, so it never touches the transactionFees entity.
     */
    public void setTransactionFees(boolean transactionFees) {
        isTransactionFees = transactionFees;
    }

    public String getContinueBuyType() {
        return continueBuyType;
    }

    public void setContinueBuyType(String continueBuyType) {
        this.continueBuyType = continueBuyType;
    }

    public String getLockPeriod() {
        return lockPeriod;
    }

    public void setLockPeriod(String lockPeriod) {
        this.lockPeriod = lockPeriod;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRadbagUseDesc() {
        return radbagUseDesc;
    }

    public void setRadbagUseDesc(String radbagUseDesc) {
        this.radbagUseDesc = radbagUseDesc;
    }

    public String getRedbagUseDirection() {
        return redbagUseDirection;
    }

    public boolean isPayPasswordStatus() {
        return payPasswordStatus;
    }

    public void setPayPasswordStatus(boolean payPasswordStatus) {
        this.payPasswordStatus = payPasswordStatus;
    }

    public String getAgreementDesc() {
        return agreementDesc;
    }

    public void setAgreementDesc(String agreementDesc) {
        this.agreementDesc = agreementDesc;
    }

    public boolean isUseRedBag() {
        return useRedBag;
    }

    public void setUseRedBag(boolean useRedBag) {
        this.useRedBag = useRedBag;
    }

    public String getMaxRedbagAmount() {
        return maxRedbagAmount;
    }

    public void setMaxRedbagAmount(String maxRedbagAmount) {
        this.maxRedbagAmount = maxRedbagAmount;
    }

    public String getRedBagTip() {
        return redBagTip;
    }

    public String getDefaultRedbagAmount() {
        return defaultRedbagAmount;
    }

    public void setDefaultRedbagAmount(String defaultRedbagAmount) {
        this.defaultRedbagAmount = defaultRedbagAmount;
    }

    public String getDefaultRedbagShow() {
        return defaultRedbagShow;
    }

    public void setDefaultRedbagShow(String defaultRedbagShow) {
        this.defaultRedbagShow = defaultRedbagShow;
    }

    public String getRadbagBalance() {
        return radbagBalance;
    }

    public void setRadbagBalance(String radbagBalance) {
        this.radbagBalance = radbagBalance;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getSelectedCouponShow() {
        return selectedCouponShow;
    }

    public void setSelectedCouponShow(String selectedCouponShow) {
        this.selectedCouponShow = selectedCouponShow;
    }

    public String getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    public int getSelectedCoupons() {
        return selectedCoupons;
    }

    public void setSelectedCoupons(int selectedCoupons) {
        this.selectedCoupons = selectedCoupons;
    }

    public String getTasteLabel() {
        return tasteLabel;
    }

    public void setTasteLabel(String tasteLabel) {
        this.tasteLabel = tasteLabel;
    }

    public AddressEntity getAddress() {
        return address;
    }

    public void setAddress(AddressEntity address) {
        this.address = address;
    }

    public boolean isShowTaste() {
        return showTaste;
    }

    public void setShowTaste(boolean showTaste) {
        this.showTaste = showTaste;
    }

    public List<HashMap<String, String>> getAgreementList() {
        return agreementList;
    }

    /**
     * Stores the given list reference as is, with no copy and no null check, so a null list is
     * kept as null.
     */
    public void setAgreementList(List<HashMap<String, String>> agreementList) {
        this.agreementList = agreementList;
    }
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setAvailablePoints(String availablePoints) {
        this.availablePoints = availablePoints;
    }

    public void setBankCardAmount(String bankCardAmount) {
        this.bankCardAmount = bankCardAmount;
    }

    public void setIncomeDay(String incomeDay) {
        this.incomeDay = incomeDay;
    }


    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setIsSafe(boolean isSafe) {
        this.isSafe = isSafe;
    }

    public void setIsTransactionFees(boolean isTransactionFees) {
        this.isTransactionFees = isTransactionFees;
    }

    /**
     * Java picks this overload for a TransactionFeesEntity argument. It replaces the fee object
     * and leaves the boolean isTransactionFees flag unchanged.
     */
    public void setTransactionFees(TransactionFeesEntity transactionFees) {
        this.transactionFees = transactionFees;
    }

    public void setAvailablePointBuy(boolean availablePointBuy) {
        this.availablePointBuy = availablePointBuy;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getAvailablePoints() {
        return availablePoints;
    }

    public String getBankCardAmount() {
        return bankCardAmount;
    }

    public String getIncomeDay() {
        return incomeDay;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public boolean isSafe() {
        return isSafe;
    }

    public boolean isTransactionFees() {
        return isTransactionFees;
    }

    /**
     * Returns the same field as isSafe(), so both accessor names give the same answer.
     */
    public boolean isIsSafe() {
        return isSafe;
    }

    /**
     * Returns the same field as isTransactionFees(), so both accessor names give the same answer.
     */
    public boolean isIsTransactionFees() {
        return isTransactionFees;
    }

    public TransactionFeesEntity getTransactionFees() {
        return transactionFees;
    }

    public boolean isAvailablePointBuy() {
        return availablePointBuy;
    }

    /**
     * Fee details as three Strings kept as given. The formula text is stored and returned but
     * never evaluated here, so fees is not computed from it.
     */
    public static class TransactionFeesEntity {

        private String desc;
        private String fees;
        private String formula;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFees(String fees) {
            this.fees = fees;
        }

        public void setFormula(String formula) {
            this.formula = formula;
        }

        public String getDesc() {
            return desc;
        }

        public String getFees() {
            return fees;
        }

        public String getFormula() {
            return formula;
        }
    }

    /**
     * Safety information as four Strings. imageUrl is kept only as text, and nothing in this class
     * loads or checks it.
     */
    public static class SafeEntity {
        private String title;
        private String imageUrl;
        private String safeDesc;
        private String safeAmount;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSafeDesc(String safeDesc) {
            this.safeDesc = safeDesc;
        }

        public void setSafeAmount(String safeAmount) {
            this.safeAmount = safeAmount;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSafeDesc() {
            return safeDesc;
        }

        public String getSafeAmount() {
            return safeAmount;
        }
    }

    /**
     * Delivery address. Its id is a String, unlike the int goodsId of the outer bean. The receiver
     * fields are set and read independently, with no format check on the mobile number or address.
     */
    public static class AddressEntity {

        private String id;
        private String receiverCity;
        private String receiverMobile;
        private String receiverName;
        private String receiverAddress;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReceiverCity() {
            return receiverCity;
        }

        public void setReceiverCity(String receiverCity) {
            this.receiverCity = receiverCity;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }
    }

}
