/*
 * Keeps the current card in step with card actions before they reach the rest of the chain. A
 * CardsLoaded action is replaced by CardsLoadedWithSelection, which carries the index of the card
 * the changer picks from the loaded list. SetDefault hands the chosen loaded card to the changer.
 * Every action then goes to next.
 */
package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.data.CardID
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.state.UserCardsState
import com.yandex.pay.core.storage.CurrentCardChanger

internal class CurrentCardMiddleware(
    private val currentCardChanger: CurrentCardChanger,
) : Middleware {

    override fun handle(
        state: AppState,
        action: Action,
        next: Next,
        dispatch: Dispatch,
    ): Action {
        val actionForReducer = when (action) {
            is UserCardsAction.CardsLoaded -> {
                // Loaded cards are passed on together with the index of the current card
                val cardId = currentCardChanger.change(action.items)
                val defaultCardIndex = findUserCardIndex(action.items, cardId)
                // A null ID or one not in the list gives index 0, even when the list is empty; an
                // ID matching the third card gives 2.
                UserCardsAction.CardsLoadedWithSelection(action.items, defaultCardIndex ?: 0)
            }
            is UserCardsAction.SetDefault -> {
                // If the cards state is null or no card has this ID, changeTo receives null.
                val userCard = (state.userCards.value as UserCardsState?)
                    ?.cards
                    ?.find { it.id == action.cardId }
                currentCardChanger.changeTo(userCard)
                action
            }
            else -> action
        }
        return next(state, actionForReducer)
    }

    /**
     * Linear scan returning the position of the first card with a matching id, or null for a null
     * ID, an empty list or no match.
     */
    private fun findUserCardIndex(items: List<UserCard>, cardID: CardID?): Int? {
        if (cardID == null || items.isEmpty()) return null
        for ((index, card) in items.withIndex()) {
            if (card.id == cardID) {
                return index
            }
        }
        return null
    }
}
