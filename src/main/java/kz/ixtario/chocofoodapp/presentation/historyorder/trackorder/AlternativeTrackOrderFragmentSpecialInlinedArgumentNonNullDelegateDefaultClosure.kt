package kz.ixtario.chocofoodapp.presentation.historyorder.trackorder

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider

// Lazily reads a non-null Int fragment argument; an empty key falls back to the property name.
class AlternativeTrackOrderFragmentSpecialInlinedArgumentNonNullDelegateDefaultClosure(private val key: String) : LazyNonNullProvider<Any?, Int> {
    /**
     * Throws if the fragment has no arguments or the value under the key is not an Int; it is read
     * on first access, not at declaration.
     */
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Int> = lazy {
        (thisRef as Fragment).arguments!![if (key.isEmpty()) prop.name else key] as Int
    }
}
