/*
 * Sealed set of states: four field-free dialog objects, a failure carrying its Throwable, and a
 * navigation state carrying a restaurant id.
 */
package kz.ixtario.chocofoodapp.presentation.search.restaurants

sealed class SearchRestState {
    object DisplayAddressDialog: SearchRestState()
    object DisplayOutOfDeliveryDialog: SearchRestState()
    object DisplayRestaurantClosedDialog: SearchRestState()
    object DisplayRestaurantStoppedDialog: SearchRestState()
    /**
     * Plain classes, not data classes, so two instances holding equal values are not equal.
     */
    class FailedToLoadRest(val exception: Throwable) : SearchRestState()
    class GoToRest(val restaurantId: String) : SearchRestState()
}
