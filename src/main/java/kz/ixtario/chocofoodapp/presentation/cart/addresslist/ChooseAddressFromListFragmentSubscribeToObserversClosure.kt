package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.AddressItem

/**
 * Bound reference to the fragment's handleAllAddresses, invoked with each emitted address list.
 */
internal class ChooseAddressFromListFragmentSubscribeToObserversClosure(receiver: Any?) : FunctionReferenceImpl(
  1,
  receiver,
  ChooseAddressFromListFragment::class.java,
  "handleAllAddresses",
  "handleAllAddresses(Ljava/util/List;)V",
  0
), (List<AddressItem>) -> Unit {
  /**
   * The receiver must be a ChooseAddressFromListFragment, or this cast throws ClassCastException.
   */
  override fun invoke(p0: List<AddressItem>) {
    (receiver as ChooseAddressFromListFragment).handleAllAddresses(p0)
  }
}
