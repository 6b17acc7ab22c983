/*
 * Delegate provider that lazily reads a required String argument, keyed by the given key or, when
 * that is empty, the property name.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider

class MenuFragmentSpecialInlinedArgumentNonNullDelegateClosure(private val key: String) : LazyNonNullProvider<Fragment, String> {
    override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<String> {
        return lazy {
            // First access throws if the fragment has no arguments, or if the entry is missing or
            // not a String.
            thisRef.arguments!!.get(key.takeIf { it.isNotEmpty() } ?: prop.name) as String
        }
    }
}
