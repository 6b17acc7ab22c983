/*
 * Holds one dish modification group read by Gson, with its choices shown as an expandable parent
 * in the food screen's list. Both levels are parcelled by hand: the group writes its fields, then
 * the number of choices, then each choice inline in the same parcel. This lets createFromParcel
 * rebuild the list by reading that count and then as many choices in turn.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.bignerdranch.expandablerecyclerview.model.Parent
import com.google.gson.annotations.SerializedName

/**
 * A modification group of a dish: the user picks between minOfChoices and maxOfChoices of its
 * choices; count of a choice is how many the user picked.
 */
data class Modification(
    @SerializedName("oid")
    var oid: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("min_of_choices")
    var minOfChoices: Int = 0,
    @SerializedName("max_of_choices")
    var maxOfChoices: Int = 0,
    @SerializedName("modification_choices")
    var modificationChoices: ArrayList<ModificationChoice> = arrayListOf()
) : Parcelable, Parent<Modification.ModificationChoice> {

    // The food screen lists a group's choices under it, open from the start.
    override fun getChildList(): List<ModificationChoice> = modificationChoices

    override fun isInitiallyExpanded(): Boolean = true

    data class ModificationChoice(
        @SerializedName("oid")
        var oid: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("price")
        var price: Int = 0,
        var count: Int = 0,
        @SerializedName("min_of_choices")
        var minOfChoices: Int = 0,
        @SerializedName("max_of_choices")
        var maxOfChoices: Int = 0
    ) : Parcelable {
        /**
         * The order is oid, title, price, count, min and max, all of which createFromParcel reads
         * back in the same positions.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(oid)
            parcel.writeString(title)
            parcel.writeInt(price)
            parcel.writeInt(count)
            parcel.writeInt(minOfChoices)
            parcel.writeInt(maxOfChoices)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ModificationChoice> {
            override fun createFromParcel(parcel: Parcel): ModificationChoice = ModificationChoice(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()
            )

            override fun newArray(size: Int): Array<ModificationChoice?> = arrayOfNulls(size)
        }
    }

    /**
     * A group with two choices writes oid, title, min, max and 2, then the six values of each
     * choice. An empty list writes 0 and reads back as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oid)
        parcel.writeString(title)
        parcel.writeInt(minOfChoices)
        parcel.writeInt(maxOfChoices)
        parcel.writeInt(modificationChoices.size)
        modificationChoices.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Modification> {
        override fun createFromParcel(parcel: Parcel): Modification = Modification(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            ArrayList<ModificationChoice>().apply {
                // Reads the count that was written before the choices, then that many choices in
                // sequence. The group's own fields must already have been read, or the positions
                // would not line up.
                repeat(parcel.readInt()) { add(ModificationChoice.createFromParcel(parcel)) }
            }
        )

        override fun newArray(size: Int): Array<Modification?> = arrayOfNulls(size)
    }
}
