package kz.ixtario.chocofoodapp.presentation.map_address_detail

import kz.ixtario.chocofoodapp.core.util.Result

/**
 * Accepts null; a missing result is dropped before the delete handler.
 */
internal class AddAddressDetailFragmentSubscribeToObserverClosure2(
        private val receiver: AddAddressDetailFragment
) : (Result<Unit>?) -> Unit {
    override fun invoke(result: Result<Unit>?) {
        receiver.handleDeleteAddress(result ?: return)
    }
}
