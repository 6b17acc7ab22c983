/*
 * Holds a new review, made of order, text, rating, restaurant and user, built by setters on an
 * empty instance and passed between components as a Parcel. writeToParcel writes four ints around
 * one string, and the Parcel constructor reads them back in the same order. Any new field must be
 * added at the same position in both.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A review the user has just left on an order.
 */
public class ReviewCreate implements Parcelable {
    public static final Parcelable.Creator<ReviewCreate> CREATOR = new Parcelable.Creator<ReviewCreate>() {
        @Override
        public ReviewCreate createFromParcel(Parcel source) {
            return new ReviewCreate(source);
        }

        @Override
        public ReviewCreate[] newArray(int size) {
            return new ReviewCreate[size];
        }
    };

    private int order;
    private String text;
    private int rating;
    private int restaurant;
    private int user;

    public ReviewCreate() {
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRestaurant(int restaurant) {
        this.restaurant = restaurant;
    }

    public void setUser(int user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Int fields left unset stay 0 and are written as 0, so a receiver cannot tell an unset rating
     * from a rating of 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order);
        dest.writeString(this.text);
        dest.writeInt(this.rating);
        dest.writeInt(this.restaurant);
        dest.writeInt(this.user);
    }

    protected ReviewCreate(Parcel in) {
        this.order = in.readInt();
        this.text = in.readString();
        this.rating = in.readInt();
        this.restaurant = in.readInt();
        this.user = in.readInt();
    }
}
