/*
 * Property delegate provider that lazily reads a String from the fragment's arguments Bundle on
 * the property's first access.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider

class MenuFragmentSpecialInlinedArgumentDelegateClosure(private val key: String) : LazyProvider<Fragment, String?> {
    override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<String?> {
        return lazy {
            // An empty key falls back to the property's name; null arguments, a missing entry or a
            // non-String value all give null.
            thisRef.arguments?.get(
                key.takeIf { it.isNotEmpty() } ?: prop.name
            ) as? String
        }
    }
}
