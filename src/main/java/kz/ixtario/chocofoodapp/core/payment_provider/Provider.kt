/*
 * Common contract for every payment provider: a name plus getPaymentJson, which turns flat string
 * input into a map with provider and params entries. The companion holds the shared map keys, and
 * Type lists the provider names sent in that map.
 */
package kz.ixtario.chocofoodapp.core.payment_provider

interface Provider {

    val providerName: String
    fun getPaymentJson(data: Map<String, String>): Map<String, Any?>

    companion object {

        const val PAYMENT_TYPE_KEY = "payment_type"
        const val CARD_CRYPTOGRAM_KEY = "card_cryptogram"
        const val CARD_TOKEN_KEY = "card_token"
        const val CARD_ID_KEY = "card_id"
        const val CITY_ID_KEY = "city_id"
        const val RESTAURANT_ID_KEY = "restaurant_id"
        const val TOKEN_KEY = "token"

        const val PROVIDER_KEY = "provider"
        const val METHOD_KEY = "method"
        const val PARAMS_KEY = "params"
        const val ACTION_KEY = "action"
        const val START_SAVING_CARD_KEY = "start_card_saving"
        const val DELETE_CARD_KEY = "delete_card"
        const val GET_SAVED_CARDS_KEY = "get_saved_cards"
        const val STRING_TO_SIGN_KEY = "string_to_sign"
        const val SIGN_KEY = "sign"
        const val CODE_KEY = "code"

        const val CRYPTOGRAM_KEY = "cryptogram"
    }

    /**
     * The type string is the name put in the map; BONUS maps to BALANCE, which BonusProvider uses
     * as its providerName.
     */
    enum class Type(val type: String) {
        IOKA("IOKA"),
        QUASAVIA("QUASAVIA"),
        RAHMET("RAHMET"),
        CASH("CASH"),
        PROMOCODE("PROMOCODE"),
        LANRALIA("LANRALIA"),
        BONUS("BALANCE")
    }

}
