/*
 * Gives a lazily read StateAddress from the fragment's arguments, keyed by the given key or, if
 * that is empty, the property name.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider

class EditAddAddressFragmentSpecialInlinedArgumentNonNullDelegateDefaultClosure2(
        private val key : String
) : LazyNonNullProvider<Fragment, StateAddress> {
    override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>) : Lazy<StateAddress> {
        // Reading is deferred to first use; absent arguments or a non-StateAddress value throws.
        return lazy {
            (thisRef as Fragment).arguments!!.get(
                    key.ifEmpty { prop.name }) as StateAddress
        }
    }
}
