/*
 * Calls ownerProducer and casts its result to ViewModelStoreOwner. A result that is not an owner,
 * including null, throws at the cast.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class CartFragmentSpecialInlinedViewModelsDefaultClosure2(val ownerProducer: Function0<*>) :
    kotlin.jvm.internal.Lambda<ViewModelStoreOwner>(0), kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
