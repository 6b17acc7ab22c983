// Stand-in for the Yandex Pay SDK's data models that the copy lacks (the SDK is not served): they keep what they are given.
package com.yandex.pay.core.data

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.yandex.xplat.yandex.pay.CardNetworks
import com.yandex.xplat.yandex.pay.ErrorCodes
import com.yandex.xplat.yandex.pay.UserProfileResponse
import com.yandex.xplat.yandex.pay.UserCard as XplatUserCard

enum class CardNetwork {
    AMEX, DISCOVER, JCB, MAESTRO, MASTERCARD, MIR, UNIONPAY, VISA;

    internal val xplat: CardNetworks get() = CardNetworks.valueOf(name)

    companion object {
        fun from(xplat: CardNetworks): CardNetwork = valueOf(xplat.name)
    }
}

/** OK, an unknown problem, or one entry per xplat error code under its name. */
enum class ValidationResult {
    OK, UnknownValidationProblem,
    amountLimitExceeded, amountMismatch, cardNetworkNotSupported, cardNotFound, codeCheckFailed, gatewayNotFound,
    insecureMerchantOrigin, invalidAmount, invalidCountry, invalidCurrency, invalidVersion, merchantNotFound, merchantOriginError;

    companion object {
        fun fromErrorCode(code: ErrorCodes): ValidationResult = valueOf(code.name)
    }
}

class UserCard(val id: CardID, val last4Digits: String, val network: CardNetwork, val cardArt: CardArt) {
    companion object {
        fun from(xplat: XplatUserCard) =
            UserCard(CardID.from(xplat.id), xplat.last4Digits, CardNetwork.from(xplat.cardNetwork), CardArt.from(xplat.cardArt))
    }
}

class LastUsedCard(val last4Digits: String, val network: CardNetwork)

sealed class UserProfile {
    class Unresolved(val name: String, val uid: Uid, val lodpiAvatarUri: Uri?, val hidpiAvatarUri: Uri?) : UserProfile()
    class Resolved(val name: String, val uid: Uid, val imageOrNull: Drawable?) : UserProfile()

    companion object {
        fun from(response: UserProfileResponse) = Unresolved(
            response.name, Uid(response.uid), response.loDpiUrl?.let { Uri.parse(it) }, response.hiDpiUrl?.let { Uri.parse(it) },
        )
    }
}

@Parcelize
class OrderDetails internal constructor(
    internal val merchant: Merchant,
    val order: Order,
    val currencyCode: CurrencyCode,
    val countryCode: CountryCode,
    val paymentMethods: List<PaymentMethod>,
) : Parcelable {
    val paymentSheet: PaymentSheet get() = PaymentSheet(order, currencyCode, countryCode, paymentMethods)

    class Builder {
        private var merchant: Merchant? = null
        private var order: Order? = null
        private var currencyCode = defaultCurrencyCode
        private var countryCode = defaultCountryCode
        private var paymentMethods: List<PaymentMethod> = emptyList()

        internal fun setMerchant(value: Merchant) = apply { merchant = value }
        fun setOrder(value: Order) = apply { order = value }
        fun setCurrencyCode(value: CurrencyCode) = apply { currencyCode = value }
        fun setCountryCode(value: CountryCode) = apply { countryCode = value }
        fun setPaymentMethods(value: List<PaymentMethod>) = apply { paymentMethods = value }
        fun build() = OrderDetails(checkNotNull(merchant), checkNotNull(order), currencyCode, countryCode, paymentMethods)
    }

    companion object {
        val defaultCurrencyCode = CurrencyCode.RUB
        val defaultCountryCode = CountryCode.RU
        fun builder() = Builder()
    }
}
