/*
 * Converts the whole init response into the domain result. Translations are converted first,
 * because the payment method mapper needs them for field error messages, along with the card type
 * codes taken from the response keys. Payment methods are kept only if they are in the supported
 * list or carry their own payment URL. A wallet meant for the other platform is then removed, and
 * each remaining method is mapped. Saved accounts and the payment go through their own mappers.
 */
package com.renbero.msdk.core.mappers.init

import com.renbero.msdk.core.PlatformType
import com.renbero.msdk.core.data.source.network.entities.init.ApiInitResponse
import com.renbero.msdk.core.domain.entities.init.InitResponse
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.mappers.Mapper
import com.renbero.msdk.core.mappers.payment.PaymentMapper
import com.renbero.msdk.core.platformType
import com.renbero.msdk.core.utils.Constants
import kotlinx.serialization.json.Json

internal class InitResponseMapper(jsonSerializer: Json) : Mapper<ApiInitResponse, InitResponse> {

    private val _paymentMapper = PaymentMapper(jsonSerializer)
    private val _initResponseTranslationsMapper = InitResponseTranslationsMapper(jsonSerializer)
    private val _initPaymentSavedAccountsMapper = InitPaymentSavedAccountsMapper()

    override fun transform(from: ApiInitResponse): InitResponse {
        val savedAccounts = from.savedAccounts?.map { _initPaymentSavedAccountsMapper.transform(it) }
        val formattedTranslations = from.translations
            ?.mapValues { _initResponseTranslationsMapper.transform(it.value) }
        // Only the keys of the card types map are used; its values are ignored here.
        val availableCardTypes: List<String> = from.cardTypes?.keys?.toList() ?: listOf()
        val formattedPaymentMethods = InitPaymentMethodMapper(
            formattedTranslations ?: mapOf(),
            availableCardTypes
        )

        return InitResponse(
            sid = from.sid,
            paymentMethods = from.paymentMethods?.values?.filter {
                Constants.PaymentMethods.AVAILABLE_PAYMENT_METHODS
                    .contains(PaymentMethodType.from(it.code)) || !it.paymentUrl.isNullOrEmpty()
            }?.filter {
                // Apple Pay is dropped on Android and Google Pay on iOS; on any other platform
                // type both are kept.
                !((platformType() == PlatformType.ANDROID
                        && PaymentMethodType.from(it.code) == PaymentMethodType.APPLE_PAY)
                        || (platformType() == PlatformType.IOS
                        && PaymentMethodType.from(it.code) == PaymentMethodType.GOOGLE_PAY))
            }?.map { formattedPaymentMethods.transform(it) } ?: listOf(),
            translations = formattedTranslations,
            savedAccounts = savedAccounts ?: listOf(),
            secureLogos = from.secureLogos ?: mapOf(),
            payment = from.payment?.let { _paymentMapper.transform(it) }
        )
    }
}
