/*
 * Wraps an owner-producing function in a class and forwards every call to it, so the caller gets
 * whatever owner that function returns.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes

import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal class PromocodesFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
