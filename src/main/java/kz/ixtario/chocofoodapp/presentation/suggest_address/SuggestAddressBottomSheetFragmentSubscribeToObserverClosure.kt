/*
 * Adapts the fragment's handleGeocodedAddress to a function value that takes a list of suggested
 * addresses. Each call passes the list on unchanged, so it can serve as a one-argument callback.
 */
package kz.ixtario.chocofoodapp.presentation.suggest_address

import kz.ixtario.chocofoodapp.domain.models.geocode.SuggestAddresses

internal class SuggestAddressBottomSheetFragmentSubscribeToObserverClosure(val receiver: SuggestAddressBottomSheetFragment) : (List<SuggestAddresses.SuggestAddress>) -> Unit {
    override fun invoke(suggestedAddresses: List<SuggestAddresses.SuggestAddress>) {
        receiver.handleGeocodedAddress(suggestedAddresses)
    }
}
