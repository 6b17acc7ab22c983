/*
 * Defines a menu item that Gson fills from JSON keys, that shows as an item in a delegate adapter
 * list, and that passes between Android components as a Parcelable. Food writes its scalar fields
 * first. Each nested list is then written as a count followed by each element's own writeToParcel,
 * and the optional discount as a flag plus a value. createFromParcel must read everything back in
 * exactly that order. The cartItems property lives outside the constructor and is never written to
 * the parcel, so a restored Food starts with an empty cartItems list.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

data class Food (
    @SerializedName("oid")
    var oid: String = "",

    @SerializedName("title")
    var title: String = "",

    @SerializedName("state")
    var state: String = "",

    @SerializedName("price")
    var price: Int = 0,

    @SerializedName("logo")
    var logo: String? = null,

    @SerializedName("selling_text")
    var sellingText: String = "",

    @SerializedName("ingredients")
    var ingredients: ArrayList<Ingredient> = arrayListOf(),

    @SerializedName("additions")
    var additions: ArrayList<Addition> = arrayListOf(),

    @SerializedName("modifications")
    var modifications: ArrayList<Modification> = arrayListOf(),

    //Bonus keys
    var discountPrice: Int? = null,
    var parentIndex: Int = 0,
    var parentOid: String = "",
    var parentTitle: String = "",

    var idPrime: Int = 0

) : Parcelable, DelegateAdapterItem {
    /**
     * The adapter sees the oid as the item's identity and the title as its content, so two Foods
     * with one oid but different titles count as the same item with changed content.
     */
    override fun id(): Any = oid
    override fun content(): Any = title

    /**
     * Because it is declared in the body, this property is left out of the data class equals,
     * hashCode, toString and copy, as well as the parcel.
     */
    var cartItems: List<CartItem> = arrayListOf()
    /**
     * Ingredients never make a food complex. For example, no additions and two modifications gives
     * true, while only ingredients gives false.
     */
    fun isComplex(): Boolean = additions.isNotEmpty() || modifications.isNotEmpty()

    data class Ingredient(
        @SerializedName("pk")
        var pk: String = "",

        @SerializedName("title")
        var title: String = ""

    ) : Parcelable {
        // Writes pk and then title; createFromParcel reads the two strings back in that same
        // order.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pk)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Ingredient> {
            override fun createFromParcel(parcel: Parcel): Ingredient {
                return Ingredient(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Ingredient?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Addition(
        @SerializedName("oid")
        var oid: String = "",

        @SerializedName("title")
        var title: String = "",

        @SerializedName("price")
        var price: Int = 0,

        @SerializedName("count")
        var count: Int = 0,

        @SerializedName("is_supplement")
        var is_supplement: Int = 0,

        @SerializedName("supplement_parent_oid")
        var supplement_parent_oid: String = "",

        @SerializedName("supplement_parent_title")
        var supplement_parent_title: String = "",

        @SerializedName("parent_cart_id")
        var parent_cart_id: Int = 0,

        var min_supplement_count: Int = 0,
        var max_supplement_count: Int = 0,

        // bonus fields
        var isCheckedItem: Boolean = false
    ) : Parcelable {
        /**
         * Writes eleven values in constructor order, because createFromParcel passes its reads
         * positionally to the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(oid)
            parcel.writeString(title)
            parcel.writeInt(price)
            parcel.writeInt(count)
            parcel.writeInt(is_supplement)
            parcel.writeString(supplement_parent_oid)
            parcel.writeString(supplement_parent_title)
            parcel.writeInt(parent_cart_id)
            parcel.writeInt(min_supplement_count)
            parcel.writeInt(max_supplement_count)
            // A Parcel has no boolean writer here, so the flag is stored as 1 or 0 and read back
            // as nonzero.
            parcel.writeInt(if (isCheckedItem) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Addition> {
            override fun createFromParcel(parcel: Parcel): Addition {
                // The arguments are positional, so the three readInt calls after the two titles
                // map to parent_cart_id, min_supplement_count and max_supplement_count. The last
                // read is the checked flag.
                return Addition(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Addition?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Food.state holds the raw string, not this enum; value gives the matching string, for example
     * SOLD_OUT.value is "sold_out".
     */
    enum class State(val value: String) {
        ACTIVE("active"),
        SOLD_OUT("sold_out"),
        REMOVED("removed"),
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oid)
        parcel.writeString(title)
        parcel.writeString(state)
        parcel.writeInt(price)
        // logo may be null; writeString accepts null and readString returns it, which is why this
        // read has no !!.
        parcel.writeString(logo)
        parcel.writeString(sellingText)

        // With two ingredients, this writes 2 and then pk, title, pk, title, so the reader knows
        // how many elements follow.
        parcel.writeInt(ingredients.size)
        for (ingredient in ingredients) {
            ingredient.writeToParcel(parcel, flags)
        }

        parcel.writeInt(additions.size)
        for (addition in additions) {
            addition.writeToParcel(parcel, flags)
        }

        parcel.writeInt(modifications.size)
        for (modification in modifications) {
            modification.writeToParcel(parcel, flags)
        }

        // Presence flag first, then the value when there is one
        val discount = discountPrice
        // The local copy lets the compiler smart-cast a mutable property. A null discount writes
        // the single int 0; a discount of 500 writes 1 then 500.
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discount)
        }
        parcel.writeInt(parentIndex)
        parcel.writeString(parentOid)
        parcel.writeString(parentTitle)
        // idPrime is the last value written, so it must stay the last value read.
        parcel.writeInt(idPrime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Food> {
        override fun createFromParcel(parcel: Parcel): Food {
            return Food(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                ArrayList<Ingredient>().apply {
                    // repeat reads the count before any element, and a count of 0 leaves the list
                    // empty.
                    repeat(parcel.readInt()) { add(Ingredient.createFromParcel(parcel)) }
                },
                ArrayList<Addition>().apply {
                    repeat(parcel.readInt()) { add(Addition.createFromParcel(parcel)) }
                },
                ArrayList<Modification>().apply {
                    repeat(parcel.readInt()) { add(Modification.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Food?> {
            return arrayOfNulls(size)
        }
    }
}
