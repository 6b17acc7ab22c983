/*
 * Function object that reads a required entry from the bundle provideArguments gives for thisRef,
 * keyed by key or the property name, throwing if the bundle or the entry is null.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.os.Bundle
import kotlin.reflect.KProperty

class FragmentExtensionsArgumentNonNullDelegateProvideDelegateClosure2x1(
    private val provideArguments: (Any?) -> Bundle?,
    private val thisRef: Any?,
    private val key: String,
    private val prop: KProperty<*>
) : () -> Any? {
    override fun invoke(): Any? {
        val arguments = provideArguments(thisRef)!!

        return arguments.get(key.ifEmpty { prop.name }) as Any
    }
}
