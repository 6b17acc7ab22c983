/*
 * Lazily reads a String from fragment arguments under the key, or the property name if the key is
 * empty; it throws when absent.
 */
package kz.ixtario.chocofoodapp.presentation.views

import androidx.fragment.app.Fragment
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider
import kotlin.reflect.KProperty

class UrlArgumentProvider(private val key: String) : LazyNonNullProvider<Fragment, String> {
  override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<String> =
    kotlin.lazy { thisRef.arguments!![key.ifEmpty { prop.name }] as String }
}
