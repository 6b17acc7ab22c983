/*
 * Turns the location of a geocoder address suggestion into a map point and publishes it, wrapped
 * in an Event, on the view model's point-coordinates holder. The point stays null when geometry,
 * location or either coordinate is missing, and that null is still published.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.CoroutineScope
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.domain.models.geocode.SuggestAddresses

internal class MapFragmentViewModelParseUriFromYandexSuggestClosure(
    private val address: SuggestAddresses.SuggestAddress,
    private val viewModel: MapFragmentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var point: Point? = null
        val geometry = address.geometry
        if (geometry != null) {
            val location = geometry.location
            // Only build a point when both coordinates are present
            if (location != null && location.lat != null && location.long != null) {
                // Latitude goes first and longitude second, the argument order of the MapKit Point
                // constructor.
                point = Point(location.lat!!.toDouble(), location.long!!.toDouble())
            }
        }
        viewModel._pointCoordinates.value = Event(point)
    }
}
