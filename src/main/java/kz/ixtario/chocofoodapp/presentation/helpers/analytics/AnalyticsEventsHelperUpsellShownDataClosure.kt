/*
 * Maps a cart item to its idDish as a reusable (CartItem) -> CharSequence function.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.analytics

import kz.ixtario.chocofoodapp.domain.models.CartItem

internal object AnalyticsEventsHelperUpsellShownDataClosure : (CartItem) -> CharSequence {
    override fun invoke(item: CartItem): CharSequence = item.idDish
}
