package kz.lanralia.msdk.ui

/**
 * Kind of operation the payment form performs.
 */
public enum class LanraLiaActionType {
    /**
     * Оплата
     */
    Sale,

    /**
     * Авторизация
     */
    Auth,

    /**
     * Токенизация карты
     */
    Tokenize,

    /**
     * Проверка карты
     */
    Verify,
}
