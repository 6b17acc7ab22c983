/*
 * Lazily reads a Fragment argument and falls back to defaultValue when the arguments bundle is
 * missing or holds null or nothing under the key.
 */
package kz.ixtario.chocofoodapp.core.extensions

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FragmentExtensionsArgumentDelegateWithDefaultInlinedArgumentDelegateWithDefaultClosure(
    private val defaultValue: Any,
    private val key: String
) : LazyNonNullProvider<Fragment, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>) = lazy {
        val arguments = thisRef.arguments ?: return@lazy defaultValue

        // An empty key means the property name is used.
        val value = arguments.get(key.ifEmpty { prop.name }) as? Any ?: defaultValue

        value
    }
}
