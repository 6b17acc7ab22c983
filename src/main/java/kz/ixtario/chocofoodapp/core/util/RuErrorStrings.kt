package kz.ixtario.chocofoodapp.core.util

import android.net.Uri

/**
 * Russian texts for every ErrorsHelper message; each call returns a fixed string, and only the
 * parameterised ones add their arguments.
 */
class RuErrorStrings : ErrorsHelper {
    override fun getServerError(): String {
        return "Внутренняя ошибка сервера. Пожалуйста, попробуйте еще раз"
    }

    override fun getResponseError(): String {
        return "Не удалось обработать ответ"
    }

    override fun getGeneralError(): String {
        return "Что то пошло не так"
    }

    override fun getConnectionError(): String {
        return "Проверьте подключение к сети"
    }

    override fun getPageNotFoundError(): String {
        return "Страница не найдена"
    }

    /**
     * The Uri is placed into the text through its toString form, so the whole uri shows up in the
     * message.
     */
    override fun getUriError(uri: Uri): String {
        return "Неправильный формат uri $uri"
    }

    override fun getRestaurantAddressWarning(): String {
        return "Ресторан не доставляет по адресу"
    }

    override fun getClosedRestOnUpdatingWarning(): String {
        return "Заведение закрыто. Идет обновление контента"
    }

    override fun getClosedRestOnAutomationWarning(): String {
        return "Заведение закрыто. Идет автоматизация меню"
    }

    override fun getClosedRestOnScheduleWarning(): String {
        return "Заведение закрыто по графику"
    }

    override fun getClosedRestOnPricesChangeWarning(): String {
        return "Заведение закрыто. Идет изменение цен в меню"
    }

    override fun getClosedRestOnRepairWarning(): String {
        return "Заведение закрылось на ремонт"
    }

    override fun getRestIsUnavailableWarning(): String {
        return "Заведение временно не принимает заказы"
    }

    override fun getPartnerClosedRestWarning(): String {
        return "Партнер временно закрыл заведение"
    }

    override fun getDeliveryIsUnavailableWarning(): String {
        return "Доставка временно не работает"
    }

    override fun getNoCollaborationWithRestWarning(): String {
        return "Заведение не работает с нами"
    }

    override fun getIncorrectRestStatusError(): String {
        return "Некорректный статус заведения"
    }

    /**
     * Takes the dish name and a state word; getFoodSoldOutWarning and getFoodDeletedWarning return
     * lowercase words that fit as the state here.
     */
    override fun getWarningDish(food: String, state: String): String {
        return "Блюдо $food $state"
    }

    override fun getFoodSoldOutWarning(): String {
        return "распродано"
    }

    override fun getFoodDeletedWarning(): String {
        return "удалено"
    }

    override fun getModificationError(food: String, modification: String): String {
        return "У блюда $food неверное количество модификации: $modification"
    }

    /**
     * trimIndent strips the shared leading indent and the first and last blank lines, leaving two
     * lines: the limit line and the maximum line.
     */
    override fun getSupplementLimitExceedWarning(modification: String, maxCount: String): String {
        return """
               Достигнут лимит для $modification.
               Максимальное количество - $maxCount
               """.trimIndent()
    }

    override fun getMinimalSupplementRequiredAmountWarning(modification: String, supplementMinCount: String): String {
        // The literal ".title" right after the template is output as plain text, so the
        // modification string is followed by ".title" in the message.
        return "Минимальное количество ингредиента $modification.title '$supplementMinCount' - ед добавление ингредиента превысит максимальное количество для группы"
    }

    override fun getNoAvailableRestaurantWarning(): String {
        return "Нет ресторанов, которые доставляют по вашему адресу."
    }

    override fun getDataIsLoadingWarning(): String {
        return "Данные загружаются"
    }

    override fun getPromocodesNotFoundWarning(): String {
        return "Промокоды не найдены"
    }

    override fun getDishesAreUnavailable(): String {
        return "Выбранные вами блюда сейчас недоступны"
    }

    override fun getUnselectedPaymentTypeWarning(): String {
        return "Пожалуйста выберите способ оплаты"
    }

    override fun getWrongMetaDataWarning(): String {
        return "Не верны метаданные карты"
    }

    /**
     * trimIndent gives a two-line message; the second line lists the required address parts.
     */
    override fun getWrongAddressFormatWarning(): String {
        return """
               Вы выбрали не верный город или адрес не содержит все обязательные данные:
               Дом, Улица( Микрорайон ), Город, или координаты
               """.trimIndent()
    }

    override fun getFavouriteAuthorizationWarning(): String {
        return "Чтобы добавлять заведения в избранные необходимо авторизоваться"
    }
}
