/*
 * Provides the delegate behind a fragment argument property. For each property it returns a lazy
 * wrapper around ReceiptArgumentLazy, so the bundle is read once, on first access, and the value
 * is cached after that.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2

class ReceiptFragmentSpecialInlinedArgumentNonNullDelegateDefaultClosure(private val key: String) : LazyNonNullProvider<Any?, OrderDetailResponseItemV2> {
    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<OrderDetailResponseItemV2> = lazy(ReceiptArgumentLazy(thisRef, key, prop))
}
