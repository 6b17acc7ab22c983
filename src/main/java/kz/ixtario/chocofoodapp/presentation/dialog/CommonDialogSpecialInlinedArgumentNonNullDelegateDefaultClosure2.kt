/*
 * Lazily reads an IntArray from the host Fragment's arguments on first access, and caches it for
 * later reads.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider

class CommonDialogSpecialInlinedArgumentNonNullDelegateDefaultClosure2(private val key: String) :
    LazyNonNullProvider<Any?, IntArray> {

    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<IntArray> {
        return lazy {
            val fragment = thisRef as Fragment
            val name = if (key.isEmpty()) prop.name else key
            // Throws if the arguments are absent, the entry is missing, or the value is not an
            // IntArray.
            fragment.arguments!!.get(name) as IntArray
        }
    }
}
