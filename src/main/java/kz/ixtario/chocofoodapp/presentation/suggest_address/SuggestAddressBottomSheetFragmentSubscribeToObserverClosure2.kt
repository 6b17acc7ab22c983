/*
 * Forwards each Point, including null, to the fragment's navigate method, so it can be passed as a
 * callback value.
 */
package kz.ixtario.chocofoodapp.presentation.suggest_address

import com.yandex.mapkit.geometry.Point

internal class SuggestAddressBottomSheetFragmentSubscribeToObserverClosure2(val receiver: SuggestAddressBottomSheetFragment) : (Point?) -> Unit {
    override fun invoke(point: Point?) {
        receiver.navigate(point)
    }
}
