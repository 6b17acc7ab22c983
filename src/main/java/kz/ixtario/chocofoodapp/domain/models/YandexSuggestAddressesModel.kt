/*
 * A suggestion response holding the echoed query part and its address items.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class YandexSuggestAddressesModel(
        @SerializedName("part")
        var part: String = "",
        @SerializedName("results")
        @Expose
        val results: List<YandexSuggestAddressItem>
)
