package kz.ixtario.chocofoodapp.presentation.suggest_address

import androidx.fragment.app.Fragment
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kotlin.reflect.KProperty

/**
 * Lazy creates and returns the argument by its [key].
 *
 * If no key is provided used delegate's property name.
 */
class SuggestAddressBottomSheetFragmentSpecialInlinedArgumentDelegateDefaultClosure(private val key: String) : LazyProvider<Any?, AddressItem?> {
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>) = lazy {
        val args = (thisRef as Fragment).arguments
        // Yields null when arguments are absent, the key is missing, or the stored value is not an
        // AddressItem; an empty key falls back to the property name.
        args?.get(key.ifEmpty { prop.name }) as? AddressItem
    }
}
