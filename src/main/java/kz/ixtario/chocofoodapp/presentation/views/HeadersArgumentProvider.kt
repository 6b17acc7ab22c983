/*
 * Lazily reads a string-to-string map from fragment arguments under the key, or the property name
 * when the key is empty; it throws if this is missing.
 */
package kz.ixtario.chocofoodapp.presentation.views

import androidx.fragment.app.Fragment
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider
import kotlin.reflect.KProperty

class HeadersArgumentProvider(private val key: String) : LazyNonNullProvider<Fragment, Map<String, String>> {
  override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<Map<String, String>> =
    kotlin.lazy { thisRef.arguments!![key.ifEmpty { prop.name }] as Map<String, String> }
}
