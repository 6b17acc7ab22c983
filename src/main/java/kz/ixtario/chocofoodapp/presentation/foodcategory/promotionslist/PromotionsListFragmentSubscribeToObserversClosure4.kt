/*
 * Forwards a possibly null AddressItem to handleCurrentAddress on the receiver fragment. Null is
 * passed through unchanged, so the handler receives it as is.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.domain.models.AddressItem

internal class PromotionsListFragmentSubscribeToObserversClosure4(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    PromotionsListFragment::class.java,
    "handleCurrentAddress",
    "handleCurrentAddress(Lkz/ixtario/chocofoodapp/domain/models/AddressItem;)V",
    0
), ((AddressItem?) -> Any?) {
    override fun invoke(address: AddressItem?) {
        (receiver as PromotionsListFragment).handleCurrentAddress(address)
    }
}
