/*
 * Wraps the core PaymentActivity for hosts. The intent getter converts the host's options to core
 * options on every read and builds the launch intent from them. The companion re-exports the
 * activity's result codes and error extras, so callers can read the result without referring to
 * the core class.
 */
package kz.lanralia.msdk.ui

import android.app.Activity
import android.content.Intent
import com.renbero.msdk.ui.PaymentActivity

/**
 * Entry point of the payment form: [intent] opens it for the given options. The form finishes
 * with one of the RESULT_ codes below.
 */
public class LanraLiaPaymentSDK(
    private val activity: Activity,
    private val paymentOptions: LanraLiaPaymentOptions,
) {
    public val intent: Intent
        get() = PaymentActivity.create(activity, paymentOptions.toSDKPaymentOptions())

    public companion object {
        public const val RESULT_SUCCESS: Int = PaymentActivity.RESULT_SUCCESS
        public const val RESULT_DECLINE: Int = PaymentActivity.RESULT_DECLINE
        public const val RESULT_CANCELLED: Int = PaymentActivity.RESULT_CANCELLED
        public const val RESULT_ERROR: Int = PaymentActivity.RESULT_ERROR

        public const val EXTRA_ERROR_CODE: String = PaymentActivity.EXTRA_ERROR_CODE
        public const val EXTRA_ERROR_MESSAGE: String = PaymentActivity.EXTRA_ERROR_MESSAGE
    }
}
