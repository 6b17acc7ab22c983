/*
 * Calls the wrapped owner producer on each invocation, so the ViewModelStoreOwner is fetched when
 * invoked, not when this object is built.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ProfileFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
