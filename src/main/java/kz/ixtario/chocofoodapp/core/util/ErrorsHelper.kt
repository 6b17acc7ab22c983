/*
 * Declares the user-facing error and warning texts as read-only strings. A few functions build a
 * message from arguments such as a dish, a modification, a count or a URI. Implementations decide
 * the wording and language.
 */
package kz.ixtario.chocofoodapp.core.util

import android.net.Uri

interface ErrorsHelper {
    val dataIsLoadingWarning: String
    val generalError: String
    val pageNotFoundError: String
    val serverError: String
    val responseError: String
    val connectionError: String

    val favouriteAuthorizationWarning: String

    /**
     * Counts arrive as strings, so no number formatting is implied by this contract.
     */
    fun getMinimalSupplementRequiredAmountWarning(modification: String, supplementMinCount: String): String
    fun getSupplementLimitExceedWarning(modification: String, maxCount: String): String
    val restIsUnavailableWarning: String
    val deliveryIsUnavailableWarning: String
    val noCollaborationWithRestWarning: String
    val wrongAddressFormatWarning: String
    val wrongMetaDataWarning: String
    val noAvailableRestaurantWarning: String

    val restaurantAddressWarning: String
    val unselectedPaymentTypeWarning: String
    val incorrectRestStatusError: String
    /**
     * Takes the dish and modification names to build one message about that pair.
     */
    fun getModificationError(food: String, modification: String): String
    val closedRestOnUpdatingWarning: String
    val closedRestOnRepairWarning: String
    val partnerClosedRestWarning: String
    val closedRestOnPricesChangeWarning: String
    val closedRestOnScheduleWarning: String
    val closedRestOnAutomationWarning: String
    /**
     * The dish state is passed as text, not as a typed value.
     */
    fun getWarningDish(food: String, state: String): String

    val promocodesNotFoundWarning: String
    val dishesAreUnavailable: String

    val foodSoldOutWarning: String
    val foodDeletedWarning: String

    /**
     * Builds a message for the given Uri, so the text can refer to that specific address.
     */
    fun getUriError(uri: Uri): String
}
