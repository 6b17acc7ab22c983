/*
 * Models a selectable item with an id, a cost and a label, where only the checked flag can change
 * after construction. Parceling writes the id, cost, text and checked flag in that order, and the
 * Parcel constructor reads them back the same way, so the selection survives a round trip.
 */
package kz.ixtario.chocofoodapp.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SquareItem implements Parcelable {

    private int ID;
    private int cost;
    private String text;
    /**
     * Starts false for newly built items. A Parcel restores whatever value was written.
     */
    private boolean checkedState = false;

    public SquareItem(int ID, int cost, String text) {
        this.ID = ID;
        this.cost = cost;
        this.text = text;
    }

    /**
     * The order must match writeToParcel: id, then cost, then text, then the flag.
     */
    protected SquareItem(Parcel in) {
        ID = in.readInt();
        cost = in.readInt();
        text = in.readString();
        // Any nonzero byte reads back as true. writeToParcel only ever writes 1 or 0.
        checkedState = in.readByte() != 0;
    }

    public int getID() {
        return ID;
    }

    public int getCost() {
        return cost;
    }

    public String getText() {
        return text;
    }

    public boolean isCheckedState() {
        return checkedState;
    }

    public void setCheckedState(boolean checkedState) {
        this.checkedState = checkedState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeInt(cost);
        dest.writeString(text);
        dest.writeByte((byte) (checkedState ? 1 : 0));
    }

    public static final Creator<SquareItem> CREATOR = new Creator<SquareItem>() {
        @Override
        public SquareItem createFromParcel(Parcel source) {
            return new SquareItem(source);
        }

        @Override
        public SquareItem[] newArray(int size) {
            return new SquareItem[size];
        }
    };

    /**
     * Includes checkedState, so two items with the same id and text print differently when only
     * their selection differs.
     */
    @Override
    public String toString() {
        return "SquareItem{" +
                "ID=" + ID +
                ", cost=" + cost +
                ", text='" + text + '\'' +
                ", checkedState=" + checkedState +
                '}';
    }
}
