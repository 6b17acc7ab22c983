/*
 * Models one node of a restaurant menu tree that can be passed between Android components as a
 * Parcelable and shown as a collapsible group in an expandable list. Children are instances of the
 * same class, so the tree can nest to any depth. getChildList hands the list of children to the
 * expandable-list library. Parceling writes the scalar fields in a fixed order, then the child
 * list recursively, then is_alcohol last. The Parcel constructor reads them back in that same
 * order.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * Because the Parent type argument is this class itself, each child can in turn hold its own
 * children.
 */
public class RestMenuParentItem implements Parcelable, Parent<RestMenuParentItem>  {

    /**
     * Android calls this to rebuild items from a Parcel, and readTypedList in the Parcel
     * constructor reuses it for every nested child.
     */
    public static final Creator<RestMenuParentItem> CREATOR = new Creator<RestMenuParentItem>() {
        @Override
        public RestMenuParentItem createFromParcel(Parcel in) {
            return new RestMenuParentItem(in);
        }

        @Override
        public RestMenuParentItem[] newArray(int size) {
            return new RestMenuParentItem[size];
        }
    };

    /**
     * The list is held as given, not copied. getChildItems and getChildList return this same
     * object, so changes made through either are seen by the expandable list.
     */
    private ArrayList<RestMenuParentItem> mChildItems;

    private int id;

    /**
     * Neither public constructor assigns this field, so it stays 0 unless setIs_alcohol is called
     * or a Parcel supplies it.
     */
    private int is_alcohol;
    private String title;
    private String logo;
    private String description;
    private int restaurant;
    private int parent;
    private int position;
    private boolean is_active;
    /**
     * The count is held as text; the no-arg constructor sets it to "0".
     */
    private String food_count;
    private String type_display;

    public int getIs_alcohol() {
        return is_alcohol;
    }

    public void setIs_alcohol(int is_alcohol) {
        this.is_alcohol = is_alcohol;
    }

    public ArrayList<RestMenuParentItem> getChildItems() {
        return mChildItems;
    }

    public void setChildItems(ArrayList<RestMenuParentItem> childItems) {
        mChildItems = childItems;
    }

    public String getFood_count() {
        return food_count;
    }

    public void setFood_count(String food_count) {
        this.food_count = food_count;
    }

    /**
     * Returns the title unchanged, so it yields null whenever title is null.
     */
    @Override
    public String toString() {
        return title;
    }

    /**
     * is_alcohol is not among the parameters and stays 0. childs is stored by reference, so later
     * edits to the caller's list show up here.
     */
    public RestMenuParentItem(int id, String title, String logo, String description, int restaurant, int parent, int position, boolean is_active, String food_count, String type_display, ArrayList<RestMenuParentItem> childs) {
        this.id = id;
        this.title = title;
        this.logo = logo;
        this.description = description;
        this.restaurant = restaurant;
        this.parent = parent;
        this.position = position;
        this.is_active = is_active;
        this.food_count = food_count;
        this.type_display = type_display;
        mChildItems = childs;
    }

    /**
     * Every String field gets a non-null default and the child list starts empty, so the getters
     * return no null until a setter passes one.
     */
    public RestMenuParentItem() {
        this.id = 0;
        this.title = "";
        this.logo = "";
        this.description ="";
        this.restaurant = 0;
        this.parent = 0;
        this.position = 0;
        this.is_active = false;
        this.food_count = "0";
        this.type_display = "";
        mChildItems = new ArrayList<>();
    }

    /**
     * The expandable-list library reads children through this method. The result is the live field
     * and can be null if the full constructor was given null.
     */
    @Override
    public List<RestMenuParentItem> getChildList() {
        return getChildItems();
    }

    /**
     * Returning false makes every group start collapsed.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    /**
     * Reads must mirror writeToParcel exactly: the scalars, then the children, then is_alcohol.
     * Any reordering shifts every later value.
     */
    protected RestMenuParentItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        logo = in.readString();
        description = in.readString();
        restaurant = in.readInt();
        parent = in.readInt();
        position = in.readInt();
        // The flag travels as one byte, and any nonzero value reads back as true.
        is_active = in.readByte() != 0;
        food_count = in.readString();
        type_display = in.readString();
        // readTypedList fills an existing list, so the empty list must be created before the call.
        mChildItems = new ArrayList<>();
        in.readTypedList(getChildItems(), CREATOR);
        is_alcohol = in.readInt();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRestaurant(int restaurant) {
        this.restaurant = restaurant;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setType_display(String type_display) {
        this.type_display = type_display;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public int getRestaurant() {
        return restaurant;
    }

    public int getParent() {
        return parent;
    }

    public int getPosition() {
        return position;
    }

    public boolean is_active() {
        return is_active;
    }

    public String getType_display() {
        return type_display;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the format that the Parcel constructor reads. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(logo);
        parcel.writeString(description);
        parcel.writeInt(restaurant);
        parcel.writeInt(parent);
        parcel.writeInt(position);
        // Written as 1 or 0 so that the != 0 test in the reader restores it.
        parcel.writeByte((byte) (is_active ? 1 : 0));
        parcel.writeString(food_count);
        parcel.writeString(type_display);
        // Each child is written through its own writeToParcel, so the whole subtree is flattened
        // recursively. This call must stay between type_display and is_alcohol to keep reader and
        // writer aligned.
        parcel.writeTypedList(mChildItems);
        parcel.writeInt(is_alcohol);
    }
}
