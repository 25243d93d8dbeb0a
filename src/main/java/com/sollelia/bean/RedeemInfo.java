/*
 * Holds the data for a fund redemption: fund code and name, bank card display details, trade
 * account, share confirmation type, usable share and the fast-redeem option, all as Strings. It
 * implements Parcelable so the object can travel between Android components. writeToParcel and the
 * Parcel constructor form a pair that must stay in step, and CREATOR links the framework to that
 * constructor.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 赎回 实体类
 */
public class RedeemInfo implements Parcelable{
    private String fundCode;//基金代码
    private String fundName;//名称
    private String bankLogo;//银行图标
    private String bankName;//银行卡名称
    private String bankAccount;//尾号
    private String tradeAccount;//交易账号
    private String shareType;//份额确认方式
    private String usableRemainShare;//可用余额
    private String rapidRedeem;//快速赎回

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getUsableRemainShare() {
        return usableRemainShare;
    }

    public void setUsableRemainShare(String usableRemainShare) {
        this.usableRemainShare = usableRemainShare;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getTradeAccount() {
        return tradeAccount;
    }

    public void setTradeAccount(String tradeAccount) {
        this.tradeAccount = tradeAccount;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getRapidRedeem() {
        return rapidRedeem;
    }

    public void setRapidRedeem(String rapidRedeem) {
        this.rapidRedeem = rapidRedeem;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }


    /**
     * The public no-argument constructor leaves every field null, for code that fills it through
     * setters.
     */
    public RedeemInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out in a fixed order that differs from declaration order, starting with
        // fundCode and then usableRemainShare. The constructor below reads the same sequence.
        // Because every value is a String, a mismatch such as reading bankName before rapidRedeem
        // would not fail; it would put each value into the other's field.
        dest.writeString(this.fundCode);
        dest.writeString(this.usableRemainShare);
        dest.writeString(this.bankLogo);
        dest.writeString(this.tradeAccount);
        dest.writeString(this.fundName);
        dest.writeString(this.rapidRedeem);
        dest.writeString(this.bankName);
        dest.writeString(this.shareType);
        dest.writeString(this.bankAccount);
    }

    /**
     * Package-private, so outside code builds instances through CREATOR or the public constructor;
     * any new field must be read here at the same position where it is written.
     */
    RedeemInfo(Parcel in) {
        this.fundCode = in.readString();
        this.usableRemainShare = in.readString();
        this.bankLogo = in.readString();
        this.tradeAccount = in.readString();
        this.fundName = in.readString();
        this.rapidRedeem = in.readString();
        this.bankName = in.readString();
        this.shareType = in.readString();
        this.bankAccount = in.readString();

    }

    public static final Creator<RedeemInfo> CREATOR = new Creator<RedeemInfo>() {
        @Override
        public RedeemInfo createFromParcel(Parcel source) {
            return new RedeemInfo(source);
        }

        @Override
        public RedeemInfo[] newArray(int size) {
            return new RedeemInfo[size];
        }
    };
}
