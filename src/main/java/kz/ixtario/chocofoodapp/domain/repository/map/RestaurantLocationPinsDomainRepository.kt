/*
 * Declares loading restaurant location pins for a map, given a token, as an Observable list.
 */
package kz.ixtario.chocofoodapp.domain.repository.map

import io.reactivex.Observable

import java.util.ArrayList

import kz.ixtario.chocofoodapp.domain.models.RestaurantLocationPinsItem

interface RestaurantLocationPinsDomainRepository {
    fun getRestaurantsLocationPins(token:String): Observable<ArrayList<RestaurantLocationPinsItem>>
}
