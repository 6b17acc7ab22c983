/*
 * Function object that reads an entry from the bundle provideArguments yields for thisRef, keyed
 * by key or the property name, returning defaultValue when the bundle is null or the entry is
 * absent or null.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.os.Bundle
import kotlin.reflect.KProperty

class FragmentExtensionsArgumentDelegateWithDefaultProvideDelegateClosure1x1(
    private val provideArguments: (Any?) -> Bundle?,
    private val thisRef: Any?,
    private val defaultValue: Any,
    private val key: String,
    private val prop: KProperty<*>
) : () -> Any? {
    override fun invoke(): Any {
        val arguments = provideArguments(thisRef) ?: return defaultValue

        val value = arguments.get(key.ifEmpty { prop.name }) as? Any ?: defaultValue

        return value
    }
}
