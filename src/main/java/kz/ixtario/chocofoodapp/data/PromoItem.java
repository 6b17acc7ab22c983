/*
 * Holds a promotion with id, logo, title, description, two boxed flags and a validity window, and
 * passes it through Parcel. The window dates arrive as text through setDateFrom and setDateTo and
 * are parsed as Asia/Almaty time. The static getFormatedDateLeft turns a millisecond span into a
 * localized months, days, hours and minutes string built from string resources.
 */
package kz.ixtario.chocofoodapp.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kz.ixtario.chocofoodapp.R;

public class PromoItem implements Parcelable {

  /**
   * Rebuilds items through the protected Parcel constructor.
   */
  public static final Creator<PromoItem> CREATOR = new Creator<PromoItem>() {
    @Override
    public PromoItem createFromParcel(Parcel in) {
      return new PromoItem(in);
    }

    @Override
    public PromoItem[] newArray(int size) {
      return new PromoItem[size];
    }
  };
  private int mId;
  private String mLogo;
  private String mTitle;
  /**
   * Boxed Boolean, so it stays null until setAttended is called. The same holds for isNew and
   * setNew.
   */
  private Boolean isAttended;
  private Boolean isNew;
  private Date mDateFrom;
  private Date mDateTo;
  private String mDescription;

  public String getDescription() {
    return mDescription;
  }

  /**
   * Parses yyyy-MM-dd'T'HH:mm:ss as Asia/Almaty time. On a ParseException it prints the stack
   * trace and returns null, so the caller's date ends up unset.
   */
  private Date parseDateFromString(String date) {
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    df.setTimeZone(TimeZone.getTimeZone("Asia/Almaty"));
    Date date1 = null;
    try {
      date1 = df.parse(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date1;
  }

  /**
   * Uses the same pattern as parsing, but formats in the device's default time zone.
   */
  public String getDateFromString() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    return sdf.format(mDateFrom);
  }

  public String getDateToString() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    return sdf.format(mDateTo);
  }


  /**
   * Treats a millisecond duration as an epoch time and reads calendar fields in UTC, counting
   * whole months, days, hours and minutes elapsed since the epoch.
   */
  public static String getFormatedDateLeft(Context ctx, long differ1) {
    // UTC makes a span of 0 read as year 1970, month 0, day 1, hour 0, so each calendar field
    // counts elapsed units.
    final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    long differ = differ1;
    cal.setTimeInMillis(differ);
    // Months elapsed are the years past 1970 times 12 plus the zero-based month. For 90,061,000 ms
    // (one day, one hour, one minute, one second) the calendar reads day 2 at 01:01, which gives
    // months 0, days 1, hours 1, minutes 1.
    final long months = (cal.get(Calendar.YEAR) - 1970) * 12L + cal.get(Calendar.MONTH);
    // DATE is one-based, so one is subtracted to get whole days elapsed.
    final long days = cal.get(Calendar.DATE) - 1;
    final long hours = cal.get(Calendar.HOUR_OF_DAY);
    final long minutes = cal.get(Calendar.MINUTE);
    // Months and days appear only when above zero, while hours and minutes always appear; each
    // piece is joined by a space and seconds are dropped. For the 90,061,000 ms example the result
    // has the days, hours and minutes pieces and no months piece.
    return ((months > 0 ? String
      .format(ctx.getResources().getString(R.string.format_months), months) + " "
      : "") + (days > 0 ? (String
      .format(ctx.getResources().getString(R.string.format_days), days) + " ")
      : "")
      + String.format(ctx.getResources().getString(R.string.format_hours),
      hours) + " " + String.format(ctx
      .getResources().getString(R.string.format_minutes), minutes));

  }

  public void setDescription(String mDescription) {
    this.mDescription = mDescription;
  }

  /**
   * Leaves every field at its Java default: id 0 and null references.
   */
  public PromoItem() {

  }

  public PromoItem(int id, String logo, String title) {
    this.mId = id;
    this.mLogo = logo;
    this.mTitle = title;
  }

  /**
   * Reads id, logo, title and the two dates in writeToParcel's order, and turns -1 back into a
   * null date.
   */
  protected PromoItem(Parcel in) {
    mId = in.readInt();
    mLogo = in.readString();
    mTitle = in.readString();
    long tmpDatetimeFromValid = in.readLong();
    mDateFrom = tmpDatetimeFromValid == -1 ? null : new Date(tmpDatetimeFromValid);
    long tmpDatetimeToValid = in.readLong();
    mDateTo = tmpDatetimeToValid == -1 ? null : new Date(tmpDatetimeToValid);
  }

  public int getId() {
    return mId;
  }

  public void setId(int id) {
    this.mId = id;
  }

  public String getLogo() {
    return mLogo;
  }

  public void setLogo(String logo) {
    this.mLogo = logo;
  }

  public String getTitle() {
    return mTitle;
  }

  public void setTitle(String title) {
    this.mTitle = title;
  }

  public Boolean getAttended() {
    return isAttended;
  }

  public void setAttended(Boolean attended) {
    isAttended = attended;
  }

  public Boolean getNew() {
    return isNew;
  }

  public void setNew(Boolean aNew) {
    isNew = aNew;
  }

  public Date getDateFrom() {
    return mDateFrom;
  }

  /**
   * Takes text, not a Date; text that fails to parse stores null.
   */
  public void setDateFrom(String mDateFrom) {
    this.mDateFrom = parseDateFromString(mDateFrom);
  }

  public Date getDateTo() {
    return mDateTo;
  }

  public void setDateTo(String mDateTo) {
    this.mDateTo = parseDateFromString(mDateTo);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes id, logo, title and the two dates as epoch milliseconds, with -1 standing for a null
   * date.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(mId);
    parcel.writeString(mLogo);
    parcel.writeString(mTitle);
    parcel.writeLong(mDateFrom != null ? mDateFrom.getTime() : -1);
    parcel.writeLong(mDateTo != null ? mDateTo.getTime() : -1);
  }
}
