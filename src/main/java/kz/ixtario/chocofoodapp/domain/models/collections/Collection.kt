/*
 * Models one collection entry that Gson builds from JSON keys, with display and SEO text, plus the
 * three mutable listing fields required by CollectionContent, and lets Android pass it between
 * components through a Parcel. writeToParcel writes all eleven values in declaration order, and
 * Creator reads them back in that same order through the positional constructor, so any field
 * change must update both.
 */
package kz.ixtario.chocofoodapp.domain.models.collections

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Collection(

    @SerializedName("id") val id: Int,
    @SerializedName("type_of") val typeOf: CollectionType = CollectionType.COLLECTION,
    @SerializedName("slug") val slug: String = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("design") val design: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("seo_description") val seoDescription: String? = null,
    @SerializedName("seo_text") val seoText: String? = null,

    override var collectionTitle:String? = "",

    override var typeListing:String = "compilation",

    override var megaCollection: String = "",

) : CollectionContent, Parcelable {

    /**
     * Maps typeOf to a listing name; COLLECTION gives "compilation", not the enum's own
     * "collection", which matches the typeListing default.
     */
    fun getMegaCollectionType (): String {
        return when (typeOf) {
            CollectionType.RESTAURANT -> "restaurant"
            CollectionType.FOOD -> "food"
            CollectionType.COLLECTION -> "compilation"
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Stored by constant name rather than the type string, because the reader rebuilds it with
        // valueOf.
        parcel.writeString(typeOf.name)
        parcel.writeString(slug)
        parcel.writeString(title)
        parcel.writeString(design)
        parcel.writeString(image)
        parcel.writeString(seoDescription)
        parcel.writeString(seoText)
        parcel.writeString(collectionTitle)
        parcel.writeString(typeListing)
        parcel.writeString(megaCollection)
    }

    class Creator : Parcelable.Creator<Collection> {
        override fun createFromParcel(parcel: Parcel): Collection {
            // Non-null assertions guard typeOf, slug, typeListing and megaCollection, which are
            // non-null fields, so a null read there throws.
            return Collection(
                parcel.readInt(),
                CollectionType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Collection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The JvmField annotation exposes CREATOR as a static field, which Android looks up by
         * that name to recreate instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Collection> = Creator()
    }
}
