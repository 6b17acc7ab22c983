package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChooseAddressFromListFragmentSubscribeToObserversClosure2(receiver: Any?) : FunctionReferenceImpl(
  1,
  receiver,
  ChooseAddressFromListFragment::class.java,
  "handleLoading",
  "handleLoading(Z)V",
  0
), (Boolean) -> Unit {
  /**
   * Forwards each loading flag unchanged to the fragment's handleLoading.
   */
  override fun invoke(loading: Boolean) {
    (receiver as ChooseAddressFromListFragment).handleLoading(loading)
  }
}
