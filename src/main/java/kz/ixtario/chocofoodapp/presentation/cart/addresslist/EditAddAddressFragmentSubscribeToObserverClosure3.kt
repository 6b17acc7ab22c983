/*
 * Passes each Result of AddressItem it is invoked with to handleSelectedAddressState on the given
 * fragment, once per invocation.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.AddressItem

internal class EditAddAddressFragmentSubscribeToObserverClosure3(
    private val receiver: EditAddAddressFragment
) : Function1<Result<AddressItem>, Unit> {
    override fun invoke(p0: Result<AddressItem>) {
        receiver.handleSelectedAddressState(p0)
    }
}
