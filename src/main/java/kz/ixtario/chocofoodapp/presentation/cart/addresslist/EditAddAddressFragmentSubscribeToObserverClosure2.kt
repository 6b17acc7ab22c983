/*
 * Forwards delete-address results to handleDeleteAddress on the given fragment.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import kz.ixtario.chocofoodapp.core.util.Result

internal class EditAddAddressFragmentSubscribeToObserverClosure2(
    private val receiver: EditAddAddressFragment
) : Function1<Result<Unit>?, Unit> {
    override fun invoke(result: Result<Unit>?) {
        // A null result returns early, so the handler never receives null.
        receiver.handleDeleteAddress(result ?: return)
    }
}
