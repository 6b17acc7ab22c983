package kz.ixtario.chocofoodapp.presentation.map_address_detail

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider
import kz.ixtario.chocofoodapp.domain.models.AddressItem

// Reads an AddressItem fragment argument; an empty key falls back to the property name.
class AddAddressDetailFragmentSpecialInlinedArgumentDelegateDefaultClosure(
        private val key: String
) : LazyProvider<Any, AddressItem?> {
    /**
     * A value of another type under the key gives null rather than throwing, because of the safe
     * cast.
     */
    override fun provideDelegate(thisRef: Any, prop: KProperty<*>): Lazy<AddressItem?> = lazy {
        (thisRef as Fragment).arguments?.get(if (key.isEmpty()) prop.name else key) as? AddressItem
    }
}
