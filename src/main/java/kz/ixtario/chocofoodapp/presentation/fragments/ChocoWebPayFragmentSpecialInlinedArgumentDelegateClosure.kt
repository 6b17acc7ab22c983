/*
 * Lazily reads a String from a Fragment's arguments, keyed by key or, when key is empty, by the
 * property name; a missing bundle or a non-String value gives null.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

import kz.ixtario.chocofoodapp.core.extensions.LazyProvider

class ChocoWebPayFragmentSpecialInlinedArgumentDelegateClosure(private val key: String) : LazyProvider<Fragment, String?> {
    override fun provideDelegate(
        thisRef: Fragment,
        prop: KProperty<*>
    ): Lazy<String?> = lazy {
        (thisRef as Fragment).arguments?.get(key.ifEmpty { prop.name }) as? String
    }
}
