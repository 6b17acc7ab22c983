/*
 * Gives a lazy delegate for a required ComplexRestaurant argument, read from the fragment's bundle
 * on first access and cached afterwards.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

import androidx.fragment.app.Fragment
import kotlin.Lazy
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

class PaymentChooserFragmentSpecialInlinedArgumentNonNullDelegateClosure(private val key: String) :
    LazyNonNullProvider<Fragment, ComplexRestaurant> {

    override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<ComplexRestaurant> = lazy {
        val fragment = thisRef as Fragment
        // Arguments must be set before the property is first read; null arguments throw here.
        val args = fragment.arguments!!
        val value = args.get(key.ifEmpty { prop.name })
        // A plain cast, so an absent entry or a value of another type throws instead of yielding
        // null.
        value as ComplexRestaurant
    }
}
