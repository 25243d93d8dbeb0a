/*
 * Maps one transfer order from JSON through Gson @SerializedName keys and formats some fields for
 * display when they are read. The interest rate and lock period getters pass the value as a
 * pattern, a color and Typeface.BOLD to StringUtils.getSpannableStringWithRegex, and the discount
 * getter becomes a "折" figure. Setters store raw strings, and toString prints those raw values,
 * not the formatted ones.
 */
package com.sollelia.sollelia.module.product.model;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;

import com.google.gson.annotations.SerializedName;
import com.sollelia.sollelia.module.lib.core.util.StringUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.product.R;

import java.math.BigDecimal;

public class TransferOrdersItem {

    /**
     * A long, so a missing key leaves it at 0.
     */
    @SerializedName("countdown")
    private long countdown;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("transferAmount")
    private String transferAmount;
    @SerializedName("discount")
    private String discount;
    @SerializedName("interestRate")
    private String interestRate;
    @SerializedName("transApplyId")
    private String transApplyId;
    @SerializedName("orderAmount")
    private String orderAmount;
    @SerializedName("productName")
    private String productName;
    @SerializedName("lockPeriod")
    private String lockPeriod;

    /**
     * Appends interestRate to a fixed prefix and passes "(" + interestRate + ")" as the pattern,
     * with color black_333B48 and bold; a null rate is concatenated as the text "null".
     */
    public SpannableStringBuilder getInterestRate() {

        return StringUtils.getSpannableStringWithRegex("历史参考扣费后利率" + interestRate,
                ViewUtils.getColor(R.color.black_333B48), "(" + interestRate + ")", Typeface.BOLD);
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    /**
     * Built the same way as getInterestRate, using the lockPeriod value and a different prefix.
     */
    public SpannableStringBuilder getLockPeriod() {

        return StringUtils.getSpannableStringWithRegex("锁定期" + lockPeriod,
                ViewUtils.getColor(R.color.black_333B48), "(" + lockPeriod + ")", Typeface.BOLD);
    }

    public void setLockPeriod(String lockPeriod) {
        this.lockPeriod = lockPeriod;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    /**
     * Multiplies the stored decimal by 10 and drops trailing zeros: "0.95" gives "9.5折", "0.9"
     * gives "9折", and "1" gives "10折", since toPlainString avoids "1E+1". A null or non-numeric
     * discount throws.
     */
    public String getDiscount() {
        return new BigDecimal(discount).multiply(new BigDecimal("10")).stripTrailingZeros().toPlainString() + "折";
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTransApplyId() {
        return transApplyId;
    }

    public void setTransApplyId(String transApplyId) {
        this.transApplyId = transApplyId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Prints raw fields only, and leaves out countdown and orderAmount.
     */
    @Override
    public String toString() {
        return
                "TransferOrdersItem{" +
                        "interestRate = '" + interestRate + '\'' +
                        ",lockPeriod = '" + lockPeriod + '\'' +
                        ",orderId = '" + orderId + '\'' +
                        ",transferAmount = '" + transferAmount + '\'' +
                        ",discount = '" + discount + '\'' +
                        ",transApplyId = '" + transApplyId + '\'' +
                        ",productName = '" + productName + '\'' +
                        "}";
    }
}
