/*
 * Holds one saved card as a Parcelable bean whose eight fields are all strings, so any of them may
 * be null. Each field is written with writeString and read with readString in one shared order.
 * Only id, token and last_four have getters; the other fields are filled by setters and kept for
 * parceling.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank card the user saved; the token pays with it.
 */
public class CreditCardItem implements Parcelable {
    public static final Parcelable.Creator<CreditCardItem> CREATOR = new Parcelable.Creator<CreditCardItem>() {
        @Override
        public CreditCardItem createFromParcel(Parcel source) {
            return new CreditCardItem(source);
        }

        @Override
        public CreditCardItem[] newArray(int size) {
            return new CreditCardItem[size];
        }
    };

    /**
     * id is a string here, unlike the int ids of the other items in this package.
     */
    private String id;
    private String token;
    private String card_type;
    private String comment;
    private String datetime_created;
    private String datetime_updated;
    /**
     * first_six and last_four hold the first six and last four digits of the card number as given.
     * This class has no field for the full number.
     */
    private String first_six;
    private String last_four;

    public CreditCardItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDatetime_created(String datetime_created) {
        this.datetime_created = datetime_created;
    }

    public void setDatetime_updated(String datetime_updated) {
        this.datetime_updated = datetime_updated;
    }

    public void setFirst_six(String first_six) {
        this.first_six = first_six;
    }

    public String getLast_four() {
        return last_four;
    }

    public void setLast_four(String last_four) {
        this.last_four = last_four;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight strings in declaration order. The protected constructor reads them back in exactly
        // this order, so adding a field means adding it at the same position in both methods.
        dest.writeString(this.id);
        dest.writeString(this.token);
        dest.writeString(this.card_type);
        dest.writeString(this.comment);
        dest.writeString(this.datetime_created);
        dest.writeString(this.datetime_updated);
        dest.writeString(this.first_six);
        dest.writeString(this.last_four);
    }

    protected CreditCardItem(Parcel in) {
        this.id = in.readString();
        this.token = in.readString();
        this.card_type = in.readString();
        this.comment = in.readString();
        this.datetime_created = in.readString();
        this.datetime_updated = in.readString();
        this.first_six = in.readString();
        this.last_four = in.readString();
    }
}
