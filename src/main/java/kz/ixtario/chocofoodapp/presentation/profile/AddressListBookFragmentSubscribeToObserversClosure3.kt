/*
 * Forwards each Boolean to the receiver's handleLoading. A receiver other than
 * AddressListBookFragment makes the cast throw.
 */
package kz.ixtario.chocofoodapp.presentation.profile

internal class AddressListBookFragmentSubscribeToObserversClosure3(
    private val receiver: Any?
) : Function1<Boolean, Unit> {
  override fun invoke(p0: Boolean) {
    (this.receiver as AddressListBookFragment).handleLoading(p0)
  }
}
