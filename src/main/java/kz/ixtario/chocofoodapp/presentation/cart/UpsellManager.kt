/*
 * A single process-wide holder: setUpsell swaps in the whole list, reset empties it, and readers
 * always see whichever list was set last.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.restaurant.UpsaleRestaurantId

/**
 * Holds the upsell dishes the server offered for the current cart, so dishes added from the upsell
 * strip (cart, dish card, analytics) can find their campaign by dish id. Empty when the dishes
 * shown were picked at random.
 */
object UpsellManager {

    /**
     * Only setUpsell and reset can write this.
     */
    var upsell: List<UpsaleRestaurantId> = emptyList()
        private set

    fun setUpsell(upsellData: List<UpsaleRestaurantId>) {
        upsell = upsellData
    }

    fun reset() {
        upsell = emptyList()
    }
}
