/*
 * Carries one courier trip between Android components as a Parcelable tree. The trip holds a list
 * of Status entries and one Courier, and each of the three classes writes and reads only its own
 * fields. Objects start empty and are filled through setters. In each class, writeToParcel and the
 * protected Parcel constructor must keep the same field order and types, because a Parcel stores
 * values in sequence without field names.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A courier trip of an order: its route ends, times, status history and the courier's last position.
 */
public class CourierTrackItem implements Parcelable {
    /**
     * Android looks up this field by name to rebuild a trip. createFromParcel delegates to the
     * protected constructor, which in turn rebuilds the nested Status list and Courier through
     * their own creators.
     */
    public static final Parcelable.Creator<CourierTrackItem> CREATOR = new Parcelable.Creator<CourierTrackItem>() {
        @Override
        public CourierTrackItem createFromParcel(Parcel source) {
            return new CourierTrackItem(source);
        }

        @Override
        public CourierTrackItem[] newArray(int size) {
            return new CourierTrackItem[size];
        }
    };

    private int id;
    /**
     * The route ends are strings, not numbers, and both latitudes are declared before both
     * longitudes. The parcel keeps that same order rather than grouping the values into from/to
     * pairs.
     */
    private String latitudeFrom;
    private String latitudeTo;
    private String longitudeFrom;
    private String longitudeTo;
    /**
     * Start and end times are kept as unparsed strings, with no check on their format.
     */
    private String datetimeStart;
    private String datetimeEnd;
    private int city;
    private int order;
    private boolean isGoing;
    private List<Status> status;
    private Courier courier;

    public CourierTrackItem() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitudeFrom(String latitudeFrom) {
        this.latitudeFrom = latitudeFrom;
    }

    public void setLatitudeTo(String latitudeTo) {
        this.latitudeTo = latitudeTo;
    }

    public void setLongitudeFrom(String longitudeFrom) {
        this.longitudeFrom = longitudeFrom;
    }

    public void setLongitudeTo(String longitudeTo) {
        this.longitudeTo = longitudeTo;
    }

    public void setDatetimeStart(String datetimeStart) {
        this.datetimeStart = datetimeStart;
    }

    public void setDatetimeEnd(String datetimeEnd) {
        this.datetimeEnd = datetimeEnd;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setIsGoing(boolean isGoing) {
        this.isGoing = isGoing;
    }

    public void setStatus(List<Status> status) {
        this.status = status;
    }

    public void setCourier(Courier courier) {
        this.courier = courier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, six strings, two ints, one byte, the Status list, then the Courier.
        // The constructor below reads the same sequence.
        dest.writeInt(this.id);
        dest.writeString(this.latitudeFrom);
        dest.writeString(this.latitudeTo);
        dest.writeString(this.longitudeFrom);
        dest.writeString(this.longitudeTo);
        dest.writeString(this.datetimeStart);
        dest.writeString(this.datetimeEnd);
        dest.writeInt(this.city);
        dest.writeInt(this.order);
        // A Parcel is written here without a boolean slot, so isGoing travels as one byte: 1 for
        // true, 0 for false.
        dest.writeByte(this.isGoing ? (byte) 1 : (byte) 0);
        // writeTypedList writes the list size and then each Status through its own writeToParcel.
        // A null list is written as a marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.status);
        dest.writeParcelable(this.courier, flags);
    }

    protected CourierTrackItem(Parcel in) {
        this.id = in.readInt();
        this.latitudeFrom = in.readString();
        this.latitudeTo = in.readString();
        this.longitudeFrom = in.readString();
        this.longitudeTo = in.readString();
        this.datetimeStart = in.readString();
        this.datetimeEnd = in.readString();
        this.city = in.readInt();
        this.order = in.readInt();
        // Any nonzero byte reads back as true, so the 1/0 written above survives the round trip.
        this.isGoing = in.readByte() != 0;
        // createTypedArrayList builds a new ArrayList with Status.CREATOR. The list read back is
        // therefore always an ArrayList, whatever List implementation was set before writing.
        this.status = in.createTypedArrayList(Status.CREATOR);
        // The Courier was written with its class name first, so Courier's class loader is supplied
        // to resolve that name. A null courier comes back as null.
        this.courier = in.readParcelable(Courier.class.getClassLoader());
    }

    /**
     * One status change of the trip.
     */
    public static class Status implements Parcelable {
        /**
         * Used by createTypedArrayList in the trip's Parcel constructor to rebuild each Status.
         * newArray returns an array of null slots.
         */
        public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
            @Override
            public Status createFromParcel(Parcel source) {
                return new Status(source);
            }

            @Override
            public Status[] newArray(int size) {
                return new Status[size];
            }
        };

        /**
         * statusCode is numeric and status is text. Both are stored as given, with no check that
         * they agree.
         */
        private int statusCode;
        private String status;
        private String datetime;

        public Status() {
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Int, string, string: the exact order that the Status constructor reads.
            dest.writeInt(this.statusCode);
            dest.writeString(this.status);
            dest.writeString(this.datetime);
        }

        protected Status(Parcel in) {
            this.statusCode = in.readInt();
            this.status = in.readString();
            this.datetime = in.readString();
        }
    }

    /**
     * The courier and the last position the courier's device reported.
     */
    public static class Courier implements Parcelable {
        /**
         * Used by readParcelable in the trip's constructor once it has resolved the Courier class
         * name. createFromParcel hands the parcel to Courier's protected constructor.
         */
        public static final Parcelable.Creator<Courier> CREATOR = new Parcelable.Creator<Courier>() {
            @Override
            public Courier createFromParcel(Parcel source) {
                return new Courier(source);
            }

            @Override
            public Courier[] newArray(int size) {
                return new Courier[size];
            }
        };

        private int id;
        private String latitude;
        private String longitude;
        private String title;
        /**
         * battery_charge is a plain int with no range check. is_gps travels as a 1/0 byte, in the
         * same way as isGoing.
         */
        private int battery_charge;
        private String update_time;
        private boolean is_gps;

        public Courier() {
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setBattery_charge(int battery_charge) {
            this.battery_charge = battery_charge;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setIs_gps(boolean is_gps) {
            this.is_gps = is_gps;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is int, three strings, int, string, byte. The Courier constructor must
            // read exactly this sequence.
            dest.writeInt(this.id);
            dest.writeString(this.latitude);
            dest.writeString(this.longitude);
            dest.writeString(this.title);
            dest.writeInt(this.battery_charge);
            dest.writeString(this.update_time);
            dest.writeByte(this.is_gps ? (byte) 1 : (byte) 0);
        }

        protected Courier(Parcel in) {
            this.id = in.readInt();
            this.latitude = in.readString();
            this.longitude = in.readString();
            this.title = in.readString();
            this.battery_charge = in.readInt();
            this.update_time = in.readString();
            // Any nonzero byte becomes true, which restores the 1/0 written above.
            this.is_gps = in.readByte() != 0;
        }
    }
}
