/*
 * Carries one guarantee method's title, description, image URL and amount as strings, and is
 * Parcelable so Android can pass it between components; writeToParcel flattens the four strings in
 * a fixed order, and CREATOR rebuilds an instance through the Parcel constructor, which reads them
 * back in that same order.
 */
package com.sollelia.sollelia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保障方式
 */
public class Safe implements Parcelable {

    private String title;
    private String safeDesc;
    private String imageUrl;
    private String safeAmount;

    public Safe() {
    }

    /**
     * Read order must match writeToParcel: title, safeDesc, imageUrl, safeAmount; swapping two
     * reads would silently put one field's text into the other.
     */
    protected Safe(Parcel in) {
        title = in.readString();
        safeDesc = in.readString();
        imageUrl = in.readString();
        safeAmount = in.readString();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSafeDesc() {
        return safeDesc;
    }

    public void setSafeDesc(String safeDesc) {
        this.safeDesc = safeDesc;
    }

    public String getSafeAmount() {
        return safeAmount;
    }

    public void setSafeAmount(String safeAmount) {
        this.safeAmount = safeAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(safeDesc);
        dest.writeString(imageUrl);
        dest.writeString(safeAmount);
    }

    /**
     * Android finds this static field by name when unparcelling; newArray supplies typed arrays
     * for batches.
     */
    public static final Creator<Safe> CREATOR = new Creator<Safe>() {
        @Override
        public Safe createFromParcel(Parcel in) {
            return new Safe(in);
        }

        @Override
        public Safe[] newArray(int size) {
            return new Safe[size];
        }
    };
}
