/*
 * Wraps a receiver and forwards each address list Result to its handleAddressListState. The
 * receiver must be an AddressListBookFragment, or the cast throws.
 */
package kz.ixtario.chocofoodapp.presentation.profile

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.AddressItem

internal class AddressListBookFragmentSubscribeToObserversClosure2(
    private val receiver: Any?
) : Function1<Result<List<AddressItem>>, Unit> {
  override fun invoke(p0: Result<List<AddressItem>>) {
    (this.receiver as AddressListBookFragment).handleAddressListState(p0)
  }
}
