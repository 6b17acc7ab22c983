/*
 * Holds one entry of an order history and passes it between Android components through Parcel. The
 * two public constructors differ only in how they get the creation time: one takes epoch
 * milliseconds, the other parses a text timestamp through parseDate. A Parcel has no field names,
 * so the Parcel constructor and writeToParcel must handle the eleven fields in the same order.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class HistoryItem implements Parcelable {

  /**
   * Lets Parcelable readers rebuild items through the protected Parcel constructor.
   */
  public static final Creator<HistoryItem> CREATOR = new Creator<HistoryItem>() {
    @Override
    public HistoryItem createFromParcel(Parcel in) {
      return new HistoryItem(in);
    }

    @Override
    public HistoryItem[] newArray(int size) {
      return new HistoryItem[size];
    }
  };
  /**
   * Starts false, and neither public constructor sets it, so only setIs_review_available or the
   * parcel changes it.
   */
  private Boolean is_review_available = false;
  private int order_number;
  private int order_id;
  private String status;
  /**
   * Creation time as epoch milliseconds, whichever constructor filled it.
   */
  private long datetime_created;
  private int total_price;
  private int orderitems_count;
  private int restaurant_min_cost;
  private String restaurant_slug;
  private int code;
  private String restaurant_name;

  public Boolean getIs_review_available() {
    return is_review_available;
  }

  public void setIs_review_available(Boolean is_review_available) {
    this.is_review_available = is_review_available;
  }

  public HistoryItem(int order_number, int order_id, String status, long datetime_created,
    int total_price, int orderitems_count,
    int restaurant_min_cost, String restaurant_slug, int code, String rest_name) {
    this.order_number = order_number;
    this.order_id = order_id;
    this.status = status;
    this.datetime_created = datetime_created;
    this.total_price = total_price;
    this.orderitems_count = orderitems_count;
    this.restaurant_min_cost = restaurant_min_cost;
    this.restaurant_slug = restaurant_slug;
    this.code = code;
    this.restaurant_name = rest_name;
  }

  /**
   * Identical to the other constructor except for the creation time, which is text in the pattern
   * yyyy-MM-dd'T'HH:mm:ss read as Asia/Almaty time; text that fails to parse becomes the moment of
   * construction.
   */
  public HistoryItem(int order_number, int order_id, String status, String datetime_created,
    int total_price, int orderitems_count,
    int restaurant_min_cost, String restaurant_slug, int code, String rest_name) {
    this.order_number = order_number;
    this.order_id = order_id;
    this.status = status;
    this.datetime_created = parseDate(datetime_created).getTime();
    this.total_price = total_price;
    this.orderitems_count = orderitems_count;
    this.restaurant_min_cost = restaurant_min_cost;
    this.restaurant_slug = restaurant_slug;
    this.code = code;
    this.restaurant_name = rest_name;
  }

  /**
   * Reads in writeToParcel's order: order id first, order number eighth, review flag last.
   */
  protected HistoryItem(Parcel in) {
    order_id = in.readInt();
    status = in.readString();
    datetime_created = in.readLong();
    total_price = in.readInt();
    orderitems_count = in.readInt();
    restaurant_min_cost = in.readInt();
    restaurant_slug = in.readString();
    order_number = in.readInt();
    code = in.readInt();
    restaurant_name = in.readString();
    // Any int other than 1 reads as false.
    is_review_available = in.readInt()==1;
  }

  public String getRestaurant_name() {
    return restaurant_name;
  }

  public void setRestaurant_name(String restaurant_name) {
    this.restaurant_name = restaurant_name;
  }

  public int getOrder_id() {
    return order_id;
  }

  /**
   * Builds a new SimpleDateFormat on each call rather than sharing one formatter. On a
   * ParseException it returns the current time instead of failing.
   */
  public Date parseDate(String textDate) {
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    df.setTimeZone(TimeZone.getTimeZone("Asia/Almaty"));
    Date date;
    try {
    date = df.parse(textDate);
    } catch (ParseException e) {
      date = new Date();
    }
    return date;
  }

  public String getStatus() {
    return status;
  }

  /**
   * Formats the stored milliseconds as day.month.year in the device's default time zone.
   */
  public String getDatetime_created_formated() {
    return new SimpleDateFormat("dd.MM.yyyy").format(new Date(datetime_created));
  }

  public int getOrder_number() {
    return order_number;
  }

  public long getDatetime_created() {
    return datetime_created;
  }

  public int getTotal_price() {
    return total_price;
  }

  public int getOrderitems_count() {
    return orderitems_count;
  }

  public int getRestaurant_min_cost() {
    return restaurant_min_cost;
  }

  public String getRestaurant_slug() {
    return restaurant_slug;
  }

  public int getCode() {
    return code;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * This field order is the wire format, so changing it means making the same change in the Parcel
   * constructor.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(order_id);
    parcel.writeString(status);
    parcel.writeLong(datetime_created);
    parcel.writeInt(total_price);
    parcel.writeInt(orderitems_count);
    parcel.writeInt(restaurant_min_cost);
    parcel.writeString(restaurant_slug);
    parcel.writeInt(order_number);
    parcel.writeInt(code);
    parcel.writeString(restaurant_name);
    // The flag goes out as int 1 or 0, matching the readInt()==1 check on the way in.
    parcel.writeInt(is_review_available?1:0);
  }
}
