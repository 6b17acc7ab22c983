/*
 * Card list contract with its items, selected index, and callbacks for item taps and new-card
 * requests.
 */
package com.yandex.pay.core.ui.views.interfaces

public interface ICardsListView: View {
    var cards: List<ICardItemView>

    var selected: Int
    var onCardClick: (index: Int) -> Unit
    var onNewCardClick: () -> Unit
}
