/*
 * Turns any zero-argument producer into a ViewModelStoreOwner supplier by invoking it and casting
 * the result; a result that is not an owner throws ClassCastException.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FavoritesFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<*>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
