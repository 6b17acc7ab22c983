/*
 * Holds one address, with its parts as separate strings, plus ids, a default flag, a sync status
 * and optional coordinates. It travels between screens as a Parcelable: writeToParcel and the
 * Parcel constructor write and read the same fields in the same order, and CREATOR ties the two
 * together. isEqual and getFormAddress work on the text parts only.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A delivery address of the user, kept in the addresses table with its server id, local id and
 * sync status (1 synchronized, 2 added locally, 3 marked for deletion).
 */
public class AddressItem implements Parcelable {
    /**
     * Required by Parcelable; unparceling goes through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AddressItem> CREATOR = new Parcelable.Creator<AddressItem>() {
        @Override
        public AddressItem createFromParcel(Parcel source) {
            return new AddressItem(source);
        }

        @Override
        public AddressItem[] newArray(int size) {
            return new AddressItem[size];
        }
    };

    private int server_ID;
    /**
     * Has no setter, so only the constructor or the parcel sets it.
     */
    private int local_ID;
    private String city;
    private String street;
    private String house;
    private String flat;
    private String entrance;
    private String floor;
    private String intercom;
    private boolean isDefault;
    /**
     * One of the sync codes; like local_ID it has no setter.
     */
    private int status;
    /**
     * Boxed, so that no coordinate is null rather than 0.0; both coordinates start as null.
     */
    private Double lat;
    private Double lon;

    public AddressItem() {
    }

    /**
     * Coordinates are not taken here and stay null until setLat and setLon are called.
     */
    public AddressItem(int server_ID, int local_ID, String city, String street, String house, String flat, String entrance, String floor, String intercom, boolean isDefault, int status) {
        this.server_ID = server_ID;
        this.local_ID = local_ID;
        this.city = city;
        this.street = street;
        this.house = house;
        this.flat = flat;
        this.entrance = entrance;
        this.floor = floor;
        this.intercom = intercom;
        this.isDefault = isDefault;
        this.status = status;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getIntercom() {
        return intercom;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getStatus() {
        return status;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    /**
     * Compares the address text (city, street, house, flat, entrance, floor, intercom); ids, flags,
     * status and coordinates are ignored.
     */
    public boolean isEqual(AddressItem itemToCompare) {
        // TextUtils.equals counts two nulls as equal but null and "" as different, so an address
        // with flat null does not equal one with flat "".
        return TextUtils.equals(city, itemToCompare.getCity()) && TextUtils.equals(street, itemToCompare.getStreet())
                && TextUtils.equals(house, itemToCompare.getHouse()) && TextUtils.equals(flat, itemToCompare.getFlat())
                && TextUtils.equals(entrance, itemToCompare.getEntrance()) && TextUtils.equals(floor, itemToCompare.getFloor())
                && TextUtils.equals(intercom, itemToCompare.getIntercom());
    }

    /**
     * The address as one line: "street, house, flat", leaving out the parts that are empty.
     */
    public String getFormAddress(String street, String house, String flat) {
        // Works on the parameters, not on this item's fields; e.g. street "S", house "" and flat
        // "12" give "S, 12".
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{street, house, flat}) {
            if (!TextUtils.isEmpty(part)) {
                // The separator is added only after something has been written, so the result
                // never starts with ", ".
                builder.append(builder.length() > 0 ? ", " : "").append(part);
            }
        }
        return builder.toString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.server_ID);
        dest.writeInt(this.local_ID);
        dest.writeString(this.city);
        dest.writeString(this.street);
        dest.writeString(this.house);
        dest.writeString(this.flat);
        dest.writeString(this.entrance);
        dest.writeString(this.floor);
        dest.writeString(this.intercom);
        // The boolean is stored as one byte, 1 or 0, and the reader takes any non-zero byte as
        // true.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        // writeValue records the type with each value, so a null coordinate comes back as null.
        dest.writeValue(this.lat);
        dest.writeValue(this.lon);
    }

    protected AddressItem(Parcel in) {
        this.server_ID = in.readInt();
        this.local_ID = in.readInt();
        this.city = in.readString();
        this.street = in.readString();
        this.house = in.readString();
        this.flat = in.readString();
        this.entrance = in.readString();
        this.floor = in.readString();
        this.intercom = in.readString();
        this.isDefault = in.readByte() != 0;
        this.status = in.readInt();
        // These reads follow the write order exactly; swapping any two reads would put values into
        // the wrong fields.
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lon = (Double) in.readValue(Double.class.getClassLoader());
    }
}
