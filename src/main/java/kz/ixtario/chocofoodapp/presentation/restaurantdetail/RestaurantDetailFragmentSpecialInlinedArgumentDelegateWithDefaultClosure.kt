/*
 * Lazily reads a Boolean fragment argument and uses default when the arguments, the entry, or a
 * Boolean value is missing.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider

class RestaurantDetailFragmentSpecialInlinedArgumentDelegateWithDefaultClosure(
    private val default: Boolean,
    private val key: String,
) : LazyNonNullProvider<Any?, Boolean> {

    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<Boolean> = lazy {
        // An empty key uses the property name, and a thisRef that is not a Fragment makes the cast
        // throw.
        return@lazy (thisRef as Fragment).arguments?.get(
            key.ifEmpty { prop.name }
        ) as? Boolean ?: default
    }
}
