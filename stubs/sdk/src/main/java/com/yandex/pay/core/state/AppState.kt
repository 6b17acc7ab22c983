// Stand-in for the Yandex Pay SDK's store state (the SDK is not served): plain slices that keep what they are given.
package com.yandex.pay.core.state

import android.net.Uri
import com.yandex.pay.core.YandexPayResult
import com.yandex.pay.core.data.CheckoutData
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.data.OrderDetails
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.infra.State
import com.yandex.xplat.yandex.pay.NewCard

internal class Slice<T : State>(val value: T?)

internal data class AuthorizationState(val token: OAuthToken = OAuthToken.empty(), val isWebviewPresented: Boolean = false) : State
internal data class UserCardsState(val cards: List<UserCard>? = null, val selected: Int = 0, val isRetrieved: Boolean = false) : State
internal data class CheckoutState(val data: CheckoutData? = null, val result: YandexPayResult? = null) : State
internal data class CardBindingState(val newCard: NewCard? = null, val redirectTarget: Uri? = null) : State
internal data class GeneralState(val error: ErrorType? = null) : State
internal data class OrderDetailsState(val orderDetails: OrderDetails? = null, val isChecking: Boolean = false) : State

internal class AppState(
    val authorization: Slice<AuthorizationState> = Slice(AuthorizationState()),
    val userCards: Slice<UserCardsState> = Slice(UserCardsState()),
    val checkoutState: Slice<CheckoutState> = Slice(CheckoutState()),
    val cardBindingState: Slice<CardBindingState> = Slice(CardBindingState()),
    val generalState: Slice<GeneralState> = Slice(GeneralState()),
    val orderDetails: Slice<OrderDetailsState> = Slice(OrderDetailsState()),
) {
    fun with(
        authorization: AuthorizationState? = null,
        userCards: UserCardsState? = null,
        checkoutState: CheckoutState? = null,
        cardBindingState: CardBindingState? = null,
        generalState: GeneralState? = null,
        orderDetails: OrderDetailsState? = null,
    ) = AppState(
        authorization?.let { Slice(it) } ?: this.authorization,
        userCards?.let { Slice(it) } ?: this.userCards,
        checkoutState?.let { Slice(it) } ?: this.checkoutState,
        cardBindingState?.let { Slice(it) } ?: this.cardBindingState,
        generalState?.let { Slice(it) } ?: this.generalState,
        orderDetails?.let { Slice(it) } ?: this.orderDetails,
    )

    fun withAuthorization(value: AuthorizationState) = with(authorization = value)
    fun withUserCards(value: UserCardsState) = with(userCards = value)
    fun withCheckoutState(value: CheckoutState) = with(checkoutState = value)
    fun withCardBindingState(value: CardBindingState) = with(cardBindingState = value)
    fun withOrderDetails(value: OrderDetailsState) = with(orderDetails = value)
}
