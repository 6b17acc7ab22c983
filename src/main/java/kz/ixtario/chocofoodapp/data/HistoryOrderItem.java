/*
 * Holds one line of a past order, with food id, image, count, regular and discounted price and
 * text, and moves it across Android components as a Parcelable. The Parcel constructor reads the
 * nine fields in exactly the order writeToParcel writes them.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryOrderItem implements Parcelable {

  /**
   * Rebuilds items through the protected Parcel constructor.
   */
  public static final Creator<HistoryOrderItem> CREATOR = new Creator<HistoryOrderItem>() {
    @Override
    public HistoryOrderItem createFromParcel(Parcel in) {
      return new HistoryOrderItem(in);
    }

    @Override
    public HistoryOrderItem[] newArray(int size) {
      return new HistoryOrderItem[size];
    }
  };

  private int id;
  private String image;
  private int count;
  private int disc_price;
  private int price;
  private String food_description;
  private String title;
  private boolean is_active;
  private int food_id;

  /**
   * food_id comes second and price comes before disc_price. Same-typed arguments in the wrong
   * order still compile.
   */
  public HistoryOrderItem(int id, int food_id, String image, int count,
    int price, int disc_price, String food_description, String title,
    boolean is_active) {
    this.id = id;
    this.image = image;
    this.count = count;
    this.disc_price = disc_price;
    this.price = price;
    this.food_description = food_description;
    this.title = title;
    this.is_active = is_active;
    this.food_id = food_id;
  }

  /**
   * Must follow writeToParcel's order: id, food_id, image, count, price, disc_price, description,
   * title, active flag.
   */
  protected HistoryOrderItem(Parcel in) {
    id = in.readInt();
    food_id = in.readInt();
    image = in.readString();
    count = in.readInt();
    price = in.readInt();
    disc_price = in.readInt();
    food_description = in.readString();
    title = in.readString();
    // Any non-zero byte reads as true.
    is_active = in.readByte() != 0;
  }

  public int getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public int getCount() {
    return count;
  }

  public int getPrice() {
    return price;
  }

  public String getFood_description() {
    return food_description;
  }

  public String getTitle() {
    return title;
  }

  public boolean is_active() {
    return is_active;
  }

  public int getFood_id() {
    return food_id;
  }

  public int getDisc_price() {
    return disc_price;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(id);
    parcel.writeInt(food_id);
    parcel.writeString(image);
    parcel.writeInt(count);
    parcel.writeInt(price);
    parcel.writeInt(disc_price);
    parcel.writeString(food_description);
    parcel.writeString(title);
    // The flag goes out as a single byte, 1 or 0.
    parcel.writeByte((byte) (is_active ? 1 : 0));
  }
}
