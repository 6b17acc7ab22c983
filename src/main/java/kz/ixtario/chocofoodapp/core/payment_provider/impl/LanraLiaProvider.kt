/*
 * Builds card payment maps for the LANRALIA provider: a saved card's card_id is sent under the
 * token key, and a new card sends no parameters. isNewCard checks only for a missing or empty
 * card_id. getPaymentJson delegates to getCardJson, which picks the builder. Parceling carries one
 * marker int and no state.
 */
package kz.ixtario.chocofoodapp.core.payment_provider.impl

import android.os.Parcel
import android.os.Parcelable
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.payment_provider.CardProvider
import kz.ixtario.chocofoodapp.core.payment_provider.Provider
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class LanraLiaProvider() : CardProvider, Parcelable {

    /**
     * Reads back the marker int written by writeToParcel so the parcel stays aligned.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override val providerName = Provider.Type.LANRALIA.type
    override val paymentDataKey: String =
        Provider.CARD_ID_KEY
    override val paymentDataForNewKey: String =
        String.empty()
    /**
     * Reuses the IOKA add-card label resource.
     */
    override val newCardLabelResource: Int =
        R.string.fragment_payment_chooser_add_card_ioka
    override val isNewCardAddAllowed: Boolean = true


    override fun isNewCard(data: Map<String, String>): Boolean =
        data[paymentDataKey].isNullOrEmpty()


    override fun getCardJson(data: Map<String, String>): Map<String, Any?> {
        // Example: {card_id: "7"} gives {provider: LANRALIA, params: {token: 7}}; {} gives params
        // {}.
        return if (!isNewCard(data)) getSavedCardJson(data) else getNewCardJson(data)
    }

    /**
     * Data is ignored for a new card.
     */
    override fun getNewCardJson(data: Map<String, String>): Map<String, Any?> {
        return buildMap<String, Any?> {
            put(Provider.PROVIDER_KEY, providerName)
            put(Provider.PARAMS_KEY, emptyMap<String, Any?>())
        }
    }

    /**
     * The value is read from card_id but written under token, so the key names differ between
     * input and output.
     */
    override fun getSavedCardJson(data: Map<String, String>): Map<String, Any?> {
        val paramsMap = buildMap<String, Any?> {
            put(Provider.TOKEN_KEY, data[paymentDataKey].toString())
        }
        return buildMap<String, Any?> {
            put(Provider.PROVIDER_KEY, providerName)
            put(Provider.PARAMS_KEY, paramsMap)
        }
    }

    override fun getPaymentJson(data: Map<String, String>): Map<String, Any?> = getCardJson(data)

    companion object CREATOR : Parcelable.Creator<LanraLiaProvider> {
        override fun createFromParcel(parcel: Parcel): LanraLiaProvider {
            return LanraLiaProvider(parcel)
        }

        override fun newArray(size: Int): Array<LanraLiaProvider?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Paired with the single readInt in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
