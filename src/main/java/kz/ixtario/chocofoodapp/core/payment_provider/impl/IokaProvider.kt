/*
 * Builds card payment maps for the IOKA provider, where a saved card is identified by card_id and
 * a new card carries no parameters. isNewCard treats a missing or empty card_id as a new card, and
 * getPaymentJson and getCardJson dispatch on that result. Parceling writes and reads one marker
 * int only.
 */
package kz.ixtario.chocofoodapp.core.payment_provider.impl

import android.os.Parcel
import android.os.Parcelable
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.payment_provider.CardProvider
import kz.ixtario.chocofoodapp.core.payment_provider.Provider
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class IokaProvider() : CardProvider, Parcelable {

    /**
     * Consumes the marker int from writeToParcel to keep the parcel read position in step.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override val providerName = Provider.Type.IOKA.type
    override val paymentDataKey: String =
        Provider.CARD_ID_KEY
    override val paymentDataForNewKey: String =
        String.empty()
    override val newCardLabelResource: Int =
        R.string.fragment_payment_chooser_add_card_ioka
    override val isNewCardAddAllowed: Boolean = true


    /**
     * Unlike QUASAVIA, a card counts as new when the saved-card key is absent, not when a new-card
     * value is present.
     */
    override fun isNewCard(data: Map<String, String>): Boolean =
        data[paymentDataKey].isNullOrEmpty()


    override fun getCardJson(data: Map<String, String>): Map<String, Any?> {
        return if (!isNewCard(data)) getSavedCardJson(data) else getNewCardJson(data)
    }

    /**
     * Data is not read; for a new card the map is {provider: IOKA, params: {}}.
     */
    override fun getNewCardJson(data: Map<String, String>): Map<String, Any?> {
        return buildMap<String, Any?> {
            put(
                Provider.PROVIDER_KEY,
                providerName
            )
            put(
                Provider.PARAMS_KEY,
                emptyMap<String, Any?>()
            )
        }
    }

    /**
     * Example: {card_id: "42"} gives {provider: IOKA, params: {card_id: 42}}.
     */
    override fun getSavedCardJson(data: Map<String, String>): Map<String, Any?> {
        val paramsMap = buildMap<String, Any?> {
            put(
                Provider.CARD_ID_KEY,
                data[paymentDataKey].toString()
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

    override fun getPaymentJson(data: Map<String, String>): Map<String, Any?> = getCardJson(data)

    companion object CREATOR : Parcelable.Creator<IokaProvider> {
        override fun createFromParcel(parcel: Parcel): IokaProvider {
            return IokaProvider(parcel)
        }

        override fun newArray(size: Int): Array<IokaProvider?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay paired with the single readInt in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
