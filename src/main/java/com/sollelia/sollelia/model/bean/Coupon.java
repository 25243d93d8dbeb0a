/*
 * Carries one coupon between screens, both as a Parcelable and as a Serializable. Every field
 * except checked is filled when the object is built and then only read through getters. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.sollelia.sollelia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A coupon that can go on an order (usercoupon/buy list); checked when picked. Passed between screens as Parcelable. */
public class Coupon implements Parcelable, java.io.Serializable {
    /**
     * Boxed, so a missing id is still null after a parcel round trip: writeValue and readValue
     * carry null, which writeInt could not.
     */
    private Integer id;
    private String itemId;
    /**
     * Type, value and name, and their disCoupon counterparts, are strings kept as received, so any
     * amount arithmetic needs parsing first.
     */
    private String couponType;
    private String couponValue;
    private String couponName;
    private String disCouponType;
    private String disCouponValue;
    private String validTimeEnd;
    /**
     * The only mutable state, changed through setChecked when the coupon is picked.
     */
    private boolean checked;

    public Coupon() {
    }

    /**
     * Must mirror writeToParcel in order and type: an Integer through readValue, seven strings,
     * then one byte. Reordering either side shifts every later field.
     */
    protected Coupon(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        itemId = in.readString();
        couponType = in.readString();
        couponValue = in.readString();
        couponName = in.readString();
        disCouponType = in.readString();
        disCouponValue = in.readString();
        validTimeEnd = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(itemId);
        dest.writeString(couponType);
        dest.writeString(couponValue);
        dest.writeString(couponName);
        dest.writeString(disCouponType);
        dest.writeString(disCouponValue);
        dest.writeString(validTimeEnd);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static final field named CREATOR to unparcel this class, so the
     * name and modifiers must stay.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getDisCouponType() {
        return disCouponType;
    }

    public String getDisCouponValue() {
        return disCouponValue;
    }

    public String getValidTimeEnd() {
        return validTimeEnd;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
