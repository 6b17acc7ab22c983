package kz.ixtario.chocofoodapp.presentation.map_address_detail

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider

// Reads a Boolean fragment argument; an empty key falls back to the property name.
class AddAddressDetailFragmentSpecialInlinedArgumentDelegateClosure(
        private val key: String
) : LazyProvider<Any, Boolean?> {
    /**
     * Lazy, so the arguments are read on first access; a missing bundle, missing key or
     * non-Boolean value yields null.
     */
    override fun provideDelegate(thisRef: Any, prop: KProperty<*>): Lazy<Boolean?> = lazy {
        (thisRef as Fragment).arguments?.get(if (key.isEmpty()) prop.name else key) as? Boolean
    }
}
