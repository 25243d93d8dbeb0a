/*
 * Carries the account summary read from JSON by the codehaus Jackson mapper: identity strings,
 * verification and payment flags, asset and interest figures, coupon counts, and two nested
 * breakdown objects. The class-level ignoreUnknown setting makes the mapper skip JSON keys that
 * have no matching property instead of failing. Every member is a plain field with a getter and
 * setter, so values come out exactly as set, with no validation, rounding or cross-checks between
 * totals and their breakdowns. Primitive fields that the JSON omits keep their Java defaults:
 * false for flags and 0 or 0.0 for numbers.
 */
package com.sollelia.bean;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 我的向上
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MySolleliaBean {

    private String userId;//邮箱地址
    private String head;
    private String nickName;
    /**
     * Both verification flags are primitive booleans, so an absent key reads as false and cannot
     * be told apart from an explicit false.
     */
    private boolean mobileValidate;
    private boolean idCardValidate;
    /**
     * Money figures here are double, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 and
     * needs rounding wherever it is shown.
     */
    private double currentAssets;
    private double currentInterest;
    private String recommendRegistPage;
    private boolean payPasswordFlag;
    private AssetsComposition assetsComposition;
    private InterestComposition interestComposition;
    /**
     * balance is a String here, while AssetsComposition keeps its own double balance; nothing in
     * this class copies or converts between the two.
     */
    private String balance;
    /**
     * The mapper matches the JSON key by the accessor spelling, so the key must be
     * yestodayInterest exactly as written.
     */
    private double yestodayInterest;
    /**
     * couponCount is a String but couponsReadCount is an int, so comparing them needs a conversion
     * that this class does not provide.
     */
    private String couponCount;
    private boolean hasWithdrawCashCards;
    private int couponsReadCount;

    public int getCouponsReadCount() {
        return couponsReadCount;
    }

    public void setCouponsReadCount(int couponsReadCount) {
        this.couponsReadCount = couponsReadCount;
    }

    /**
     * For a boolean getter the is prefix is stripped, which gives the property name
     * hasWithdrawCashCards.
     */
    public boolean isHasWithdrawCashCards() {
        return hasWithdrawCashCards;
    }

    public void setHasWithdrawCashCards(boolean hasWithdrawCashCards) {
        this.hasWithdrawCashCards = hasWithdrawCashCards;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public double getYestodayInterest() {
        return yestodayInterest;
    }

    public void setYestodayInterest(double yestodayInterest) {
        this.yestodayInterest = yestodayInterest;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isMobileValidate() {
        return mobileValidate;
    }

    public void setMobileValidate(boolean mobileValidate) {
        this.mobileValidate = mobileValidate;
    }

    public boolean isIdCardValidate() {
        return idCardValidate;
    }

    public void setIdCardValidate(boolean idCardValidate) {
        this.idCardValidate = idCardValidate;
    }

    public double getCurrentAssets() {
        return currentAssets;
    }

    public void setCurrentAssets(double currentAssets) {
        this.currentAssets = currentAssets;
    }

    public double getCurrentInterest() {
        return currentInterest;
    }

    public void setCurrentInterest(double currentInterest) {
        this.currentInterest = currentInterest;
    }

    public String getRecommendRegistPage() {
        return recommendRegistPage;
    }

    public void setRecommendRegistPage(String recommendRegistPage) {
        this.recommendRegistPage = recommendRegistPage;
    }

    public boolean isPayPasswordFlag() {
        return payPasswordFlag;
    }

    public void setPayPasswordFlag(boolean payPasswordFlag) {
        this.payPasswordFlag = payPasswordFlag;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Returns the stored instance itself, and it is null until a setter or the mapper fills it.
     */
    public AssetsComposition getAssetsComposition() {
        return assetsComposition;
    }

    public void setAssetsComposition(AssetsComposition assetsComposition) {
        this.assetsComposition = assetsComposition;
    }

    public InterestComposition getInterestComposition() {
        return interestComposition;
    }

    public void setInterestComposition(InterestComposition interestComposition) {
        this.interestComposition = interestComposition;
    }

    /**
     * Holds the parts of the asset total: plan principal and interest, fund principal and
     * interest, and balance. It is an inner, non-static class, so each instance is bound to an
     * enclosing MySolleliaBean.
     */
    public class AssetsComposition {
        /**
         * All five parts default to 0.0, and no method here sums them or checks them against
         * currentAssets.
         */
        private double planPrincipal;
        private double planInterest;
        private double fundPrincipal;
        private double fundInterest;
        private double balance;

        public double getPlanPrincipal() {
            return planPrincipal;
        }

        public void setPlanPrincipal(double planPrincipal) {
            this.planPrincipal = planPrincipal;
        }

        public double getPlanInterest() {
            return planInterest;
        }

        public void setPlanInterest(double planInterest) {
            this.planInterest = planInterest;
        }

        public double getFundPrincipal() {
            return fundPrincipal;
        }

        public void setFundPrincipal(double fundPrincipal) {
            this.fundPrincipal = fundPrincipal;
        }

        public double getFundInterest() {
            return fundInterest;
        }

        public void setFundInterest(double fundInterest) {
            this.fundInterest = fundInterest;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }

    /**
     * Splits interest into a plan part and a fund part. Like AssetsComposition it is a non-static
     * inner class, and its planInterest and fundInterest are separate from the same-named fields
     * there; nothing keeps the two objects in step.
     */
    public class InterestComposition {
        private double planInterest;
        private double fundInterest;

        public double getPlanInterest() {
            return planInterest;
        }

        public void setPlanInterest(double planInterest) {
            this.planInterest = planInterest;
        }

        public double getFundInterest() {
            return fundInterest;
        }

        public void setFundInterest(double fundInterest) {
            this.fundInterest = fundInterest;
        }
    }
}
