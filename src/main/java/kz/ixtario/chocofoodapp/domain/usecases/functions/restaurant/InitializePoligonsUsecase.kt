/*
 * Converts each pin's raw polygon coordinate pairs into LatLng lists and appends them to that
 * pin's polygonsLatLng, which GetPinInsidePolygonUseCase tests against.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant

import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.RestaurantLocationPinsItem

class InitializePoligonsUsecase @Inject constructor() {

    fun initializeLatLng(pins: ArrayList<RestaurantLocationPinsItem>?) {
        pins?.forEach { pinItem ->
            pinItem.polygon?.forEach { polygon ->
                val polLatLngs = java.util.ArrayList<LatLng>()
                polygon.forEach { polItem ->
                    polLatLngs.add(LatLng(polItem[0], polItem[1]))
                }
                // Each call appends, so repeated calls add the same polygons again.
                pinItem.polygonsLatLng.add(polLatLngs)
            }
        }
    }
}
