/*
 * Tracks the user's card list, which card is selected and the progress of binding a new card,
 * including a 3-D Secure redirect. List updates read the list through the cards extension, and
 * binding updates go through cardBindingState. isRetrieved turns true when a load or fetch starts
 * and false when its result arrives. Completing, cancelling or failing a binding clears newCard
 * and redirectTarget together, while Require3DS and Hide3DS change only the redirect.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class UserCardsReducer : Reducer {
    override fun reduce(state: AppState, action: Action): AppState {
        // CardsLoaded sets selected to 0 even when the list is empty. SetDefault uses
        // indexOfFirst, so an unknown cardId or a null list gives -1; for example, cards [a, b, c]
        // and the id of c give 2. FetchCardFinished appends the fetched card without checking for
        // an existing id, or starts a one-item list when cards is null.
        return when (action) {
            is UserCardsAction.GetCards -> if (action.withValidation) {
                // With validation, the load also marks order details as being checked, the same
                // pair of flags that PaymentAction.Validate sets.
                state.with(
                    userCards = state.cards.copy(isRetrieved = true),
                    orderDetails = state.orderDetails.value!!.copy(
                        isChecking = true
                    )
                )
            } else {
                state.withUserCards(
                    state.cards.copy(isRetrieved = true)
                )
            }

            is UserCardsAction.CardsLoaded -> state.withUserCards(
                state.cards.copy(cards = action.items, selected = 0, isRetrieved = false)
            )

            is UserCardsAction.CardsLoadedWithSelection -> state.withUserCards(
                state.cards.copy(cards = action.items, selected = action.selected, isRetrieved = false)
            )

            is UserCardsAction.SetDefault -> state.withUserCards(
                state.cards.copy(selected = state.cards.cards?.indexOfFirst { it.id == action.cardId } ?: -1)
            )

            is UserCardsAction.BindCard -> state.withCardBindingState(
                state.cardBindingState.value!!.copy(newCard = action.card, redirectTarget = null)
            )

            is UserCardsAction.CompleteCardBinding -> state.with(
                cardBindingState = state.cardBindingState.value!!.copy(newCard = null, redirectTarget = null)
            )

            is UserCardsAction.FetchCard -> state.withUserCards(
                state.cards.copy(isRetrieved = true)
            )

            is UserCardsAction.FetchCardFinished -> state.withUserCards(
                state.cards.copy(isRetrieved = false, cards = state.cards.cards?.plus(action.card) ?: listOf(action.card))
            )

            is UserCardsAction.Require3DS -> state.withCardBindingState(
                state.cardBindingState.value!!.copy(redirectTarget = action.uri)
            )

            is UserCardsAction.Hide3DS -> state.withCardBindingState(
                state.cardBindingState.value!!.copy(redirectTarget = null)
            )

            is UserCardsAction.CancelBinding,
            UserCardsAction.FailCardBinding -> state.withCardBindingState(
                state.cardBindingState.value!!.copy(newCard = null, redirectTarget = null)
            )

            else -> state
        }
    }
}
