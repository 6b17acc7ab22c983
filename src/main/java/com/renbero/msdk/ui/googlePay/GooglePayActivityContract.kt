/*
 * Turns a Config into an intent aimed at this app's own package, and reads the token or the error
 * message back from the answer. The action and extra names in the companion are the contract with
 * the receiving activity, so both sides must use the same keys.
 */
package com.renbero.msdk.ui.googlePay

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayEnvironment

/**
 * Asks Google Pay for a payment token. The payment sheet answers with the token, or with an
 * error message; a dismissed sheet gives neither.
 */
class GooglePayActivityContract :
    ActivityResultContract<GooglePayActivityContract.Config, GooglePayActivityContract.Result>() {

    /**
     * setPackage limits the intent to the host app, so only an activity there that declares this
     * action can answer. The environment travels as its enum name and the amount as a Long.
     */
    override fun createIntent(context: Context, input: Config): Intent =
        Intent(ACTION_LOAD_PAYMENT_DATA)
            .setPackage(context.packageName)
            .putExtra(EXTRA_MERCHANT_ID, input.merchantId)
            .putExtra(EXTRA_GATEWAY_MERCHANT_ID, input.gatewayMerchantId)
            .putExtra(EXTRA_MERCHANT_NAME, input.merchantName)
            .putExtra(EXTRA_ENVIRONMENT, input.environment.name)
            .putExtra(EXTRA_AMOUNT, input.amount)
            .putExtra(EXTRA_CURRENCY, input.currency)

    /**
     * The result code is ignored and only the extras count. A missing intent or missing extras
     * give a Result with both fields null, which is how a dismissed sheet looks.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result =
        Result(intent?.getStringExtra(EXTRA_TOKEN), intent?.getStringExtra(EXTRA_ERROR_MESSAGE))

    /**
     * Everything the receiving activity needs to build the payment request: merchant identity,
     * environment, and the amount with its currency.
     */
    class Config(
        val merchantId: String,
        val gatewayMerchantId: String,
        val merchantName: String,
        val environment: GooglePayEnvironment,
        val amount: Long,
        val currency: String,
    )

    class Result(val token: String?, val errorMessage: String?)

    companion object {
        const val ACTION_LOAD_PAYMENT_DATA = "com.renbero.msdk.ui.googlePay.LOAD_PAYMENT_DATA"
        const val EXTRA_MERCHANT_ID = "merchant_id"
        const val EXTRA_GATEWAY_MERCHANT_ID = "gateway_merchant_id"
        const val EXTRA_MERCHANT_NAME = "merchant_name"
        const val EXTRA_ENVIRONMENT = "environment"
        const val EXTRA_AMOUNT = "amount"
        const val EXTRA_CURRENCY = "currency"
        const val EXTRA_TOKEN = "token"
        const val EXTRA_ERROR_MESSAGE = "error_message"
    }
}
