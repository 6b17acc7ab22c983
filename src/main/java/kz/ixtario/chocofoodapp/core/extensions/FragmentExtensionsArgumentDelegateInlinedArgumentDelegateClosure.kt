/*
 * Backs an Activity property with a lazy lookup in the intent's extras, computed on first access
 * and cached; a missing intent, extras bundle or entry yields null.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.app.Activity
import kotlin.reflect.KProperty

class FragmentExtensionsArgumentDelegateInlinedArgumentDelegateClosure(private val key: String) : LazyProvider<Activity, Any?> {
    override fun provideDelegate(thisRef: Activity, prop: KProperty<*>) = lazy {
        val intent = thisRef.intent

        val extras = intent?.extras

        // An empty key falls back to the property name
        extras?.get(key.ifEmpty { prop.name })
    }
}
