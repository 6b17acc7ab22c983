/*
 * Lazily reads an Int from the host Fragment's arguments on first access, and later reads return
 * the cached value.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.core.extensions.LazyNonNullProvider

class CommonDialogSpecialInlinedArgumentNonNullDelegateDefaultClosure6(private val key: String) : LazyNonNullProvider<Any?, Int> {

    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<Int> {
        return lazy {
            val fragment = thisRef as Fragment
            val name = if (key.isEmpty()) prop.name else key
            // Because the read is deferred, the arguments must be set before the property is first
            // read.
            fragment.arguments!!.get(name) as Int
        }
    }
}
