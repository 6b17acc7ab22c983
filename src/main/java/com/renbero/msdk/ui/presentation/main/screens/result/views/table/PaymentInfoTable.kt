/*
 * Renders the payment summary rows of the result screen: payment method, payment id, formatted
 * date and description. The rows are built as a map literal, whose insertion order fixes their
 * display order, and passed to SDKTable with the same styling as the completed-fields table.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.utils.extensions.paymentDateToPatternDate
import com.renbero.msdk.ui.views.common.SDKTable

/**
 * For the Tokenize action the description row gets null instead of paymentInfo.paymentDescription.
 * The date row is null when payment.date is null, otherwise formatted as dd.MM.yyyy HH:mm.
 */
@Composable
fun PaymentInfoTable(
    actionType: SDKActionType,
    method: UIPaymentMethod?,
    paymentInfo: PaymentInfo,
    payment: Payment
) = SDKTable(
    mapOf(
        getStringOverride("title_card_wallet") to when {
            // Branches are tested in order, so the chosen UI method wins over
            // payment.paymentMethodType. The account line joins the upper-cased type with the
            // number, e.g. type visa gives "VISA " followed by the number.
            method is UIPaymentMethod.UICardPayPaymentMethod -> {
                "${payment.account?.type?.uppercase() ?: ""} ${payment.account?.number}"
            }

            method is UIPaymentMethod.UISavedCardPayPaymentMethod -> {
                "${payment.account?.type?.uppercase() ?: ""} ${payment.account?.number}"
            }

            method is UIPaymentMethod.UIApsPaymentMethod -> {
                // A method name is shown as is; otherwise the method's translations entry under
                // "title" serves as the override key.
                method.paymentMethod.name
                    ?: getStringOverride(method.paymentMethod.translations["title"] ?: "")
            }

            method is UIPaymentMethod.UIGooglePayPaymentMethod -> {
                // Falls back to the google_pay_host_title string when the method has no name.
                method.paymentMethod.name ?: getStringOverride("google_pay_host_title")
            }

            // Reached when method is null or of another kind; a card payment still gets the type
            // and number line.
            payment.paymentMethodType == PaymentMethodType.CARD -> {
                "${payment.account?.type?.uppercase() ?: ""} ${payment.account?.number}"
            }

            else -> {
                // Any other payment shows its method name as text.
                payment.methodName.toString()
            }
        },

        getStringOverride("title_payment_id") to payment.id.toString(),

        getStringOverride("title_payment_date") to payment.date?.paymentDateToPatternDate("dd.MM.yyyy HH:mm"),

        getStringOverride("title_payment_information_description") to
            if (actionType != SDKActionType.Tokenize)
                paymentInfo.paymentDescription
            else
                null
    ),
    keyStyle = SDKTheme.typography.s14Light.copy(color = SDKTheme.colors.grey_0d7),
    valueStyle = SDKTheme.typography.s14Normal,
    horizontalPadding = 15.dp
)
