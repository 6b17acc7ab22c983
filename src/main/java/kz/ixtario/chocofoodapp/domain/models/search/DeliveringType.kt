/*
 * Lists the two delivery type codes Gson reads; value repeats each code as text.
 */
package kz.ixtario.chocofoodapp.domain.models.search

import com.google.gson.annotations.SerializedName

enum class DeliveringType(val value: String) {
    @SerializedName("VD")
    VD("VD"),
    @SerializedName("OD")
    OD("OD")
}
