/*
 * Holds one promotion's fields and flattens them into an Android Parcel so the object can travel
 * inside an Intent or Bundle. writeToParcel and the Parcel constructor work as a pair. CREATOR
 * calls that constructor, which must read the fields back in exactly the order they were written.
 * Outside code can read only the restaurant slug and the mobile banner.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A restaurant's promotion with its banner and validity dates.
 */
public class PromotionItem implements Parcelable {
    /**
     * Android looks up this field by its exact name and type to rebuild instances, so renaming it
     * or making it non-static breaks unparcelling.
     */
    public static final Parcelable.Creator<PromotionItem> CREATOR = new Parcelable.Creator<PromotionItem>() {
        @Override
        public PromotionItem createFromParcel(Parcel source) {
            return new PromotionItem(source);
        }

        @Override
        public PromotionItem[] newArray(int size) {
            return new PromotionItem[size];
        }
    };

    private int id;
    private String title;
    private String body;
    private String imageUrl;
    private String restaurantSlug;
    private String restaurantName;
    private String dateFrom;
    private String dateTo;
    private String mobileBanner;

    public PromotionItem(int id, String title, String body, String imageUrl, String restaurantSlug, String restaurantName, String dateFrom, String dateTo, String mobileBanner) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
        this.restaurantSlug = restaurantSlug;
        this.restaurantName = restaurantName;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.mobileBanner = mobileBanner;
    }

    public String getRestaurantSlug() {
        return restaurantSlug;
    }

    public String getMobileBanner() {
        return mobileBanner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order below is the wire format: id as an int first, then eight strings. A null
     * string is written as null and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.imageUrl);
        dest.writeString(this.restaurantSlug);
        dest.writeString(this.restaurantName);
        dest.writeString(this.dateFrom);
        dest.writeString(this.dateTo);
        dest.writeString(this.mobileBanner);
    }

    /**
     * This must mirror writeToParcel field for field, because reading a string where an int was
     * written shifts every later field.
     */
    protected PromotionItem(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.body = in.readString();
        this.imageUrl = in.readString();
        this.restaurantSlug = in.readString();
        this.restaurantName = in.readString();
        this.dateFrom = in.readString();
        this.dateTo = in.readString();
        this.mobileBanner = in.readString();
    }
}
