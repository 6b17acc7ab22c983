/*
 * Function object that reads one entry from the bundle provideArguments returns for thisRef, keyed
 * by key or, if key is empty, the property name.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.os.Bundle
import kotlin.reflect.KProperty

class FragmentExtensionsArgumentDelegateProvideDelegateClosure1x1(
    private val provideArguments: (Any?) -> Bundle?,
    private val thisRef: Any?,
    private val key: String,
    private val prop: KProperty<*>
) : () -> Any? {
    override fun invoke(): Any? {
        // A null bundle makes the result null.
        val arguments = provideArguments(thisRef)

        return arguments?.get(key.ifEmpty { prop.name })
    }
}
