/*
 * Lazily reads a required String fragment argument under key, or under the property name if key is
 * empty, and first access throws if the arguments or a String entry are missing.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider

class RestaurantDetailFragmentSpecialInlinedArgumentNonNullDelegateClosure(
    private val key: String
) : LazyNonNullProvider<Any?, String> {

    override fun provideDelegate(
        thisRef: Any?,
        prop: KProperty<*>
    ): Lazy<String> = lazy {
        (thisRef as Fragment).arguments!![key.ifEmpty { prop.name }] as String
    }
}
