/*
 * Requests restaurant location pins from the API with the caller's token and unwraps the HTTP
 * response into a list of pins.
 */
package kz.ixtario.chocofoodapp.data.repository.map

import io.reactivex.Observable

import java.util.ArrayList

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.api.ApiImplementation
import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.domain.models.RestaurantLocationPinsItem
import kz.ixtario.chocofoodapp.domain.repository.map.RestaurantLocationPinsDomainRepository

class RestaurantLocationPinsRepository @Inject constructor(var apiImplementation: ApiImplementation) :
        RestaurantLocationPinsDomainRepository {

    override fun getRestaurantsLocationPins(token: String): Observable<ArrayList<RestaurantLocationPinsItem>> {
        // A response that is not successful is thrown inside map. RxJava then ends the stream with
        // NetworkException through onError instead of emitting, so subscribers handle HTTP
        // failures and network failures in the same place.
        return apiImplementation
                .getRestaurantsLocationPins(token)
                .map { responce ->
                    if (!responce.isSuccessful) throw NetworkException(responce)
                    responce.body()
                }
    }
}
