/*
 * Lists a promocode's states. Each constant's value and Gson serialized name equal its own name,
 * and the enum is Parcelable.
 */
package kz.ixtario.chocofoodapp.domain.models.promocodes

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PromocodeState(val value: String) : Parcelable {

    @SerializedName("CREATED")
    CREATED("CREATED"),

    @SerializedName("CANCELLED")
    CANCELLED("CANCELLED"),

    @SerializedName("USED")
    USED("USED")
}
