/*
 * Supplies a lazily read, non-null String for a Fragment property from the fragment's arguments
 * bundle on first access.
 */
package kz.ixtario.chocofoodapp.presentation.restraurant_review

import androidx.fragment.app.Fragment
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider
import kotlin.reflect.KProperty

class ArgumentNonNullProvider2(private val key: String) : LazyNonNullProvider<Fragment, String> {

    override fun provideDelegate(
        thisRef: Fragment,
        prop: KProperty<*>
    ): Lazy<String> = lazy {
        // An empty key falls back to the property's name; missing arguments or a non-String value
        // throw.
        thisRef.arguments!!.get(key.ifEmpty { prop.name }) as String
    }
}
