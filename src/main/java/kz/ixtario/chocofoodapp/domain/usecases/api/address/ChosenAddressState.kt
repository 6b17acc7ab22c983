/*
 * Closed set of three singleton states, so a when over them can be exhaustive without an else
 * branch.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.address

sealed class ChosenAddressState {
    object UseLastSelected : ChosenAddressState()
    object UseCurrentLocation : ChosenAddressState()
    object AddressSelectionCity : ChosenAddressState()
}
