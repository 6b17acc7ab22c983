/*
 * Adapts the fragment as an observer callback: each Result<Unit> it receives goes unchanged to
 * handleSaveAddress.
 */
package kz.ixtario.chocofoodapp.presentation.map_address_detail

import kz.ixtario.chocofoodapp.core.util.Result

internal class AddAddressDetailFragmentSubscribeToObserverClosure(
        private val receiver: AddAddressDetailFragment
) : (Result<Unit>) -> Unit {
    override fun invoke(p0: Result<Unit>) {
        receiver.handleSaveAddress(p0)
    }
}
