/*
 * Holds one voucher's code, type and creation time, and carries them between Android components as
 * a Parcelable. The creation time arrives as text through setCreationDate and is parsed once into
 * a Date. From there it is formatted back out either as a timestamp in the same pattern or as a
 * Russian day-month-year label. Parcelling writes it as epoch milliseconds.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class VaucherItem implements Parcelable {

    private String mVaucherCode;
    private String mVaucherType;
    /**
     * Null until setCreationDate is called, and also null when the given text did not parse; it
     * must be set before the formatting methods or writeToParcel run.
     */
    private Date mCreationDate;

    public String getDateFromString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return format.format(mCreationDate);
    }

    /**
     * Builds the day, a space, the full month name in Russian, a period, the year and the suffix "
     * г.". For day 5 of 2021 this gives "5 " + month + ".2021 г.". The calendar fields come from
     * the device's default time zone.
     */
    public String getFormattedDate() {
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", new Locale("ru"));
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(mCreationDate);
        long year = calendarDate.get(Calendar.YEAR);
        String month = monthFormat.format(calendarDate.getTime());
        long days = calendarDate.get(Calendar.DAY_OF_MONTH);
        return days + " " + month + "." + year + " г.";
    }

    /**
     * Reads text such as "2021-03-05T14:30:00" as Almaty local time. On a ParseException it prints
     * the stack trace and returns null instead of throwing.
     */
    private Date parseDateFromString(String textDate) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Almaty"));
        Date date = null;
        try {
            date = dateFormat.parse(textDate);
        } catch (ParseException exc) {
            exc.printStackTrace();
        }

        return date;
    }

    public String getVaucherType(){
        return this.mVaucherType;
    }

    public void setVaucherType(String mVaucherType){
        this.mVaucherType = mVaucherType;
    }

    public String getVaucherCode(){
        return this.mVaucherCode;
    }

    public void setVaucherCode(String mVaucherCode){
        this.mVaucherCode = mVaucherCode;
    }

    public Date getCreationDate(){
        return this.mCreationDate;
    }

    public void setCreationDate(String mCreationDate){
        this.mCreationDate = parseDateFromString(mCreationDate);
    }

    public VaucherItem() {
    }

    private VaucherItem(Parcel parcel) {
        mVaucherCode = parcel.readString();
        mVaucherType = parcel.readString();
        // The Date is rebuilt from epoch milliseconds, so the read order here must mirror
        // writeToParcel: code, then type, then time.
        mCreationDate = new Date(parcel.readLong());
    }

    public static final Parcelable.Creator<VaucherItem> CREATOR = new Parcelable.Creator<VaucherItem>() {
        @Override
        public VaucherItem createFromParcel(Parcel parcel) {
            return new VaucherItem(parcel);
        }

        @Override
        public VaucherItem[] newArray(int size) {
            return new VaucherItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(mVaucherCode);
        parcel.writeString(mVaucherType);
        parcel.writeLong(mCreationDate.getTime());
    }
}
