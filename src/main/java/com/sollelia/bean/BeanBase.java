/*
 * An id and name pair that can pass through a Parcel; toString gives the name.
 */
package com.sollelia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** BeanBase as the server sends it (fields read by name with Jackson), handed between screens as a Parcelable. */
public class BeanBase implements Parcelable {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The name, which the chooser's search matches. */
	@Override
	public String toString() {
		// Null if no name was set.
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes id, then name, the same order createFromParcel reads them.
		dest.writeString(id);
		dest.writeString(name);
	}

	/**
	 * Parcelable finds the rebuilder through this field, so its name and static modifier must
	 * stay.
	 */
	public static final Creator<BeanBase> CREATOR = new Creator<BeanBase>() {
		@Override
		public BeanBase createFromParcel(Parcel source) {
			BeanBase item = new BeanBase();
			item.id = source.readString();
			item.name = source.readString();
			return item;
		}

		@Override
		public BeanBase[] newArray(int size) {
			return new BeanBase[size];
		}
	};
}
