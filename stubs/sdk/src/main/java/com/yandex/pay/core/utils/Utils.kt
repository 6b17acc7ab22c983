// Stand-in for the Yandex Pay SDK's utilities (the SDK is not served): errors, card title formatting and order details in an intent.
package com.yandex.pay.core.utils

import android.content.Intent
import android.content.res.Resources
import com.yandex.pay.core.data.CardNetwork
import com.yandex.pay.core.data.OrderDetails
import com.yandex.pay.core.data.ValidationResult
import com.yandex.xplat.common.YSError
import com.yandex.xplat.yandex.pay.ExternalConvertibleError
import com.yandex.xplat.yandex.pay.ExternalErrorKind
import java.util.Locale

open class XPlatApiException(message: String) : Exception(message)

class ValidationException(val validationResult: ValidationResult) : Exception(validationResult.name)

internal val YSError.isAuthorizationError: Boolean
    get() = (this as? ExternalConvertibleError)?.kind == ExternalErrorKind.authorization

internal fun YSError.toXPlatApiException(): XPlatApiException =
    if (isAuthorizationError) AuthorizationException(message) else XPlatApiException(message)

internal fun android.content.Context.getCurrentLocale(): Locale = currentLocale

/** Titles a card by its last digits; no network icon (0). */
internal class CardDetailsFormatter(val context: Context) {
    enum class Context { PAY_BUTTON }

    fun getCardNumberTitle(resources: Resources, last4Digits: String) = "•• $last4Digits"
    fun getCardNetworkImage(network: CardNetwork, dark: Boolean) = 0
}

internal object StateRestoration {
    private const val ORDER_DETAILS = "order_details"

    fun saveOrderDetails(intent: Intent, orderDetails: OrderDetails) {
        intent.putExtra(ORDER_DETAILS, orderDetails)
    }
}
