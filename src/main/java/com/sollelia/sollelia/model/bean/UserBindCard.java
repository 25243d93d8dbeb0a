/*
 * Carries a user's bound bank card (bank name, card number, an address string, and cash and
 * recharge totals) so it can be passed between Android components as a Parcelable. It has only
 * getters, and the only assignments in this class are in the Parcel constructor, which reads back
 * what writeToParcel wrote.
 */
package com.sollelia.sollelia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户银行卡实体类
 */
public class UserBindCard extends Entity implements Parcelable {

    private String bankName;
    private String bankCardNo;
    private String url;
    private String totalCash;
    private String totalRecharge;

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getUrl() {
        return url;
    }

    public String getTotalCash() {
        return totalCash;
    }

    public String getTotalRecharge() {
        return totalRecharge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly,
        // because Parcel values are read back by position, not by name; only these five fields are
        // written.
        dest.writeString(this.bankName);
        dest.writeString(this.bankCardNo);
        dest.writeString(this.url);
        dest.writeString(this.totalCash);
        dest.writeString(this.totalRecharge);
    }

    public UserBindCard() {
    }

    protected UserBindCard(Parcel in) {
        this.bankName = in.readString();
        this.bankCardNo = in.readString();
        this.url = in.readString();
        this.totalCash = in.readString();
        this.totalRecharge = in.readString();
    }

    public static final Parcelable.Creator<UserBindCard> CREATOR = new Parcelable.Creator<UserBindCard>() {
        @Override
        public UserBindCard createFromParcel(Parcel source) {
            return new UserBindCard(source);
        }

        @Override
        public UserBindCard[] newArray(int size) {
            return new UserBindCard[size];
        }
    };
}
