/*
 * Binds a CartFragment as a nullable CityByCoordinates callback, and null is passed through
 * unchanged to handleCityByCoordinates.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.CityByCoordinates

internal class CartFragmentSubscribeForObserversClosure33(private val receiver: CartFragment) :
    (CityByCoordinates?) -> Unit {
    override fun invoke(p1: CityByCoordinates?) {
        receiver.handleCityByCoordinates(p1)
    }
}
