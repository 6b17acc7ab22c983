/*
 * Runs one payment form at a time, using state held in its companion. create stores the options
 * and drops any earlier session, onCreate builds a session if needed plus the view models, and
 * finishWith clears everything again. The options and session live in static fields, so they
 * outlive recreation of the activity, and a recreated activity reuses the same session instead of
 * starting another. The result code tells the caller how the payment ended, and an error result
 * also carries the error's code name and message as extras.
 */
package com.renbero.msdk.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import com.renbero.msdk.core.MSDKCoreSession
import com.renbero.msdk.core.MSDKCoreSessionConfig
import com.renbero.msdk.core.appContext
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.manager.resource.strings.StringResourceManager
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.navigation.Navigator
import com.renbero.msdk.ui.navigation.RootNavigationView
import com.renbero.msdk.ui.presentation.main.MainViewModel
import com.renbero.msdk.ui.presentation.main.PaymentMethodsViewModel
import com.renbero.msdk.ui.theme.SDKTheme
import kz.lanralia.msdk.ui.BuildConfig as SdkBuildConfig

/**
 * Hosts the payment form. It finishes with RESULT_SUCCESS, RESULT_DECLINE, RESULT_CANCELLED or
 * RESULT_ERROR (with the error's code and message as extras).
 */
class PaymentActivity : ComponentActivity(), PaymentDelegate {

    /**
     * None of these equals Activity.RESULT_OK (-1) or Activity.RESULT_CANCELED (0), so callers
     * must compare against these constants.
     */
    companion object {
        const val RESULT_SUCCESS = 1
        const val RESULT_DECLINE = 100
        const val RESULT_CANCELLED = 200
        const val RESULT_ERROR = 300

        /**
         * Set only with RESULT_ERROR: the code extra holds the name of the error's code enum, and
         * the message extra holds its message.
         */
        const val EXTRA_ERROR_CODE = "EXTRA_ERROR_CODE"
        const val EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE"

        /**
         * Static, so they survive recreation of the activity. Only create, onCreate and finishWith
         * change them.
         */
        private var paymentOptions: SDKPaymentOptions? = null
        private var session: MSDKCoreSession? = null

        /**
         * Texts the gateway sent for this session.
         */
        val stringResourceManager: StringResourceManager
            get() = checkNotNull(session) { "Payment session not started" }.getStringResourceManager()

        /**
         * The intent that opens the form for these options; one form runs at a time.
         */
        fun create(context: Context, options: SDKPaymentOptions): Intent {
            paymentOptions = options
            // Cancels a session left over from an earlier form before the new options take effect,
            // so the next onCreate builds a fresh one.
            session?.cancel()
            session = null
            return Intent(context, PaymentActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = applicationContext
        // Started without create, or after finishWith cleared the options, the activity closes at
        // once without calling setResult.
        val options = paymentOptions ?: return finish()
        // After recreation this reuses the companion's session. Otherwise it builds one with the
        // release config and stores it for later recreations.
        val session = session ?: MSDKCoreSession(
            MSDKCoreSessionConfig.release(SdkBuildConfig.API_HOST, SdkBuildConfig.WS_API_HOST)
        ).also { session = it }
        // ViewModelProvider keeps these view models across recreation. The factories only run the
        // first time, with the current session.
        val mainViewModel = ViewModelProvider(this, MainViewModel.Factory(session))[MainViewModel::class.java]
        val paymentMethodsViewModel =
            ViewModelProvider(this, PaymentMethodsViewModel.Factory(session))[PaymentMethodsViewModel::class.java]

        setContent {
            SDKTheme {
                CompositionLocalProvider(
                    localPaymentOptions provides options,
                    localMsdkSession provides session,
                    localMainViewModel provides mainViewModel,
                    localPaymentMethodsViewModel provides paymentMethodsViewModel,
                ) {
                    // Navigation reports cancel and errors through the lambdas, and the end of a
                    // payment through this activity as PaymentDelegate.
                    RootNavigationView(
                        actionType = options.actionType,
                        navigator = remember { Navigator() },
                        delegate = this,
                        onCancel = { finishWith(RESULT_CANCELLED) },
                        onError = ::onError,
                    )
                }
            }
        }
    }

    override fun onCompleteWithSuccess(payment: Payment) = finishWith(RESULT_SUCCESS)

    override fun onCompleteWithDecline(payment: Payment) = finishWith(RESULT_DECLINE)

    /**
     * Errors that should not close the form are ignored here, so the form stays open.
     */
    private fun onError(error: ErrorResult, autoClose: Boolean) {
        if (!autoClose) return
        finishWith(
            RESULT_ERROR,
            Intent().putExtra(EXTRA_ERROR_CODE, error.code.name).putExtra(EXTRA_ERROR_MESSAGE, error.message)
        )
    }

    /**
     * Every exit goes through here. The result is set before finish. Cancelling the session and
     * clearing both static fields means the next create starts fresh, and a late onCreate finishes
     * at once.
     */
    private fun finishWith(resultCode: Int, data: Intent? = null) {
        setResult(resultCode, data)
        session?.cancel()
        session = null
        paymentOptions = null
        finish()
    }
}
