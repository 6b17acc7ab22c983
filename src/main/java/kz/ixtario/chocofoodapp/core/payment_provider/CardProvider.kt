/*
 * Contract for card payment providers: decides from input data whether a card is new, and builds
 * the matching new-card or saved-card payment map.
 */
package kz.ixtario.chocofoodapp.core.payment_provider

interface CardProvider : Provider {

    val paymentDataKey: String
    val paymentDataForNewKey: String

    val newCardLabelResource: Int
    val isNewCardAddAllowed: Boolean
    fun isNewCard(data: Map<String, String>): Boolean

    fun getCardJson(data: Map<String, String>): Map<String, Any?>
    fun getNewCardJson(data: Map<String, String>): Map<String, Any?>
    fun getSavedCardJson(data: Map<String, String>): Map<String, Any?>
}
