/*
 * Holds one phone number together with a server id, a local id, default and verified flags and an
 * int status, and carries it through Parcel. All fields can be changed through setters. isEqual
 * matches two items by number alone and ignores ids, flags and status.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneItem implements Parcelable {

	/**
	 * Rebuilds items through the protected Parcel constructor.
	 */
	public static final Parcelable.Creator<PhoneItem> CREATOR = new Parcelable.Creator<PhoneItem>() {
		public PhoneItem createFromParcel(Parcel source) {
			return new PhoneItem(source);
		}

		public PhoneItem[] newArray(int size) {
			return new PhoneItem[size];
		}
	};
	private String phone;
	private int server_ID;
	private int local_ID;
	private boolean isDefault;
	private boolean isVerified;
	private int status;

	public boolean isVerified() {
		return isVerified;
	}

	public void setVerified(boolean verified) {
		isVerified = verified;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getServer_ID() {
		return server_ID;
	}

	public void setServer_ID(int server_ID) {
		this.server_ID = server_ID;
	}

	public int getLocal_ID() {
		return local_ID;
	}

	public void setLocal_ID(int local_ID) {
		this.local_ID = local_ID;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Starts with zero ids, status 0, both flags false and an empty string as the number, so
	 * isEqual and toString have a non-null phone to work with.
	 */
	public PhoneItem() {
		this.server_ID = 0;
		this.local_ID = 0;
		this.phone = "";
		this.isDefault	= false;
		this.isVerified	= false;
		this.status = 0;
	}

	/**
	 * The local id comes before the server id in the argument list.
	 */
	public PhoneItem(int localID, int serverID, String phone, boolean isDefault, boolean isVerified, int status) {
		this.phone = phone;
		this.server_ID = serverID;
		this.local_ID = localID;
		this.isDefault = isDefault;
		this.isVerified = isVerified;
		this.status = status;
	}

	/**
	 * Compares only the phone strings with equals. Two items with different ids but the same
	 * number count as equal, and a null number on the argument side compares as unequal.
	 */
	public boolean isEqual(PhoneItem itemToCompare) {

		if (this.phone.equals(itemToCompare.getPhone())) {
			return true;
		} else {
			return false;
		}

	}

	@Override
	public String toString() {
		return "PhoneItem{" +
				"phone='" + phone + '\'' +
				", server_ID=" + server_ID +
				", local_ID=" + local_ID +
				", isDefault=" + isDefault +
				", status=" + status +
				", verification=" + isVerified +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes phone, server id, local id, the two flags as bytes, then status. The Parcel
	 * constructor reads them in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.phone);
		dest.writeInt(this.server_ID);
		dest.writeInt(this.local_ID);
		dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
		dest.writeInt(this.status);
	}

	protected PhoneItem(Parcel in) {
		this.phone = in.readString();
		this.server_ID = in.readInt();
		this.local_ID = in.readInt();
		// Non-zero bytes read as true, matching the 1 or 0 written.
		this.isDefault = in.readByte() != 0;
		this.isVerified = in.readByte() != 0;
		this.status = in.readInt();
	}
}
