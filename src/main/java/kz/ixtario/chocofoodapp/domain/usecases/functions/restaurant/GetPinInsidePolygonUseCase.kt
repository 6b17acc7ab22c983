/*
 * Returns the first pin, in list order, that has any polygon containing the given map point. It
 * returns null when no polygon contains the point or the list is null. polygonsLatLng must already
 * be filled.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.yandex.mapkit.geometry.Point
import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.RestaurantLocationPinsItem

class GetPinInsidePolygonUseCase @Inject constructor(){

    fun getPinInsidePolygon(point: Point, mapLocationPins: ArrayList<RestaurantLocationPinsItem>?): RestaurantLocationPinsItem? {
        mapLocationPins?.forEach {
            it.polygonsLatLng.forEach { polygon ->
                if (PolyUtil.containsLocation(LatLng(point.latitude, point.longitude), polygon, false)) {
                    return it
                }
            }
        }
        return null
    }
}
