/*
 * Holds an order result as mostly string fields: order numbers, amounts, dates and display texts,
 * with bank request fields in BankRequestVoBean and product rows in ProductListBean. The class and
 * both nested types implement Serializable, and its collections are ArrayList and HashMap, so the
 * whole object graph can go through Java serialization, for example into a Bundle. When
 * BankH5ResultTypeAdapterFactory is registered with Gson, JSON for this type is read by
 * StringVoAdapter rather than Gson's reflective adapter. Only ProductListBean computes anything;
 * the rest are plain accessors.
 */
package com.sollelia.sollelia.module.lib.core.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class InvestResult implements Serializable {

    private String orderExplain;
    private String orderEncryption;
    private String name;
    private String joinAmount;
    private String interest;
    private String bankServiceUrl;
    private String tasteAmount;
    private String expectedIncome;
    private String experience;
    private String incomeArrialDate;
    private String incomeDate;
    private String bookingOrderNo;
    private String busOrderNo;
    private String buyBaseMsgShow;
    private String buyDate;
    private String disCountShow;
    private String memberPointAndExperience;
    private String discountRate;
    private BankRequestVoBean bankRequestVo;
    private String status;
    private String actualPayAmt;//实付

    /**
     * Each element is a ProductListBean whose getDisProportion and getDisPeriod produce the
     * display forms.
     */
    private ArrayList<ProductListBean> productList;
    private ArrayList<String> details;
    /**
     * A list of string-to-string maps, one map per entry; nothing in this class fixes which keys
     * they hold.
     */
    private ArrayList<HashMap<String, String>> bookingDetails;
    private ArrayList<String> autCouponMsgList;

    public String getActualPayAmt() {
        return actualPayAmt;
    }

    public void setActualPayAmt(String actualPayAmt) {
        this.actualPayAmt = actualPayAmt;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getMemberPointAndExperience() {
        return memberPointAndExperience;
    }

    public void setMemberPointAndExperience(String memberPointAndExperience) {
        this.memberPointAndExperience = memberPointAndExperience;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getBuyBaseMsgShow() {
        return buyBaseMsgShow;
    }

    public void setBuyBaseMsgShow(String buyBaseMsgShow) {
        this.buyBaseMsgShow = buyBaseMsgShow;
    }

    public String getDisCountShow() {
        return disCountShow;
    }

    public void setDisCountShow(String disCountShow) {
        this.disCountShow = disCountShow;
    }

    public ArrayList<String> getAutCouponMsgList() {
        return autCouponMsgList;
    }

    public void setAutCouponMsgList(ArrayList<String> autCouponMsgList) {
        this.autCouponMsgList = autCouponMsgList;
    }

    public String getOrderEncryption() {
        return orderEncryption;
    }

    public void setOrderEncryption(String orderEncryption) {
        this.orderEncryption = orderEncryption;
    }

    public String getOrderExplain() {
        return orderExplain;
    }

    public void setOrderExplain(String orderExplain) {
        this.orderExplain = orderExplain;
    }

    public ArrayList<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<ProductListBean> productList) {
        this.productList = productList;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getBookingOrderNo() {
        return bookingOrderNo;
    }

    public void setBookingOrderNo(String bookingOrderNo) {
        this.bookingOrderNo = bookingOrderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpectedIncome() {
        return expectedIncome;
    }

    public void setExpectedIncome(String expectedIncome) {
        this.expectedIncome = expectedIncome;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    /**
     * The getters for joinAmount, incomeDate, incomeArrialDate and tasteAmount are typed Object
     * while their fields and setters use String; the returned value is still a String or null, so
     * callers need String.valueOf or a cast to use it as text.
     */
    public Object getJoinAmount() {
        return joinAmount;
    }

    public void setJoinAmount(String joinAmount) {
        this.joinAmount = joinAmount;
    }

    public Object getIncomeDate() {
        return incomeDate;
    }

    public void setIncomeDate(String incomeDate) {
        this.incomeDate = incomeDate;
    }

    public Object getIncomeArrialDate() {
        return incomeArrialDate;
    }

    public void setIncomeArrialDate(String incomeArrialDate) {
        this.incomeArrialDate = incomeArrialDate;
    }

    public Object getTasteAmount() {
        return tasteAmount;
    }

    public void setTasteAmount(String tasteAmount) {
        this.tasteAmount = tasteAmount;
    }

    public ArrayList<String> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<String> details) {
        this.details = details;
    }

    public ArrayList<HashMap<String, String>> getBookingDetails() {
        return bookingDetails;
    }

    public void setBookingDetails(ArrayList<HashMap<String, String>> bookingDetails) {
        this.bookingDetails = bookingDetails;
    }

    public String getBusOrderNo() {
        return busOrderNo;
    }

    public void setBusOrderNo(String busOrderNo) {
        this.busOrderNo = busOrderNo;
    }

    public String getBankServiceUrl() {
        return bankServiceUrl;
    }

    public void setBankServiceUrl(String bankServiceUrl) {
        this.bankServiceUrl = bankServiceUrl;
    }

    public BankRequestVoBean getBankRequestVo() {
        return bankRequestVo;
    }

    public void setBankRequestVo(BankRequestVoBean bankRequestVo) {
        this.bankRequestVo = bankRequestVo;
    }


    /**
     * Bank request fields held as strings; Serializable so it travels with its parent
     * InvestResult.
     */
    public static class BankRequestVoBean implements Serializable {

        private String orig;
        private String returnurl;
        private String userType;
        private String sign;
        private String NOTIFYURL;

        public String getNOTIFYURL() {
            return NOTIFYURL;
        }

        public void setNOTIFYURL(String NOTIFYURL) {
            this.NOTIFYURL = NOTIFYURL;
        }

        public String getOrig() {
            return orig;
        }

        public void setOrig(String orig) {
            this.orig = orig;
        }

        public String getReturnurl() {
            return returnurl;
        }

        public void setReturnurl(String returnurl) {
            this.returnurl = returnurl;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }

    /**
     * One product row; amount, proportion and period are stored as text and turned into display
     * strings only on request.
     */
    public static class ProductListBean implements Serializable {

        private String orderAmount;
        private String proportion;
        private String period;
        private String orderBaseShow;
        private String interest;

        public String getOrderBaseShow() {
            return orderBaseShow;
        }

        public void setOrderBaseShow(String orderBaseShow) {
            this.orderBaseShow = orderBaseShow;
        }

        public String getProportion() {
            return proportion;
        }

        /**
         * Parses proportion as a fraction and formats it with the default locale's percent format,
         * which multiplies by 100, e.g. "0.3567" becomes "36%" in an English locale. A null
         * proportion throws NullPointerException and non-numeric text throws
         * NumberFormatException, since BigDecimal parses it first.
         */
        public String getDisProportion() {
            BigDecimal bigDecimal = new BigDecimal(proportion);
            NumberFormat instance = NumberFormat.getPercentInstance();
            // At most three integer digits are kept, so percentages up to 999% show in full;
            // larger ones lose their leading digits, e.g. 12.5 (1250%) shows as 250%.
            instance.setMaximumIntegerDigits(3);
            // With zero minimum fraction digits, a whole percentage like 0.35 shows as "35%" with
            // no trailing decimal part.
            instance.setMinimumFractionDigits(0);
            // doubleValue turns the parsed value back into a double for the formatter, so very
            // long decimal strings are rounded to double precision first.
            return instance.format(bigDecimal.doubleValue());
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getPeriod() {
            return period;
        }

        /**
         * Appends the 天 suffix to the raw period text, so "30" gives "30天"; a null period yields
         * "null天" because string concatenation turns null into that text.
         */
        public String getDisPeriod() {
            return period + "天";
        }

        public void setPeriod(String period) {
            this.period = period;
        }
    }
}
