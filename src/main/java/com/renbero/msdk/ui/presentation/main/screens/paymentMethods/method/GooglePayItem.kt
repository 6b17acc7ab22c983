/*
 * Renders the Google Pay payment method and drives its payment flow: it checks whether Google Pay
 * is ready, opens the Google Pay sheet through an activity result contract, and passes any
 * returned token to payGoogle. Three pieces of remembered state gate the pay button: isValid for
 * the customer fields, isAvailable for readiness, and isOpened while the sheet is showing. Which
 * layout appears depends on the customer fields. Visible fields get an expandable item with a
 * form. All-hidden fields get a bare button, which opens the sheet automatically in forced or
 * retry flows. Before any launch, method.customerFieldValues must already hold the field values.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayEnvironment
import com.renbero.msdk.core.googlePay.GooglePayHelper
import com.renbero.msdk.ui.PaymentActivity
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.googlePay.GooglePayActivityContract
import com.renbero.msdk.ui.localMainViewModel
import com.renbero.msdk.ui.localPaymentMethodsViewModel
import com.renbero.msdk.ui.localPaymentOptions
import com.renbero.msdk.ui.presentation.main.payGoogle
import com.renbero.msdk.ui.presentation.main.showError
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method.expandable.ExpandablePaymentMethodItem
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.hasVisibleCustomerFields
import com.renbero.msdk.ui.utils.extensions.core.isAllCustomerFieldsHidden
import com.renbero.msdk.ui.utils.extensions.core.mergeHiddenFieldsToList
import com.renbero.msdk.ui.views.button.GooglePayButton
import com.renbero.msdk.ui.views.customerFields.CustomerFields
import com.renbero.msdk.ui.views.recurring.RecurringAgreements

@Composable
internal fun GooglePayItem(
    method: UIPaymentMethod.UIGooglePayPaymentMethod,
    isOnlyOneMethodOnScreen: Boolean = false
) {
    // Retrieve ViewModels and options from CompositionLocals.
    val mainViewModel = localMainViewModel.current
    // The last state is read only for its try-again flag, and a null flag counts as false.
    val lastState = mainViewModel.getLastState()
    val options = localPaymentOptions.current
    val paymentMethodsViewModel = localPaymentMethodsViewModel.current

    // `remember` keeps these values across recompositions.
    val customerFields = remember { method.paymentMethod.customerFields }
    val additionalFields = options.additionalFields
    val isValid = remember { mutableStateOf(method.isCustomerFieldsValid) }
    // A forced Google Pay method is treated as available without the readiness check.
    val isForcedPaymentMethod = (options.paymentInfo.forcePaymentMethod == PaymentMethodType.GOOGLE_PAY.value)
    val isTryAgain = lastState.isTryAgain ?: false
    val merchantId = options.merchantId
    val merchantName = options.merchantName
    val gatewayId = options.gatewayMerchantId
    // Starts true only when forced. Otherwise it stays false until the isReadyToPay task
    // completes.
    val isAvailable = remember { mutableStateOf(isForcedPaymentMethod) }
    val isOpened = remember { mutableStateOf(false) }
    val helper = GooglePayHelper(merchantId, merchantName, gatewayId)
    // The cast requires the hosting context to be a PaymentActivity, or a ClassCastException is
    // thrown.
    val activity = LocalContext.current as PaymentActivity

    // PaymentsClient for the merchant's Google Pay environment.
    val client = remember {
        // Only GooglePayEnvironment.TEST selects the test wallet; any other value selects
        // production.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(
                if (options.merchantEnvironment == GooglePayEnvironment.TEST)
                    WalletConstants.ENVIRONMENT_TEST
                else
                    WalletConstants.ENVIRONMENT_PRODUCTION
            )
            .build()
        // The client is built once per composition, so a later change to merchantEnvironment does
        // not rebuild it.
        Wallet.getPaymentsClient(activity, walletOptions)
    }
    val handleResult: (GooglePayActivityContract.Result) -> Unit = { result ->
        when {
            // An error message wins over a token; if both are present, only the error is shown.
            !result.errorMessage.isNullOrEmpty() -> {
                showError(mainViewModel, ErrorResult(ErrorCode.UNKNOWN, result.errorMessage))
            }
            result.token != null -> {
                val uiMethod = method
                // The current method is recorded before payGoogle runs, so the view model knows
                // which method is paying.
                paymentMethodsViewModel.setCurrentMethod(uiMethod)

                payGoogle(
                    mainViewModel,
                    options.actionType,
                    uiMethod,
                    merchantId,
                    result.token,
                    options.merchantEnvironment,
                    options.recipientInfo
                )
            }
            else -> {}
        }
    }
    val contract = GooglePayActivityContract()
    val googlePayLauncher = rememberLauncherForActivityResult(
        contract = contract,
        onResult = remember(isOpened, handleResult) {
            { result ->
                isOpened.value = false
                // isOpened is cleared before the result is handled, so the button re-enables after
                // an error or an empty result. A result with neither error nor token does nothing
                // else.
                handleResult(result)
            }
        }
    )
    // This lambda encapsulates the logic for launching the Google Pay UI. It sets the `isOpened` state
    // to prevent the button from being enabled and then launches the contract with the necessary configuration.
    val launchGooglePay = {
        isOpened.value = true
        googlePayLauncher.launch(
            GooglePayActivityContract.Config(
                merchantId,
                gatewayId,
                merchantName,
                options.merchantEnvironment,
                options.paymentInfo.paymentAmount,
                options.paymentInfo.paymentCurrency
            )
        )
    }
    // Check Google Pay availability
    if (!isForcedPaymentMethod) {
        // Runs once when this item enters composition, not on every recomposition.
        LaunchedEffect(Unit) {
            val request = IsReadyToPayRequest.fromJson(
                helper.createReadyToPayRequest().toString()
            )
            val readyToPayTask = client.isReadyToPay(request)
            // Availability follows whether the task completed successfully; a failed task keeps or
            // sets the button disabled.
            readyToPayTask.addOnCompleteListener { task ->
                isAvailable.value = task.isSuccessful
            }
        }
    }
    when {
        // Branch order matters: visible fields take precedence, and the auto-launch case must come
        // before the plain hidden case. If no branch matches, nothing is drawn.
        customerFields.hasVisibleCustomerFields() -> {
            ExpandablePaymentMethodItem(
                method = method,
                isOnlyOneMethodOnScreen = isOnlyOneMethodOnScreen,
                icon = painterResource(SDKTheme.images.googlePayMethodResId),
            ) {
                Spacer(Modifier.size(10.dp))
                CustomerFields(
                    customerFields = customerFields,
                    additionalFields = additionalFields,
                    customerFieldValues = method.customerFieldValues,
                    onCustomerFieldInput = remember(method, isValid) {
                        { fields, isFieldsValid ->
                            method.customerFieldValues = fields
                            // The field values are written straight into the method, so later
                            // launches send the latest input.
                            isValid.value = isFieldsValid
                        }
                    }
                )
                Spacer(Modifier.height(22.dp))
                // For example, valid, available and not opened gives an enabled button. After a
                // tap, isOpened turns true and disables it until the result arrives.
                val enabled = isValid.value && isAvailable.value && !isOpened.value
                GooglePayButton(isEnabled = enabled, onClick = launchGooglePay)
                RecurringAgreements()
            }
        }
        customerFields.isAllCustomerFieldsHidden() && (isForcedPaymentMethod || isTryAgain) -> {
            // The values are merged during composition, so each recomposition reassigns them
            // before the effect below launches.
            val fields = customerFields.mergeHiddenFieldsToList(additionalFields, method.customerFieldValues)
            method.customerFieldValues = fields.map { CustomerFieldValue(it.name, it.value) }

            // Opens the sheet without a tap when all fields are hidden and the method is forced or
            // being retried.
            LaunchedEffect(Unit) {
                launchGooglePay()
            }
            GooglePayButton(isEnabled = isAvailable.value && !isOpened.value, onClick = launchGooglePay)
        }
        customerFields.isAllCustomerFieldsHidden() -> {
            // Here the hidden fields are merged only at tap time, just before launching.
            GooglePayButton(isEnabled = isAvailable.value && !isOpened.value, onClick = {
                val fields = customerFields.mergeHiddenFieldsToList(additionalFields, method.customerFieldValues)
                method.customerFieldValues = fields.map { CustomerFieldValue(it.name, it.value) }
                launchGooglePay()
            })
        }
    }
}
