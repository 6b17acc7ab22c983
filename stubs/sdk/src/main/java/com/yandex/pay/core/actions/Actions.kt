// Stand-in for the Yandex Pay SDK's store actions (the SDK is not served): each action keeps what it is given.
package com.yandex.pay.core.actions

import android.net.Uri
import com.yandex.pay.core.YandexPayResult
import com.yandex.pay.core.data.CardID
import com.yandex.pay.core.data.CheckoutData
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.data.OrderDetails
import com.yandex.pay.core.data.UserCard
import com.yandex.xplat.yandex.pay.NewCard

interface Action

internal sealed interface AuthorizationAction : Action {
    object Authorize : AuthorizationAction
    class StoreToken(val token: OAuthToken) : AuthorizationAction
    class UserChanged(val token: OAuthToken) : AuthorizationAction
    object Complete : AuthorizationAction
    object Cancel : AuthorizationAction
    object InvalidateStoredToken : AuthorizationAction
}

internal sealed interface CheckoutActions : Action {
    class Checkout(val data: CheckoutData) : CheckoutActions
    class Done(val result: YandexPayResult) : CheckoutActions
}

internal sealed interface GeneralActions : Action {
    object KickOff : GeneralActions
    class SetError(val error: ErrorType) : GeneralActions
    object ResetLoading : GeneralActions
    object RecoverFromError : GeneralActions
    class ConfirmOrderDetailsValidated(val details: OrderDetails) : GeneralActions
}

internal sealed interface PaymentAction : Action {
    class Validate(val orderDetails: OrderDetails) : PaymentAction
}

internal sealed interface SessionAction : Action {
    object StartSession : SessionAction
    object CloseSession : SessionAction
}

internal sealed interface UserCardsAction : Action {
    class GetCards(val withValidation: Boolean) : UserCardsAction
    class CardsLoaded(val items: List<UserCard>) : UserCardsAction
    class CardsLoadedWithSelection(val items: List<UserCard>, val selected: Int) : UserCardsAction
    class SetDefault(val cardId: CardID) : UserCardsAction
    class StartNewCardBinding(val fromCardsList: Boolean) : UserCardsAction
    class BindCard(val card: NewCard) : UserCardsAction
    object CompleteCardBinding : UserCardsAction
    object CancelBinding : UserCardsAction
    object FailCardBinding : UserCardsAction
    object FetchCard : UserCardsAction
    class FetchCardFinished(val card: UserCard) : UserCardsAction
    class Require3DS(val uri: Uri) : UserCardsAction
    class Hide3DS(val success: Boolean, val wasShown: Boolean) : UserCardsAction
}
