/*
 * Forwards each save-address result it is invoked with to handleSaveAddress on the given fragment.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import kz.ixtario.chocofoodapp.core.util.Result

internal class EditAddAddressFragmentSubscribeToObserverClosure(
    private val receiver: EditAddAddressFragment
) : Function1<Result<Unit>, Unit> {
    override fun invoke(p0: Result<Unit>) {
        receiver.handleSaveAddress(p0)
    }
}
