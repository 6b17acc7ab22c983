/*
 * Maps a cart line from JSON keys through Gson annotations and also serves as an item for the
 * delegate adapter. The prices and the ids of additions are combined by computed properties rather
 * than stored.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

data class CartItem(
    @SerializedName("id")
    val id:Int = 0,
    @SerializedName("title")
    val title:String? = null,
    @SerializedName("id_dish")
    val idDish:String = "",
    @SerializedName("selected_count")
    var selectedCount:Int = 0,
    @SerializedName("restaurant_title")
    val restTitle:String? = null,
    @SerializedName("restaurant_slug")
    val restSlug:String? = null,
    @SerializedName("price")
    val price:Int= 0,
    @SerializedName("discount_price")
    val disc_price:Int = 0,
    @SerializedName("update_time")
    val updateTime:String? = null,
    @SerializedName("description")
    val description:String? = null,
    @SerializedName("modification_id")
    val modificationId:Int = 0,
    @SerializedName("modification_title")
    val modificationTitle:String? = null,
    @SerializedName("dish_image")
    val dishImage:String = "",
    @SerializedName("modification_price")
    val modificationPrice:Int = 0,
    @SerializedName("is_alcohol")
    val is_alcohol:Int = 0,
    var additionalsArrayList: List<Additionals> = emptyList(),
    val upsellCampaignName: String? = null,
    val upsellCampaignId : Int? = null
) : DelegateAdapterItem{
    override fun id(): Any {
        return id
    }

    /**
     * The data-class hashCode covers every constructor property, including selectedCount and
     * additionalsArrayList, so a change to any of them gives a different value.
     */
    override fun content(): Any {
        return hashCode()
    }

    /**
     * Adds each addition's price times its count to price, then multiplies by selectedCount;
     * additions with a null or non-integer price are skipped. Example: price 500, one addition
     * "100" with count 2, and selectedCount 3 give (500+200)*3 = 2100.
     */
    val itemPrice: Int
        get() {
            val mainPrice = price
            var allAdditionalsPrice = 0
            for (additional in additionalsArrayList) {
                if (additional.price != null && additional.price.toIntOrNull() != null) {
                    allAdditionalsPrice+=(additional.price.toInt()*additional.count)
                }
            }
            return (mainPrice + allAdditionalsPrice) * selectedCount
        }

    /**
     * Sums the addition ids that parse as integers and counts the others as 0, so "3", "5" and "x"
     * give 8; an empty list gives 0.
     */
    val idUniqueSum: Int
        get() {
            var intIdSum = 0
            for (additional in additionalsArrayList) {
                val idInt = additional.id.toIntOrNull()
                intIdSum+=(idInt ?: 0)
            }
            return intIdSum
        }
}
