/*
 * Property delegate provider that reads an optional String fragment argument lazily, once, when
 * the property is first read.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyProvider

class MenuFragmentSpecialInlinedArgumentDelegateClosure2(private val key: String) : LazyProvider<Fragment, String?> {
    override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<String?> {
        return lazy {
            // The lookup key is the given key, or the property name if that key is empty; absent
            // or non-String values resolve to null.
            thisRef.arguments?.get(
                key.takeIf { it.isNotEmpty() } ?: prop.name
            ) as? String
        }
    }
}
