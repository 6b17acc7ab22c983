package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.AddressItem

internal class ChooseAddressFromListFragmentSubscribeToObserversClosure3(receiver: Any?) : FunctionReferenceImpl(
  1,
  receiver,
  ChooseAddressFromListFragment::class.java,
  "handleAddressListState",
  "handleAddressListState(Lkz/ixtario/chocofoodapp/core/util/Result;)V",
  0
), (Result<List<AddressItem>>) -> Unit {
  /**
   * Receives the unwrapped result of loading the address list and hands it to
   * handleAddressListState.
   */
  override fun invoke(p0: Result<List<AddressItem>>) {
    (receiver as ChooseAddressFromListFragment).handleAddressListState(p0)
  }
}
