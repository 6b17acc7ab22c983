/*
 * Provides a lazily read AddressItem from the fragment's arguments, looked up under the given key,
 * or under the delegated property's name when the key is empty.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider
import kz.ixtario.chocofoodapp.domain.models.AddressItem

class EditAddAddressFragmentSpecialInlinedArgumentNonNullDelegateDefaultClosure(
        private val key : String
) : LazyNonNullProvider<Fragment, AddressItem> {
    override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<AddressItem> {
        // The value is read on first access; missing arguments or a null or wrongly typed value
        // throws.
        return lazy {
            (thisRef as Fragment).arguments!!.get(
                    key.ifEmpty { prop.name }) as AddressItem
        }
    }
}
