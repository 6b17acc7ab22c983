/*
 * Holds one payment method's code, display text, wallet-save settings, customer fields and
 * accepted card types.
 */
package com.renbero.msdk.core.domain.entities.init

import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.manager.card.CardTypesManager

/**
 * walletModeAsk and walletSaveMode are both required and are not checked against each other. By
 * default, paymentMethodType comes from PaymentMethodType.from(code), so an unknown code gives
 * APS.
 */
class PaymentMethod(
    @Deprecated(
        message = "Better using walletSaveMode param, because it's more flexible",
        replaceWith = ReplaceWith("walletSaveMode"),
    )
    val walletModeAsk: Boolean,
    val walletSaveMode: WalletSaveMode,
    val code: String,
    val name: String? = null,
    val translations: Map<String, String> = emptyMap(),
    val isVatInfo: Boolean = false,
    val paymentUrl: String? = null,
    val iconUrl: String? = null,
    val customerFields: List<CustomerField>,
    val cardTypesManager: CardTypesManager? = null,
    val availableCardTypes: List<String>,
    val paymentMethodType: PaymentMethodType = PaymentMethodType.from(code),
)
