package kz.ixtario.chocofoodapp.presentation.restraurant_review

import androidx.fragment.app.Fragment
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider
import kotlin.reflect.KProperty

class ArgumentNonNullProvider(private val key: String) : LazyNonNullProvider<Any, String> {

    /**
     * thisRef must be a Fragment; the value is read on first access and throws if arguments, the
     * entry or a String value is missing.
     */
    override fun provideDelegate(
        thisRef: Any,
        prop: KProperty<*>
    ): Lazy<String> {
        // An empty key falls back to the property name
        return lazy {
            (thisRef as Fragment).arguments!!.get(key.ifEmpty { prop.name }) as String
        }
    }
}
