/*
 * Lazily reads a required Fragment argument; the first access throws if the arguments bundle is
 * null or the entry is missing or null.
 */
package kz.ixtario.chocofoodapp.core.extensions

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FragmentExtensionsArgumentNonNullDelegateInlinedArgumentNonNullDelegateClosure(private val key: String) : LazyNonNullProvider<Fragment, Any> {
    override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>) = lazy {
        val arguments = thisRef.arguments!!

        arguments.get(key.ifEmpty { prop.name }) as Any
    }
}
