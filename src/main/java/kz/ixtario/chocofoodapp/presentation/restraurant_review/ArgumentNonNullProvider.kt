/*
 * Lazily reads a String from a Fragment's arguments on first property access.
 */
package kz.ixtario.chocofoodapp.presentation.restraurant_review

import androidx.fragment.app.Fragment
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider
import kotlin.reflect.KProperty

class ArgumentNonNullProvider(private val key: String) :
    LazyNonNullProvider<Fragment, String> {

    // An empty key falls back to the property name.
    override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>) = lazy {
        // Throws if arguments are unset or the value is missing or non-String.
        thisRef.arguments!![key.ifEmpty { prop.name }] as String
    }
}
