/*
 * Supplies the Kazakh wording for each message ErrorsHelper declares. Plain messages are getter
 * properties that return a fixed literal, and the functions splice their arguments into a
 * template, so callers pass already formatted text such as a dish name or a count.
 */
package kz.ixtario.chocofoodapp.core.util

import android.net.Uri

/**
 * Kazakh texts for every ErrorsHelper message, used for any locale other than "ru".
 */
class KkErrorStrings : ErrorsHelper {
    override val serverError: String get() = "Сервердің ішкі қатесі. Қайталап көріңіз"
    override val responseError: String get() = "Жауапты өңдеу мүмкін болмады"
    override val generalError: String get() = "Бірдеңе дұрыс болмады"
    override val connectionError: String get() = "Желіге қосылуды тексеріңіз"
    override val pageNotFoundError: String get() = "Бет табылмады"
    /**
     * The uri's text form is appended after the message.
     */
    override fun getUriError(uri: Uri): String = "uri пішімі дұрыс емес $uri"
    override val restaurantAddressWarning: String get() = "Мейрамхана бұл мекенжайға жеткізбейді"
    override val closedRestOnUpdatingWarning: String get() = "Мекеме жабық. Мазмұн жаңартылуда"
    override val closedRestOnAutomationWarning: String get() = "Мекеме жабық. Мәзір автоматтандырылуда"
    override val closedRestOnScheduleWarning: String get() = "Мекеме кесте бойынша жабық"
    override val closedRestOnPricesChangeWarning: String get() = "Мекеме жабық. Мәзірдегі бағалар өзгертілуде"
    override val closedRestOnRepairWarning: String get() = "Мекеме жөндеуге жабылды"
    override val restIsUnavailableWarning: String get() = "Мекеме уақытша тапсырыс қабылдамайды"
    override val partnerClosedRestWarning: String get() = "Серіктес мекемені уақытша жапты"
    override val deliveryIsUnavailableWarning: String get() = "Жеткізу уақытша жұмыс істемейді"
    override val noCollaborationWithRestWarning: String get() = "Мекеме бізбен жұмыс істемейді"
    override val incorrectRestStatusError: String get() = "Мекеменің мәртебесі дұрыс емес"
    /**
     * The dish name comes first and the state text last; e.g. food "X" and state "Y" give "X
     * тағамы Y".
     */
    override fun getWarningDish(food: String, state: String): String = "$food тағамы $state"
    override val foodSoldOutWarning: String get() = "сатылып кетті"
    override val foodDeletedWarning: String get() = "жойылды"
    /**
     * Both arguments go in as given, and the modification text ends the line after the colon.
     */
    override fun getModificationError(food: String, modification: String): String =
        "$food тағамының модификация саны дұрыс емес: $modification"
    /**
     * trimIndent drops the first and last blank lines and the shared indentation, so "X" and "3"
     * give two lines: "X үшін шекке жетті." then "Ең көп саны - 3".
     */
    override fun getSupplementLimitExceedWarning(modification: String, maxCount: String): String = """
               $modification үшін шекке жетті.
               Ең көп саны - $maxCount
               """.trimIndent()
    /**
     * The minimum count is wrapped in single quotes, e.g. a count of 2 appears as '2'.
     */
    override fun getMinimalSupplementRequiredAmountWarning(modification: String, supplementMinCount: String): String =
        "$modification ингредиентінің ең аз саны '$supplementMinCount' - бірлік, ингредиент қосу топтың ең көп санынан асады"
    override val noAvailableRestaurantWarning: String get() = "Сіздің мекенжайыңызға жеткізетін мейрамханалар жоқ."
    override val dataIsLoadingWarning: String get() = "Деректер жүктелуде"
    override val promocodesNotFoundWarning: String get() = "Промокодтар табылмады"
    override val dishesAreUnavailable: String get() = "Сіз таңдаған тағамдар қазір қолжетімсіз"
    override val unselectedPaymentTypeWarning: String get() = "Төлем тәсілін таңдаңыз"
    override val wrongMetaDataWarning: String get() = "Карта метадеректері дұрыс емес"
    /**
     * trimIndent trims this one the same way, giving a two-line message with no leading spaces.
     */
    override val wrongAddressFormatWarning: String get() = """
               Сіз қате қаланы таңдадыңыз немесе мекенжайда барлық міндетті деректер жоқ:
               Үй, Көше( Шағынаудан ), Қала немесе координаттар
               """.trimIndent()
    override val favouriteAuthorizationWarning: String get() = "Мекемелерді таңдаулыларға қосу үшін авторизациядан өту керек"
}
