/*
 * Holds the details of a payment order: amounts, points and income day as text, goods id and type,
 * a coupon count, and flags named isSafe, isTransactionFees, availablePointBuy and showTaste. It
 * also holds nested address and fee objects, a UserBindCard and a Safe. It extends Base and adds
 * only accessors, storing and returning values exactly as set, with no parsing or cross-field
 * checks.
 */
package com.sollelia.sollelia.model.bean;

import java.util.HashMap;
import java.util.List;

public class PayOrder extends Base {
    private String bankCardAmount;
    private String availablePoints;
    private String orderAmount;
    private String incomeDay;
    private UserBindCard userBindCard;
    private Safe safe;
    /**
     * Declared together, but each flag has its own setter and two getters. isSafe() and isIsSafe()
     * both read the same field, as do isTransactionFees() and isIsTransactionFees().
     */
    private boolean isSafe, isTransactionFees;
    private String tasteLabel;
    private AddressEntity address;
    /**
     * A list of string-to-string maps stored as passed without copying; no keys are defined or
     * checked here.
     */
    private List<HashMap<String, String>> agreementList;
    /**
     * Primitive fields such as couponCount and goodsId read 0 until set, so 0 also stands for "not
     * provided".
     */
    private int couponCount;
    private int goodsId;
    private String goodsType;
    private boolean availablePointBuy;
    private boolean showTaste;
    /**
     * Nothing ties this object to the isTransactionFees flag: the flag can be true while this is
     * null, or the reverse.
     */
    private TransactionFeesEntity transactionFees;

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

    public UserBindCard getUserBindCard() {
        return userBindCard;
    }

    public void setUserBindCard(UserBindCard userBindCard) {
        this.userBindCard = userBindCard;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public Safe getSafe() {
        return safe;
    }

    public void setSafe(Safe safe) {
        this.safe = safe;
    }

    public boolean isSafe() {
        return isSafe;
    }

    public boolean isTransactionFees() {
        return isTransactionFees;
    }


    /**
     * The same field as isSafe(), so both accessors always return the same value.
     */
    public boolean isIsSafe() {
        return isSafe;
    }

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
     * Delivery address fields as text, the id included; no field is required or checked.
     */
    public static class AddressEntity {

        private String id;
        private String receiverCity;
        private String receiverName;
        private String receiverMobile;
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

    /**
     * The formula, fee and description are held as plain text; the formula is never evaluated
     * here, and fees is not derived from it.
     */
    public static class TransactionFeesEntity {

        private String formula;
        private String fees;
        private String desc;

        public void setFormula(String formula) {
            this.formula = formula;
        }

        public void setFees(String fees) {
            this.fees = fees;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getFormula() {
            return formula;
        }

        public String getFees() {
            return fees;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * A standalone holder for a title, image URL, description and amount as text. Being static, it
     * has no link to an outer PayOrder.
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
}
