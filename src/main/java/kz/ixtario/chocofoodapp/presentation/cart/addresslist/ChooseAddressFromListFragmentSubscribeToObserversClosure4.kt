package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.AddressItem

internal class ChooseAddressFromListFragmentSubscribeToObserversClosure4(receiver: Any?) : FunctionReferenceImpl(
  1,
  receiver,
  ChooseAddressFromListFragment::class.java,
  "handleSelectedAddressState",
  "handleSelectedAddressState(Lkz/ixtario/chocofoodapp/core/util/Result;)V",
  0
), (Result<AddressItem>) -> Unit {
  /**
   * Receives the unwrapped result of selecting an address and hands it to
   * handleSelectedAddressState.
   */
  override fun invoke(p0: Result<AddressItem>) {
    (receiver as ChooseAddressFromListFragment).handleSelectedAddressState(p0)
  }
}
