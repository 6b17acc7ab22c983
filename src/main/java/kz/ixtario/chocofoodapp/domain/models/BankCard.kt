/*
 * Parcelable bank card model that Gson fills from differently named JSON keys, so one card can
 * carry overlapping id, number and expiry fields. The accessors merge these into single values.
 * Length-based pickers keep the longest candidate, and ordered pickers take the first non-empty
 * one.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.ixtario.chocofoodapp.core.extensions.firstNChars
import kz.ixtario.chocofoodapp.core.extensions.lastNChars
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

@Parcelize
data class BankCard(
    val id: String?,
    val status: String?,
    val holder: String?,
    @SerializedName("pan_masked") val panMasked: String?,
    @SerializedName("cvc_required") val cvcRequired: Boolean = false,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("expiry_date") val expiryDate: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName(value = "CardType", alternate = ["payment_system"])
    var cardType: CardType? = null,
    @SerializedName("CardLastFour") var cardLastFour: String? = null,
    @SerializedName("CardFirstSix") var cardFirstSix: String? = null,
    @SerializedName("Token") val token: String? = null,
    @SerializedName("Id") val idCloud: String?,
    @SerializedName("Number") val cardNumberLanraLia: String?,
    @SerializedName("ExpiryYear") val expiryYear: String?,
    @SerializedName("ExpiryMonth") val expiryMonth: String?
) : Parcelable {
    /**
     * Gson matches the annotated names such as "Visa", while value holds a separate string, so the
     * two can differ in case.
     */
    enum class CardType(val value: String) {
        @SerializedName("Visa")
        VISA("VISA"),

        @SerializedName("MASTERCARD")
        MASTER_CARD("MasterCard"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN")
    }

    // The longest value among the possible sources wins
    val lastFour: String get() {
        // maxByOrNull keeps the first of equally long entries, so on a tie the masked PAN beats
        // cardLastFour, which beats the full number.
        return listOf(
            panMasked.lastNChars(4),
            cardLastFour ?: "",
            cardNumberLanraLia.lastNChars(4)
        ).maxByOrNull { it.length } ?: String.empty()
    }

    // The longest value among the possible sources wins
    fun getFirstSix(): String {
        return listOf(
            panMasked.firstNChars(6),
            cardFirstSix ?: "",
            cardNumberLanraLia.firstNChars(6)
        ).maxByOrNull { it.length } ?: String.empty()
    }

    /**
     * This is true when getPaymentData would return a non-empty value.
     */
    fun isCardHasPaymentData(): Boolean {
        return !id.isNullOrEmpty() || !token.isNullOrEmpty()
    }

    fun getCardId(): String {
        // On equal lengths id wins because it comes first in the list.
        return listOf(
            id ?: "",
            idCloud ?: ""
        ).maxByOrNull { it.length } ?: String.empty()
    }

    fun getCardIdByProvider(provider: String?): String {
        // Matching is exact and case-sensitive. A null or unlisted provider gives an empty string.
        return when (provider) {
            "IOKA" -> id ?: String.empty()
            "QUASAVIA", "LANRALIA" -> token ?: String.empty()
            else -> String.empty()
        }
    }

    fun getPaymentData(): String {
        // id takes priority, so token is used only when id is null or empty.
        return when {
            !id.isNullOrEmpty() -> id
            !token.isNullOrEmpty() -> token
            else -> ""
        }
    }

    fun getExpireDate(): String? {
        // For example, month "07" and year "27" give "07/27". This format is used only when
        // expiryDate is null or empty.
        return when {
            !expiryDate.isNullOrEmpty() -> expiryDate
            !expiryYear.isNullOrEmpty() && !expiryMonth.isNullOrEmpty() -> "$expiryMonth/$expiryYear"
            else -> null
        }
    }
}
