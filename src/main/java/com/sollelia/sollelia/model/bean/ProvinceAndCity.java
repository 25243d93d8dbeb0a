/*
 * Parcelable pair of an id and a name. writeToParcel writes id then name, and CREATOR reads the
 * two strings back through the two-argument constructor, so the order on both sides must stay
 * matched.
 */
package com.sollelia.sollelia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A province or city of the region database, handed to and back from the picker screen. */
public class ProvinceAndCity implements Parcelable {
    private String id;
    private String name;

    public ProvinceAndCity() {
    }

    public ProvinceAndCity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<ProvinceAndCity> CREATOR = new Creator<ProvinceAndCity>() {
        @Override
        public ProvinceAndCity createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills id and the
            // second fills name, matching the write order; swapping the arguments would swap the
            // values.
            return new ProvinceAndCity(in.readString(), in.readString());
        }

        @Override
        public ProvinceAndCity[] newArray(int size) {
            return new ProvinceAndCity[size];
        }
    };
}
