package kz.lanralia.msdk.ui

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayEnvironment
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.SDKPaymentOptions
import com.renbero.msdk.ui.base.PaymentOptionsDsl

/**
 * Options of the payment form: the payment, the operation and how the form looks.
 */
@PaymentOptionsDsl
public class LanraLiaPaymentOptions {
    /**
     * Data of the payment; it must be set before the form is opened.
     */
    @set:JvmName("assignPaymentInfo")
    public lateinit var paymentInfo: LanraLiaPaymentInfo

    public var actionType: LanraLiaActionType = LanraLiaActionType.Sale

    public var recurrentInfo: RecurrentInfo? = null

    public var recipientInfo: RecipientInfo? = null

    /**
     * Colour of buttons and accents as "#RRGGBB"; null keeps the theme's own.
     */
    public var brandColor: String? = null

    public var hideScanningCards: Boolean = false

    /**
     * Google Pay merchant data.
     */
    public var merchantId: String = ""
    public var merchantName: String = ""
    public var gatewayMerchantId: String = ""
    public var merchantEnvironment: GooglePayEnvironment = GooglePayEnvironment.TEST

    private val additionalFields: LanraLiaAdditionalFields = LanraLiaAdditionalFields()

    public fun setPaymentInfo(paymentInfo: LanraLiaPaymentInfo) {
        this.paymentInfo = paymentInfo
    }

    /**
     * Values the host knows already for customer fields of the form.
     */
    public fun additionalFields(block: LanraLiaAdditionalFields.() -> Unit) {
        additionalFields.block()
    }

    internal fun toSDKPaymentOptions(): SDKPaymentOptions = SDKPaymentOptions(
        paymentInfo = paymentInfo,
        actionType = when (actionType) {
            LanraLiaActionType.Sale -> SDKActionType.Sale
            LanraLiaActionType.Auth -> SDKActionType.Auth
            LanraLiaActionType.Tokenize -> SDKActionType.Tokenize
            LanraLiaActionType.Verify -> SDKActionType.Verify
        },
        recurrentInfo = recurrentInfo,
        recipientInfo = recipientInfo,
        additionalFields = additionalFields.mapNotNull { field ->
            val name = field.type?.value ?: return@mapNotNull null
            CustomerFieldValue(name, field.value ?: "")
        },
        brandColor = brandColor,
        hideScanningCards = hideScanningCards,
        merchantId = merchantId,
        merchantName = merchantName,
        gatewayMerchantId = gatewayMerchantId,
        merchantEnvironment = merchantEnvironment,
    )
}

/**
 * Функция для сборки объекта опций оплаты
 */
public fun paymentOptions(block: LanraLiaPaymentOptions.() -> Unit): LanraLiaPaymentOptions {
    // Applies the DSL block to a fresh options object and returns that same instance.
    val lanraLiaPaymentOptions = LanraLiaPaymentOptions()
    block(lanraLiaPaymentOptions)
    return lanraLiaPaymentOptions
}
