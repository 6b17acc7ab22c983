/*
 * Forwards each restaurant menu result to the fragment's handleMenu, so it can serve as an
 * observer callback.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended

internal class SearchMenuFragmentSubscribeToObserversClosure(
    private val receiver: SearchMenuFragment
) : Function1<Result<RestaurantExtended>, Unit> {
    override fun invoke(result: Result<RestaurantExtended>) {
        receiver.handleMenu(result)
    }
}
