/*
 * Provides a lazy delegate yielding an optional CardProvider from a fragment's arguments; the
 * lookup runs once and the result is cached.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

import androidx.fragment.app.Fragment
import kotlin.Lazy
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider
import kz.ixtario.chocofoodapp.core.payment_provider.CardProvider

class PaymentChooserFragmentSpecialInlinedArgumentDelegateDefaultClosure(private val key: String) :
    LazyProvider<Fragment, CardProvider?> {

    override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<CardProvider?> = lazy {
        val fragment = thisRef as Fragment
        val args = fragment.arguments
        // With an empty key the property's own name is the bundle key, so a property named
        // provider reads the provider entry.
        val value = args?.get(key.ifEmpty { prop.name })
        // The as? cast turns a missing or wrongly typed entry into null.
        value as? CardProvider
    }
}
