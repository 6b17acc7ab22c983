/*
 * Collects everything needed to place an order as one flat set of fields with getters and setters.
 * It holds the restaurant, the dishes, the prices, the delivery address and coordinates, contact
 * and account strings, delivery timing and payment choices, and passes them between Android
 * components as a Parcelable. writeToParcel writes all forty fields in declaration order, and the
 * protected constructor reads them back in that same order. The nested OrderItem does the same for
 * each dish and hands its add-ons to MenuItemDescription.Additionals for writing. No method
 * computes or checks anything, so keeping totals, dishes and flags consistent is up to the code
 * that fills the object.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An order being placed: built from the cart, filled in by the ordering steps and sent by
 * CreateOrderingNewCommand.
 */
public class OrderingItem implements Parcelable {
    /**
     * Android finds this field by name when it rebuilds the order from a Parcel.
     */
    public static final Parcelable.Creator<OrderingItem> CREATOR = new Parcelable.Creator<OrderingItem>() {
        @Override
        public OrderingItem createFromParcel(Parcel source) {
            return new OrderingItem(source);
        }

        @Override
        public OrderingItem[] newArray(int size) {
            return new OrderingItem[size];
        }
    };

    private int restaurantId;
    private String restaurantSlug;
    /**
     * is_delivery_payable, cashless and is_deferred are ints used as flags. Nothing here limits
     * them to 0 and 1.
     */
    private int is_delivery_payable;
    private int cashless;
    private int is_deferred;
    private String vaucher;
    private List<OrderItem> orderItemsList;
    /**
     * The two prices are strings, while totalSum is an int. No link between them is kept or
     * checked here.
     */
    private String delivery_price;
    private String dishes_price;
    private int totalSum;
    private int defaultPersonAmount;
    /**
     * A boxed Boolean, so null can mean it was never set; that is why it is written with
     * writeValue.
     */
    private Boolean personRequered;
    private int addressId;
    private String city;
    private String street;
    private String building;
    private String block;
    private String apartment;
    private String entrance;
    private String floor;
    private String doorCode;
    /**
     * The coordinates are kept as the strings that were set and are never parsed here.
     */
    private String latitude;
    private String longitude;
    private String phone;
    private int phoneId;
    private String name;
    private String username;
    private String password;
    private String registration;
    private String deliveryKind;
    private String delayDate;
    private String delayTime;
    private int personAmount;
    private String comment;
    private String paymentType;
    private int useBalance;
    private int changeFrom;
    private String cardCrypto;
    private String cardSaveBoolean;
    private String cardToken;

    public OrderingItem() {
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getRestaurantSlug() {
        return restaurantSlug;
    }

    public void setRestaurantSlug(String restaurantSlug) {
        this.restaurantSlug = restaurantSlug;
    }

    public int getIs_delivery_payable() {
        return is_delivery_payable;
    }

    public void setIs_delivery_payable(int is_delivery_payable) {
        this.is_delivery_payable = is_delivery_payable;
    }

    public int getCashless() {
        return cashless;
    }

    public void setCashless(int cashless) {
        this.cashless = cashless;
    }

    public void setIs_deferred(int is_deferred) {
        this.is_deferred = is_deferred;
    }

    public String getVaucher() {
        return vaucher;
    }

    public void setVaucher(String vaucher) {
        this.vaucher = vaucher;
    }

    public List<OrderItem> getOrderItemsList() {
        return orderItemsList;
    }

    public void setOrderItemsList(List<OrderItem> orderItemsList) {
        this.orderItemsList = orderItemsList;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getDishes_price() {
        return dishes_price;
    }

    public void setDishes_price(String dishes_price) {
        this.dishes_price = dishes_price;
    }

    public int getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(int totalSum) {
        this.totalSum = totalSum;
    }

    public int getDefaultPersonAmount() {
        return defaultPersonAmount;
    }

    public void setDefaultPersonAmount(int defaultPersonAmount) {
        this.defaultPersonAmount = defaultPersonAmount;
    }

    public Boolean getPersonRequered() {
        return personRequered;
    }

    public void setPersonRequered(Boolean personRequered) {
        this.personRequered = personRequered;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBlock() {
        return block;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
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

    public String getDoorCode() {
        return doorCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(int phoneId) {
        this.phoneId = phoneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getRegistration() {
        return registration;
    }

    public String getDeliveryKind() {
        return deliveryKind;
    }

    public void setDeliveryKind(String deliveryKind) {
        this.deliveryKind = deliveryKind;
    }

    public String getDelayDate() {
        return delayDate;
    }

    public void setDelayDate(String delayDate) {
        this.delayDate = delayDate;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public int getPersonAmount() {
        return personAmount;
    }

    public void setPersonAmount(int personAmount) {
        this.personAmount = personAmount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public int getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(int useBalance) {
        this.useBalance = useBalance;
    }

    public int getChangeFrom() {
        return changeFrom;
    }

    public void setChangeFrom(int changeFrom) {
        this.changeFrom = changeFrom;
    }

    public String getCardCrypto() {
        return cardCrypto;
    }

    public void setCardCrypto(String cardCrypto) {
        this.cardCrypto = cardCrypto;
    }

    public String getCardSaveBoolean() {
        return cardSaveBoolean;
    }

    public void setCardSaveBoolean(String cardSaveBoolean) {
        this.cardSaveBoolean = cardSaveBoolean;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. Each of these forty writes must be matched by a
        // read of the same type at the same position in the Parcel constructor, or every field
        // after the first mismatch is read wrongly.
        dest.writeInt(this.restaurantId);
        dest.writeString(this.restaurantSlug);
        dest.writeInt(this.is_delivery_payable);
        dest.writeInt(this.cashless);
        dest.writeInt(this.is_deferred);
        dest.writeString(this.vaucher);
        // A null dish list is written as -1 and comes back as null. Otherwise each dish is written
        // through OrderItem.writeToParcel.
        dest.writeTypedList(this.orderItemsList);
        dest.writeString(this.delivery_price);
        dest.writeString(this.dishes_price);
        dest.writeInt(this.totalSum);
        dest.writeInt(this.defaultPersonAmount);
        // writeValue tags the value with its type, so a null personRequered is kept.
        dest.writeValue(this.personRequered);
        dest.writeInt(this.addressId);
        dest.writeString(this.city);
        dest.writeString(this.street);
        dest.writeString(this.building);
        dest.writeString(this.block);
        dest.writeString(this.apartment);
        dest.writeString(this.entrance);
        dest.writeString(this.floor);
        dest.writeString(this.doorCode);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.phone);
        dest.writeInt(this.phoneId);
        dest.writeString(this.name);
        dest.writeString(this.username);
        dest.writeString(this.password);
        dest.writeString(this.registration);
        dest.writeString(this.deliveryKind);
        dest.writeString(this.delayDate);
        dest.writeString(this.delayTime);
        dest.writeInt(this.personAmount);
        dest.writeString(this.comment);
        dest.writeString(this.paymentType);
        dest.writeInt(this.useBalance);
        dest.writeInt(this.changeFrom);
        dest.writeString(this.cardCrypto);
        dest.writeString(this.cardSaveBoolean);
        dest.writeString(this.cardToken);
    }

    /**
     * Called by CREATOR. It must stay in step with writeToParcel whenever a field is added,
     * removed or reordered.
     */
    protected OrderingItem(Parcel in) {
        this.restaurantId = in.readInt();
        this.restaurantSlug = in.readString();
        this.is_delivery_payable = in.readInt();
        this.cashless = in.readInt();
        this.is_deferred = in.readInt();
        this.vaucher = in.readString();
        // The dishes are rebuilt through OrderItem.CREATOR, because writeTypedList stores no class
        // names.
        this.orderItemsList = in.createTypedArrayList(OrderItem.CREATOR);
        this.delivery_price = in.readString();
        this.dishes_price = in.readString();
        this.totalSum = in.readInt();
        this.defaultPersonAmount = in.readInt();
        // readValue returns null when null was written; otherwise it returns the Boolean that was
        // written.
        this.personRequered = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.addressId = in.readInt();
        this.city = in.readString();
        this.street = in.readString();
        this.building = in.readString();
        this.block = in.readString();
        this.apartment = in.readString();
        this.entrance = in.readString();
        this.floor = in.readString();
        this.doorCode = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.phone = in.readString();
        this.phoneId = in.readInt();
        this.name = in.readString();
        this.username = in.readString();
        this.password = in.readString();
        this.registration = in.readString();
        this.deliveryKind = in.readString();
        this.delayDate = in.readString();
        this.delayTime = in.readString();
        this.personAmount = in.readInt();
        this.comment = in.readString();
        this.paymentType = in.readString();
        this.useBalance = in.readInt();
        this.changeFrom = in.readInt();
        this.cardCrypto = in.readString();
        this.cardSaveBoolean = in.readString();
        this.cardToken = in.readString();
    }

    /**
     * A dish of the order with its count, modification and add-ons; listAdditionalId holds the
     * add-ons' ids at the same indexes.
     */
    public static class OrderItem implements Parcelable {
        /**
         * Used for the dish list through createTypedArrayList in the outer class.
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

        private int foodId;
        private int count;
        private int modificationId;
        /**
         * This is a concrete ArrayList because createTypedArrayList returns one when the dish is
         * read back from a Parcel.
         */
        private ArrayList<MenuItemDescription.Additionals> additionals;
        /**
         * The two setters replace each list on their own, so nothing in this class keeps
         * listAdditionalId the same length as additionals.
         */
        private List<Integer> listAdditionalId;

        public OrderItem() {
        }

        public int getFoodId() {
            return foodId;
        }

        public void setFoodId(int foodId) {
            this.foodId = foodId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getModificationId() {
            return modificationId;
        }

        public void setModificationId(int modificationId) {
            this.modificationId = modificationId;
        }

        public ArrayList<MenuItemDescription.Additionals> getAdditionals() {
            return additionals;
        }

        public void setAdditionals(ArrayList<MenuItemDescription.Additionals> additionals) {
            this.additionals = additionals;
        }

        public List<Integer> getListAdditionalId() {
            return listAdditionalId;
        }

        public void setListAdditionalId(List<Integer> listAdditionalId) {
            this.listAdditionalId = listAdditionalId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The five values are read back in exactly this order by the constructor below.
            dest.writeInt(this.foodId);
            dest.writeInt(this.count);
            dest.writeInt(this.modificationId);
            // writeTypedList calls each add-on's own writeToParcel, and the add-ons are rebuilt
            // with MenuItemDescription.Additionals.CREATOR. A null list is written as -1 and read
            // back as null.
            dest.writeTypedList(this.additionals);
            // writeList writes each Integer with a type tag in front of it. A null list is written
            // as -1 and read back as null.
            dest.writeList(this.listAdditionalId);
        }

        protected OrderItem(Parcel in) {
            this.foodId = in.readInt();
            this.count = in.readInt();
            this.modificationId = in.readInt();
            this.additionals = in.createTypedArrayList(MenuItemDescription.Additionals.CREATOR);
            // readArrayList returns a raw ArrayList that is assigned without a type check. Its
            // elements come back as Integers only because only Integers were written.
            this.listAdditionalId = in.readArrayList(Integer.class.getClassLoader());
        }
    }
}
