/*
 * Lazily reads a Fragment argument on first property access and caches it, so later changes to the
 * arguments are not seen.
 */
package kz.ixtario.chocofoodapp.core.extensions

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FragmentExtensionsArgumentDelegateInlinedArgumentDelegateClosure2(private val key: String) : LazyProvider<Fragment, Any?> {
    override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>) = lazy {
        val arguments = thisRef.arguments

        // Null arguments or an absent entry give null.
        arguments?.get(key.ifEmpty { prop.name })
    }
}
