/*
 * Carries the income summary for the investment home page, made up of coupon figures, totals and a
 * list of InterestsBean rows, and makes both the summary and each row Parcelable. writeToParcel
 * writes six values in a fixed order, with the list going through writeList, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order. Each InterestsBean
 * writes and reads its three strings the same way.
 */
package com.sollelia.sollelia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 投资首页的收益详情
 */

public class TotalEarnBean extends Entity implements Parcelable {

    private String couponConsumeUrl;
    private int couponDiscountSumAmt;
    private String totalIncome;
    private String totalEarn;
    /**
     * The getter and setter pass this list reference itself, so a caller's edits change this
     * object.
     */
    private ArrayList<InterestsBean> interests;
    private String leadViewAmount;

    public String getLeadViewAmount() {
        return leadViewAmount;
    }

    public void setLeadViewAmount(String leadViewAmount) {
        this.leadViewAmount = leadViewAmount;
    }

    public String getCouponConsumeUrl() {
        return couponConsumeUrl;
    }

    public void setCouponConsumeUrl(String couponConsumeUrl) {
        this.couponConsumeUrl = couponConsumeUrl;
    }

    public int getCouponDiscountSumAmt() {
        return couponDiscountSumAmt;
    }

    public void setCouponDiscountSumAmt(int couponDiscountSumAmt) {
        this.couponDiscountSumAmt = couponDiscountSumAmt;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalEarn() {
        return totalEarn;
    }

    public void setTotalEarn(String totalEarn) {
        this.totalEarn = totalEarn;
    }

    public ArrayList<InterestsBean> getInterests() {
        return interests;
    }

    public void setInterests(ArrayList<InterestsBean> interests) {
        this.interests = interests;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponConsumeUrl);
        // The int goes out with writeInt and must come back with readInt at the same position in
        // the sequence.
        dest.writeInt(this.couponDiscountSumAmt);
        dest.writeString(this.totalIncome);
        dest.writeString(this.totalEarn);
        // writeList writes the element count first, then each InterestsBean as a tagged value with
        // its class name; a null list is written as count -1.
        dest.writeList(this.interests);
        dest.writeString(this.leadViewAmount);
    }

    public TotalEarnBean() {
    }

    protected TotalEarnBean(Parcel in) {
        this.couponConsumeUrl = in.readString();
        this.couponDiscountSumAmt = in.readInt();
        this.totalIncome = in.readString();
        this.totalEarn = in.readString();
        // readList adds into the list it is given, so a fresh list is created first; a list
        // written as null comes back empty rather than null.
        this.interests = new ArrayList<InterestsBean>();
        // The class loader lets Parcel resolve the InterestsBean class name stored with each
        // element.
        in.readList(this.interests, InterestsBean.class.getClassLoader());
        this.leadViewAmount = in.readString();
    }

    public static final Parcelable.Creator<TotalEarnBean> CREATOR = new Parcelable.Creator<TotalEarnBean>() {
        @Override
        public TotalEarnBean createFromParcel(Parcel source) {
            return new TotalEarnBean(source);
        }

        @Override
        public TotalEarnBean[] newArray(int size) {
            return new TotalEarnBean[size];
        }
    };

    /**
     * One row of the interests list: content, title and color, all strings, parcelled in that
     * order.
     */
    public static class InterestsBean implements Parcelable {

        private String content;
        private String title;
        private String color;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeString(this.title);
            dest.writeString(this.color);
        }

        public InterestsBean() {
        }

        /**
         * Reads content, title and color in the order writeToParcel wrote them; a mismatch would
         * swap text between fields.
         */
        protected InterestsBean(Parcel in) {
            this.content = in.readString();
            this.title = in.readString();
            this.color = in.readString();
        }

        public static final Parcelable.Creator<InterestsBean> CREATOR = new Parcelable.Creator<InterestsBean>() {
            @Override
            public InterestsBean createFromParcel(Parcel source) {
                return new InterestsBean(source);
            }

            @Override
            public InterestsBean[] newArray(int size) {
                return new InterestsBean[size];
            }
        };
    }
}
