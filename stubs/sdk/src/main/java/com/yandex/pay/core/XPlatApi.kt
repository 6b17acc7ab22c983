// Stand-in for the Yandex Pay SDK's XPlatApi (the SDK is not served): sends the copy's xplat requests and hands the results to the copy's closures.
package com.yandex.pay.core

import com.yandex.pay.core.data.Merchant
import com.yandex.pay.core.data.PaymentSheet
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.data.ValidationResult
import com.yandex.pay.core.utils.toXPlatApiException
import com.yandex.xplat.yandex.ButtonCashbackRequest
import com.yandex.xplat.yandex.pay.UserCardsRequest
import com.yandex.xplat.yandex.pay.ValidateRequest
import com.yandex.xplat.yandex.pay.YandexPayApi
import kotlin.Result

internal class XPlatApi(private val api: YandexPayApi, private val merchant: Merchant) {
    fun validate(paymentSheet: PaymentSheet, completion: (Result<ValidationResult>) -> Unit) {
        api.validate(ValidateRequest(merchant.xplat, paymentSheet.xplat))
            .then { XPlatApiValidateClosure1x1(completion)() }
            .failed { XPlatApiValidateClosure2x1(it, completion)() }
    }

    fun getUserCards(completion: (Result<List<UserCard>>) -> Unit) {
        api.userCards(UserCardsRequest())
            .then { XPlatApiGetUserCardsClosure1x1(completion, it)() }
            .failed { XPlatApiGetUserCardsClosure2x1(completion, it)() }
    }

    fun buttonCashback(merchant: Merchant, completion: (Result<String>) -> Unit) {
        api.buttonCashback(ButtonCashbackRequest(merchant.xplat))
            .then { completion(Result.success(it.cashback)) }
            .failed { completion(Result.failure(it.toXPlatApiException())) }
    }
}
