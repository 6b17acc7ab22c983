/*
 * Holds the data of one cart-item add-on. It crosses screens as a Parcelable, written and read
 * field by field in a fixed order. toAdditional turns it into the Additional database entity that
 * stores the selection.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import kz.ixtario.chocofoodapp.data.database.entities.Additional

/**
 * An addition or modification choice of a cart item. is_supplement is 1 for modification choices,
 * which are grouped by supplement_parent_id; parent_cart_id is the cart row the item belongs to.
 */
data class Additionals(
    var id: String = "",
    var title: String = "",
    var price: String = "",
    var count: Int = 0,
    var is_supplement: Int = 0,
    var supplement_parent_id: String = "",
    var supplement_parent_title: String = "",
    var parent_cart_id: Int = 0,
    var min_supplement_count: Int = 0,
    var max_supplement_count: Int = 0,
    var isCheckedItem: Boolean = false
) : Parcelable {
    /**
     * This short constructor leaves supplement_parent_title empty, parent_cart_id and both
     * supplement counts at 0, and isCheckedItem false. For example, ("7", "500", 2, "Cheese",
     * true, "3") gives is_supplement 1 and supplement_parent_id "3", while isModification false
     * gives 0.
     */
    constructor(
        oId: String,
        price: String,
        count: Int,
        title: String,
        isModification: Boolean,
        parentId: String = ""
    ) : this(
        id = oId,
        title = title,
        price = price,
        count = count,
        is_supplement = if (isModification) 1 else 0,
        supplement_parent_id = parentId
    )

    /**
     * The write order must match createFromParcel's read order exactly, with strings and ints in
     * the same slots. A shift would put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeInt(count)
        parcel.writeInt(is_supplement)
        parcel.writeString(supplement_parent_id)
        parcel.writeString(supplement_parent_title)
        parcel.writeInt(parent_cart_id)
        parcel.writeInt(min_supplement_count)
        parcel.writeInt(max_supplement_count)
        // The flag is stored as an int, 1 for true and 0 for false; reading compares it with 0.
        parcel.writeInt(if (isCheckedItem) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Additionals> {
        /**
         * Arguments are positional to the primary constructor, in write order. The !! throws if a
         * string slot holds null, which cannot happen because every string field written is
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): Additionals = Additionals(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Additionals?> = arrayOfNulls(size)
    }
}

/**
 * Copies only the fields the entity takes, with is_supplement going to isSupplement and
 * parent_cart_id to cartId. min_supplement_count, max_supplement_count and isCheckedItem are not
 * carried over.
 */
fun Additionals.toAdditional(): Additional {
    return Additional(
        id = id,
        title = title,
        price = price,
        count = count,
        isSupplement = is_supplement,
        supplementParentId = supplement_parent_id,
        supplementParentTitle = supplement_parent_title,
        cartId = parent_cart_id
    )
}
