/*
 * Holds an order as the server reports it, with its delivery address, delivery timing and priced
 * dishes, as plain fields filled through setters and carried between Android components as a
 * Parcelable. Every class here writes its fields to a Parcel in one fixed order, and its protected
 * Parcel constructor reads them back in that same order. The nested objects go through their own
 * CREATORs: DeliveryAddress, DeliveryKind and OrderItem, and inside OrderItem its Modification and
 * its list of Additional. Only two methods compute anything: DeliveryAddress joins its non-empty
 * parts into one line, and DeliveryKind reformats its delay date and time for display. Nothing is
 * validated, and null strings, null nested objects and null lists all come back as null after a
 * round trip through a Parcel.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * An order as the server returns it once created or when asked for it.
 */
public class OrderResponseItem implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds an order from a Parcel, and it uses
     * newArray for typed arrays of orders.
     */
    public static final Parcelable.Creator<OrderResponseItem> CREATOR = new Parcelable.Creator<OrderResponseItem>() {
        @Override
        public OrderResponseItem createFromParcel(Parcel source) {
            return new OrderResponseItem(source);
        }

        @Override
        public OrderResponseItem[] newArray(int size) {
            return new OrderResponseItem[size];
        }
    };

    private int id;
    private int code;
    private String uuid;
    /**
     * A boxed Boolean, so null stands for a value that was never set; that is why it goes through
     * writeValue and readValue rather than a byte.
     */
    private Boolean moderateAddress;
    private String transaction_error;
    private String secure3D;
    /**
     * totalPrice and deliveryCost are kept as the strings that were set; nothing in this class
     * parses them or does arithmetic on them.
     */
    private String totalPrice;
    private String dateTimeCreated;
    private String restaurant;
    private String payment;
    private String deliveryCost;
    private int personAmount;
    private int balanceAmount;
    private int margin;
    private DeliveryAddress deliveryAddress;
    private String phone;
    private String paymentProcessUrl;
    private boolean review_available;
    private DeliveryKind deliveryKind;
    private List<OrderItem> orderItemList;

    public OrderResponseItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Boolean getModerateAddress() {
        return moderateAddress;
    }

    public void setModerateAddress(Boolean moderateAddress) {
        this.moderateAddress = moderateAddress;
    }

    public String getTransaction_error() {
        return transaction_error;
    }

    public void setTransaction_error(String transaction_error) {
        this.transaction_error = transaction_error;
    }

    public String getSecure3D() {
        return secure3D;
    }

    public void setSecure3D(String secure3D) {
        this.secure3D = secure3D;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setDateTimeCreated(String dateTimeCreated) {
        this.dateTimeCreated = dateTimeCreated;
    }

    public String getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(String restaurant) {
        this.restaurant = restaurant;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(String deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public void setPersonAmount(int personAmount) {
        this.personAmount = personAmount;
    }

    public int getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(int balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPaymentProcessUrl() {
        return paymentProcessUrl;
    }

    public void setPaymentProcessUrl(String paymentProcessUrl) {
        this.paymentProcessUrl = paymentProcessUrl;
    }

    public boolean isReview_available() {
        return review_available;
    }

    public void setReview_available(boolean review_available) {
        this.review_available = review_available;
    }

    public DeliveryKind getDeliveryKind() {
        return deliveryKind;
    }

    public void setDeliveryKind(DeliveryKind deliveryKind) {
        this.deliveryKind = deliveryKind;
    }

    public List<OrderItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    @Override
    public int describeContents() {
        // Zero, because no field of the order holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor must read the same types in
        // the same sequence, so adding, removing or reordering a field here without the same
        // change there makes every later field read the wrong bytes.
        dest.writeInt(this.id);
        dest.writeInt(this.code);
        dest.writeString(this.uuid);
        // writeValue puts a type tag in front of the value, so a null moderateAddress survives the
        // trip, which writeInt could not do.
        dest.writeValue(this.moderateAddress);
        dest.writeString(this.transaction_error);
        dest.writeString(this.secure3D);
        dest.writeString(this.totalPrice);
        dest.writeString(this.dateTimeCreated);
        dest.writeString(this.restaurant);
        dest.writeString(this.payment);
        dest.writeString(this.deliveryCost);
        dest.writeInt(this.personAmount);
        dest.writeInt(this.balanceAmount);
        dest.writeInt(this.margin);
        // writeParcelable writes the class name followed by the address's own fields, or a null
        // marker when deliveryAddress is null.
        dest.writeParcelable(this.deliveryAddress, flags);
        dest.writeString(this.phone);
        dest.writeString(this.paymentProcessUrl);
        // The boolean is stored as a single byte, 1 or 0. The reader treats any non-zero byte as
        // true.
        dest.writeByte(this.review_available ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.deliveryKind, flags);
        // writeTypedList writes a count and then each OrderItem through its writeToParcel, with -1
        // for a null list. On reading, -1 becomes null again and an empty list comes back as an
        // empty ArrayList.
        dest.writeTypedList(this.orderItemList);
    }

    /**
     * Called by CREATOR. It mirrors writeToParcel field for field, so it must change whenever that
     * method changes.
     */
    protected OrderResponseItem(Parcel in) {
        this.id = in.readInt();
        this.code = in.readInt();
        this.uuid = in.readString();
        // readValue returns an Object that still carries its type tag, so the cast back to Boolean
        // holds, and it yields null when null was written.
        this.moderateAddress = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.transaction_error = in.readString();
        this.secure3D = in.readString();
        this.totalPrice = in.readString();
        this.dateTimeCreated = in.readString();
        this.restaurant = in.readString();
        this.payment = in.readString();
        this.deliveryCost = in.readString();
        this.personAmount = in.readInt();
        this.balanceAmount = in.readInt();
        this.margin = in.readInt();
        // readParcelable uses this class loader to find DeliveryAddress by the class name written
        // before it, and it returns null when a null marker was written.
        this.deliveryAddress = in.readParcelable(DeliveryAddress.class.getClassLoader());
        this.phone = in.readString();
        this.paymentProcessUrl = in.readString();
        this.review_available = in.readByte() != 0;
        this.deliveryKind = in.readParcelable(DeliveryKind.class.getClassLoader());
        // writeTypedList wrote no class names, so the list is rebuilt through OrderItem.CREATOR
        // given here directly.
        this.orderItemList = in.createTypedArrayList(OrderItem.CREATOR);
    }

    /**
     * The address the order goes to.
     */
    public static class DeliveryAddress implements Parcelable {
        /**
         * Used by the outer order's readParcelable and directly when an address is passed on its
         * own.
         */
        public static final Parcelable.Creator<DeliveryAddress> CREATOR = new Parcelable.Creator<DeliveryAddress>() {
            @Override
            public DeliveryAddress createFromParcel(Parcel source) {
                return new DeliveryAddress(source);
            }

            @Override
            public DeliveryAddress[] newArray(int size) {
                return new DeliveryAddress[size];
            }
        };

        /**
         * All eight parts travel in the parcel, but only city through apartment go into the
         * one-line form; entrance, floor and doorCode are carried without being shown there.
         */
        private String city;
        private String street;
        private String building;
        private String block;
        private String apartment;
        private String entrance;
        private String floor;
        private String doorCode;

        public DeliveryAddress() {
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public void setBlock(String block) {
            this.block = block;
        }

        public void setApartment(String apartment) {
            this.apartment = apartment;
        }

        public void setEntrance(String entrance) {
            this.entrance = entrance;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setDoorCode(String doorCode) {
            this.doorCode = doorCode;
        }

        /**
         * The address as one line: city, street, building, block and apartment, leaving out the empty parts.
         */
        public String getDeliveryAddress() {
            StringBuilder builder = new StringBuilder();
            // The parts are read in this fixed order. The separator is added only once something
            // is already in the builder, so the line never starts with a comma. For example, city
            // "A", street "B", building "7", a null block and an empty apartment give "A, B, 7".
            for (String part : new String[]{city, street, building, block, apartment}) {
                // Null and empty parts are both skipped. Only the length is checked, so a part
                // made only of spaces is still kept and gets a comma before it.
                if (part != null && part.length() > 0) {
                    builder.append(builder.length() > 0 ? ", " : "").append(part);
                }
            }
            // When every part is null or empty, the result is an empty string, not null.
            return builder.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The same fixed-order rule as the outer class applies: the eight strings must be read
            // back in exactly this sequence.
            dest.writeString(this.city);
            dest.writeString(this.street);
            dest.writeString(this.building);
            dest.writeString(this.block);
            dest.writeString(this.apartment);
            dest.writeString(this.entrance);
            dest.writeString(this.floor);
            dest.writeString(this.doorCode);
        }

        protected DeliveryAddress(Parcel in) {
            this.city = in.readString();
            this.street = in.readString();
            this.building = in.readString();
            this.block = in.readString();
            this.apartment = in.readString();
            this.entrance = in.readString();
            this.floor = in.readString();
            this.doorCode = in.readString();
        }
    }

    /**
     * When the order is delivered: "asap", or "deferred" to the delay date and time.
     */
    public static class DeliveryKind implements Parcelable {
        /**
         * Rebuilds the delivery timing inside the outer order's readParcelable.
         */
        public static final Parcelable.Creator<DeliveryKind> CREATOR = new Parcelable.Creator<DeliveryKind>() {
            @Override
            public DeliveryKind createFromParcel(Parcel source) {
                return new DeliveryKind(source);
            }

            @Override
            public DeliveryKind[] newArray(int size) {
                return new DeliveryKind[size];
            }
        };

        /**
         * getDateTime never reads deliveryKind; its result depends only on delayDate and
         * delayTime.
         */
        private String deliveryKind;
        private String delayDate;
        private String delayTime;

        public DeliveryKind() {
        }

        public void setDeliveryKind(String deliveryKind) {
            this.deliveryKind = deliveryKind;
        }

        public void setDelayDate(String delayDate) {
            this.delayDate = delayDate;
        }

        public void setDelayTime(String delayTime) {
            this.delayTime = delayTime;
        }

        /**
         * The delay date and time of a deferred order as "dd.MM.yyyy HH:mm" (the server's "yyyy-MM-dd"
         * and "HH:mm:ss" are shown as they are when they don't parse); empty for an order delivered asap.
         */
        public String getDateTime() {
            // If either part is missing, the result is empty, even when the other part is set.
            if (delayDate == null || delayTime == null) {
                return "";
            }
            try {
                // Locale.US keeps the parsing and the digits the same whatever the device locale
                // is. A new formatter is made on every call because SimpleDateFormat keeps mutable
                // state. It is lenient by default, so an out-of-range value such as hour 25 rolls
                // over into the next day instead of failing, and any text after the seconds is
                // ignored.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(delayDate + " " + delayTime);
                // The seconds are dropped and the date is turned around: a time of "09:05:30"
                // shows as "09:05" after the reordered date. Both formatters use the default time
                // zone, so the clock time is not shifted.
                return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).format(date);
            } catch (ParseException e) {
                // A time without seconds, such as "09:05", does not match the pattern and comes
                // back exactly as given, with the date, a space and then "09:05".
                return delayDate + " " + delayTime;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These three strings are read back in this order by the constructor below.
            dest.writeString(this.deliveryKind);
            dest.writeString(this.delayDate);
            dest.writeString(this.delayTime);
        }

        protected DeliveryKind(Parcel in) {
            this.deliveryKind = in.readString();
            this.delayDate = in.readString();
            this.delayTime = in.readString();
        }
    }

    /**
     * A dish of the order as the server priced it.
     */
    public static class OrderItem implements Parcelable {
        /**
         * Used with createTypedArrayList in the outer order, because writeTypedList stores no
         * class names.
         */
        public static final Parcelable.Creator<OrderItem> CREATOR = new Parcelable.Creator<OrderItem>() {
            @Override
            public OrderItem createFromParcel(Parcel source) {
                return new OrderItem(source);
            }

            @Override
            public OrderItem[] newArray(int size) {
                return new OrderItem[size];
            }
        };

        /**
         * price, discountPrice and totalPrice are ints stored exactly as set. Nothing here works
         * out totalPrice from count, price or the add-ons.
         */
        private int id;
        private String image;
        private int count;
        private int price;
        private int discountPrice;
        private int foodId;
        private String title;
        private boolean active;
        private int totalPrice;
        /**
         * May be null. It is written with writeParcelable, so a null modification is read back as
         * null.
         */
        private Modification modification;
        private List<Additional> additionalList;

        public OrderItem() {
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getFoodId() {
            return foodId;
        }

        public void setFoodId(int foodId) {
            this.foodId = foodId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public Modification getModification() {
            return modification;
        }

        public void setModification(Modification modification) {
            this.modification = modification;
        }

        public List<Additional> getAdditionalList() {
            return additionalList;
        }

        public void setAdditionalList(List<Additional> additionalList) {
            this.additionalList = additionalList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The same wire-format rule applies here: the read order in the constructor below must
            // match these eleven writes exactly.
            dest.writeInt(this.id);
            dest.writeString(this.image);
            dest.writeInt(this.count);
            dest.writeInt(this.price);
            dest.writeInt(this.discountPrice);
            dest.writeInt(this.foodId);
            dest.writeString(this.title);
            // Stored as one byte, and any non-zero byte is read back as true.
            dest.writeByte(this.active ? (byte) 1 : (byte) 0);
            dest.writeInt(this.totalPrice);
            dest.writeParcelable(this.modification, flags);
            // Each Additional is written through its own writeToParcel. A null list is written as
            // -1 and read back as null.
            dest.writeTypedList(this.additionalList);
        }

        protected OrderItem(Parcel in) {
            this.id = in.readInt();
            this.image = in.readString();
            this.count = in.readInt();
            this.price = in.readInt();
            this.discountPrice = in.readInt();
            this.foodId = in.readInt();
            this.title = in.readString();
            this.active = in.readByte() != 0;
            this.totalPrice = in.readInt();
            // The class loader lets readParcelable find Modification by the class name written
            // before its fields.
            this.modification = in.readParcelable(Modification.class.getClassLoader());
            // Rebuilt through Additional.CREATOR, because the typed list carries no class names.
            this.additionalList = in.createTypedArrayList(Additional.CREATOR);
        }

        /**
         * The modification chosen for the dish.
         */
        public static class Modification implements Parcelable {
            public static final Parcelable.Creator<Modification> CREATOR = new Parcelable.Creator<Modification>() {
                @Override
                public Modification createFromParcel(Parcel source) {
                    return new Modification(source);
                }

                @Override
                public Modification[] newArray(int size) {
                    return new Modification[size];
                }
            };

            /**
             * The four fields are written and read in this order: id, title, price, discountPrice.
             */
            private int id;
            private String title;
            private int price;
            private int discountPrice;

            public Modification() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(int discountPrice) {
                this.discountPrice = discountPrice;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order must match the Modification Parcel constructor, or price and
                // discountPrice are read into each other's place.
                dest.writeInt(this.id);
                dest.writeString(this.title);
                dest.writeInt(this.price);
                dest.writeInt(this.discountPrice);
            }

            protected Modification(Parcel in) {
                this.id = in.readInt();
                this.title = in.readString();
                this.price = in.readInt();
                this.discountPrice = in.readInt();
            }
        }

        /**
         * An add-on (is_supplement 0) or supplement (1) of the dish.
         */
        public static class Additional implements Parcelable {
            public static final Parcelable.Creator<Additional> CREATOR = new Parcelable.Creator<Additional>() {
                @Override
                public Additional createFromParcel(Parcel source) {
                    return new Additional(source);
                }

                @Override
                public Additional[] newArray(int size) {
                    return new Additional[size];
                }
            };

            /**
             * is_supplement is a plain int copied through unchanged; nothing in this class limits
             * its value.
             */
            private int id;
            private String title;
            private int price;
            private int count;
            private int is_supplement;

            public Additional() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getIs_supplement() {
                return is_supplement;
            }

            public void setIs_supplement(int is_supplement) {
                this.is_supplement = is_supplement;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // These five values are read back in the same order by the constructor below.
                dest.writeInt(this.id);
                dest.writeString(this.title);
                dest.writeInt(this.price);
                dest.writeInt(this.count);
                dest.writeInt(this.is_supplement);
            }

            protected Additional(Parcel in) {
                this.id = in.readInt();
                this.title = in.readString();
                this.price = in.readInt();
                this.count = in.readInt();
                this.is_supplement = in.readInt();
            }
        }
    }
}
