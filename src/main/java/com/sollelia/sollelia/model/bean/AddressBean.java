/*
 * An address with five string fields and getters only. It is Serializable for object streams and
 * Parcelable for intents; writeToParcel and CREATOR must handle the fields in the same order: id,
 * receiverName, receiverMobile, receiverCity, receiverAddress. The class has no setters, so within
 * this class only createFromParcel assigns its fields.
 */
package com.sollelia.sollelia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/** Bean of the middle version, as the server answers it; the address list hands it back as a Parcelable. */
public class AddressBean implements Serializable, Parcelable {
    private String id;
    private String receiverName;
    private String receiverMobile;
    private String receiverCity;
    private String receiverAddress;

    public String getId() {
        return id;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be made in createFromParcel too, or the fields come back
        // swapped.
        dest.writeString(id);
        dest.writeString(receiverName);
        dest.writeString(receiverMobile);
        dest.writeString(receiverCity);
        dest.writeString(receiverAddress);
    }

    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            // Reads the fields in exactly the order writeToParcel wrote them.
            AddressBean bean = new AddressBean();
            bean.id = in.readString();
            bean.receiverName = in.readString();
            bean.receiverMobile = in.readString();
            bean.receiverCity = in.readString();
            bean.receiverAddress = in.readString();
            return bean;
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
