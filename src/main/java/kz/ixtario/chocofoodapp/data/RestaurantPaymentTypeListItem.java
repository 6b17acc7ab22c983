/*
 * Holds a nullable Boolean promocode flag and a list of payment-type strings as a Parcelable. The
 * no-arg constructor sets nothing, so both fields may stay null, and the Parcel format carries
 * null for each.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RestaurantPaymentTypeListItem implements Parcelable {

    private Boolean promocode;
    private List<String> paymentTypeList = null;

    public RestaurantPaymentTypeListItem() {
    }

    protected RestaurantPaymentTypeListItem(Parcel in) {
        // readValue with the Boolean class loader restores true, false or null. A plain int
        // encoding could not carry null.
        promocode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Returns null if a null list was written. Otherwise it returns a new ArrayList.
        paymentTypeList = in.createStringArrayList();
    }

    public Boolean getPromocode() {
        return promocode;
    }

    public void setPromocode(Boolean promocode) {
        this.promocode = promocode;
    }

    public List<String> getPaymentTypeList() {
        return paymentTypeList;
    }

    public void setPaymentTypeList(List<String> paymentTypeList) {
        this.paymentTypeList = paymentTypeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag ahead of the value, which is how null survives the round
        // trip. The promocode flag must be written before the list to match the reader.
        dest.writeValue(promocode);
        dest.writeStringList(paymentTypeList);
    }

    public static final Creator<RestaurantPaymentTypeListItem> CREATOR = new Creator<RestaurantPaymentTypeListItem>() {
        @Override
        public RestaurantPaymentTypeListItem createFromParcel(Parcel source) {
            return new RestaurantPaymentTypeListItem(source);
        }

        @Override
        public RestaurantPaymentTypeListItem[] newArray(int size) {
            return new RestaurantPaymentTypeListItem[size];
        }
    };
}
