/*
 * Holds two message strings and implements Parcelable so Android can pass them between components.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuitPlanSuccess implements Parcelable {
   private String quitSuccessMsg;
   private String waittingProcessMsg;

    public String getQuitSuccessMsg() {
        return quitSuccessMsg;
    }

    public void setQuitSuccessMsg(String quitSuccessMsg) {
        this.quitSuccessMsg = quitSuccessMsg;
    }

    public String getWaittingProcessMsg() {
        return waittingProcessMsg;
    }

    public void setWaittingProcessMsg(String waittingProcessMsg) {
        this.waittingProcessMsg = waittingProcessMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order, and the Parcel constructor reads them back in the same
        // order. A Parcel stores no field names, so changing one order without the other swaps the
        // two messages.
        dest.writeString(this.quitSuccessMsg);
        dest.writeString(this.waittingProcessMsg);
    }

    public QuitPlanSuccess() {
    }

    QuitPlanSuccess(Parcel in) {
        this.quitSuccessMsg = in.readString();
        this.waittingProcessMsg = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<QuitPlanSuccess> CREATOR = new Parcelable.Creator<QuitPlanSuccess>() {
        @Override
        public QuitPlanSuccess createFromParcel(Parcel source) {
            return new QuitPlanSuccess(source);
        }

        @Override
        public QuitPlanSuccess[] newArray(int size) {
            return new QuitPlanSuccess[size];
        }
    };
}
