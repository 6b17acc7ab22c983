/*
 * Defines the closed set of analytics events. Each event carries a wire name, string-valued
 * parameters and a Russian description. Fixed events are singleton objects with no parameters.
 * Events that carry data are classes, and each one builds its parameter map once when it is
 * constructed.
 */
package com.yandex.pay.core.events

import com.yandex.pay.core.models.metrica.MetricaYPayButtonTheme
import com.yandex.pay.core.models.metrica.MetricaYPayButtonType
import com.yandex.pay.core.models.metrica.MetricaYandexPayButtonSizeRange

/**
 * Parameters default to an empty map and hold only strings, so each subclass converts its numbers
 * and flags with toString: a Boolean becomes "true" or "false" and an Int becomes its decimal
 * text.
 */
internal sealed class Event(
    val name: String,
    val additionalParams: Map<String, String> = mapOf(),
    val description: String
) {

    //region Setup

    object StartSession : Event(
        name = "start_session",
        description = "Платежная сессия запущена"
    )

    /**
     * Pairs with StartSession to mark the end of a payment session.
     */
    object CloseSession : Event(
        name = "close_session",
        description = "Платежная сессия завершена"
    )
    //endregion

    //region Ready to pay
    object ReadyToPaySuccess : Event(
        name = "ready_to_pay_success",
        description = "Запрос 'isReadyToPay' успешно выполнен"
    )

    /**
     * Unlike PayFailure, this event records no error detail, because it is an object with empty
     * parameters.
     */
    object ReadyToPayFailure : Event(
        name = "ready_to_pay_failure",
        description = "Запрос 'isReadyToPay' вернул ошибку"
    )
    //endregion

    //region Pay
    object PaySuccess : Event(
        name = "pay_success",
        description = "Платеж прошел успешно"
    )

    object PayCancel : Event(
        name = "pay_cancel",
        description = "Платеж отменен"
    )

    /**
     * Each failure needs its own instance because the message goes under "error_message"; for
     * example, PayFailure("timeout") yields {"error_message" to "timeout"}.
     */
    class PayFailure(message: String) : Event(
        name = "pay_failure",
        description = "Платеж завершен с ошибкой",
        additionalParams = mapOf("error_message" to message)
    )
    //endregion

    sealed class CashBackCardShown(
        name: String,
        additionalParams: Map<String, String>,
        description: String
    ) : Event(name, additionalParams, description) {
        /**
         * Success and Error share the wire name "cashback_card_shown" and differ only in
         * description and parameter keys. For example, Success(150, false) yields {"amount" to
         * "150", "is_visible" to "false"}.
         */
        class Success(amount: Int, isVisible: Boolean) : CashBackCardShown(
            name = "cashback_card_shown",
            description = "Плашка кешбека показана пользователю",
            additionalParams = mapOf(
                "amount" to amount.toString(),
                "is_visible" to isVisible.toString()
            )
        )

        /**
         * A throwable whose message is null is recorded with an empty "error" value, because of
         * orEmpty.
         */
        class Error(error: Throwable) : CashBackCardShown(
            name = "cashback_card_shown",
            description = "Ошибка при выполнении запроса 'button-cashback'",
            additionalParams = mapOf(
                "error" to error.message.orEmpty()
            )
        )
    }

    /**
     * Theme and size are reported through their value properties, which must be strings to fit the
     * parameter map.
     */
    class PayButtonShown(
        theme: MetricaYPayButtonTheme,
        size: MetricaYandexPayButtonSizeRange
    ) : Event(
        name = "pay_button_shown",
        description = "Кнопка показана пользователю",
        additionalParams = mapOf(
            "theme" to theme.value,
            "size" to size.value,
        ),
    )

    /**
     * Uses the same "theme" and "size" keys as PayButtonShown and adds "type", so the two events
     * can be compared on the same dimensions.
     */
    class PayButtonPersonalizationFinished(
        theme: MetricaYPayButtonTheme,
        size: MetricaYandexPayButtonSizeRange,
        type: MetricaYPayButtonType
    ) : Event(
        name = "pay_button_personalization_finished",
        description = "Кнопка завершила персонализацию",
        additionalParams = mapOf(
            "theme" to theme.value,
            "size" to size.value,
            "type" to type.value,
        )
    )

    object PayClassicButtonTapped : Event(
        name = "pay_classic_button_click",
        description = "Клик по кнопке 'Yandex Pay Classic'"
    )

    /**
     * A null error gives "success". A non-null error gives "error: " followed by its message, and
     * the string template turns a null message into "error: null".
     */
    class PayButtonUserCardsUpdated(error: Throwable?) : Event(
        name = "pay_button_user_cards_updated",
        description = "Платежные карты пользователя обновлены",
        additionalParams = mapOf(
            "result" to if (error != null) "error: ${error.message}" else "success"
        )
    )

    /**
     * The only parameter records whether an avatar is present, as "true" or "false".
     */
    class PayButtonUserAvatarUpdated(hasAvatar: Boolean) : Event(
        name = "pay_button_user_avatar_updated",
        description = "Аватар пользователя обновлен",
        additionalParams = mapOf("has_avatar" to hasAvatar.toString())
    )


    //region User purchase tapped
    object PayButtonTapped : Event(
        name = "pay_button_tapped",
        description = "Клик по кнопке 'Pay' на экране оплаты"
    )
    //endregion

    //region Cards selection
    object CardSelectionTapped : Event(
        name = "card_selection_tapped",
        description = "Клик по кнопке выбора карты"
    )

    /**
     * The flag goes under "new_card" as "true" or "false".
     */
    class CardSelected(newCard: Boolean) : Event(
        name = "card_selected",
        description = "Выбрана новая платежная карта",
        additionalParams = mapOf("new_card" to newCard.toString()),
    )

    object CardSelectionCancelled : Event(
        name = "card_selection_cancelled",
        description = "Отмена выбора новой карты"
    )
    //endregion

    //region License agreement
    object LicenseAgreementTapped : Event(
        name = "license_agreement_tapped",
        description = "Клик на 'License Agreement'"
    )
    //endregion

    //region Auth
    object AuthorizationRequested : Event(
        name = "authorization_requested",
        description = "Запрос авторизации"
    )

    /**
     * Differs from AuthorizationRequested in that it is raised by the transition started from an
     * avatar tap.
     */
    object UserChangeAttempt : Event(
        name = "user_change_attempt",
        description = "Переход на экран авторизации после тапа на аватар"
    )

    /**
     * AuthorizationHappenedGranted and AuthorizationHappenedCancelled are the two outcome events
     * of an authorization attempt.
     */
    object AuthorizationHappenedGranted : Event(
        name = "authorization_happened_granted",
        description = "Авторизация прошла успешно"
    )

    object AuthorizationHappenedCancelled : Event(
        name = "authorization_happened_cancelled",
        description = "Авториазция отменена"
    )
    //endregion

    //region New card binding
    class NewCardBindingStarted(fromCardsList: Boolean) : Event(
        name = "card_binding_started",
        description = "Пользователь нажал 'Добавить карту'",
        additionalParams = mapOf("from_cards_list" to fromCardsList.toString()),
    )

    /**
     * FetchCard marks the start of the card sync request, and FetchCardFinished below marks its
     * end.
     */
    object FetchCard : Event(
        name = "fetch_card",
        description = "Синхронизация платежной карты. Запрос 'syncUserCard'"
    )

    object FetchCardFinished : Event(
        name = "fetch_card_finished",
        description = "Завершение синхронизации платежной карты"
    )

    /**
     * The cancelled, complete, failed and 3DS-required events share the "card_binding_" prefix
     * with NewCardBindingStarted, so they can be grouped by name.
     */
    object NewCardBindingCancelled : Event(
        name = "card_binding_cancelled",
        description = "Отмена привязки новой карты"
    )

    object NewCardBindingComplete : Event(
        name = "card_binding_success",
        description = "Успешная привязка новой карты"
    )

    object NewCardBindingFailed : Event(
        name = "card_binding_failed",
        description = "Ошибка привязки новой карты"
    )

    /**
     * Reported when a new card binding asks for 3DS authorization; it carries no parameters.
     */
    object NewCardBinding3DSRequired : Event(
        name = "card_binding_3ds_required",
        description = "Запрос на 3DS авторизацию при привязке новой карты"
    )
    //endregion
}
