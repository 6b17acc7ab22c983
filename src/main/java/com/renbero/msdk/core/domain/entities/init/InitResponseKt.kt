/*
 * Adds a copy helper for PaymentMethod that builds a new instance, using each given argument in
 * place of the receiver's value. The JvmName annotation fixes the Java class name for these
 * top-level functions.
 */
@file:JvmName("InitResponseKt")

package com.renbero.msdk.core.domain.entities.init

import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.manager.card.CardTypesManager

/**
 * Null means keep the current value, so a nullable field such as name or iconUrl cannot be cleared
 * to null. paymentMethodType is copied rather than derived again, so copyWith(code = "card") keeps
 * the old type.
 */
internal fun PaymentMethod.copyWith(
    walletModeAsk: Boolean? = null,
    walletSaveMode: WalletSaveMode? = null,
    code: String? = null,
    name: String? = null,
    translations: Map<String, String>? = null,
    isVatInfo: Boolean? = null,
    paymentUrl: String? = null,
    iconUrl: String? = null,
    customerFields: List<CustomerField>? = null,
    cardTypesManager: CardTypesManager? = null,
    availableCardTypes: List<String>? = null,
    paymentMethodType: PaymentMethodType? = null,
) = PaymentMethod(
    walletModeAsk = walletModeAsk ?: this.walletModeAsk,
    walletSaveMode = walletSaveMode ?: this.walletSaveMode,
    code = code ?: this.code,
    name = name ?: this.name,
    translations = translations ?: this.translations,
    isVatInfo = isVatInfo ?: this.isVatInfo,
    paymentUrl = paymentUrl ?: this.paymentUrl,
    iconUrl = iconUrl ?: this.iconUrl,
    customerFields = customerFields ?: this.customerFields,
    cardTypesManager = cardTypesManager ?: this.cardTypesManager,
    availableCardTypes = availableCardTypes ?: this.availableCardTypes,
    paymentMethodType = paymentMethodType ?: this.paymentMethodType,
)
