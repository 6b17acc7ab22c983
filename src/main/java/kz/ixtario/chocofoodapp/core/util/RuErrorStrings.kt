/*
 * Supplies the Russian user-facing text for the ErrorsHelper contract. Each property is a getter
 * with no backing field that returns a fixed literal. The four functions build messages with
 * string templates from values the caller passes in. Limits such as maxCount and
 * supplementMinCount arrive already as String, so number formatting is left to the caller. Dish
 * warnings come in two parts: foodSoldOutWarning and foodDeletedWarning are lowercase fragments
 * with no subject, and getWarningDish adds the "Блюдо" prefix and the food name around whichever
 * state it receives.
 */
package kz.ixtario.chocofoodapp.core.util

import android.net.Uri

/**
 * Holds no state, so every instance returns the same text and reads have no side effects.
 */
class RuErrorStrings : ErrorsHelper {
    override val serverError: String get() {
        return "Внутренняя ошибка сервера. Пожалуйста, попробуйте еще раз"
    }

    override val responseError: String get() {
        return "Не удалось обработать ответ"
    }

    override val generalError: String get() {
        return "Что то пошло не так"
    }

    override val connectionError: String get() {
        return "Проверьте подключение к сети"
    }

    override val pageNotFoundError: String get() {
        return "Страница не найдена"
    }

    /**
     * The Uri enters through its toString form, so the message shows the Uri's full textual value
     * after the fixed prefix.
     */
    override fun getUriError(uri: Uri): String {
        return "Неправильный формат uri $uri"
    }

    override val restaurantAddressWarning: String get() {
        return "Ресторан не доставляет по адресу"
    }

    override val closedRestOnUpdatingWarning: String get() {
        return "Заведение закрыто. Идет обновление контента"
    }

    override val closedRestOnAutomationWarning: String get() {
        return "Заведение закрыто. Идет автоматизация меню"
    }

    override val closedRestOnScheduleWarning: String get() {
        return "Заведение закрыто по графику"
    }

    override val closedRestOnPricesChangeWarning: String get() {
        return "Заведение закрыто. Идет изменение цен в меню"
    }

    override val closedRestOnRepairWarning: String get() {
        return "Заведение закрылось на ремонт"
    }

    override val restIsUnavailableWarning: String get() {
        return "Заведение временно не принимает заказы"
    }

    override val partnerClosedRestWarning: String get() {
        return "Партнер временно закрыл заведение"
    }

    override val deliveryIsUnavailableWarning: String get() {
        return "Доставка временно не работает"
    }

    override val noCollaborationWithRestWarning: String get() {
        return "Заведение не работает с нами"
    }

    override val incorrectRestStatusError: String get() {
        return "Некорректный статус заведения"
    }

    /**
     * Joins the parts with single spaces, so getWarningDish("Плов", foodSoldOutWarning) returns
     * "Блюдо Плов распродано".
     */
    override fun getWarningDish(food: String, state: String): String {
        return "Блюдо $food $state"
    }

    override val foodSoldOutWarning: String get() {
        return "распродано"
    }

    override val foodDeletedWarning: String get() {
        return "удалено"
    }

    override fun getModificationError(food: String, modification: String): String {
        return "У блюда $food неверное количество модификации: $modification"
    }

    override fun getSupplementLimitExceedWarning(modification: String, maxCount: String): String {
        // trimIndent drops the blank first and last lines and the shared leading spaces, so the
        // result is exactly two lines, for example "Достигнут лимит для Сыр." followed by
        // "Максимальное количество - 3".
        return """
               Достигнут лимит для $modification.
               Максимальное количество - $maxCount
               """.trimIndent()
    }

    override fun getMinimalSupplementRequiredAmountWarning(modification: String, supplementMinCount: String): String {
        return "Минимальное количество ингредиента $modification.title '$supplementMinCount' - ед добавление ингредиента превысит максимальное количество для группы"
    }

    override val noAvailableRestaurantWarning: String get() {
        return "Нет ресторанов, которые доставляют по вашему адресу."
    }

    override val dataIsLoadingWarning: String get() {
        return "Данные загружаются"
    }

    override val promocodesNotFoundWarning: String get() {
        return "Промокоды не найдены"
    }

    override val dishesAreUnavailable: String get() {
        return "Выбранные вами блюда сейчас недоступны"
    }

    override val unselectedPaymentTypeWarning: String get() {
        return "Пожалуйста выберите способ оплаты"
    }

    override val wrongMetaDataWarning: String get() {
        return "Не верны метаданные карты"
    }

    override val wrongAddressFormatWarning: String get() {
        // The same trimIndent handling applies here: the result is two lines, a sentence ending in
        // a colon followed by the list of required address parts.
        return """
               Вы выбрали не верный город или адрес не содержит все обязательные данные:
               Дом, Улица( Микрорайон ), Город, или координаты
               """.trimIndent()
    }

    override val favouriteAuthorizationWarning: String get() {
        return "Чтобы добавлять заведения в избранные необходимо авторизоваться"
    }
}
