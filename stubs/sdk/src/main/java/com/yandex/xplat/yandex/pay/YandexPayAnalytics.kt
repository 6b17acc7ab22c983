// Stand-in for the xplat analytics of the Yandex Pay SDK (the SDK is not served): each event is a plain Eventus client event.
package com.yandex.xplat.yandex.pay

import generated.EventusEvent

object YandexPayAnalytics {
    val events = Events()
    val environment = Environment()

    class Events {
        private fun event(name: String) = EventusEvent.newClientEvent(name)
        fun payCheckout() = event("pay_checkout")
        fun validate() = event("validate")
        fun userCards() = event("user_cards")
        fun isReadyToPay() = event("is_ready_to_pay")
        fun loadUserProfile() = event("load_user_profile")
        fun syncUserCard() = event("sync_user_card")
        fun buttonCashback() = event("button_cashback")
        fun bindNewCard() = event("bind_new_card")
        fun bindNewCardBinding() = event("bind_new_card_binding")
        fun bindNewCardBindingCompleted() = event("bind_new_card_binding_completed")
        fun bindNewCardVerify() = event("bind_new_card_verify")
        fun bindNewCardVerifyCompleted() = event("bind_new_card_verify_completed")
        fun bindNewCardPollingStatus() = event("bind_new_card_polling_status")
    }

    /** No environment parameters. */
    class Environment {
        fun getAdditionalParams(): Map<String, Any> = emptyMap()
        fun reset() = Unit
    }
}
