/*
 * Holds the deduction cards for salary finance: a supported-banks string and a list of
 * DeductCardListEntity. The outer class is a plain holder, while each card is Parcelable:
 * writeToParcel writes five strings and then two booleans as bytes, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package com.sollelia.sollelia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 薪金理财的银行卡bean
 */

public class SalaryFinanceSupport {

    private String supportBanks;

    /**
     * The getter and setter hand over the list reference itself, so edits by a caller change this
     * object's list.
     */
    private ArrayList<DeductCardListEntity> deductCardList;

    public String getSupportBanks() {
        return supportBanks;
    }

    public void setSupportBanks(String supportBanks) {
        this.supportBanks = supportBanks;
    }

    public ArrayList<DeductCardListEntity> getDeductCardList() {
        return deductCardList;
    }

    public void setDeductCardList(ArrayList<DeductCardListEntity> deductCardList) {
        this.deductCardList = deductCardList;
    }

    /**
     * The only declared constructor takes a Parcel, so Java gives this class no no-argument
     * constructor.
     */
    public static class DeductCardListEntity extends Entity implements Parcelable {
        private String cardNo;
        private String limitAmt;
        private String cardType;
        private String url;
        private boolean support;
        private String mobile;
        private boolean bindCard;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isBindCard() {
            return bindCard;
        }

        public void setBindCard(boolean bindCard) {
            this.bindCard = bindCard;
        }

        /**
         * Order here must mirror writeToParcel: cardNo, limitAmt, cardType, url, mobile, then
         * support and bindCard; the declared field order differs and does not matter.
         */
        protected DeductCardListEntity(Parcel in) {
            cardNo = in.readString();
            limitAmt = in.readString();
            cardType = in.readString();
            url = in.readString();
            mobile = in.readString();
            // A byte of 1 becomes true and 0 becomes false; any other nonzero byte would also read
            // as true.
            support = in.readByte() != 0;
            bindCard = in.readByte() != 0;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getLimitAmt() {
            return limitAmt;
        }

        public void setLimitAmt(String limitAmt) {
            this.limitAmt = limitAmt;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isSupport() {
            return support;
        }

        public void setSupport(boolean support) {
            this.support = support;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cardNo);
            dest.writeString(limitAmt);
            dest.writeString(cardType);
            dest.writeString(url);
            dest.writeString(mobile);
            // Booleans go out as one byte each, 1 for true and 0 for false, matching the != 0 test
            // on read.
            dest.writeByte((byte) (support ? 1 : 0));
            dest.writeByte((byte) (bindCard ? 1 : 0));
        }

        /**
         * Android looks up this static CREATOR by name to rebuild cards.
         */
        public static final Creator<DeductCardListEntity> CREATOR = new Creator<DeductCardListEntity>() {
            @Override
            public DeductCardListEntity createFromParcel(Parcel in) {
                return new DeductCardListEntity(in);
            }

            @Override
            public DeductCardListEntity[] newArray(int size) {
                return new DeductCardListEntity[size];
            }
        };

    }
}
