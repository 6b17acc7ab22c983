/*
 * Holds descriptive details of a restaurant as Parcelable data: a list of address strings and four
 * text fields. writeToParcel writes the address list first and then the four strings. The Parcel
 * constructor reads them back in the same order.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RestaurantAboutItem implements Parcelable {

    public static final Creator<RestaurantAboutItem> CREATOR = new Creator<RestaurantAboutItem>() {
        @Override
        public RestaurantAboutItem createFromParcel(Parcel in) {
            return new RestaurantAboutItem(in);
        }

        @Override
        public RestaurantAboutItem[] newArray(int size) {
            return new RestaurantAboutItem[size];
        }
    };

    /**
     * The full constructor keeps the list it is given without copying, so addAddress also changes
     * the caller's list.
     */
    private ArrayList<String> mAddress;
    private String mCuisines;
    private String mNeedtoknow;
    private String mSchedule;
    private String mSpecialization;

    /**
     * The order must match writeToParcel. createStringArrayList builds a new list, or returns null
     * if a null list was written.
     */
    protected RestaurantAboutItem(Parcel in) {
        mAddress = in.createStringArrayList();
        mCuisines = in.readString();
        mNeedtoknow = in.readString();
        mSchedule = in.readString();
        mSpecialization = in.readString();
    }

    public ArrayList<String> getAddress() {
        return mAddress;
    }

    /**
     * Appends to the held list. After the no-arg constructor that list starts empty.
     */
    public void addAddress(String address) {
        mAddress.add(address);
    }

    public String getCuisines() {
        return mCuisines;
    }

    public void setCuisines(String mCuisines) {
        this.mCuisines = mCuisines;
    }

    public String getNeedtoknow() {
        return mNeedtoknow;
    }

    public void setNeedtoknow(String mNeedtoknow) {
        this.mNeedtoknow = mNeedtoknow;
    }

    public String getSchedule() {
        return mSchedule;
    }

    public void setSchedule(String mSchedule) {
        this.mSchedule = mSchedule;
    }

    public String getSpecialization() {
        return mSpecialization;
    }

    public void setSpecialization(String mSpecialization) {
        this.mSpecialization = mSpecialization;
    }

    public RestaurantAboutItem(ArrayList<String> mAddress, String mCuisines, String mNeedtoknow, String mSchedule, String mSpecialization) {
        this.mAddress = mAddress;
        this.mCuisines = mCuisines;
        this.mNeedtoknow = mNeedtoknow;
        this.mSchedule = mSchedule;
        this.mSpecialization = mSpecialization;
    }

    /**
     * Defaults everything to empty values, so no getter returns null until a setter passes one.
     */
    public RestaurantAboutItem() {
        this.mAddress = new ArrayList<>();
        this.mCuisines = "";
        this.mNeedtoknow = "";
        this.mSchedule = "";
        this.mSpecialization = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeStringList accepts a null list, and the reader then gets null back from
        // createStringArrayList.
        parcel.writeStringList(mAddress);
        parcel.writeString(mCuisines);
        parcel.writeString(mNeedtoknow);
        parcel.writeString(mSchedule);
        parcel.writeString(mSpecialization);
    }
}
