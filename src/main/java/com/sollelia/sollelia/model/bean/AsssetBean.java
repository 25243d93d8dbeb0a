/*
 * Carries a user's asset totals as ten text fields and implements Parcelable, so an instance can
 * be put into an Intent or Bundle. writeToParcel and the Parcel constructor move the fields as
 * strings in one fixed sequence. CREATOR is the entry point Android uses to rebuild instances, and
 * toString prints every field for logging.
 */
package com.sollelia.sollelia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AsssetBean implements Parcelable {
    private String planPrincipal;//   合规计划总待收本金
    private String biddingPrincipal;//  定期散标总待收本金
    private String hqPrincipal;//   香橙宝总有效金额
    private String currentInterest;//  总庆典收益
    private String balance;//  总金额
    private String frozen;//  总冻结金额
    /**
     * The sum described above is not computed or checked here. The value is stored exactly as set,
     * so it can disagree with the other fields.
     */
    private String currentAssets;//  合规计划+定期散标+香橙宝的总和(总金额-总冻结金额)
    private String planInterest;//  合规计划总收益
    private String biddingInterest;// 定期散标总收益
    private String hqInterest;//    香橙宝总收益

    @Override
    public String toString() {
        // Lists all ten fields in declaration order, printing null for any field never set.
        return "AsssetBean{" +
                "planPrincipal='" + planPrincipal + '\'' +
                ", biddingPrincipal='" + biddingPrincipal + '\'' +
                ", hqPrincipal='" + hqPrincipal + '\'' +
                ", currentInterest='" + currentInterest + '\'' +
                ", balance='" + balance + '\'' +
                ", frozen='" + frozen + '\'' +
                ", currentAssets='" + currentAssets + '\'' +
                ", planInterest='" + planInterest + '\'' +
                ", biddingInterest='" + biddingInterest + '\'' +
                ", hqInterest='" + hqInterest + '\'' +
                '}';
    }

    public String getPlanPrincipal() {
        return planPrincipal;
    }

    public void setPlanPrincipal(String planPrincipal) {
        this.planPrincipal = planPrincipal;
    }

    public String getBiddingPrincipal() {
        return biddingPrincipal;
    }

    public void setBiddingPrincipal(String biddingPrincipal) {
        this.biddingPrincipal = biddingPrincipal;
    }

    public String getHqPrincipal() {
        return hqPrincipal;
    }

    public void setHqPrincipal(String hqPrincipal) {
        this.hqPrincipal = hqPrincipal;
    }

    public String getCurrentInterest() {
        return currentInterest;
    }

    public void setCurrentInterest(String currentInterest) {
        this.currentInterest = currentInterest;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFrozen() {
        return frozen;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public String getCurrentAssets() {
        return currentAssets;
    }

    public void setCurrentAssets(String currentAssets) {
        this.currentAssets = currentAssets;
    }

    public String getPlanInterest() {
        return planInterest;
    }

    public void setPlanInterest(String planInterest) {
        this.planInterest = planInterest;
    }

    public String getBiddingInterest() {
        return biddingInterest;
    }

    public void setBiddingInterest(String biddingInterest) {
        this.biddingInterest = biddingInterest;
    }

    public String getHqInterest() {
        return hqInterest;
    }

    public void setHqInterest(String hqInterest) {
        this.hqInterest = hqInterest;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format and must match the read order in the Parcel
        // constructor exactly; otherwise each later field lands in the wrong slot. A new field has
        // to be added at the same position in both places.
        dest.writeString(this.planPrincipal);
        dest.writeString(this.biddingPrincipal);
        dest.writeString(this.hqPrincipal);
        dest.writeString(this.currentInterest);
        dest.writeString(this.balance);
        dest.writeString(this.frozen);
        dest.writeString(this.currentAssets);
        dest.writeString(this.planInterest);
        dest.writeString(this.biddingInterest);
        dest.writeString(this.hqInterest);
    }

    /**
     * Leaves every field null, for filling through the setters.
     */
    public AsssetBean() {
    }

    protected AsssetBean(Parcel in) {
        // Reads in the same order writeToParcel wrote. writeString and readString carry null
        // through as null.
        this.planPrincipal = in.readString();
        this.biddingPrincipal = in.readString();
        this.hqPrincipal = in.readString();
        this.currentInterest = in.readString();
        this.balance = in.readString();
        this.frozen = in.readString();
        this.currentAssets = in.readString();
        this.planInterest = in.readString();
        this.biddingInterest = in.readString();
        this.hqInterest = in.readString();
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public static final
     * and be named CREATOR. newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AsssetBean> CREATOR = new Parcelable.Creator<AsssetBean>() {
        @Override
        public AsssetBean createFromParcel(Parcel source) {
            return new AsssetBean(source);
        }

        @Override
        public AsssetBean[] newArray(int size) {
            return new AsssetBean[size];
        }
    };
}
