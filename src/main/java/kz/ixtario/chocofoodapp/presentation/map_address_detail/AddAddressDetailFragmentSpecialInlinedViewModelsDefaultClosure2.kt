/*
 * Forwards each invoke to ownerProducer, so the ViewModelStoreOwner is produced anew on every call
 * rather than cached here.
 */
package kz.ixtario.chocofoodapp.presentation.map_address_detail

import androidx.lifecycle.ViewModelStoreOwner

class AddAddressDetailFragmentSpecialInlinedViewModelsDefaultClosure2(
        private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
