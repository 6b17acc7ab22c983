/*
 * Handles each current-address emission: a non-null address updates the address properties, and
 * the promocode is revalidated in every case, null included.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.domain.models.AddressItem

internal class CartFragmentViewModelObserveCurrentAddressClosure1x1(
    private val viewModel: CartFragmentViewModel
) : suspend (AddressItem?) -> Unit {

    override suspend operator fun invoke(it: AddressItem?) {
        if (it != null)
            viewModel.setAddressProperties(it)
        viewModel.validatePromocode()
    }

}
