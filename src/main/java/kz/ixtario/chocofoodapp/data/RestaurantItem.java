/*
 * Models one restaurant entry as a Parcelable. It holds numeric fields, many of which act as 0/1
 * flags, along with text fields, boxed Boolean flags and a nested list of FoodType slug/title
 * pairs. A separate list of RestMenuChildItem menu entries lives only in memory and is not written
 * to a Parcel. writeToParcel and the private Parcel constructor must agree field for field, with
 * foodtypeList rebuilt through FoodType.CREATOR. Both CREATORs log a debug line every time an
 * object is rebuilt.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class RestaurantItem implements Parcelable {

    /**
     * Each rebuild emits a debug log line before delegating to the private Parcel constructor.
     */
    public static final Creator<RestaurantItem> CREATOR = new Creator<RestaurantItem>() {
        @Override
        public RestaurantItem createFromParcel(Parcel in) {
            Log.d("Parcelable.Creator", "createFromParcel");
            return new RestaurantItem(in);
        }

        @Override
        public RestaurantItem[] newArray(int size) {
            return new RestaurantItem[size];
        }
    };

    /**
     * Initialised at declaration so that every constructor, including the Parcel one, starts with
     * a list. readTypedList in the Parcel constructor fills this instance.
     */
    private List<FoodType> foodtypeList = new ArrayList<>();

    /**
     * A slug/title pair parceled in that order. Its fields are public as well as exposed through
     * getters and setters.
     */
    public static class FoodType implements Parcelable {

        public static final Creator<FoodType> CREATOR = new Creator<FoodType>() {
            @Override
            public FoodType createFromParcel(Parcel in) {
                Log.d("Parcelable.Creator", "createFromParcel");
                return new FoodType(in);
            }

            @Override
            public FoodType[] newArray(int size) {
                return new FoodType[size];
            }
        };

        /**
         * Both fields start null after the no-arg constructor, and writeString and readString
         * carry null through unchanged.
         */
        public String slug;
        public String title;

        public FoodType() {

        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(slug);
            parcel.writeString(title);
        }

        /**
         * Private, so only CREATOR rebuilds instances from a Parcel. Reads slug before title,
         * matching writeToParcel.
         */
        private FoodType(Parcel parcel) {
            slug = parcel.readString();
            title = parcel.readString();
        }
    }

    /**
     * These are boxed, and writeToParcel unboxes them with a ternary, so they must be non-null
     * when the item is parceled.
     */
    private Boolean is_favourite = false,
            isPersonRequered = false;
    /**
     * defaultPersonAmount starts at 1. No constructor overwrites it, so only the setter or a
     * Parcel changes it.
     */
    private int id,
            costMin,
            promotions,
            minDeliveryCost,
            isWorkingNow,
            bonusPayment,
            rating,
            defaultPersonAmount = 1;
    private String logoUrl,
            title,
            deliveryTime,
            slug,
            cuisines,
            schedule;
    /**
     * These hold numbers rather than booleans. The no-arg constructor sets the first four to 0 and
     * leaves is_own_delivery at its Java default of 0.
     */
    private int cashless,
            is_delivery_payable,
            allow_deferred,
            is_feature,
            is_own_delivery;
    /**
     * Boxed as well. writeToParcel turns it into 1 or 0, and the reader maps only 1 back to true.
     */
    private Boolean mIsAvailable;
    /**
     * Not parcelled; an item read from a parcel starts with an empty list.
     */
    private ArrayList<RestMenuChildItem> childItems;
    private String alcohol_license;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCostMin() {
        return costMin;
    }

    public void setCostMin(int costMin) {
        this.costMin = costMin;
    }

    public int getPromotions() {
        return promotions;
    }

    public void setPromotions(int promotions) {
        this.promotions = promotions;
    }

    public int getMinDeliveryCost() {
        return minDeliveryCost;
    }

    public void setMinDeliveryCost(int minDeliveryCost) {
        this.minDeliveryCost = minDeliveryCost;
    }

    public int getIsWorkingNow() {
        return isWorkingNow;
    }

    public void setIsWorkingNow(int isWorkingNow) {
        this.isWorkingNow = isWorkingNow;
    }

    public int getBonusPayment() {
        return bonusPayment;
    }

    public void setBonusPayment(int bonusPayment) {
        this.bonusPayment = bonusPayment;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getCuisines() {
        return this.cuisines;
    }

    public void setCuisines(String cuisines) {
        this.cuisines = cuisines;
    }

    /**
     * Splits on bare commas without trimming. "Pizza,Sushi" gives two entries, while "Pizza,
     * Sushi" gives "Pizza" and " Sushi" with a leading space. A null cuisines field throws
     * NullPointerException.
     */
    public String[] getCuisinesArr() {
        return this.cuisines.split(",");
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public Boolean getAvailable() {
        return mIsAvailable;
    }

    public void setAvailable(Boolean isDeliveryAvailable) {
        this.mIsAvailable = isDeliveryAvailable;
    }

    public int getIs_feature() {
        return is_feature;
    }

    public void setIs_feature(int is_feature) {
        this.is_feature = is_feature;
    }

    public List<FoodType> getFoodtypeList() {
        return foodtypeList;
    }

    public void setFoodtypeList(List<FoodType> foodtypeList) {
        this.foodtypeList = foodtypeList;
    }

    /**
     * Strings default to empty and numbers to 0. defaultPersonAmount keeps its initializer of 1,
     * and both lists start empty.
     */
    public RestaurantItem() {
        this.id = 0;
        this.costMin = 0;
        this.promotions = 0;
        this.minDeliveryCost = 0;
        this.isWorkingNow = 0;
        this.bonusPayment = 0;
        this.rating = 0;
        this.logoUrl = "";
        this.title = "";
        this.deliveryTime = "";
        this.slug = "";
        this.cuisines = "";
        this.schedule = "";
        this.cashless = 0;
        this.is_delivery_payable = 0;
        this.allow_deferred = 0;
        this.mIsAvailable = false;
        this.is_feature = 0;
        this.childItems = new ArrayList<>();
        this.alcohol_license = "";
    }

    /**
     * Watch the argument order: mDeferredAvailable goes into allow_deferred and mIsDeliveryPayable
     * into is_delivery_payable. is_own_delivery, the person fields and is_favourite keep their
     * field defaults.
     */
    public RestaurantItem(int id, int costMin, int promotions, int minDeliveryCost, int isWorkingNow,
                          int bonusPayment, int rating, String logoUrl, String title, String deliveryTime,
                          String slug, String cuisines, String schedule, Boolean isDeliveryAvailable,
                          int cashless, int mDeferredAvailable, int mIsDeliveryPayable, int mIsFeature,
                          String alcohol_license) {
        this.id = id;
        this.costMin = costMin;
        this.promotions = promotions;
        this.minDeliveryCost = minDeliveryCost;
        this.isWorkingNow = isWorkingNow;
        this.bonusPayment = bonusPayment;
        this.rating = rating;
        this.logoUrl = logoUrl;
        this.title = title;
        this.deliveryTime = deliveryTime;
        this.slug = slug;
        this.cuisines = cuisines;
        this.schedule = schedule;
        this.mIsAvailable = isDeliveryAvailable;
        this.childItems = new ArrayList<>();
        this.cashless = cashless;
        this.allow_deferred = mDeferredAvailable;
        this.is_delivery_payable = mIsDeliveryPayable;
        this.is_feature = mIsFeature;
        this.alcohol_license = alcohol_license;
    }

    /**
     * The read order must match writeToParcel field for field. childItems is not parcelled and
     * comes back as an empty list.
     */
    private RestaurantItem(Parcel parcel) {
        Log.d("TAG", "RestaurantItem(Parcel parcel)");
        id = parcel.readInt();
        costMin = parcel.readInt();
        promotions = parcel.readInt();
        minDeliveryCost = parcel.readInt();
        isWorkingNow = parcel.readInt();
        bonusPayment = parcel.readInt();
        rating = parcel.readInt();
        cashless = parcel.readInt();
        allow_deferred = parcel.readInt();
        is_delivery_payable = parcel.readInt();
        // Only the exact value 1 restores true. writeToParcel writes 1 or 0.
        mIsAvailable = parcel.readInt() == 1;
        logoUrl = parcel.readString();
        title = parcel.readString();
        deliveryTime = parcel.readString();
        slug = parcel.readString();
        cuisines = parcel.readString();
        schedule = parcel.readString();
        is_feature = parcel.readInt();
        alcohol_license = parcel.readString();
        // The person-required flag, default amount and favourite flag come after alcohol_license
        // because writeToParcel writes them in that position.
        isPersonRequered = parcel.readInt() == 1;
        defaultPersonAmount = parcel.readInt();
        is_favourite = parcel.readInt() == 1;
        // Fills the list created by the field initializer, rebuilding each entry through
        // FoodType.CREATOR.
        parcel.readTypedList(foodtypeList, FoodType.CREATOR);
        is_own_delivery = parcel.readInt();
        childItems = new ArrayList<>();
    }

    public int getIs_own_delivery() {
        return is_own_delivery;
    }

    public void setIs_own_delivery(int is_own_delivery) {
        this.is_own_delivery = is_own_delivery;
    }

    public String getAlcohol_license() {
        return this.alcohol_license;
    }

    public void setAlcohol_license(String alcohol_license) {
        this.alcohol_license = alcohol_license;
    }

    public Boolean getIs_favourite() {
        return is_favourite;
    }

    public void setIs_favourite(Boolean is_favourite) {
        this.is_favourite = is_favourite;
    }

    public Boolean getPersonRequered() {
        return isPersonRequered;
    }

    public void setPersonRequered(Boolean personRequered) {
        isPersonRequered = personRequered;
    }

    public int getDefaultPersonAmount() {
        return defaultPersonAmount;
    }

    public void setDefaultPersonAmount(int defaultPersonAmount) {
        this.defaultPersonAmount = defaultPersonAmount;
    }

    public int getIs_delivery_payable() {
        return is_delivery_payable;
    }

    public void setIs_delivery_payable(int is_delivery_payable) {
        this.is_delivery_payable = is_delivery_payable;
    }

    /**
     * Replaces the held list by reference. A null argument would make addChildItem throw.
     */
    public void setChildItems(ArrayList<RestMenuChildItem> childItems) {
        this.childItems = childItems;
    }

    /**
     * Returns the same static CREATOR instance as the field.
     */
    public static Creator<RestaurantItem> getCREATOR() {
        return CREATOR;
    }

    public int getCashless() {
        return cashless;
    }

    public void setCashless(int cashless) {
        this.cashless = cashless;
    }

    public int getAllow_deferred() {
        return allow_deferred;
    }

    public void setAllow_deferred(int allow_deferred) {
        this.allow_deferred = allow_deferred;
    }

    /**
     * Appends to the in-memory list, which every constructor initialises as empty.
     */
    public void addChildItem(RestMenuChildItem item) {
        childItems.add(item);
    }

    /**
     * Returns the live list, so callers can modify it directly. The list is dropped when the item
     * is parceled.
     */
    public ArrayList<RestMenuChildItem> getChildItems() {
        return childItems;
    }

    /**
     * True only for exactly 1: a value of 2 gives false. isBonusPayment applies the same rule to
     * bonusPayment.
     */
    public boolean isPromotion() {
        return promotions == 1;
    }

    public boolean isBonusPayment() {
        return bonusPayment == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the format the private Parcel constructor reads. childItems is deliberately
     * absent, and the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(costMin);

        parcel.writeInt(promotions);
        parcel.writeInt(minDeliveryCost);
        parcel.writeInt(isWorkingNow);
        parcel.writeInt(bonusPayment);
        parcel.writeInt(rating);
        parcel.writeInt(cashless);
        parcel.writeInt(allow_deferred);
        parcel.writeInt(is_delivery_payable);

        // Unboxes mIsAvailable, so the value must not be null at this point.
        parcel.writeInt(mIsAvailable ? 1 : 0);

        parcel.writeString(logoUrl);
        parcel.writeString(title);
        parcel.writeString(deliveryTime);
        parcel.writeString(slug);
        parcel.writeString(cuisines);
        parcel.writeString(schedule);

        parcel.writeInt(is_feature);
        parcel.writeString(alcohol_license);
        parcel.writeInt(isPersonRequered ? 1 : 0);
        parcel.writeInt(defaultPersonAmount);
        parcel.writeInt(is_favourite ? 1 : 0);
        // Each FoodType writes itself through its own writeToParcel. is_own_delivery is appended
        // after the list, which is also its position in the reader.
        parcel.writeTypedList(foodtypeList);
        parcel.writeInt(is_own_delivery);
    }
}
