/*
 * Builds card payment maps for the QUASAVIA provider, choosing between a new card sent as a
 * cryptogram and a saved card sent as a token. getPaymentJson and getCardJson route through
 * isNewCard, which looks only at the card_cryptogram entry. It picks one of two builders that
 * differ in payment_type and in the card field. Parceling carries no state beyond a single marker
 * int.
 */
package kz.ixtario.chocofoodapp.core.payment_provider.impl

import android.os.Parcel
import android.os.Parcelable
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.payment_provider.CardProvider
import kz.ixtario.chocofoodapp.core.payment_provider.Provider

class CloudPaymentProvider() : CardProvider, Parcelable {

    /**
     * Reads the one int written by writeToParcel so the parcel position stays aligned; the value
     * itself is discarded.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override val providerName = Provider.Type.QUASAVIA.type
    override val newCardLabelResource = R.string.fragment_payment_chooser_add_card
    override val isNewCardAddAllowed: Boolean = true

    /**
     * A non-empty card_cryptogram wins: if both card_cryptogram and card_token are present, the
     * new-card path is taken.
     */
    override fun isNewCard(data: Map<String, String>): Boolean =
        !data[paymentDataForNewKey].isNullOrEmpty()

    override fun getPaymentJson(data: Map<String, String>): Map<String, Any?> = getCardJson(data)

    override val paymentDataKey: String = Provider.CARD_TOKEN_KEY
    override val paymentDataForNewKey: String = Provider.CARD_CRYPTOGRAM_KEY

    override fun getCardJson(data: Map<String, String>): Map<String, Any?> {
        return if (isNewCard(data)) getNewCardJson(data) else getSavedCardJson(data)
    }

    /**
     * Example: {card_cryptogram: "c9"} gives {provider: QUASAVIA, params: {payment_type:
     * cryptogram, card_cryptogram: c9}}.
     */
    override fun getNewCardJson(data: Map<String, String>): Map<String, Any?> {
        val paramsMap = buildMap<String, Any?> {
            put(
                Provider.PAYMENT_TYPE_KEY,
                "cryptogram"
            )
            put(
                Provider.CARD_CRYPTOGRAM_KEY,
                data[paymentDataForNewKey].toString()
            )
        }
        return buildMap<String, Any?> {
            put(
                Provider.PROVIDER_KEY,
                providerName
            )
            put(
                Provider.PARAMS_KEY,
                paramsMap
            )
        }
    }

    override fun getSavedCardJson(data: Map<String, String>): Map<String, Any?> {
        val paramsMap = buildMap<String, Any?> {
            put(
                Provider.PAYMENT_TYPE_KEY,
                "token"
            )
            put(
                Provider.CARD_TOKEN_KEY,
                data[paymentDataKey].toString()
            )
        }
        // Example: {card_token: "t1"} gives {provider: QUASAVIA, params: {payment_type:
        // token, card_token: t1}}.
        return buildMap<String, Any?> {
            put(
                Provider.PROVIDER_KEY,
                providerName
            )
            put(
                Provider.PARAMS_KEY,
                paramsMap
            )
        }
    }

    companion object CREATOR : Parcelable.Creator<CloudPaymentProvider> {
        override fun createFromParcel(parcel: Parcel): CloudPaymentProvider {
            return CloudPaymentProvider(parcel)
        }

        override fun newArray(size: Int): Array<CloudPaymentProvider?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a fixed 1 as the only content; it must stay in step with the single readInt in the
     * parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
