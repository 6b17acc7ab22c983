package kz.ixtario.chocofoodapp.presentation.suggest_address

import androidx.fragment.app.Fragment
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kotlin.reflect.KProperty

/**
 * Lazy creates and returns the argument by its [key].
 *
 * If no key is provided used delegate's property name.
 */
class SuggestAddressBottomSheetFragmentSpecialInlinedArgumentNonNullDelegateDefaultClosure(private val key: String) : LazyNonNullProvider<Any?, CityItem> {
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>) = lazy {
        val args = (thisRef as Fragment).arguments
        // Throws if arguments are null or the value is missing or not a CityItem, on first access
        // rather than at construction.
        args!![key.ifEmpty { prop.name }] as CityItem
    }
}
