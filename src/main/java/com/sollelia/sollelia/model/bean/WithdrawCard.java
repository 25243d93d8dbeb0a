/*
 * Describes a bank card the user can withdraw to, including its bank, its branch location and a
 * maximum amount, and moves it between Android components as a Parcelable. The setters and getters
 * store text as given, except for the bank id, which is kept in the inherited compareId int.
 * writeToParcel and the private Parcel constructor must stay in step, and CREATOR is the only
 * caller of that constructor in this class.
 */
package com.sollelia.sollelia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提现银行卡
 */

public class WithdrawCard extends Entity implements Parcelable {

    /**
     * cardNumber : 78798798798912
     * bankId : 25
     * bankName : 上海银行
     * maxAmount : 200000
     * province : 吉林省
     * city : 长春市
     * subbranch : 三元里支行
     * url : https://www.baidu.com
     */

    private String cardNumber;
    private String bankName;
    /**
     * The sample shows a bare number such as 200000, but the value is kept as a String, so the
     * limit must be parsed before it is compared with an amount.
     */
    private String maxAmount;
    private String province;
    private String city;
    private String subbranch;
    private String url;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    // the bank id is kept in the inherited compareId field
    public int getBankId() {
        return compareId;
    }

    public void setBankId(int compareId) {
        this.compareId = compareId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSubbranch() {
        return subbranch;
    }

    public void setSubbranch(String subbranch) {
        this.subbranch = subbranch;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the same static CREATOR instance, for callers that want to reach it through a
     * method.
     */
    public static Parcelable.Creator<WithdrawCard> getCreator() {
        return CREATOR;
    }

    public WithdrawCard() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardNumber);
        // The bank id is written as an int in second place, between two strings. The constructor
        // below reads it with readInt in that same slot, and moving either side would shift every
        // field after it.
        dest.writeInt(this.compareId);
        dest.writeString(this.bankName);
        dest.writeString(this.maxAmount);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.subbranch);
        dest.writeString(this.url);
    }

    private WithdrawCard(Parcel in) {
        this.cardNumber = in.readString();
        this.compareId = in.readInt();
        this.bankName = in.readString();
        this.maxAmount = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.subbranch = in.readString();
        this.url = in.readString();
    }

    public static final Creator<WithdrawCard> CREATOR = new Creator<WithdrawCard>() {
        @Override
        public WithdrawCard createFromParcel(Parcel source) {
            return new WithdrawCard(source);
        }

        @Override
        public WithdrawCard[] newArray(int size) {
            return new WithdrawCard[size];
        }
    };
}
