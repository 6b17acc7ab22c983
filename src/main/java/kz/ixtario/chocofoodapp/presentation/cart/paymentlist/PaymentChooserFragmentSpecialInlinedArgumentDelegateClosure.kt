/*
 * Supplies a lazy delegate that reads an optional Payment from a fragment's arguments once, on
 * first property access.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

import androidx.fragment.app.Fragment
import kotlin.Lazy
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider
import kz.ixtario.chocofoodapp.domain.models.payment.Payment

class PaymentChooserFragmentSpecialInlinedArgumentDelegateClosure(private val key: String) :
    LazyProvider<Fragment, Payment?> {

    override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<Payment?> = lazy {
        val fragment = thisRef as Fragment
        val args = fragment.arguments
        // An empty key falls back to the property name; null arguments, no entry or a non-Payment
        // value all give null.
        val value = args?.get(key.ifEmpty { prop.name })
        value as? Payment
    }
}
