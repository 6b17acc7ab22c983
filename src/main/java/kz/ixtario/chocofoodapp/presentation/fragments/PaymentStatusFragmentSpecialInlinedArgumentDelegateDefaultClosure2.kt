/*
 * Gives a Fragment property a delegate whose value is computed on first read and then cached. The
 * initializer is built from the fragment, the key and the property.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import androidx.fragment.app.Fragment
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider
import kotlin.Lazy
import kotlin.reflect.KProperty

class PaymentStatusFragmentSpecialInlinedArgumentDelegateDefaultClosure2(
    private val key: String
) : LazyProvider<Fragment, String?> {
    override fun provideDelegate(
        thisRef: Fragment,
        prop: KProperty<*>
    ): Lazy<String?> {
        return lazy(
            PaymentStatusFragmentSpecialInlinedArgumentDelegateDefaultClosure2x1(thisRef, key, prop)
        )
    }
}
