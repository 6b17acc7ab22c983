package com.yandex.pay.core.presentation.ypaybutton

import com.yandex.pay.core.events.Event

/**
 * Callback for a cashback Result. On success it stores the amount in YandexPayLib and logs it,
 * visible only when above zero, so 0 is logged with isVisible false. On failure it resets cashback
 * to 0 and logs the error.
 */
internal class YandexPayButtonFacadeLoadCashbackClosure(
    private val facade: YandexPayButtonFacade,
) : (Result<Int>) -> Unit {

    override fun invoke(result: Result<Int>) {
        result
            .onSuccess {
                facade.yandexPayLib.cashBack.value = it

                facade.metrica.log(Event.CashBackCardShown.Success(amount = it, isVisible = it > 0))
            }
            .onFailure {
                facade.yandexPayLib.cashBack.value = 0

                facade.metrica.log(Event.CashBackCardShown.Error(error = it))
            }
    }
}
