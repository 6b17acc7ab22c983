/*
 * Converts one payment method from the init response into the domain model, turning its card type
 * rules and customer field descriptions into domain objects. The translations and card type codes
 * come from the constructor and are shared by every method that one instance maps. The
 * translations are used for customer field error messages.
 */
package com.renbero.msdk.core.mappers.init

import com.renbero.msdk.core.data.source.network.entities.init.ApiPaymentMethod
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.PaymentMethodCard
import com.renbero.msdk.core.domain.entities.init.WalletSaveMode
import com.renbero.msdk.core.manager.card.CardTypesManager
import com.renbero.msdk.core.mappers.Mapper
import com.renbero.msdk.core.mappers.customer.CustomerFieldsMapper

internal class InitPaymentMethodMapper(
    private val translations: Map<String, Any>,
    private val availableCardTypes: List<String>
) : Mapper<ApiPaymentMethod, PaymentMethod> {

    override fun transform(from: ApiPaymentMethod): PaymentMethod {
        val clientFieldsMapper = CustomerFieldsMapper(translations)

        // Absent card types become an empty list, and an empty list means no CardTypesManager is
        // created.
        val formattedCardTypes = from.cardTypes?.map {
            PaymentMethodCard(
                code = it.code,
                regExp = it.regExp,
                minLength = it.minLength,
                maxLength = it.maxLength
            )
        } ?: emptyList()

        // walletModeAsk is true only for the exact value 1, so 0, 2 or null all give false. A
        // missing code becomes an empty string.
        return PaymentMethod(
            walletModeAsk = from.walletModeAsk == 1,
            walletSaveMode = WalletSaveMode.from(from.walletSaveMode),
            code = from.code ?: "",
            name = from.name,
            isVatInfo = from.vatInfo ?: false,
            paymentUrl = from.paymentUrl,
            iconUrl = from.icons?.default,
            customerFields = from.customerField?.map { clientFieldsMapper.transform(it) }
                ?: listOf(),
            cardTypesManager = if (formattedCardTypes.isNotEmpty())
                CardTypesManager(formattedCardTypes) else null,
            availableCardTypes = availableCardTypes
        )
    }
}
