/*
 * Adapts the pay flow to the AndroidX activity-result API: the input OrderDetails becomes the
 * launch intent via IntentBuilder, and the returned code and intent are mapped to a
 * YandexPayResult.
 */
package com.yandex.pay.core

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.yandex.pay.core.data.OrderDetails

public class OpenYandexPayContract : ActivityResultContract<OrderDetails, YandexPayResult>() {

    override fun createIntent(context: Context, orderDetails: OrderDetails): Intent {
        return IntentBuilder.create(context)
            .setOrderDetails(orderDetails)
            .build()
    }

    override fun parseResult(resultCode: Int, resultIntent: Intent?): YandexPayResult {
        // Only PAY_RESULT_CODE reads the intent; any code other than cancel becomes an internal
        // failure.
        return when (resultCode) {
            Activity.RESULT_CANCELED -> YandexPayResult.Cancelled
            PAY_RESULT_CODE -> parseResultFrom(resultIntent)
            else -> YandexPayResult.Failure.Internal("invalid result code")
        }
    }
}
