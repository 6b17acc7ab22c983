/*
 * Holds one menu entry, with type codes, prices, display text, a selected count, one chosen
 * modification and a list of additionals, and passes it through Parcel. Objects start from
 * defaults in the no-argument constructor and are filled in through setters. writeToParcel and the
 * Parcel constructor must keep the same field order, including the nested additionals list. That
 * list is written with writeTypedList and read back with createTypedArrayList through the
 * Additionals creator.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RestMenuChildItem implements Parcelable {

  /**
   * Constants for food_type. The no-argument constructor sets food_type to 0, which equals
   * FOODTYPE_FOOD.
   */
  public static final int FOODTYPE_FOOD = 0;
  public static final int FOODTYPE_CATEGORY = 1;
  /**
   * Rebuilds items through the protected Parcel constructor.
   */
  public static final Parcelable.Creator<RestMenuChildItem> CREATOR = new Parcelable.Creator<RestMenuChildItem>() {
    @Override
    public RestMenuChildItem createFromParcel(Parcel source) {
      return new RestMenuChildItem(source);
    }

    @Override
    public RestMenuChildItem[] newArray(int size) {
      return new RestMenuChildItem[size];
    }
  };
  /**
   * False until setHasModification or the parcel sets it; the modification fields themselves are
   * stored separately below.
   */
  private boolean mHasModification = false;

  /**
   * Kept apart from id. It is set only through setIdPrime or the parcel and stays 0 after the
   * no-argument constructor.
   */
  private int idPrime;
  private int id;
  private String title;
  private int type;
  private String logo;
  private int food_type;
  /**
   * Both prices are float, while modificationPrice is an int.
   */
  private float price;
  private float discount_price;
  private int position;
  private boolean is_active;
  private String note;
  private String speciality;
  /**
   * Written to the parcel last, after the additionals list.
   */
  private int selectedCount;
  private String description;
  private String ingridients;

  /**
   * Describes one chosen modification. The no-argument constructor sets none of these four fields,
   * so modificationTitle stays null and the others stay 0 or false until their setters run.
   */
  private int modificationId;
  private String modificationTitle;
  private int modificationPrice;
  private boolean modificationChecked;

  /**
   * Null after the no-argument constructor. writeTypedList records a null list as a marker and
   * createTypedArrayList then returns null, so a null list comes back as null after a parcel round
   * trip.
   */
  private ArrayList<MenuItemDescription.Additionals> mAdditionalsArrayList;

  /**
   * Prints every field, including the additionals list, whose elements print through their own
   * toString.
   */
  @Override
  public String toString() {
    return "RestMenuChildItem{" +
      "idPrime=" + idPrime +
      ", id=" + id +
      ", title='" + title + '\'' +
      ", type=" + type +
      ", logo='" + logo + '\'' +
      ", food_type=" + food_type +
      ", price=" + price +
      ", discount_price=" + discount_price +
      ", position=" + position +
      ", is_active=" + is_active +
      ", note='" + note + '\'' +
      ", speciality='" + speciality + '\'' +
      ", ingridients='" + ingridients + '\'' +
      ", description='" + description + '\'' +
      ", modificationId=" + modificationId +
      ", modificationTitle='" + modificationTitle + '\'' +
      ", modificationChecked=" + modificationChecked +
      ", modificationPrice=" + modificationPrice +
      ", mHasModification=" + mHasModification +
      ", mAdditionalsArrayList=" + mAdditionalsArrayList +
      ", selectedCount=" + selectedCount +
      '}';
  }

  public boolean isModificationChecked() {
    return modificationChecked;
  }

  public void setModificationChecked(boolean modificationChecked) {
    this.modificationChecked = modificationChecked;
  }

  /**
   * Text fields start as empty strings, numbers at 0 and flags false, so their getters return
   * non-null values until a setter changes them. idPrime, the modification fields and the
   * additionals list keep their Java defaults.
   */
  public RestMenuChildItem() {
    mHasModification = false;

    this.id = 0;
    this.title = "";
    this.type = 0;
    this.logo = "";
    this.food_type = 0;
    this.price = 0;
    this.discount_price = 0;
    this.position = 0;
    this.is_active = false;
    this.note = "";
    this.speciality = "";
    this.selectedCount = 0;
    this.description = "";
    this.ingridients = "";
  }

  /**
   * Reads fields in writeToParcel's order. The first assignment of mHasModification is overwritten
   * by the byte read further down.
   */
  protected RestMenuChildItem(Parcel in) {
    mHasModification = false;
    idPrime = in.readInt();
    id = in.readInt();
    title = in.readString();
    type = in.readInt();
    logo = in.readString();
    food_type = in.readInt();
    price = in.readFloat();
    discount_price = in.readFloat();
    position = in.readInt();
    // Booleans arrive as bytes, and any non-zero byte reads as true.
    is_active = in.readByte() != 0;
    note = in.readString();
    speciality = in.readString();
    ingridients = in.readString();
    description = in.readString();
    modificationId = in.readInt();
    modificationTitle = in.readString();
    modificationPrice = in.readInt();
    mHasModification = in.readByte() != 0;
    modificationChecked = in.readByte() != 0;
    // Needs the Additionals CREATOR to rebuild each element. It yields null when a null list was
    // written.
    mAdditionalsArrayList = in.createTypedArrayList(MenuItemDescription.Additionals.CREATOR);
    // Read last because writeToParcel writes it after the list.
    selectedCount = in.readInt();
  }

  /**
   * Sets only the flag; modificationId, modificationTitle and modificationPrice are set through
   * their own setters.
   */
  public void setHasModification(boolean hasModification) {
    mHasModification = hasModification;
  }

  public boolean isHasModification() {
    return mHasModification;
  }

  public int getIdPrime() {
    return idPrime;
  }

  public void setIdPrime(int idPrime) {
    this.idPrime = idPrime;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public void setFood_type(int food_type) {
    this.food_type = food_type;
  }

  /**
   * Stored as given, with no check against discount_price.
   */
  public void setPrice(float price) {
    this.price = price;
  }

  public void setDiscount_price(float discount_price) {
    this.discount_price = discount_price;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setIs_active(boolean is_active) {
    this.is_active = is_active;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setSpeciality(String speciality) {
    this.speciality = speciality;
  }

  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }

  public String getLogo() {
    return logo;
  }

  public int getFood_type() {
    return food_type;
  }

  public float getPrice() {
    return price;
  }

  public float getDiscount_price() {
    return discount_price;
  }

  public int getPosition() {
    return position;
  }

  public boolean is_active() {
    return is_active;
  }

  public String getNote() {
    return note;
  }

  public String getSpeciality() {
    return speciality;
  }

  public String getIngridients() {
    return ingridients;
  }

  public void setIngridients(String ingridients) {
    this.ingridients = ingridients;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public int getSelectedCount() {
    return selectedCount;
  }

  /**
   * Stored as given, with no range check; it travels with the item through the parcel.
   */
  public void setSelectedCount(int selectedCount) {
    this.selectedCount = selectedCount;
  }

  public int getModificationId() {
    return modificationId;
  }

  public void setModificationId(int modificationId) {
    this.modificationId = modificationId;
  }

  public int getModificationPrice() {
    return modificationPrice;
  }

  public void setModificationPrice(int modificationPrice) {
    this.modificationPrice = modificationPrice;
  }

  public String getModificationTitle() {
    return modificationTitle;
  }

  public void setModificationTitle(String modificationTitle) {
    this.modificationTitle = modificationTitle;
  }

  public ArrayList<MenuItemDescription.Additionals> getAdditionalsArrayList() {
    return mAdditionalsArrayList;
  }

  /**
   * Keeps the passed list itself, so later changes to that list show through
   * getAdditionalsArrayList.
   */
  public void setAdditionalsArrayList(ArrayList<MenuItemDescription.Additionals> additionalsArrayList) {
    mAdditionalsArrayList = additionalsArrayList;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes ids, title, type, logo, food_type, both prices, position, active flag, note,
   * speciality, ingridients, description, the three modification values, the has-modification and
   * checked flags, additionals, then selectedCount. A new field has to be added at the same point
   * here and in the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(idPrime);
    dest.writeInt(id);
    dest.writeString(title);
    dest.writeInt(type);
    dest.writeString(logo);
    dest.writeInt(food_type);
    dest.writeFloat(price);
    dest.writeFloat(discount_price);
    dest.writeInt(position);
    dest.writeByte(is_active ? (byte) 1 : (byte) 0);
    dest.writeString(note);
    dest.writeString(speciality);
    dest.writeString(ingridients);
    dest.writeString(description);
    dest.writeInt(modificationId);
    dest.writeString(modificationTitle);
    dest.writeInt(modificationPrice);
    dest.writeByte(mHasModification ? (byte) 1 : (byte) 0);
    dest.writeByte(modificationChecked ? (byte) 1 : (byte) 0);
    // Each element is written through its own writeToParcel, preceded by the list size, or by a
    // null marker when the list is null.
    dest.writeTypedList(mAdditionalsArrayList);
    dest.writeInt(selectedCount);
  }
}
